/*
 * Immutable event record whose start and end are Instants; helpers turn them into local dates in a
 * chosen zone.
 */
package org.valnoria.ldstools.database.calendar.entities.event

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.TimeZone

data class CalendarEvent(
    val id: Long,
    val calendarId: Long,
    val month: YearMonth,
    val dateSetup: Instant?,
    val dateStart: Instant,
    val dateEnd: Instant,
    val dateTeardown: Instant?,
    val name: String?,
    val description: String?,
    val location: String?,
    val lat: Double?,
    val lng: Double?,
    val recurringEvent: Boolean,
    val allDayEvent: Boolean,
    val contactName: String,
    val contactEmail: String,
    val contactPhone: String,
    val proxy: Boolean,
) {
    /**
     * Shifts the instant into the zone before taking its date, so 02:00 UTC falls on the previous
     * day in a UTC-5 zone.
     */
    fun getStartLocalDate(timeZone: TimeZone = TimeZone.getDefault()): LocalDate =
        dateStart.atZone(timeZone.toZoneId()).toLocalDate()

    /**
     * An end shortly after local midnight gives the following day.
     */
    fun getEndLocalDate(timeZone: TimeZone = TimeZone.getDefault()): LocalDate =
        dateEnd.atZone(timeZone.toZoneId()).toLocalDate()

    /**
     * True only when both coordinates are present.
     */
    fun hasLatLng() = lat != null && lng != null
}
