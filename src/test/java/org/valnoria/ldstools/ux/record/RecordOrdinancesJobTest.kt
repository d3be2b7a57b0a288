/*
 * Records an Aaronic ordination and submits a Melchizedek recommendation from Manage records, then
 * syncs and checks the Action and interview list. Dates and officiator choices go straight through
 * each screen's view model uiState, fetched with LeaderJobs.model, while names and buttons are
 * tapped as text. Each request is waited for in the tools service's log after the log size taken
 * just before it, so requests made earlier cannot satisfy the wait.
 */
package org.valnoria.ldstools.ux.record

import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationFragment
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationViewModel
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationFragment
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import stubs.ShadowNativeSharedCounter

/**
 * Record ordinances (Manage records): an Aaronic ordination, its candidate and officiator chosen from the unit, is
 * recorded, and a Melchizedek recommendation is submitted; both reach the tools service. After a sync, the Action and
 * interview list no longer suggests the recorded ordination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class RecordOrdinancesJobTest {
    /**
     * Adds an ordinance in three taps: Add, the ordinance type by its title, then the candidate
     * row.
     */
    private fun start(home: MainActivity, type: RecordOrdinanceType, candidate: String) {
        AppHost.tapText(home, "Add")
        AppHost.tapText(home, home.getString(type.titleRes))
        AppHost.tapText(home, candidate)
    }

    /** The date field opens its picker on a press (pointer input, no click action): the picker's choice, as a finger makes it. */
    private fun pickYesterday(dialog: DatePickerDialogUiState?) = dialog!!.onConfirm(LocalDate.now().minusDays(1))

    @Test
    fun ordinationAndRecommendationReachTheService() {
        val home = SyncedApp.home()
        val tools = SyncedApp.stubs.tools
        AppHost.tap(home, "DrawerEntry_MANAGE_RECORDS")
        AppHost.tapText(home, home.getString(RecordMemberInfo.ORDINANCES.titleId))

        start(home, RecordOrdinanceType.RECORD_AARONIC, "Carter, Sam")
        AppHost.idleUntil { LeaderJobs.screen(home) is RecordOrdinationFragment }
        val ordination = LeaderJobs.model<RecordOrdinationViewModel>(home).uiState
        // The date is set through the view model because the field has no click action.
        // showDatePicker must run first, so that dialogFlow holds the picker whose onConfirm is
        // called.
        ordination.showDatePicker()
        pickYesterday(ordination.dialogFlow.value as DatePickerDialogUiState)
        // Picking this officiator option shows the ward's members, and one of them is then tapped
        // by name.
        ordination.officiatorUiState.onOfficiatorOptionClicked(OfficiatorOption.MEMBER_OF_WARD)
        AppHost.tapText(home, "Mensah, James")
        // Record is tapped only once the view model enables it, that is, after the date, candidate
        // and officiator are set.
        AppHost.idleUntil { ordination.recordEnabledFlow.value }
        // The log size before Record, so only the new POST counts.
        var earlier = tools.log.size
        AppHost.tapText(home, home.getString(R.string.record))
        LeaderJobs.waitForRequest("POST v5/record/ordinances/priesthood", earlier)

        start(home, RecordOrdinanceType.SUBMIT_MELCHIZEDEK, "Mensah, James")
        AppHost.idleUntil { LeaderJobs.screen(home) is SubmitMelchizedekRecommendationFragment }
        val recommendation = LeaderJobs.model<SubmitMelchizedekRecommendationViewModel>(home).uiState
        recommendation.showDatePicker()
        pickYesterday(recommendation.dialogFlow.value as DatePickerDialogUiState)
        // Through the ?. calls, this does nothing when confirming has already cleared the dialog.
        recommendation.dialogFlow.value?.onDismiss?.invoke()
        AppHost.tapText(home, home.getString(R.string.bishop_interview_confirmation_elder))
        AppHost.idleUntil { recommendation.submitEnabledFlow.value }
        earlier = tools.log.size
        AppHost.tapText(home, home.getString(R.string.submit))
        LeaderJobs.waitForRequest("POST v5/ordinance-recommends", earlier)

        // after Sync Now, the Action and interview list no longer suggests the recorded ordination
        AppHost.tap(home, "DrawerEntry_SYNC")
        earlier = tools.log.size
        AppHost.tapText(home, home.getString(R.string.sync_now))
        // Sync can take longer, so the limit is raised to 60_000; only sync entries logged after
        // earlier count.
        AppHost.idleUntil(60_000) { tools.log.drop(earlier).any { it.startsWith("sync ") } }
        // The Last update text confirms that the app has finished handling the sync.
        AppHost.idleUntil(60_000) { AppHost.screenTexts(home).any { it.startsWith("Last update") } }
        AppHost.tap(home, "DrawerEntry_REPORTS")
        // The report row may be off screen, so it is scrolled into view before the tap.
        AppHost.scrollTo(home, home.getString(R.string.report_action_interview_list))
        AppHost.tapText(home, home.getString(R.string.report_action_interview_list))
        AppHost.tapText(home, home.getString(R.string.upcoming_aaronic_priesthood_ordinations))
        // Another candidate is still listed while the one just recorded is gone, which shows the
        // list has loaded and has been refreshed by the sync.
        AppHost.idleUntil { AppHost.screenTexts(home).let { "Nguyen, Minh" in it && "Carter, Sam" !in it } }
        // and his interview shows the new office
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.tapText(home, home.getString(R.string.bishops_youth_interview))
        // The recorded office now shows as the youth's status.
        AppHost.idleUntil { AppHost.screenTexts(home).any { "Status: Teacher" in it } }
    }
}
