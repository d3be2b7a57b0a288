/*
 * Carries one event id, fixed at construction, for receivers of this event.
 */
package org.valnoria.ldstools.event;

public class CalendarEventSelectedEvent {
    private final long eventId;

    public CalendarEventSelectedEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
