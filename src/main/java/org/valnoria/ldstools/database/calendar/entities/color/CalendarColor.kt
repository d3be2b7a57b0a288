/*
 * Mutable holder pairing a sync-data color, UNKNOWN by default, with a building flag.
 */
package org.valnoria.ldstools.database.calendar.entities.color

data class CalendarColor(
    var color: org.valroro.membertools.shared.sync.data.CalendarColor = org.valroro.membertools.shared.sync.data.CalendarColor.UNKNOWN,
    var building: Boolean = false,
)
