/*
 * Lists four calendar kinds; declaration order fixes each ordinal.
 */
package org.valnoria.ldstools.database.calendar.entities.calendar

enum class CalendarType { UNKNOWN, HEAD_QUARTERS, BUILDING, UNIT }
