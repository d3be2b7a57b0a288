/*
 * Builds the state for the quarterly report list screen. The invoke operator turns repository
 * flows for the current quarter, its report sections, the unit's submission and the user's
 * attendance edit permission into state flows held in coroutineScope. It returns these flows with
 * the given callbacks in one QuarterlyReportListUiState. The submission and permission flows are
 * combined twice, once into a banner and once into app bar actions. Both pick a review-and-submit
 * path when the submission is editable and an attendance-review path otherwise. The two private
 * banner builders use today's date and ToolsConfig values to decide whether a banner shows and how
 * urgent it is.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material.icons.filled.Report
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SendTrend
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.util.startDate
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class QuarterlyReportListUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val classAndQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
) {
    /**
     * Every returned flow is started in coroutineScope, so it lives as long as that scope.
     * unitNumber goes through nullIfZero before each repository call and route.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long?,
        refreshingFlow: StateFlow<Boolean>,
        onSectionClick: (QuarterlyReportSectionUiModel) -> Unit,
        navigate: (NavRoute) -> Unit,
        onRefresh: () -> Unit,
    ): QuarterlyReportListUiState {
        // Holds null until the repository emits a quarter.
        val currentQuarterFlow = quarterlyReportRepository
            .getCurrentQuarterFlow()
            .stateInDefault(coroutineScope, null)

        // Emits Loading until the first section list arrives, then Data with each section reduced
        // to its report id, section id, unit number and name. mapLatest drops a mapping still
        // running when a newer list arrives.
        val sectionsStateFlow = quarterlyReportRepository
            .findAllSectionsForMostRecentQuarterFlow(unitNumber?.nullIfZero())
            .mapLatest { sections ->
                sections.map { QuarterlyReportSectionUiModel(it.reportId, it.sectionId, it.unitNumber, it.name) }
            }
            .mapLatest { QuarterlyReportSectionsState.Data(it) }
            .stateInDefault(coroutineScope, QuarterlyReportSectionsState.Loading)

        // Shared because both the banner and actions combines below collect it.
        val submissionFlow = quarterlyReportRepository.getUnitQuarterlyReportSubmissionFlow(
            unitNumber?.nullIfZero()
        ).shareInDefaults(coroutineScope)

        val attendancePermissionFlow = classAndQuorumAttendanceRepository.getHasEditPermissionFlow(
            unitNumber?.nullIfZero()
        )

        // Null means no banner. No submission gives none, and an editable submission gets the
        // review banner. Any other submission falls to the attendance reminder, which also needs
        // edit permission.
        val bannerUiStateFlow = combine(
            submissionFlow,
            attendancePermissionFlow,
        ) { submission, attendancePermission ->
            when {
                submission == null -> null
                submission.editable -> {
                    // The unit lookup runs in a coroutine launched at tap time, so when nullIfZero
                    // yields null the route uses the repository's current unit at the moment of
                    // the tap, not when the banner was built.
                    val reviewNavigate: () -> Unit = { coroutineScope.launch {
                        analytics.logEvent("Quarterly Report Submission Wizard Tapped")
                        navigate(QuarterlyReportReviewRoute.createRoute(unitNumber?.nullIfZero() ?: quarterlyReportRepository.getCurrentUnitNumber()))
                    } }
                    getReviewBannerUiState(submission.submitDate != null, reviewNavigate)
                }
                else -> getAttendanceBannerUiState(submission.submitDate != null, attendancePermission, navigate)
            }
        }.stateInDefault(coroutineScope, null)

        // Yields at most one icon, and review-and-submit takes precedence over review-attendance.
        // Unlike the attendance banner, the attendance item checks only that a submission exists
        // and that the user has permission, not the date window or whether the report was
        // submitted.
        val actionsStateFlow = combine(
            submissionFlow,
            attendancePermissionFlow,
        ) { submission, attendancePermission ->
            buildList {
                if (submission != null && submission.editable) {
                    add(AppBarMenuItem.Icon(
                        imageVector = AppIcons.Filled.SendTrend,
                        text = { stringResource(R.string.review_and_submit) },
                        action = { coroutineScope.launch {
                            analytics.logEvent("Quarterly Report Submission Wizard Tapped")
                            // Maps a zero unit number to the current unit, the same as the
                            // banner action at the same step.
                            navigate(QuarterlyReportReviewRoute.createRoute(unitNumber?.nullIfZero() ?: quarterlyReportRepository.getCurrentUnitNumber()))
                        } },
                    ))
                } else if (submission != null && attendancePermission) {
                    add(AppBarMenuItem.Icon(
                        imageVector = Icons.Filled.AssignmentInd,
                        text = { stringResource(R.string.review_attendance) },
                        action = { navigate(ClassQuorumAttendanceRoute.createRoute()) },
                    ))
                }
            }
        }.stateInDefault(coroutineScope, listOf())

        return QuarterlyReportListUiState(
            quarterFlow = currentQuarterFlow,
            sectionsFlow = sectionsStateFlow,
            bannerFlow = bannerUiStateFlow,
            actionsFlow = actionsStateFlow,
            refreshingFlow = refreshingFlow,
            onSectionClick = onSectionClick,
            onRefresh = onRefresh,
        )
    }

    /**
     * Returns null once submitted or before the quarter start from DateUtil. Otherwise urgency
     * depends on today. With a start on day 1, a due day of 10 and 30 overdue days, days 1 to 10
     * give a LOW reminder, days 11 to 30 a HIGH overdue message, and day 31 onward a HIGH
     * super-overdue message with the Report icon.
     */
    private fun getReviewBannerUiState(submitted: Boolean, navigateToReview: () -> Unit): QuarterlyReportBannerUiState? {
        if (submitted) {
            return null
        }

        val today = LocalDate.now()
        val submitStartDate = DateUtil.getQuarter().startDate()
        if (today.isBefore(submitStartDate)) {
            return null
        }

        // The configured due day must exist in the start date's month, or withDayOfMonth throws.
        val dueDate = submitStartDate.withDayOfMonth(toolsConfig.quarterlyReportDueDate)
        val messageLabel: @Composable () -> String
        val messageIcon: ImageVector?
        val alertLevel: AlertLevel

        // Both ends are inclusive, so the due day itself is still LOW.
        if (today in submitStartDate..dueDate) {
            alertLevel = AlertLevel.LOW
            messageLabel = { stringResource(R.string.quarterly_report_time_to_review) }
            messageIcon = null
        } else if (today.isBefore(submitStartDate.plusDays(toolsConfig.quarterlyReportOverdueDays))) {
            alertLevel = AlertLevel.HIGH
            // Labels are composable lambdas, so the string and formatted due date are resolved
            // with the Compose context only when shown.
            messageLabel = { stringResource(R.string.quarterly_report_submission_overdue, DateUtil.formatDayEventDate(LocalContext.current, dueDate)) }
            messageIcon = null
        } else {
            alertLevel = AlertLevel.HIGH
            messageLabel = { stringResource(R.string.quarterly_report_submission_super_overdue, DateUtil.formatDayEventDate(LocalContext.current, dueDate)) }
            messageIcon = Icons.Filled.Report
        }

        val actionLabel: @Composable () -> String = { stringResource(R.string.review_and_submit) }
        val actionIcon: ImageVector = AppIcons.Filled.SendTrend

        return QuarterlyReportBannerUiState(
            alertLevel = alertLevel,
            text = messageLabel,
            alertIcon = messageIcon,
            buttonText = actionLabel,
            buttonIcon = actionIcon,
            onButtonClick = navigateToReview
        )
    }

    /**
     * Returns null when the report is already submitted or the user cannot edit attendance.
     */
    private fun getAttendanceBannerUiState(
        submitted: Boolean,
        attendancePermission: Boolean,
        navigate: (NavRoute) -> Unit,
    ): QuarterlyReportBannerUiState? {
        if (submitted || !attendancePermission) {
            return null
        }

        val today = LocalDate.now()
        val submitStartDate = DateUtil.getQuarter().startDate()
        // Reminder is shown only within the configured number of days before and after the quarter start
        val reviewAttendanceStart = submitStartDate.minusDays(toolsConfig.quarterlyReportAttendanceReminderWindow)
        val reviewAttendanceEnd = submitStartDate.plusDays(toolsConfig.quarterlyReportAttendanceReminderWindow)

        // With a window of 7, the banner shows from 7 days before the quarter start through 7 days
        // after, both inclusive.
        return if (today in reviewAttendanceStart..reviewAttendanceEnd) {
            QuarterlyReportBannerUiState(
                alertLevel = AlertLevel.LOW,
                text = { stringResource(R.string.check_attendance) },
                alertIcon = null,
                buttonText = { stringResource(R.string.review_attendance) },
                buttonIcon = Icons.Filled.AssignmentInd,
                onButtonClick = { navigate(ClassQuorumAttendanceRoute.createRoute()) }
            )
        } else {
            null
        }
    }
}
