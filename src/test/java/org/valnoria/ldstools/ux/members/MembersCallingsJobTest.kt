/*
 * Opens two leader reports from the synced Home screen through LeaderJobs. For each it waits for
 * the report's title and for one member expected in it. Back between the reports returns to where
 * the second report can be opened. There is no separate assert: each wait fails the test if its
 * text never appears.
 */
package org.valnoria.ldstools.ux.members

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/** Members with callings and members without: each report lists its members under its title (the app bar). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MembersCallingsJobTest {
    @Test
    fun reportsListMembersWithAndWithoutCallings() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.MEMBERS_WITH_CALLINGS)
        // The title string confirms which report opened, since both are reached the same way.
        LeaderJobs.waitForText(home, home.getString(R.string.report_members_with_callings))
        // A member expected only among those holding a calling.
        LeaderJobs.waitForText(home, "Carter, Emily")
        home.onBackPressedDispatcher.onBackPressed()
        LeaderJobs.openReport(home, FeatureType.MEMBERS_WITHOUT_CALLINGS)
        LeaderJobs.waitForText(home, home.getString(R.string.report_members_without_callings))
        // A member expected among those with no calling.
        LeaderJobs.waitForText(home, "Mensah, Grace")
    }
}
