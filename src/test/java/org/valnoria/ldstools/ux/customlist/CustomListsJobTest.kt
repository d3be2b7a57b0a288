package org.valnoria.ldstools.ux.customlist

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** Lists: Home's Lists tile opens the Lists screen, which shows the list that the sync brought. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class CustomListsJobTest {
    @Test
    fun listsTileShowsTheSyncedList() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_GROUPS")
        AppHost.idleUntil { "Ministering Visits" in AppHost.screenTexts(home) }
    }
}
