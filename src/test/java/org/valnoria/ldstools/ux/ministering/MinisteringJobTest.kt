/*
 * Opens the ministering brothers report, goes into a district and then a companionship member, and
 * ticks the interview box in that member's sheet. The stub's log size is recorded just before the
 * tap, so waitForRequest only matches the interview POST that the tap causes. Reaching that
 * request is the whole check.
 */
package org.valnoria.ldstools.ux.ministering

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

/** Ministering brothers: a district's companionship, and its interview box ticked or cleared in its sheet (the data's interview is of this quarter until the quarter ends) reaches the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MinisteringJobTest {
    @Test
    fun interviewTickReachesTheService() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.MINISTERING_BROTHERS)
        AppHost.tapText(home, "District 1")
        // Opening the member shows the sheet whose interview control is tapped next.
        AppHost.tapText(home, "Carter, Sam")
        val earlier = SyncedApp.stubs.tools.log.size
        // tapEnabled is used for the interview control instead of tapText.
        AppHost.tapEnabled(home, home.getString(R.string.ministering_interviewed))
        LeaderJobs.waitForRequest("POST v5/ministering/brothers/interviews/minister/", earlier)
    }
}
