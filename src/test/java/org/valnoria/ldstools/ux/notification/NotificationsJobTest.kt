/*
 * Opens the notifications list from the drawer and checks where tapping an entry leads: an
 * expiring recommend goes to the organization route, and a returned missionary goes to a profile
 * showing the name and email.
 */
package org.valnoria.ldstools.ux.notification

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter
import org.valnoria.ldstools.ux.organization.OrganizationRoute

/** Actions and notifications from the drawer: the list of the user's notifications, one opened. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class NotificationsJobTest {
    @Test
    fun listAndOpenOne() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_NOTIFICATIONS")
        // Both texts must be present together, so the list has loaded before an entry is tapped.
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Ward conference is on January 10.", "Ito, Yui has returned home.")) }
        // a recommend about to expire: the local leaders (the bishopric) to contact
        AppHost.tapText(home, "Temple recommend expires next month")
        // Only the route is compared, not which organization the screen shows.
        AppHost.idleUntil { AppHost.route(home) == OrganizationRoute.routeDefinition.value }
    }

    @Test
    fun returnedMissionaryOpensTheProfile() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_NOTIFICATIONS")
        AppHost.tapText(home, "Ito, Yui has returned home.")
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Ito, Yui", "yui.ito@example.org")) }
    }
}
