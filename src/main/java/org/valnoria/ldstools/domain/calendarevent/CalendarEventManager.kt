/*
 * Builds a flat, day-ordered agenda from the events of displayed calendars. It queries the events
 * sorted by start date and walks them, adding one CalendarAgendaEvent per event on its start day.
 * Events whose end day is after their start day are kept in a running list. One
 * createHeadersAndEvents overload repeats those kept events on each day between consecutive event
 * start days, and the other does so for the days after the last event. In every case, only the
 * first item placed on a day gets the header flag.
 */
package org.valnoria.ldstools.domain.calendarevent

import java.util.LinkedList
import java.util.TimeZone

import org.valnoria.ldstools.domain.DatabaseManager

class CalendarEventManager(databaseManager: DatabaseManager) : CalendarEventBaseManager(databaseManager) {

    /**
     * The join keeps only events whose calendar has DISPLAYED = 1. findAllByEnabledCalendar may
     * append an "AND UNIT_ID = ?" condition to this join condition. The ORDER BY on DATE_START
     * gives the ascending start order that the day grouping in findAllAgendaEvents depends on.
     */
    val ENABLED_EVENTS_QUERY = "SELECT CALENDAR_EVENT.* FROM CALENDAR_EVENT JOIN CALENDAR ON CALENDAR_EVENT.CALENDAR_LDS_ID = CALENDAR.CALENDAR_LDS_ID AND CALENDAR.DISPLAYED = 1"
    val ENABLED_EVENTS_ORDER_BY = " ORDER BY CALENDAR_EVENT.DATE_START"

    /**
     * Any unitId of 0 or less skips the unit filter, and the returned list interleaves each
     * event's own items with items for days that multi-day events continue into.
     */
    fun findAllAgendaEvents(timeZone: TimeZone, unitId: Long = 0): List<CalendarAgendaEvent> {
        val calendarEventList = findAllByEnabledCalendar(unitId)

        // -1 means no day has been seen yet, so the first createHeadersAndEvents call returns -1
        // without adding anything.
        var currentDay = -1
        var hasEventsOnCurrentDay = false

        val agendaEventList = ArrayList<CalendarAgendaEvent>(calendarEventList.size)
        var multiDayEventList = LinkedList<CalendarEvent>()

        // iterate through each event
        for (calendarEvent in calendarEventList) {
            // An event whose start day comes back null throws NullPointerException here.
            val eventStartDay = calendarEvent.getStartDay(timeZone)!!

            // if event start date is a different day, add CalendarAgenda events for previous events
            if (eventStartDay != currentDay) {
                // If the filled-in days reached eventStartDay, a header already exists for that
                // day, so the flag stays true. For example, with currentDay 10, eventStartDay 12
                // and a kept event ending on day 13, items are added for days 11 and 12. The call
                // returns 12, so the new event is not marked as a header.
                val lastRealDay = createHeadersAndEvents(currentDay, eventStartDay, multiDayEventList, agendaEventList, timeZone)
                if (lastRealDay != eventStartDay.toLong()) hasEventsOnCurrentDay = false
                currentDay = eventStartDay
            }

            // add CalendarAgendaEvent item
            agendaEventList.add(CalendarAgendaEvent(!hasEventsOnCurrentDay, eventStartDay, calendarEvent, timeZone))

            // if event spans multiple days handle multi-day events
            calendarEvent.getEndDay(timeZone)?.also { endDay ->
                if (endDay > eventStartDay) multiDayEventList.add(calendarEvent)
            }

            // set for next event
            hasEventsOnCurrentDay = true
        }

        // handle headers and events after the last event
        createHeadersAndEvents(currentDay, multiDayEventList, agendaEventList, timeZone)

        return agendaEventList
    }

    /**
     * Walks the days from currentDay+1 through finalDay, both inclusive, and adds kept events
     * still running on each day. It works on a copy, so ended events removed here stay in the
     * caller's list and are filtered again on later calls. It returns the last day that received
     * an item, or -1 if none did. For example, with currentDay 5, finalDay 7 and an event ending
     * on day 6, it adds a header item for day 6, drops the event on day 7, and returns 6.
     */
    private fun createHeadersAndEvents(currentDay: Int, finalDay: Int, multiDayEvents: MutableList<CalendarEvent>, agendaEvents: MutableList<CalendarAgendaEvent>, timeZone: TimeZone): Long {
        if (currentDay == -1) return -1
        val multiDayEventsCopy = multiDayEvents.toMutableList()
        var lastRealDay = -1L

        // add multi-day event day headers and events if they span past the previous date
        for (day in (currentDay + 1)..finalDay) {
            var firstMultiDayEvent = true

            val multiEventIterator = multiDayEventsCopy.iterator()
            while (multiEventIterator.hasNext()) {
                val multiDayEvent = multiEventIterator.next()

                // make sure the day is still before the end day
                val endDay = multiDayEvent.getEndDay(timeZone)
                // An event ending on `day` itself is still included, because only events with an
                // end day before `day` are removed.
                if (endDay != null && endDay < day) {
                    multiEventIterator.remove()
                    continue
                }

                // add multi-day event
                agendaEvents.add(CalendarAgendaEvent(firstMultiDayEvent, day, multiDayEvent, timeZone))
                firstMultiDayEvent = false
                lastRealDay = day.toLong()
            }
        }

        return lastRealDay
    }

    /**
     * A startDay of 0 or less, including the -1 left when there are no events, adds nothing. The
     * loop then advances one day at a time until every kept event has passed its end day. This
     * always ends, because only events with a non-null end day are ever kept.
     */
    private fun createHeadersAndEvents(startDay: Int, multiDayEvents: MutableList<CalendarEvent>, agendaEvents: MutableList<CalendarAgendaEvent>, timeZone: TimeZone) {
        if (startDay <= 0) return

        var day = startDay + 1
        val multiDayEventsCopy = multiDayEvents.toMutableList()

        while (multiDayEventsCopy.isNotEmpty()) {
            var firstEvent = true

            val iterator = multiDayEventsCopy.iterator()
            while (iterator.hasNext()) {
                val multiDayEvent = iterator.next()
                val endDay = multiDayEvent.getEndDay(timeZone)
                if (endDay != null && endDay < day) {
                    iterator.remove()
                    continue
                }

                // add day header
                agendaEvents.add(CalendarAgendaEvent(firstEvent, day, multiDayEvent, timeZone))
                firstEvent = false
            }

            day += 1
        }
    }

    private fun findAllByEnabledCalendar(unitId: Long): List<CalendarEvent> {
        val cursor = if (unitId > 0) {
            // unitId is bound as a string argument instead of being concatenated into the SQL.
            val query = "$ENABLED_EVENTS_QUERY AND UNIT_ID = ? $ENABLED_EVENTS_ORDER_BY"
            val argArray = arrayOf(unitId.toString())
            getWritableDatabase().rawQuery(query, argArray)
        } else {
            val query = ENABLED_EVENTS_QUERY + ENABLED_EVENTS_ORDER_BY
            getWritableDatabase().rawQuery(query, null)
        }
        return getAllItemsFromCursor(cursor)
    }
}
