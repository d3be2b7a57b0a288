/*
 * Holds one calendar event, tied to its calendar through calendarId, with an optional contact and
 * coordinates and four OffsetDateTime values for setup, start, end and teardown.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.calendar

import java.time.OffsetDateTime
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

/**
 * Every time field defaults to null and each text field to an empty string, so a no-argument
 * instance is valid.
 */
data class DtoCalendarEvent(
    var allDay: Boolean = false,
    var assets: List<String>? = null,
    var calendarId: Long = 0,
    var contact: DtoEventContact? = null,
    var coordinates: DtoCoordinate? = null,
    var description: String = "",
    var endTime: OffsetDateTime? = null,
    var id: Long = 0,
    var location: String = "",
    var name: String = "",
    var recurring: Boolean = false,
    var setupTime: OffsetDateTime? = null,
    var startTime: OffsetDateTime? = null,
    var teardownTime: OffsetDateTime? = null,
    var timeZone: String = "",
)
