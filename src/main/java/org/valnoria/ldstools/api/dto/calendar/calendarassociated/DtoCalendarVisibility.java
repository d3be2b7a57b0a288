/*
 * Visibility levels for a calendar, matched to JSON text by exact constant name.
 */
package org.valnoria.ldstools.api.dto.calendar.calendarassociated;

public enum DtoCalendarVisibility {
    UNKNOWN, PUBLIC, LIMITED, PRIVATE, HIDDEN
}
