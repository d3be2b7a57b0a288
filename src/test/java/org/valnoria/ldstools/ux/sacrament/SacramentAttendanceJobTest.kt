/*
 * Opens the sacrament attendance report from a synced Home, taps its counter's increase control
 * twice and saves, then waits for the tools service's log to show a POST to
 * v5/sacrament-attendance made after the save.
 */
package org.valnoria.ldstools.ux.sacrament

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

/** Sacrament attendance: this week's counter counts and saves, and the week's attendance reaches the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SacramentAttendanceJobTest {
    @Test
    fun countedAttendanceReachesTheService() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.SACRAMENT_ATTENDANCE)
        AppHost.tapText(home, home.getString(R.string.counter))
        repeat(2) { AppHost.tapText(home, home.getString(R.string.sacrament_counter_increase)) }
        // The log's size is read just before Save and passed to waitForRequest, so a matching
        // request logged earlier, by the sync or while the report opened, can't end the wait.
        val earlier = SyncedApp.stubs.tools.log.size
        AppHost.tapText(home, home.getString(R.string.save))
        LeaderJobs.waitForRequest("POST v5/sacrament-attendance", earlier)
    }
}
