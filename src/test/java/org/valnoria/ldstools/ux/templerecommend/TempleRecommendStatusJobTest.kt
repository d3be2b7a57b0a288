/*
 * Opens the temple recommend status report through LeaderJobs and waits for a holder's name and a
 * month. It then scrolls to another row by that row's month text before checking the screen.
 */
package org.valnoria.ldstools.ux.templerecommend

import org.junit.Assert.assertFalse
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

/**
 * Temple recommend status: the report lists the unit's recommend holders with their recommend's month; a baptized youth
 * (Sam, a deacon) is not "Not baptized".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class TempleRecommendStatusJobTest {
    @Test
    fun reportListsTheRecommends() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.TEMPLE_RECOMMEND_STATUS)
        LeaderJobs.waitForText(home, "Carter, Emily")
        LeaderJobs.waitForText(home, "Sep 2026")
        // Sam's row (his recommend's month): a baptized deacon
        AppHost.scrollTo(home, "Aug 2027")
        // assertFalse runs at once, with no wait, and covers every text on screen after the
        // scroll, so a not-baptized label on any visible row fails it.
        assertFalse(home.getString(R.string.temple_recommend_status_not_baptized) in AppHost.screenTexts(home))
    }
}
