/*
 * Opens the move in and out report from the drawer's reports, taps its prior leader text, and
 * waits until the screen shows both a leader's name and the prior unit's name.
 */
package org.valnoria.ldstools.ux.unitleader

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import stubs.ShadowNativeSharedCounter

/** Unit leaders: a household that moved in (the move report) shows its prior unit's leader, from the tools stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class UnitLeaderJobTest {
    @Test
    fun priorUnitLeaderOfAMovedInHousehold() {
        val app = RuntimeEnvironment.getApplication()
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_REPORTS")
        AppHost.scrollTo(home, app.getString(R.string.move_in_and_out_report)) // the seventh of the drawer's reports, below the fold
        AppHost.tapText(home, app.getString(R.string.move_in_and_out_report))
        AppHost.tapText(home, app.getString(R.string.prior_leader))
        // containsAll needs both texts at once, so a screen showing only one of them keeps the
        // wait going.
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(listOf("Samuel Price", "Cedar Hills 2nd Ward")) }
    }
}
