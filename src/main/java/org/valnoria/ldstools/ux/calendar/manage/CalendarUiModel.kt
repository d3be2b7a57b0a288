/*
 * Holds one calendar's display data, and unitName may be null; as a data class, instances compare
 * equal on all six fields.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType

data class CalendarUiModel(
    val id: Long,
    val name: String,
    val unitName: String?,
    val type: CalendarType,
    val subscribable: Boolean,
    val color: CalendarColor,
)
