/*
 * Keeps the stored drawer selection in step with navigation: on each destination change it clears
 * the entry for the home and search routes, and otherwise stores the drawer entry matching the
 * current route. The listener unregisters itself from the nav controller once the weakly held root
 * view has been collected, though the drawer update for that change still runs first.
 */
package org.valnoria.ldstools.ux.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference
import org.valnoria.ldstools.ux.drawer.DrawerEntry
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.ldstools.ux.search.SearchRoute
import org.valnoria.mobile.navigation.asNavRouteDefinition

internal class MainActivityNavListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    // Holds the root view weakly so the listener can detach itself once the view is gone
    val weakReference = WeakReference(activity.binding.root)
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The route is read from the controller's current destination, not from the destination
        // parameter.
        when (activity.navController.currentDestination?.route?.asNavRouteDefinition()) {
            HomeRoute.routeDefinition -> activity.settingsRepository.setDrawerEntryAsync(null)
            SearchRoute.routeDefinition -> activity.settingsRepository.setDrawerEntryAsync(null)
            else -> {
                // Routes without a matching drawer entry leave the stored selection unchanged.
                val entry = DrawerEntry.fromRoute(activity.navController.currentDestination?.route?.asNavRouteDefinition())
                if (entry != null) {
                    activity.settingsRepository.setDrawerEntryAsync(entry)
                }
            }
        }

        if (weakReference.get() == null) {
            activity.navController.removeOnDestinationChangedListener(this)
            return
        }

        if (destination.navigatorName == "dialog") {
            return
        }
    }
}
