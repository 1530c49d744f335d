/*
 * Every call goes to the one default EventBus, so anything registered here receives events posted
 * through getDefault() anywhere; unregister when done, because the bus keeps the subscriber.
 */
package com.selsatra.model.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static shortcuts to EventBus.getDefault().
 */
public class ModelEventBus {

    private ModelEventBus() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
