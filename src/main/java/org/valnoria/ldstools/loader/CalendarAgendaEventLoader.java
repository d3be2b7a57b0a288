/*
 * Loads every agenda event for one unit in the device's default time zone. On the same pass it
 * builds a map from each calendar's ID to its color, which callers read through getColorMap once
 * the load has finished.
 */
package org.valnoria.ldstools.loader;

import android.support.v4.content.AsyncTaskLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarAgendaEvent;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.prefs.Prefs;

public class CalendarAgendaEventLoader extends AsyncTaskLoader<List<CalendarAgendaEvent>> {

    @Inject
    CalendarManager calendarManager;

    @Inject
    CalendarEventManager calendarEventManager;

    @Inject
    Prefs prefs;

    private long unitId;
    private Map<Long, Integer> colorMap;

    public CalendarAgendaEventLoader(LDSTools ldsTools, long unitId) {
        super(ldsTools);
        ldsTools.inject(this);

        this.unitId = unitId;
    }

    @Override
    protected void onStartLoading() {
        // Starts a fresh load each time the loader is started, because this class keeps no earlier
        // result to hand back.
        forceLoad();
    }

    @Override
    public List<CalendarAgendaEvent> loadInBackground() {
        List<Calendar> calendars = calendarManager.findAll();
        // The map is rebuilt on each load. If a calendar ID appears twice, the later calendar's
        // color wins.
        colorMap = new HashMap<Long, Integer>(calendars.size());
        for (Calendar calendar : calendars) {
            colorMap.put(calendar.getCalendarLdsId(), calendar.getIntColor());
        }
        // setUnitId only changes the unit used by the next load.
        return calendarEventManager.findAllAgendaEvents(TimeZone.getDefault(), unitId);
    }

    /**
     * Returns null until the first load has run.
     */
    public Map<Long, Integer> getColorMap() {
        return colorMap;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

}
