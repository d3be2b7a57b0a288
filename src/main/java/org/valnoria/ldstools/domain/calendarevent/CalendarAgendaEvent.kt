/*
 * Pairs an optional event with its agenda day header, and converts the header's day number into
 * milliseconds.
 */
package org.valnoria.ldstools.domain.calendarevent

import java.util.TimeZone

import org.valnoria.ldstools.util.DateUtil

class CalendarAgendaEvent(
    var isHeaderVisible: Boolean = false,
    val headerDay: Int,
    var event: CalendarEvent?,
    private val timeZone: TimeZone
) {

    val headerDayMS: Long
        get() {
            val ms = DateUtil.daysToMillis(headerDay)
            // Subtracting the offset reverses the local shift that CalendarEvent adds before
            // millisToDays.
            return ms - timeZone.getOffset(ms)
        }
}
