/*
 * Visibility levels for a calendar, with UNKNOWN as the first constant.
 */
package org.valnoria.ldstools.domain.types

enum class CalendarVisibility {
    UNKNOWN, PUBLIC, LIMITED, PRIVATE, HIDDEN
}
