/*
 * A calendar's id, its name and whether it is displayed.
 */
package org.valnoria.ldstools.ux.calendar.agenda

data class DisplayCalendarUiModel(
    val id: Long,
    val name: String,
    val displayed: Boolean,
)
