/*
 * Supplies the navigation action from the calendars-to-display screen to the calendar
 * subscriptions screen as an argument-free NavDirections object.
 */
package org.valnoria.ldstools.ux.calendar.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import org.valnoria.ldstools.R

class CalendarsToDisplayFragmentDirections private constructor() {
    companion object {
        fun actionCalendarsToDisplayFragmentToCalendarSubscriptionsFrgment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_calendarsToDisplayFragment_to_calendarSubscriptionsFrgment)
    }
}
