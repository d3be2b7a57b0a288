/*
 * Declares Ktor type-safe resource classes for the calendar API: the root maps to /v5/calendars,
 * and CalendarId and Events each add one path segment under it.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/calendars")
class Calendar() {
    @Serializable
    @Resource("{calendarId}")
    class CalendarId(val parent: Calendar = Calendar(), val calendarId: String) {
        internal companion object
    }

    @Serializable
    @Resource("events")
    class Events(val parent: Calendar = Calendar()) {
        internal companion object
    }

    internal companion object
}
