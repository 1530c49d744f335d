package com.selsatra.model.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static shortcuts to EventBus.getDefault(). Registering an object that is already registered does
 * nothing.
 */
public class ModelEventBus {

    private ModelEventBus() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
