/*
 * Opens the members-moved report and checks both of its tabs by waiting for expected text. A
 * household name must appear on the tab shown first. After the Out tab's title is tapped, a member
 * who moved out must appear. The waits are the whole check.
 */
package org.valnoria.ldstools.ux.members.movereport

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/** Members moved in and out: the report's In tab lists the households that moved in, its Out tab who moved out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MembersMovedJobTest {
    @Test
    fun reportListsMovesInAndOut() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.MEMBERS_MOVED_IN)
        // No tab is tapped before this wait, so the household must be listed on the tab the report
        // opens with.
        LeaderJobs.waitForText(home, "Mensah")
        AppHost.tapText(home, home.getString(R.string.out_title))
        LeaderJobs.waitForText(home, "Brooks, Ethan")
    }
}
