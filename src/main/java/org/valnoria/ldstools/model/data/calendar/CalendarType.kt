/*
 * Lists the calendar categories; UNKNOWN comes first, so its ordinal is zero.
 */
package org.valnoria.ldstools.model.data.calendar

enum class CalendarType {
    UNKNOWN,
    HEAD_QUARTERS,
    BUILDING,
    UNIT

}
