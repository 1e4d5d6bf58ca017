// Stand-in for the Yt SDK's event bus com.draletro.core.eventsystem.EventBus (not in the tree): its subscribers are SDK parts that are
// not in this build, so a posted event reaches no one.
package com.draletro.core.eventsystem;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
    }
}
