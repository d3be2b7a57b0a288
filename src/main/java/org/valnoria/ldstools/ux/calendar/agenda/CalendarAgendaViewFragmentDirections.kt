/*
 * Builds the navigation actions that leave the agenda screen: one carries no arguments and the
 * other passes an event id. Callers reach them through the companion functions, since the private
 * constructor prevents creating the class.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class CalendarAgendaViewFragmentDirections private constructor() {
  private data class ActionCalendarAgendaFragmentToEventViewFragment(
    public val eventId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_calendarAgendaFragment_to_eventViewFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, holding the id as a Long.
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  public companion object {
    public fun actionCalendarAgendaFragmentToCalendarsToDisplayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendarAgendaFragment_to_calendarsToDisplayFragment)

    public fun actionCalendarAgendaFragmentToEventViewFragment(eventId: Long): NavDirections =
        ActionCalendarAgendaFragmentToEventViewFragment(eventId)
  }
}
