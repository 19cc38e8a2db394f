/*
 * Reflection helpers for the base classes. typeArgument finds a generic argument of a given kind,
 * and inflate uses it to find a binding class and call that class's static inflate method.
 */
package com.sydatra.libjetpack.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view model and binding classes a page or adapter names as its generic arguments, and
 * inflates the binding. The base classes of this package build both from those arguments, so
 * subclasses only declare them.
 */
final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /**
     * The first generic argument, walking up from cls, that is a subclass of bound; null if none.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<? extends T> typeArgument(Class<?> cls, Class<T> bound) {
        // Walks superclasses only, nearest first; interfaces are not searched. For MainActivity
        // extends BaseViewBindingActivity<MainViewModel, ActivityMainBinding>, bound BaseViewModel
        // yields MainViewModel and bound ViewBinding yields ActivityMainBinding.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables and parameterized arguments are not Class instances and are
                    // skipped, so the search goes on to the next argument or superclass.
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends T>) arg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls the generated static XxxBinding.inflate(LayoutInflater, ViewGroup, boolean) of the
     * binding class that owner names.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Class<? extends ViewBinding> cls = typeArgument(owner, ViewBinding.class);
        if (cls == null) {
            throw new IllegalStateException(owner.getName() + " names no ViewBinding class");
        }
        try {
            return (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // Also wraps InvocationTargetException, so an error thrown inside the generated
            // inflate surfaces here with its cause.
            throw new IllegalStateException("cannot inflate " + cls.getName(), e);
        }
    }
}
