package org.valnoria.ldstools.model.db.calendar.calendarcolor

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor

/**
 * Entity to keep track of colors for calendar events.
 *
 * @property color A [NamedCalendarColor] that represents the color assigned to the event.
 *
 * @property building A [Boolean] flag to indicate whether the color is for a building calendar.
 */
@Entity(
    tableName = "calendar_color"
)
/**
 * The color is the primary key, so a table holds each color at most once; inserting an existing
 * color replaces its row, including the building flag.
 */
data class CalendarColor(
    @PrimaryKey
    var color: NamedCalendarColor = NamedCalendarColor.UNKNOWN,
    var building: Boolean = false
)
