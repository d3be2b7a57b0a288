/*
 * Declares the navigation route for the calendar agenda screen.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * A single object passing the "calendar/agenda" path and R.string.calendar to
 * SimpleNavFragmentRoute.
 */
object CalendarAgendaRoute : SimpleNavFragmentRoute("calendar/agenda", R.string.calendar)
