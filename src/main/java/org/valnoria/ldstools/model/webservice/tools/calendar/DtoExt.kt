package org.valnoria.ldstools.model.webservice.tools.calendar

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.dto.DtoCalendarUpdate
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.util.id

fun Calendar.toDtoCalendarUpdate() = DtoCalendarUpdate(
    id = id,
    // Without a known palette color, the raw hex value is sent instead
    color = when (color) {
        // A null color or UNKNOWN falls back to colorHex, so the server still gets a color code.
        null, CalendarColor.UNKNOWN -> colorHex
        else -> color?.id()
    },
    displayed = displayed,
    subscribed = subscribed,
)
