/*
 * Two tests open the unit statistics report through LeaderJobs and wait for texts. One waits for
 * the total members label and a count, the other for a household listed after tapping the
 * all-households statistic.
 */
package org.valnoria.ldstools.ux.unitstatistics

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

/** Unit statistics: the report shows the unit's counts (total members). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class UnitStatisticsJobTest {
    @Test
    fun reportShowsTheUnitsCounts() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.UNIT_STATISTICS)
        LeaderJobs.waitForText(home, home.getString(R.string.unit_stat_total_members))
        // A bare 10 is awaited; nothing here ties it to the total members row.
        LeaderJobs.waitForText(home, "10")
    }

    /** A household statistic lists its households (the fault guarded against: the all-households statistic listed none). */
    @Test
    fun allHouseholdsListsTheHouseholds() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.UNIT_STATISTICS)
        // Scrolled to first so that tapText can reach it; waiting for a household name then shows
        // that the list is not empty.
        AppHost.scrollTo(home, home.getString(R.string.unit_stat_all_households))
        AppHost.tapText(home, home.getString(R.string.unit_stat_all_households))
        LeaderJobs.waitForText(home, "Mensah, James & Grace")
    }
}
