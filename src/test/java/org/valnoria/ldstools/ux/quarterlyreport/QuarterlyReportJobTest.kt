/*
 * Exercises the quarterly report through its screens and view models. LeaderJobs opens the report
 * from the report list, and view models fetched for the current fragment supply the flows the test
 * waits on, such as the sections, review pages and submissions. Requests are checked against the
 * tools service's log, counting only entries made after a recorded log size. The reminder test
 * moves from the ward to the stake, selects clerks across the unsubmitted and submitted filters,
 * and then checks the email intent and the reminder date recorded on the ward's row.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewFragment
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewSectionsState
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/**
 * Quarterly report: an entry's detail; the review verifies each section and the submitted report reaches the tools
 * service; the app bar's review opens the current unit's. The stake's report lists its wards' submissions; a reminder
 * goes by email to the clerks of a ward that has not submitted, and the list shows when it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class QuarterlyReportJobTest {
    @Test
    fun reviewedReportIsSubmitted() {
        val home = SyncedApp.home()
        // The report row is clicked through the list's ui state, so it opens even if the lazy list
        // has not composed that row.
        LeaderJobs.openReport(home, FeatureType.QUARTERLY_REPORT)
        AppHost.tapText(home, "Sacrament Meeting Attendance")
        AppHost.tapText(home, "Average sacrament meeting attendance")
        LeaderJobs.waitForText(home, "From the weekly counts.")
        // The first back leaves the item's detail and the second leaves the section, returning to
        // the report screen where Review and submit is.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed() }

        AppHost.tapText(home, home.getString(R.string.review_and_submit))
        // Begin review acts once the review has loaded its sections (before, a tap does nothing), as a user sees them listed
        AppHost.idleUntil { AppHost.screen(home) is QuarterlyReportReviewFragment }
        val review = LeaderJobs.model<QuarterlyReportReviewViewModel>(home)
        AppHost.idleUntil { review.listUiState.sectionsFlow.value is QuarterlyReportReviewSectionsState.Data && "Ministering" in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(R.string.begin_review))
        // Holds one page per section to review; the loop below runs once per page.
        val pages = review.detailUiState.pagesFlow
        AppHost.idleUntil { pages.value.isNotEmpty() }
        for (i in pages.value.indices) {
            // The first page shows on entering the review; each later page needs Next.
            if (i > 0) AppHost.tapText(home, home.getString(R.string.next))
            // the pager has moved to the section (the one before it is gone)
            AppHost.idleUntil { AppHost.screenTexts(home).let { pages.value[i].sectionName in it && (i == 0 || pages.value[i - 1].sectionName !in it) } }
            AppHost.tapText(home, home.getString(R.string.verified_the_section))
            // Waits for the view model to mark this page verified before going on to the next.
            AppHost.idleUntil { pages.value[i].verified }
        }
        AppHost.tapText(home, home.getString(R.string.done))
        // The log size before Submit, so waitForRequest ignores earlier requests.
        val earlier = SyncedApp.stubs.tools.log.size
        AppHost.tapText(home, home.getString(R.string.submit))
        LeaderJobs.waitForRequest("PUT v5/quarterly-reports/123456/", earlier)
    }

    @Test
    fun toolbarReviewOpensTheCurrentUnitsReport() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.QUARTERLY_REPORT)
        // the app bar's icon (described as Review and submit), not the banner's button
        val label = home.getString(R.string.review_and_submit)
        // Searches the whole decor view and matches on content description, which picks the icon
        // and not the banner's text button.
        AppHost.click(home, label) { AppHost.semanticsNodes(home.window.decorView).filter { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        AppHost.idleUntil { AppHost.screen(home) is QuarterlyReportReviewFragment }
        // The review opened from the app bar carries the same unit number that the submit test's
        // PUT path uses.
        assertEquals(123456L, LeaderJobs.model<QuarterlyReportReviewViewModel>(home).unitNumber)
    }

    @Test
    fun reminderIsSentToAUnitThatHasNotSubmitted() {
        val home = SyncedApp.home()
        LeaderJobs.openReport(home, FeatureType.QUARTERLY_REPORT)
        // the unit chip: the stake, whose report is its wards' submissions
        AppHost.tapText(home, "Maple Grove 1st Ward")
        AppHost.tapText(home, "Maple Grove Stake")
        val submissions = LeaderJobs.model<QuarterlyReportViewModel>(home).submissionsUiState.submissionsFlow
        // Waits until a later ward's row exists, so both rows are loaded before the asserts read
        // them.
        AppHost.idleUntil { submissions.value.any { it.unitName == "Maple Grove 3rd Ward" } }
        assertEquals(true, submissions.value.first { it.unitName == "Maple Grove 2nd Ward" }.submitted)
        assertEquals(false, submissions.value.first { it.unitName == "Maple Grove 3rd Ward" }.submitted)

        AppHost.tapText(home, home.getString(R.string.send_a_reminder))
        LeaderJobs.waitForText(home, "Patel, Ravi")
        // the wards that have not submitted (the filter's default); the 2nd ward's clerk is not among them
        assertEquals(false, "Brooks, Claire" in AppHost.screenTexts(home))
        AppHost.tapText(home, "Patel, Ravi")
        // the select chip counts the shown people alone: with Ravi selected, it offers Select none once the clerks of the
        // wards that have submitted are selected too
        AppHost.tapText(home, home.getString(R.string.unsubmitted))
        AppHost.tapText(home, home.getString(R.string.submitted))
        AppHost.idleUntil { AppHost.screenTexts(home).let { "Brooks, Claire" in it && "Patel, Ravi" !in it } }
        // Only the clerks actually shown are tapped, so the counts below follow however many
        // appear.
        val clerks = listOf("Nguyen, Linh", "Brooks, Claire").filter { it in AppHost.screenTexts(home) }
        clerks.forEach { AppHost.tapText(home, it) }
        // With one person already selected, the clerks tapped raise the selected count to one more
        // than the shown count; for example, two shown clerks give 3/2.
        LeaderJobs.waitForText(home, "${clerks.size + 1}/${clerks.size}")
        LeaderJobs.waitForText(home, home.getString(R.string.menu_select_none))
        // Tapping the clerks again deselects them, so only the first selection remains when the
        // filter returns to unsubmitted.
        clerks.forEach { AppHost.tapText(home, it) }
        AppHost.tapText(home, home.getString(R.string.submitted))
        AppHost.tapText(home, home.getString(R.string.unsubmitted))
        AppHost.tapText(home, "Patel, Priya")
        AppHost.tapEnabled(home, home.getString(R.string.send_email))
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val email = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        // The email goes out through an ACTION_SEND intent, with the two selected people's
        // addresses in BCC.
        assertEquals(listOf("ravi.patel@example.org", "priya.patel@example.org"), email.getStringArrayExtra(Intent.EXTRA_BCC)!!.toList())

        home.onBackPressedDispatcher.onBackPressed()
        // After going back, the unsubmitted ward's row is polled until its reminder date is today.
        AppHost.idleUntil { submissions.value.first { it.unitName == "Maple Grove 3rd Ward" }.reminderSentDate == LocalDate.now() }
        // The row's text uses the app's day format without the year; scrollTo finding it shows
        // that the list displays when the reminder was sent.
        AppHost.scrollTo(home, home.getString(R.string.reminder_sent, DateUtil.formatDayEventDate(home, LocalDate.now(), showYear = false)))
    }
}
