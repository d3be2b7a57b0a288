/*
 * Builds the submissions screen state from repository flows. It joins each child unit with its
 * submission and reminder records into row models, and turns clicks into navigation. The caller
 * supplies the scope that keeps the resulting state flows alive. The shared refreshing flag and
 * the refresh callback pass straight through unchanged.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportReminderRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class QuarterlyReportSubmissionsUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val unitRepository: UnitRepository,
    private val analytics: Analytics,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        refreshingFlow: StateFlow<Boolean>,
        navigate: (NavRoute) -> Unit,
        onRefresh: () -> Unit,
    ): QuarterlyReportSubmissionsUiState {
        // combine waits until all three flows have emitted, then rebuilds the whole list whenever
        // any of them emits; until then the state holds an empty list.
        val submissionUiModelsFlow = combine(
            unitRepository.getReportChildUnitsFlow(),
            quarterlyReportRepository.getQuarterlyReportSubmissionFlow(),
            quarterlyReportRepository.getQuarterlyReportRemindersFlow()
        ) { units, submissions, reminders ->
            units.map {
                // Builds one row per unit, in the units' order. A unit with no submission entry,
                // or with a null submit date, counts as not submitted; unit 12345 gets reportId
                // QRS_12345.
                QuarterlyReportSubmissionUiModel(
                    reportId = "QRS_${it.unitNumber}",
                    unitNumber = it.unitNumber,
                    unitName = it.unitDisplayName,
                    submitted = submissions[it.unitNumber]?.submitDate != null,
                    reminderSentDate = reminders[it.unitNumber]
                )
            }
        }.stateInDefault(coroutineScope, emptyList())

        val onSubmissionClick: (QuarterlyReportSubmissionUiModel) -> Unit = { uiModel: QuarterlyReportSubmissionUiModel ->
            navigate(QuarterlyReportRoute.createRoute(uiModel.unitNumber))
        }

        val onSendReminderClick: () -> Unit = {
            analytics.logEvent("Quarterly Report Send Reminder Tapped")
            navigate(QuarterlyReportReminderRoute.createRoute())
        }

        // The current quarter stays null until the repository emits one.
        return QuarterlyReportSubmissionsUiState(
            quarterFlow = quarterlyReportRepository.getCurrentQuarterFlow().stateInDefault(coroutineScope, null),
            submissionsFlow = submissionUiModelsFlow,
            refreshingFlow = refreshingFlow,
            onSubmissionClick = onSubmissionClick,
            onSendReminderClick = onSendReminderClick,
            onRefresh = onRefresh,
        )
    }
}
