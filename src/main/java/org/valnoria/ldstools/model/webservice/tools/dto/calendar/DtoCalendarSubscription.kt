/*
 * Holds subscription settings keyed by id; all other fields are nullable and default to null, and
 * displayed is read-only.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.calendar

import org.valnoria.ldstools.model.data.calendar.CalendarType

data class DtoCalendarSubscription(
    var id: Long = 0,
    var type: CalendarType? = null,
    var color: String? = null,
    var colorName: String? = null,
    val displayed: Boolean? = null,
    var subscribed: Boolean? = null,
)
