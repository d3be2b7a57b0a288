/*
 * Checks that a tile colour chosen on Home is saved to the tools service. The test reaches
 * HomeViewModel's ui state through the Home fragment and enters colour mode by a long press and
 * the menu. It then sets the scheme on the state directly and taps the tile to apply it. The
 * stub's log size is recorded before the tap, so only requests made afterwards count. The stored
 * tiles are read while holding the stub data's lock.
 */
package org.valnoria.ldstools.ux.home

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valroro.membertools.shared.sync.data.TileColor
import stubs.ShadowNativeSharedCounter

/**
 * A tile's colour on Home: a long press opens the mode menu, Change tile colour, a colour picked, the tile tapped; the
 * tile worker puts the colour to the tools service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class TileColorJobTest {
    @Test
    fun tileColorReachesTheService() {
        val home = SyncedApp.home()
        val homeFragment = AppHost.screen(home)!!
        // ViewModelProvider is scoped to homeFragment, so this is the same view model the fragment
        // shows.
        val uiState = ViewModelProvider(homeFragment)[HomeViewModel::class.java].uiState
        AppHost.tap(home, "Tile_CALENDAR", long = true)
        AppHost.tapText(home, RuntimeEnvironment.getApplication().getString(R.string.change_tile_color))
        // The scheme is set only once colour mode is active, so the selection and the tap below
        // act in that mode.
        AppHost.idleUntil { uiState.modeFlow.value == Mode.COLOR }
        // as the colour's swatch in the bottom bar does (the swatches carry no text)
        uiState.onColorSchemeSelected(TileColorScheme(listOf(TileColor.RED2), emptyMap()))
        val tools = SyncedApp.stubs.tools
        // Index into the stub's log just before the tap; drop(earlier) below ignores everything
        // logged before it.
        val earlier = tools.log.size
        AppHost.tap(home, "Tile_CALENDAR")

        // Waits up to 60 000 ms for the background worker's PUT to show in the new part of the
        // log.
        AppHost.idleUntil(60_000) { "PUT v5/tiles" in tools.log.drop(earlier) }
        // The data map itself is the lock. The casts read userTiles, keyed by the test user, as a
        // list of tile maps.
        val served = synchronized(tools.data()) { ((tools.data()["userTiles"] as Map<*, *>)[SyncedApp.USER] as List<*>).map { it as Map<*, *> } }
        // first throws if no tile has the calendar type, so a missing tile fails the test.
        assertEquals(TileColor.RED2.name, served.first { it["type"] == "CALENDAR" }["color"])
    }
}
