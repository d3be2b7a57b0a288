/*
 * Carries a single Calendar reference, fixed at construction, to whoever receives the event.
 */
package org.valnoria.ldstools.event;

import org.valnoria.ldstools.domain.calendar.Calendar;

public class CalendarColorClickedEvent {
    private final Calendar calendar;

    public CalendarColorClickedEvent(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
