/*
 * Converts remote calendar and event DTOs into local database entities, each tagged with the
 * caller's proxy flag. An event or calendar lacking a required field yields null instead of an
 * entity. For events the required fields are id, calendar id, name and a parsable start and end
 * time; for calendars they are id and unit number. Timestamps are parsed as ISO offset date-times,
 * and failures are logged and treated as missing. Type and color names are matched to enum
 * constants, falling back to UNIT and a random color from a palette chosen by type.
 */
package org.valnoria.ldstools.model.sync.calendar

import co.touchlab.kermit.Logger
import java.time.Instant
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType
import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valroro.membertools.shared.service.dto.calendar.DtoEvent
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent

/**
 * Each `?: return null` inside the argument list exits the whole function, so no entity is built.
 * An unparsable start or end time also gives null. A null allDay or recurring flag becomes false,
 * and missing contact details become empty strings.
 */
internal fun DtoEvent.toCalendarEvent(month: YearMonth, proxy: Boolean): CalendarEvent? {
    return CalendarEvent(
        id = id ?: return null,
        calendarId = calendarId ?: return null,
        month = month,
        name = name ?: return null,
        description = description,
        lat = coordinates?.lat,
        lng = coordinates?.long,
        allDayEvent = allDay == true,
        recurringEvent = recurring == true,
        dateStart = startTime?.toInstant() ?: return null,
        dateEnd = endTime?.toInstant() ?: return null,
        dateSetup = setupTime?.toInstant(),
        dateTeardown = teardownTime?.toInstant(),
        location = location,
        contactName = contact?.name ?: "",
        contactEmail = contact?.email ?: "",
        contactPhone = contact?.phone ?: "",
        proxy = proxy,
    )
}

private fun String.toInstant(): Instant? {
    return try {
        // A string without a zone offset, such as a bare local date-time, throws
        // DateTimeParseException here.
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
    } catch (e: DateTimeParseException) {
        // Only parse errors are caught; the event keeps the field as null, or is dropped if the
        // field is required.
        Logger.e(e) { "Failed to parse date: $this" }
        null
    }
}

internal fun DtoCalendar.toCalendar(proxy: Boolean): Calendar? {
    // valueOf needs the exact constant name, so an unknown, differently cased or null type becomes
    // UNIT. The type is resolved first because the color fallback also depends on it.
    val calendarType = type?.let { try { CalendarType.valueOf(it) } catch (e: Exception) { null } } ?: CalendarType.UNIT
    // An unrecognized color name gets a random color, so the same calendar can get a different
    // color on each conversion; the raw hex string is stored as given.
    return Calendar(
        type = calendarType,
        id = id ?: return null,
        unitId = unitNumber ?: return null,
        name = name,
        color = colorName?.let { try { CalendarColor.valueOf(it) } catch (e: Exception) { null } } ?: randomColor(calendarType),
        colorHex = color,
        displayed = displayed == true,
        subscribed = subscribed == true,
        subscribable = subscribable == true,
        proxy = proxy,
    )
}

private fun randomColor(type: CalendarType): CalendarColor {
    // BUILDING calendars draw from a nine-color palette, and every other type draws from a
    // separate 27-color palette.
    val colorList = when(type) {
        CalendarType.BUILDING -> listOf(
            CalendarColor.CHARCOAL,
            CalendarColor.BLUEBERRY,
            CalendarColor.FIRE,
            CalendarColor.GRAPE,
            CalendarColor.LEATHER,
            CalendarColor.PEACOCK,
            CalendarColor.PISTACHIO,
            CalendarColor.PLUM,
            CalendarColor.RUBY,
        )
        else -> listOf(
            CalendarColor.ALDER,
            CalendarColor.AMETHYST,
            CalendarColor.ARCTIC,
            CalendarColor.BASIL,
            CalendarColor.BIRCH,
            CalendarColor.CANDY,
            CalendarColor.COBALT,
            CalendarColor.COCOA,
            CalendarColor.CORAL,
            CalendarColor.EUCALYPTUS,
            CalendarColor.FLAMINGO,
            CalendarColor.FUCHSIA,
            CalendarColor.GRAPHITE,
            CalendarColor.HYDRANGEA,
            CalendarColor.IRON,
            CalendarColor.LAVENDER,
            CalendarColor.MANGO,
            CalendarColor.PUMPKIN,
            CalendarColor.RADICCHIO,
            CalendarColor.SAGE,
            CalendarColor.SAPPHIRE,
            CalendarColor.SKY,
            CalendarColor.SYRUP,
            CalendarColor.TANGERINE,
            CalendarColor.TOMATO,
            CalendarColor.VENDELA,
            CalendarColor.WISTERIA,
        )
    }
    // Neither list is empty, so random() cannot throw here.
    return colorList.random()
}
