/*
 * Loads a cursor from the calendar manager's ordered-by-unit query, for a unit ID that callers set
 * with setUnitId before loading.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.calendar.CalendarManager;

public class CalendarsToDisplayLoader extends CursorLoader {

    @Inject
    CalendarManager calendarManager;
    /**
     * Stays 0 until setUnitId is called, and the query then receives 0.
     */
    private long unitId = 0;

    public CalendarsToDisplayLoader(LDSTools ldsTools) {
        super(ldsTools);
        ldsTools.inject(this);
    }

    @Override
    public Cursor loadInBackground() {
        return calendarManager.findCursorOrderedByUnitId(unitId);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

}
