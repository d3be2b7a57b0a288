/*
 * Visibility levels a DtoCalendar can report through its visibility field.
 */
package org.valnoria.ldstools.webservice.calendar.calendarassociated

enum class DtoCalendarVisibility {
    UNKNOWN,
    PUBLIC,
    LIMITED,
    PRIVATE,
    HIDDEN
}
