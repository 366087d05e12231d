// Stand-in for the maker's analytics SDK (com.mivarex.analyticssdk), written from its caller
// (core/util/VerticalAnalytics): takes events (id, JSON value, optional start time) and records them in
// order while BsAnalyticsConfigure allows it. There is no collector to upload to here; the recorded
// events are read back with getEvents().
package com.mivarex.analyticssdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class BsEventAgent {
    private static final String TAG = "BsEventAgent";
    private static BsEventAgent instance;

    /** One recorded event. startTime is 0 when the event was given without one. */
    public static final class Event {
        public final long eventId;
        public final String value;
        public final long startTime;
        public final long time;

        Event(long eventId, String value, long startTime, long time) {
            this.eventId = eventId;
            this.value = value;
            this.startTime = startTime;
            this.time = time;
        }

        @Override
        public String toString() {
            return "Event{" + eventId + ", " + value + ", start=" + startTime + ", at=" + time + "}";
        }
    }

    private final List<Event> events = new ArrayList<>();

    private BsEventAgent() {
    }

    public static synchronized BsEventAgent getInstance(Context context) {
        if (instance == null) {
            instance = new BsEventAgent();
        }
        return instance;
    }

    public void onEvent(long eventId, String value) {
        onEvent(eventId, value, 0L);
    }

    public void onEvent(long eventId, String value, long startTime) {
        BsAnalyticsConfigure configure = BsAnalyticsConfigure.initialised();
        if (configure == null || !configure.acceptsEvents()) {
            return;
        }
        Event event = new Event(eventId, value, startTime, System.currentTimeMillis());
        synchronized (events) {
            events.add(event);
        }
        if (configure.isLogEnable()) {
            Log.d(TAG, "onEvent " + event);
        }
    }

    /** The events recorded so far, oldest first. */
    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
