/*
 * Checks two ways Home reaches a section: the drawer's Directory entry, and global search opening
 * a found member's profile. Both compare AppHost.route with a route's routeDefinition value, so
 * they check where navigation went, not only what text shows.
 */
package org.valnoria.ldstools.ux.drawer

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute

/** Home's bottom bar: the drawer's menu opens a section; global search finds a member and opens the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class DrawerJobTest {
    /**
     * The application context, used only to resolve the search button's string.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun drawerOpensASection() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerNavigationButton")
        AppHost.tap(home, "DrawerEntry_DIRECTORY")
        // The route alone could match before data loads, so a synced member's name must also show.
        AppHost.idleUntil { AppHost.route(home) == DirectoryListRoute.routeDefinition.value && "Mensah, James" in AppHost.screenTexts(home) }
    }

    @Test
    fun globalSearchFindsAMember() {
        val home = SyncedApp.home()
        AppHost.tapText(home, app.getString(R.string.search_button))
        AppHost.type(home, "Mensah")
        // Both matches must be listed before one of them is chosen.
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Mensah, James", "Mensah, Grace")) }
        AppHost.tapText(home, "Mensah, James")
        AppHost.idleUntil { AppHost.route(home) == IndividualProfileRoute.routeDefinition.value }
    }
}
