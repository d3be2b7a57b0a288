/*
 * Holds one calendar's colour, display, subscription, time zone and type fields as a mutable data
 * object; every property has a default, so it can be built with no arguments.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.calendar

import org.valnoria.ldstools.model.data.calendar.CalendarType

data class DtoCalendar(
    var color: String? = null,
    var colorName: String? = null,
    var displayed: Boolean = false,
    var id: Long = 0,
    var name: String = "",
    var subscribable: Boolean = false,
    var subscribed: Boolean = false,
    var timeZone: String = "",
    var type: CalendarType = CalendarType.UNKNOWN,
    var unitNumber: Long = 0,
)
