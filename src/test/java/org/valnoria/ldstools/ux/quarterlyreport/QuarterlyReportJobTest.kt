package org.valnoria.ldstools.ux.quarterlyreport

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/** Quarterly report: an entry's detail; the review verifies each section and the submitted report reaches the tools service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class QuarterlyReportJobTest {
    @Test
    fun reviewedReportIsSubmitted() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.QUARTERLY_REPORT)
        AppHost.tapText(home, "Sacrament Meeting Attendance")
        AppHost.tapText(home, "Average sacrament meeting attendance")
        LeaderJobs.waitForText(home, "From the weekly counts.")
        repeat(2) { home.onBackPressedDispatcher.onBackPressed() }

        AppHost.tapText(home, home.getString(R.string.review_and_submit))
        AppHost.tapText(home, home.getString(R.string.begin_review))
        val pages = LeaderJobs.model<QuarterlyReportReviewViewModel>(home).detailUiState.pagesFlow
        AppHost.idleUntil { pages.value.isNotEmpty() }
        for (i in pages.value.indices) {
            if (i > 0) AppHost.tapText(home, home.getString(R.string.next))
            // the pager has moved to the section (the one before it is gone)
            AppHost.idleUntil { AppHost.screenTexts(home).let { pages.value[i].sectionName in it && (i == 0 || pages.value[i - 1].sectionName !in it) } }
            AppHost.tapText(home, home.getString(R.string.verified_the_section))
            AppHost.idleUntil { pages.value[i].verified }
        }
        AppHost.tapText(home, home.getString(R.string.done))
        val earlier = SyncedApp.stubs.tools.log.size
        AppHost.tapText(home, home.getString(R.string.submit))
        LeaderJobs.waitForRequest("PUT v5/quarterly-reports/123456/", earlier)
    }
}
