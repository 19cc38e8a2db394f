package com.sydatra.libutils;

import lg.c_2;

public class EventBusManager {

    public static void register(Object object) {
        // The object is only registered when it is not registered yet, so calling this twice does
        // not throw.
        if(!c_2.f().m(object)){
            c_2.f().t(object);
        }
    }

    public static void unregister(Object object) {
        // The object is only unregistered when it is registered, so calling this for an
        // unregistered object does nothing.
        if(c_2.f().m(object)){
            c_2.f().y(object);
        }
    }

    public static void post(Object object) {
        c_2.f().o(object);
    }
}
