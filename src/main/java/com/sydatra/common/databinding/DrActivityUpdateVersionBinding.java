/*
 * Binds the dr_activity_update_version layout, a LinearLayout root holding a cancel image, a
 * progress row and a progress bar, to typed fields. inflate creates the views and always passes
 * them to bind. bind finds each child under the root in a fixed order (cancel button, progress
 * row, progress bar) and either builds the binding with all three or throws, naming the first id
 * it could not find. The fields are final, so one instance stays tied to one inflated view tree.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydatra.common.R;
import com.sydatra.libwidget.view.progressbar.HorizonalProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrActivityUpdateVersionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancelButton;

    @NonNull
    public final LinearLayout llUpdateProgressbar;

    @NonNull
    public final HorizonalProgressBar updateProcess;

    private DrActivityUpdateVersionBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivCancelButton,
                                           @NonNull LinearLayout llUpdateProgressbar,
                                           @NonNull HorizonalProgressBar updateProcess) {
        this.rootView = rootView;
        this.ivCancelButton = ivCancelButton;
        this.llUpdateProgressbar = llUpdateProgressbar;
        this.updateProcess = updateProcess;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent;
        // attachToParent true then adds it, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.dr_activity_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrActivityUpdateVersionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of the block leaves the id of the missing
        // view. For example, if the progress row is absent, the cancel lookup has already
        // succeeded and id is still R.id.ll_update_progressbar when the throw below runs.
        missingId:
        {
            id = R.id.iv_cancel_button;
            ImageView ivCancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancelButton == null) {
                break missingId;
            }

            id = R.id.ll_update_progressbar;
            LinearLayout llUpdateProgressbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUpdateProgressbar == null) {
                break missingId;
            }

            id = R.id.update_process;
            HorizonalProgressBar updateProcess = (HorizonalProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (updateProcess == null) {
                break missingId;
            }

            return new DrActivityUpdateVersionBinding((LinearLayout) rootView, ivCancelButton,
                    llUpdateProgressbar, updateProcess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
