/*
 * Whether a calendar entry happens once or recurs.
 */
package org.valnoria.ldstools.domain.types

enum class CalendarOccurrenceType {
    ONE_TIME, RECURRING
}
