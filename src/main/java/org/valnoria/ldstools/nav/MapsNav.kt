/*
 * Adds the map and meetinghouse-lookup screens to a navigation graph that the caller is building.
 * Each of the five destinations binds a route object's route pattern to its fragment, labels it
 * from the given Context, and lets the route object configure it through setupNav. Nothing is
 * built here; the destinations take effect only when the caller builds the graph, as
 * MainNav.createNav does after calling addRoutes.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.map.ToolsMapFragment
import org.valnoria.ldstools.ux.map.ToolsMapRoute
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsFragment
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsRoute
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsFragment
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsRoute
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsListFragment
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsListRoute
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsFragment
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute

object MapsNav {

    /**
     * Writes into the caller's builder rather than a nested graph, so these routes share the
     * parent graph's namespace. A route repeated elsewhere replaces, or is replaced by, one of
     * these depending on which is added last. The FragmentNavigator is taken from the builder's
     * own provider, so the builder must come from a controller where that navigator is registered.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                MeetinghouseMapsRoute.routeDefinition.value,
                MeetinghouseMapsFragment::class
            ).apply {
                label = MeetinghouseMapsRoute.getLabel(context)
                // The label is resolved from context now, once per graph build, and setupNav runs
                // after it so any label setupNav assigns is the one kept.
                MeetinghouseMapsRoute.setupNav(this)
            }
        )
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                ToolsMapRoute.routeDefinition.value,
                ToolsMapFragment::class
            ).apply {
                label = ToolsMapRoute.getLabel(context)
                ToolsMapRoute.setupNav(this)
            }
        )
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                MapsLocationDetailsRoute.routeDefinition.value,
                MapsLocationDetailsFragment::class
            ).apply {
                label = MapsLocationDetailsRoute.getLabel(context)
                MapsLocationDetailsRoute.setupNav(this)
            }
        )
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                MapsResultsListRoute.routeDefinition.value,
                MapsResultsListFragment::class
            ).apply {
                label = MapsResultsListRoute.getLabel(context)
                MapsResultsListRoute.setupNav(this)
            }
        )
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                MapsWardDetailsRoute.routeDefinition.value,
                MapsWardDetailsFragment::class
            ).apply {
                label = MapsWardDetailsRoute.getLabel(context)
                MapsWardDetailsRoute.setupNav(this)
            }
        )
    }
}
