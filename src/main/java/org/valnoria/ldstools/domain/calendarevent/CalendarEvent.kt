package org.valnoria.ldstools.domain.calendarevent

import java.util.TimeZone

import org.valnoria.ldstools.util.DateUtil

class CalendarEvent : CalendarEventBaseRecord() {

    /**
     * Both coordinates must be non-zero, so a point lying exactly on the equator or the prime
     * meridian counts as having no location.
     */
    fun hasLatLng(): Boolean = lat != 0.0 && lng != 0.0

    // shift to the given zone's local time before converting to a day number
    fun getStartDay(timeZone: TimeZone): Int? = dateStart?.let { dateTime ->
        val ms = dateTime.millis
        // Adding the zone offset keeps a late-evening local start from landing on the next UTC
        // day. For example, 23:00 at UTC-5 is 04:00 UTC.
        val localMs = ms + timeZone.getOffset(ms)
        DateUtil.millisToDays(localMs)
    }

    // shift to the given zone's local time before converting to a day number
    fun getEndDay(timeZone: TimeZone): Int? = dateEnd?.let { dateTime ->
        val ms = dateTime.millis
        val localMs = ms + timeZone.getOffset(ms)
        DateUtil.millisToDays(localMs)
    }
}
