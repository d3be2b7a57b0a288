/*
 * Declares a calendar service interface with no members, only an empty companion object.
 */
package org.valroro.membertools.shared.service.calendar

interface CalendarService {
    companion object
}
