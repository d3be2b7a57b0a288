/*
 * Adds the calendar agenda, event and calendar-management screens to a navigation graph as
 * fragment destinations, using the same steps for each. The route object supplies the route
 * pattern, a label resolved against the given Context and its own builder configuration, and the
 * finished builder is then handed to the graph. addRoutes needs the graph's navigator provider, so
 * it must run while the graph is being built.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaFragment
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.calendar.event.CalendarEventFragment
import org.valnoria.ldstools.ux.calendar.event.CalendarEventRoute
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsFragment
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

object CalendarNav {

    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        val agendaRoute: NavFragmentRoute = CalendarAgendaRoute
        // The destination is keyed by the route's pattern string and hosts the given fragment
        // class through the graph's FragmentNavigator.
        val agendaBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            agendaRoute.routeDefinition.value,
            CalendarAgendaFragment::class,
        )
        agendaBuilder.label = agendaRoute.getLabel(context)
        // The label and route setup must come before destination(), because that call builds and
        // adds the destination and later changes to the builder would not reach the graph.
        agendaRoute.setupNav(agendaBuilder)
        navGraphBuilder.destination(agendaBuilder)

        val eventRoute: NavFragmentRoute = CalendarEventRoute
        val eventBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            eventRoute.routeDefinition.value,
            CalendarEventFragment::class,
        )
        eventBuilder.label = eventRoute.getLabel(context)
        eventRoute.setupNav(eventBuilder)
        navGraphBuilder.destination(eventBuilder)

        val manageRoute: NavFragmentRoute = ManageCalendarsRoute
        val manageBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            manageRoute.routeDefinition.value,
            ManageCalendarsFragment::class,
        )
        manageBuilder.label = manageRoute.getLabel(context)
        manageRoute.setupNav(manageBuilder)
        navGraphBuilder.destination(manageBuilder)
    }
}
