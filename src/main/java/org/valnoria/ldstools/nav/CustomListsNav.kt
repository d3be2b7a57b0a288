/*
 * Adds the four custom-list screens (lists overview, single list view, editing and selection) to a
 * navigation graph as fragment destinations. Each goes through the same order: build a destination
 * from the route's pattern and fragment class, set its label from the Context, let the route
 * configure the builder, then add it to the graph. Each route is held in a variable typed as
 * NavFragmentRoute, so only that shared interface is used here.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.customlist.CustomListsFragment
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditFragment
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditRoute
import org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionFragment
import org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionRoute
import org.valnoria.ldstools.ux.customlist.view.CustomListViewFragment
import org.valnoria.ldstools.ux.customlist.view.CustomListViewRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

object CustomListsNav {

    /**
     * Called during graph construction. The Context is passed only to each route's getLabel.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        val listsRoute: NavFragmentRoute = CustomListsRoute
        val listsBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            listsRoute.routeDefinition.value,
            CustomListsFragment::class,
        )
        listsBuilder.label = listsRoute.getLabel(context)
        // Route-specific configuration is applied before the destination is built, because once
        // destination() is called, further changes to the builder have no effect.
        listsRoute.setupNav(listsBuilder)
        navGraphBuilder.destination(listsBuilder)

        val viewRoute: NavFragmentRoute = CustomListViewRoute
        val viewBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            viewRoute.routeDefinition.value,
            CustomListViewFragment::class,
        )
        viewBuilder.label = viewRoute.getLabel(context)
        viewRoute.setupNav(viewBuilder)
        navGraphBuilder.destination(viewBuilder)

        val editRoute: NavFragmentRoute = CustomListEditRoute
        val editBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            editRoute.routeDefinition.value,
            CustomListEditFragment::class,
        )
        editBuilder.label = editRoute.getLabel(context)
        editRoute.setupNav(editBuilder)
        navGraphBuilder.destination(editBuilder)

        val selectionRoute: NavFragmentRoute = CustomListSelectionRoute
        // Every block fetches the FragmentNavigator from the same provider, so all four
        // destinations share one navigator.
        val selectionBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            selectionRoute.routeDefinition.value,
            CustomListSelectionFragment::class,
        )
        selectionBuilder.label = selectionRoute.getLabel(context)
        selectionRoute.setupNav(selectionBuilder)
        navGraphBuilder.destination(selectionBuilder)
    }
}
