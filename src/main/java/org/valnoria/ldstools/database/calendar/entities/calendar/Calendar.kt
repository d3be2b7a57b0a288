/*
 * Immutable record of one calendar, keyed by id and unitId.
 */
package org.valnoria.ldstools.database.calendar.entities.calendar

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType

/**
 * Color and type use the imported sync-data classes, not the same-named local ones.
 */
data class Calendar(
    val id: Long,
    val unitId: Long,
    val name: String?,
    val color: CalendarColor?,
    val colorHex: String?,
    val displayed: Boolean,
    val subscribable: Boolean,
    val subscribed: Boolean,
    val type: CalendarType,
    val proxy: Boolean,
    val needSync: Boolean = false,
)
