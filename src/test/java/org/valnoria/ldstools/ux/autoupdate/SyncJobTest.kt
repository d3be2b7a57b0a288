/*
 * Exercises the drawer's sync screen in the synced app: Sync now, the sync results, and adding an
 * additional unit. Progress is judged from the tools service's request log, read from the size
 * noted just before each action, and from the screen texts that AppHost reports. The Sync now test
 * compares Home's tiles before and after the sync, reading them from HomeViewModel's tiles flow.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.home.HomeFragment
import org.valnoria.ldstools.ux.home.HomeViewModel
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import stubs.ShadowNativeSharedCounter

/**
 * Sync from the drawer: Sync now runs a sync (the tools stand-in is asked) and Home keeps its tiles, the sync results
 * list the data, and an additional unit (view as another unit) is found in the tools stand-in and chosen, and its
 * members synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SyncJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun syncNow() {
        val home = SyncedApp.home()
        // This is a lambda, so each call looks up the view model of the current screen again and
        // reads the latest tiles.
        val tiles = { ViewModelProvider(AppHost.screen(home)!!)[HomeViewModel::class.java].uiState.tilesFlow.value }
        AppHost.idleUntil { tiles().isNotEmpty() }
        // The tiles before the sync are kept by reference for the comparison below.
        val left = tiles()
        AppHost.tap(home, "DrawerEntry_SYNC")
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        AppHost.tapText(home, app.getString(R.string.sync_now))
        // The sync counts as asked once a log line after the earlier size starts with "sync ".
        AppHost.idleUntil(60_000) { tools.log.drop(earlier).any { it.startsWith("sync ") } }
        // The Last update text appears once the screen has taken the result.
        AppHost.idleUntil(60_000) { AppHost.screenTexts(home).any { it.startsWith("Last update") } }
        // back on Home, once it has read its tiles again: the same tiles and sizes (in the order the tools stand-in
        // last took: another test may have moved one)
        home.onBackPressedDispatcher.onBackPressed()
        // The check uses identity, not equality: Home must have emitted a new list, even one equal
        // to the old.
        AppHost.idleUntil { AppHost.screen(home) is HomeFragment && tiles() !== left }
        // Type, width and height are compared as a set, so tile order is ignored.
        val shown = { list: List<DisplayTile> -> list.map { Triple(it.type, it.width, it.height) }.toSet() }
        assertEquals(shown(left), shown(tiles()))
    }

    @Test
    fun syncResults() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SYNC")
        AppHost.tapText(home, app.getString(R.string.view_sync_results))
        // Both the heading and a data row must be shown.
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf(app.getString(R.string.available_data), "Calendar events")) }
    }

    @Test
    fun viewAsAnotherUnit() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SYNC")
        AppHost.tapText(home, app.getString(R.string.sync_include_additional_unit))
        AppHost.tapText(home, app.getString(R.string.sync_additional_unit))
        // Typing the name searches for the unit, and its result row is then tapped.
        AppHost.type(home, "Cedar Hills 1st")
        AppHost.tapText(home, "Cedar Hills 1st Ward")
        // The chosen unit is shown with its unit number.
        AppHost.idleUntil { "Cedar Hills 1st Ward (234567)" in AppHost.screenTexts(home) }
        // Sync Now brings the unit's members: the directory's unit chip offers it
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        AppHost.tapText(home, app.getString(R.string.sync_now))
        // The sync must ask for that unit's members.
        AppHost.idleUntil(60_000) { tools.log.drop(earlier).any { it.startsWith("sync unit 234567") } }
        AppHost.tap(home, "DrawerEntry_DIRECTORY")
        // Tapping the directory's unit chip, which shows the home ward, opens the choice of units.
        AppHost.tapText(home, "Maple Grove 1st Ward")
        AppHost.tapText(home, "Cedar Hills 1st Ward")
        // A member of the added unit is shown in the directory.
        AppHost.idleUntil { "Okafor, Chidi" in AppHost.screenTexts(home) }
    }
}
