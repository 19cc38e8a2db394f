/*
 * Routes register, unregister and post to the default EventBus, checking isRegistered first so a
 * repeated register, or an unregister of an unknown object, is skipped.
 */
package com.sydatra.libutils;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    public static void register(Object object) {
        if(!EventBus.getDefault().isRegistered(object)){
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        if(EventBus.getDefault().isRegistered(object)){
            EventBus.getDefault().unregister(object);
        }
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
}
