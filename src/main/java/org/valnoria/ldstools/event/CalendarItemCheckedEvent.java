package org.valnoria.ldstools.event;

import org.valnoria.ldstools.domain.calendar.Calendar;

/**
 * When a calendar item is checked/unchecked in a calendar picker
 */
public class CalendarItemCheckedEvent {
    /**
     * The calendar whose check state changed, paired with its new state.
     */
    private Calendar calendar;
    private boolean checked;

    public CalendarItemCheckedEvent(Calendar calendar, boolean checked) {
        this.calendar = calendar;
        this.checked = checked;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isChecked() {
        return checked;
    }
}
