/*
 * Checks that reordering Home's tiles reaches the tools service. The test takes the tiles from
 * HomeViewModel's ui state and moves the first one to second place. It passes the new order to
 * saveTileOrder, as a drop does. It then waits for the worker's PUT after the recorded log index
 * and compares the stub's stored order with the moved list.
 */
package org.valnoria.ldstools.ux.home

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** A tile moved on Home: the tile worker, which waits for a network, puts the new order to the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class TileOrderJobTest {
    @Test
    fun movedTileOrderReachesTheService() {
        val home = SyncedApp.home()
        val homeFragment = AppHost.screen(home)!!
        val uiState = ViewModelProvider(homeFragment)[HomeViewModel::class.java].uiState
        // At least two tiles are needed for the swap below.
        AppHost.idleUntil { uiState.tilesFlow.value.size > 1 }
        // as the move mode's grid does when a dragged tile is dropped: the first tile now second
        val moved = uiState.tilesFlow.value.toMutableList().apply { add(1, removeAt(0)) }
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        // moved[1] is the tile that was moved, passed as the dropped one.
        uiState.saveTileOrder(moved, moved[1])

        // Waits up to 60 000 ms, since the worker only runs once it has a network.
        AppHost.idleUntil(60_000) { "PUT v5/tiles" in tools.log.drop(earlier) }
        val served = synchronized(tools.data()) { ((tools.data()["userTiles"] as Map<*, *>)[SyncedApp.USER] as List<*>).map { it as Map<*, *> } }
        // The served tiles are sorted by sortOrder, read as a Number because its JSON type may
        // vary. Their types must then match the moved list, for example [B, A, C].
        assertEquals(moved.map { it.type.name }, served.sortedBy { (it["sortOrder"] as Number).toLong() }.map { it["type"] })
    }
}
