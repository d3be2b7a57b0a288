/*
 * Builds the state for the quarterly report review list by combining repository flows for the most
 * recent quarter with the network status. The flows cover the sections, their verification
 * records, the server submission and the on-device submission, and all of them are turned into
 * StateFlows held in the caller's coroutine scope. A single SubmitButton is chosen for the bottom
 * bar from the submission states and section verification. That bar's click callbacks lead back
 * into handleButtonClick and handleStatusIconClick, which write submission state through the
 * repository or push values into the dialog and snackbar flows. Those two MutableStateFlows are
 * created fresh for each invoke call and are shared by every callback built in that call.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmission
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SendTrend
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.util.startDate
import org.valnoria.ldstools.ux.quarterlyreport.AlertLevel
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportBannerUiState
import org.valnoria.ldstools.ux.quarterlyreport.nullIfZero
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.ConnectionInfo

/**
 * Keeps no state between calls; its only fields are the injected repository, config and analytics,
 * and every flow is built inside invoke.
 */
class QuarterlyReportReviewListUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
) {

    /**
     * Two calls produce two independent sets of flows and dialog/snackbar state, each living only
     * as long as the coroutineScope passed in.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        networkFlow: StateFlow<ConnectionInfo?>,
        onSubmitted: () -> Unit,
        onSectionClick: (QuarterlyReportReviewSectionUiModel?) -> Unit,
    ): QuarterlyReportReviewListUiState {
        // A null value means no dialog is showing. showOfflineNoticeDialog only fills it when it
        // is null, and the dialog's own callback clears it.
        val reviewDialogFlow = MutableStateFlow<QuarterlyReportReviewDialogUiState?>(null)
        // Holds a string resource id for the snackbar text; null means no snackbar.
        val snackbarMessageFlow = MutableStateFlow<Int?>(null)

        // The repository queries below all take this converted value rather than the raw
        // unitNumber.
        val myUnit = unitNumber.nullIfZero()

        // Pairs each section with its entry in the verification map, keyed by sectionId; a section
        // with no entry counts as unverified. The result re-emits whenever either source emits,
        // and combine waits for both sources' first values, so the state stays Loading until then.
        val sectionsFlow: StateFlow<QuarterlyReportReviewSectionsState> = combine(
            quarterlyReportRepository.getSectionVerifiedForMostRecentQuarterFlow(myUnit),
            quarterlyReportRepository.findAllSectionsForMostRecentQuarterFlow(myUnit),
        ) { recordSectionsVerified, sectionsData ->
            sectionsData.map { data ->
                QuarterlyReportReviewSectionUiModel(
                    reportId = data.reportId,
                    sectionId = data.sectionId,
                    unitNumber = data.unitNumber,
                    name = data.name,
                    verified = recordSectionsVerified[data.sectionId]?.verified ?: false,
                )
            }
        }
            .mapLatest { list -> QuarterlyReportReviewSectionsState.Data(data = list) }
            .stateInDefault(coroutineScope, QuarterlyReportReviewSectionsState.Loading)

        // This flow is collected by both the banner flow and the bottom bar flow, so it is shared
        // in the scope instead of being collected separately by each.
        val submissionFromServerFlow: Flow<QuarterlyReportSubmission?> = quarterlyReportRepository.getUnitQuarterlyReportSubmissionFlow(myUnit).shareInDefaults(coroutineScope)
        val submissionFromDeviceFlow: Flow<QuarterlyReportRecordSubmission?> = quarterlyReportRepository.getSubmissionForMostRecentQuarterFlow(myUnit)

        // A banner is built only when the server marks the submission editable. A non-null
        // submitDate counts as submitted, which makes getReviewBannerUiState return null, so a
        // non-editable or already-submitted report shows no banner.
        val headerStateFlow: StateFlow<QuarterlyReportBannerUiState?> =
            submissionFromServerFlow
                .mapLatest { submission -> if(submission?.editable == true) getReviewBannerUiState(submission.submitDate != null) else null }
                .stateInDefault(coroutineScope, null)

        // Recomputed whenever sections, either submission or the network changes. The click
        // lambdas capture the sections from the same emission, so a tap acts on the section list
        // that produced the button currently on screen.
        val bottomBarUiStateFlow =
            combine(sectionsFlow, submissionFromServerFlow, submissionFromDeviceFlow, networkFlow) { sections, serverSubmissionState, osDeviceSubmissionState, netInfo ->
                getBottomBarState(
                    sections = sections,
                    serverSubmission = serverSubmissionState,
                    onDeviceSubmissionState = osDeviceSubmissionState,
                    connectionInfo = netInfo,
                    onClick = { button, hasChanges ->
                        val sectionList = (sections as? QuarterlyReportReviewSectionsState.Data)?.data
                        handleButtonClick(
                            coroutineScope = coroutineScope,
                            button = button,
                            listDetail = hasChanges,
                            networkDisconnected = networkFlow.value?.isConnected == false,
                            sectionData = sectionList,
                            reviewDialogFlow = reviewDialogFlow,
                            onSubmitted = onSubmitted,
                            onSectionClick = onSectionClick,
                        )
                    },
                    onStatusIconClick = { icon ->
                        handleStatusIconClick(
                            coroutineScope = coroutineScope,
                            icon = icon,
                            snackbarMessageFlow = snackbarMessageFlow,
                            reviewDialogFlow = reviewDialogFlow,
                        )
                    },
                )
            }.stateInDefault(coroutineScope, null)

        // Until the repository emits, the quarter shown is the one before DateUtil's current
        // quarter.
        return QuarterlyReportReviewListUiState(
            quarterFlow = quarterlyReportRepository.getCurrentQuarterFlow().stateInDefault(coroutineScope, DateUtil.getQuarter().minusQuarters(1)),
            sectionsFlow = sectionsFlow,
            bannerFlow = headerStateFlow,
            bottomBarFlow = bottomBarUiStateFlow,
            dialogFlow = reviewDialogFlow.asStateFlow(),
            snackbarFlow = snackbarMessageFlow.asStateFlow(),
            onSectionClick = onSectionClick,
            onSnackbarDismissed = { message -> snackbarMessageFlow.compareAndSet(message, null) },
        )
    }

    /**
     * The listDetail flag picks between two when blocks that take the same repository and callback
     * actions for each button. After them, submit-type buttons may also open the offline notice.
     */
    private fun handleButtonClick(
        coroutineScope: CoroutineScope,
        button: SubmitButton,
        listDetail: Boolean,
        sectionData: List<QuarterlyReportReviewSectionUiModel>?,
        networkDisconnected: Boolean,
        reviewDialogFlow: MutableStateFlow<QuarterlyReportReviewDialogUiState?>,
        onSubmitted: () -> Unit,
        onSectionClick: (QuarterlyReportReviewSectionUiModel?) -> Unit,
    ) {
        // Logged before any guard, so taps that later return early are still recorded.
        analytics.logEvent("Quarterly Report Review Button Tapped", Analytics.QuarterlyReport.getButtonParam(button.key))
        if (listDetail) {
            when (button) {
                SubmitButton.BEGIN_REVIEW,
                SubmitButton.EDIT,
                    -> {
                    // A null list means the sections are still Loading. Returning here, or on an
                    // empty list, exits the whole method, so nothing is written and the offline
                    // check at the end is skipped too.
                    if (sectionData == null) return
                    val section = sectionData.firstOrNull()
                    if (section == null) return
                    // The first section's reportId names the submission record to mark EDITING.
                    // The write is not awaited, so navigation happens straight away.
                    quarterlyReportRepository.updateRecordSubmissionAsync(
                        reportId = section.reportId,
                        state = QuarterlyReportSubmissionState.EDITING,
                    )
                    onSectionClick(section)
                }

                SubmitButton.RESUME -> {
                    // Opens the first unverified section. If every section is verified or none are
                    // loaded, nothing happens.
                    val section = sectionData?.firstOrNull { !it.verified }
                    if (section != null) {
                        onSectionClick(section)
                    }
                }

                SubmitButton.SUBMIT,
                SubmitButton.RESUBMIT,
                    -> {
                    if (sectionData == null) return
                    val section = sectionData.firstOrNull()
                    if (section == null) return
                    // Marks the record SUBMITTED before telling the caller through onSubmitted.
                    quarterlyReportRepository.updateRecordSubmissionAsync(
                        reportId = section.reportId,
                        state = QuarterlyReportSubmissionState.SUBMITTED,
                    )
                    onSubmitted()
                }
            }
        } else {
            when (button) {
                SubmitButton.BEGIN_REVIEW,
                SubmitButton.EDIT,
                    -> {
                    // This follows the same rule as the list-detail branch: sections not loaded or
                    // empty end the method with no write.
                    if (sectionData == null) return
                    val section = sectionData.firstOrNull()
                    if (section == null) return
                    quarterlyReportRepository.updateRecordSubmissionAsync(
                        reportId = section.reportId,
                        state = QuarterlyReportSubmissionState.EDITING,
                    )
                    onSectionClick(section)
                }

                SubmitButton.RESUME -> {
                    // Does the same as RESUME above, written as a safe-call chain.
                    sectionData
                        ?.firstOrNull { !it.verified }
                        ?.let { onSectionClick(it) }
                }

                SubmitButton.SUBMIT,
                SubmitButton.RESUBMIT,
                    -> {
                    if (sectionData == null) return
                    val section = sectionData.firstOrNull()
                    if (section == null) return
                    quarterlyReportRepository.updateRecordSubmissionAsync(
                        reportId = section.reportId,
                        state = QuarterlyReportSubmissionState.SUBMITTED,
                    )
                    onSubmitted()
                }
            }
        }

        // This is reached only when a submit-type button passed the early returns, meaning a
        // SUBMITTED write was requested.
        if (button == SubmitButton.SUBMIT || button == SubmitButton.RESUBMIT) {
            coroutineScope.launch {
                // The stored preference is read inside a coroutine. The notice appears only if the
                // user has not turned it off and the device was offline at tap time.
                if (quarterlyReportRepository.getShowOfflineNotice() && networkDisconnected) {
                    showOfflineNoticeDialog(reviewDialogFlow, true)
                }
            }
        }
    }

    /**
     * Maps a tapped status icon to user feedback. Icons not listed below are ignored.
     */
    private fun handleStatusIconClick(
        coroutineScope: CoroutineScope,
        icon: QuarterlyReportBottomBarStatusIcon,
        snackbarMessageFlow: MutableStateFlow<Int?>,
        reviewDialogFlow: MutableStateFlow<QuarterlyReportReviewDialogUiState?>,
    ) {
        when (icon) {
            // The icon's own message id replaces any snackbar already showing.
            QuarterlyReportBottomBarStatusIcon.NO_NETWORK,
            QuarterlyReportBottomBarStatusIcon.ERROR,
                -> snackbarMessageFlow.value = icon.message

            // Unlike the submit path, this opens the dialog whatever the stored preference is. The
            // preference only presets its "don't show again" box, and stays subject to the null
            // check in showOfflineNoticeDialog.
            QuarterlyReportBottomBarStatusIcon.PENDING_SUBMISSION -> {
                coroutineScope.launch {
                    val showOfflineNotice = quarterlyReportRepository.getShowOfflineNotice()
                    showOfflineNoticeDialog(reviewDialogFlow, showOfflineNotice)
                }
            }

            else -> Unit
        }
    }

    private fun showOfflineNoticeDialog(
        reviewDialogFlow: MutableStateFlow<QuarterlyReportReviewDialogUiState?>,
        showOfflineNotice: Boolean,
    ) {
        // compareAndSet with expect null means a dialog that is already open is never replaced.
        // The callback stores the inverse of the checkbox as the show-notice preference, then
        // closes the dialog.
        reviewDialogFlow.compareAndSet(
            expect = null,
            update = QuarterlyReportReviewDialogUiState.NoNetworkDetectedUiState(noShowAgain = !showOfflineNotice) { doNotShowAgain ->
                quarterlyReportRepository.setShowOfflineNoticeAsync(!doNotShowAgain)
                reviewDialogFlow.value = null
            },
        )
    }

    /**
     * textId is the button label resource and key is the value sent to analytics for the tap.
     */
    enum class SubmitButton(@StringRes val textId: Int, val key: String) {
        BEGIN_REVIEW(R.string.begin_review, "Begin Review"),
        RESUME(R.string.resume, "Resume"),
        SUBMIT(R.string.submit, "Submit"),
        RESUBMIT(R.string.resubmit, "Resubmit"),
        EDIT(R.string.edit, "Edit"),
    }

    private fun getBottomBarState(
        sections: QuarterlyReportReviewSectionsState,
        serverSubmission: QuarterlyReportSubmission?,
        onDeviceSubmissionState: QuarterlyReportRecordSubmission?,
        connectionInfo: ConnectionInfo?,
        onClick: (submitButton: SubmitButton, listDetail: Boolean) -> Unit,
        onStatusIconClick: (QuarterlyReportBottomBarStatusIcon) -> Unit,
    ): QuarterlyReportReviewListBottomBarUiState {

        // False while Loading and for an empty list. For example, 3 sections with 2 verified gives
        // false, and 3 of 3 verified gives true.
        val allSectionsVerified = (sections as? QuarterlyReportReviewSectionsState.Data)?.data
            ?.let { it.isNotEmpty() && it.all { section -> section.verified } }
            ?: false

        // With no server submitDate: no device record gives BEGIN_REVIEW, a device record marked
        // SUBMITTED gives EDIT, and otherwise the result is SUBMIT if every section is verified,
        // else RESUME. For example, a server submission plus a device record in EDITING with 4 of
        // 4 sections verified gives RESUBMIT.
        val mySubmitButton = when {
            serverSubmission?.submitDate == null ->
                when {
                    onDeviceSubmissionState == null -> SubmitButton.BEGIN_REVIEW
                    onDeviceSubmissionState.state == QuarterlyReportSubmissionState.SUBMITTED -> SubmitButton.EDIT
                    allSectionsVerified -> SubmitButton.SUBMIT
                    else -> SubmitButton.RESUME
                }

            // The server has a submitDate, and local edits are in progress again. Any other device
            // state, including no record, falls to EDIT.
            onDeviceSubmissionState != null && onDeviceSubmissionState.state != QuarterlyReportSubmissionState.SUBMITTED ->
                if (allSectionsVerified) SubmitButton.RESUBMIT else SubmitButton.RESUME

            else -> SubmitButton.EDIT
        }

        // Status text shows the later of two dates: the device's lastUpdated, counted only when
        // the device state is SUBMITTED, and the server's submitDate. With neither date it returns
        // null.
        val dateStringFun: @Composable () -> String? = {
            val recordSubmitDate = if (onDeviceSubmissionState?.state == QuarterlyReportSubmissionState.SUBMITTED) {
                onDeviceSubmissionState.lastUpdated
            } else null
            val serverSubmitDate = serverSubmission?.submitDate?.toNullableLocalDate()
            val lastUpdated = when {
                recordSubmitDate != null && serverSubmitDate != null -> maxOf(recordSubmitDate, serverSubmitDate)
                recordSubmitDate != null -> recordSubmitDate
                serverSubmitDate != null -> serverSubmitDate
                else -> null
            }
            lastUpdated?.let {
                stringResource(id = R.string.last_submitted, DateUtil.formatDayEventDate(LocalContext.current, it))
            }
        }

        // In the list detail view a RESUME button is labelled as Submit. The value passed to
        // onClick is still mySubmitButton, so the tap is handled as RESUME.
        val mainButtonTextFun: @Composable (listDetail: Boolean) -> String = { listDetail ->
            stringResource(
                id = when {
                    listDetail -> when (mySubmitButton) {
                        SubmitButton.RESUME -> SubmitButton.SUBMIT
                        else -> mySubmitButton
                    }

                    else -> mySubmitButton
                }.textId,
            )
        }

        // Every case needs the server submission to be editable, so a null server submission
        // disables the button. In list detail, SUBMIT, RESUME and RESUBMIT also need every section
        // verified.
        val mainButtonEnabledFun: (listDetail: Boolean) -> Boolean = { listDetail ->
            when {
                listDetail -> when (mySubmitButton) {
                    SubmitButton.SUBMIT,
                    SubmitButton.RESUME,
                    SubmitButton.RESUBMIT,
                        -> allSectionsVerified && serverSubmission?.editable == true

                    SubmitButton.BEGIN_REVIEW,
                    SubmitButton.EDIT,
                        -> serverSubmission?.editable == true
                }

                else -> serverSubmission?.editable == true
            }
        }

        // Priority order is a pending worker, then an error, then offline. A null ConnectionInfo
        // shows no network icon.
        val myStatusIcon = when {
            onDeviceSubmissionState?.workerId != null -> QuarterlyReportBottomBarStatusIcon.PENDING_SUBMISSION
            onDeviceSubmissionState?.error != null -> QuarterlyReportBottomBarStatusIcon.ERROR
            connectionInfo?.isConnected == false -> QuarterlyReportBottomBarStatusIcon.NO_NETWORK
            else -> null
        }

        return QuarterlyReportReviewListBottomBarUiState(
            icon = myStatusIcon,
            statusText = dateStringFun,
            buttonText = mainButtonTextFun,
            enabled = mainButtonEnabledFun,
            buttonState = mySubmitButton,
            onClick = { listDetail -> onClick(mySubmitButton, listDetail) },
            onStatusIconClicked = onStatusIconClick,
        )
    }

    /**
     * Chooses the review reminder banner from today's date against the current quarter. It is
     * rebuilt only when the server submission flow emits, so it does not change on its own as days
     * pass.
     */
    private fun getReviewBannerUiState(submitted: Boolean): QuarterlyReportBannerUiState? {
        val today = LocalDate.now()
        val currentQuarter = DateUtil.getQuarter()
        val startDate = currentQuarter.startDate()

        // Already submitted, or the quarter has not begun, means no banner.
        if (submitted) return null
        if (today.isBefore(startDate)) return null

        // withDayOfMonth puts the due date in the quarter's first month and throws if that day
        // does not exist in it. The overdue date counts days from the quarter start. For example,
        // with a start of Jan 1, due day 15 and 30 overdue days, the due date is Jan 15 and the
        // overdue date is Jan 31.
        val dueDate = startDate.withDayOfMonth(toolsConfig.quarterlyReportDueDate)
        val overdueDate = startDate.plusDays(toolsConfig.quarterlyReportOverdueDays)

        return when {
            // The range is inclusive. In the example, Jan 10 falls in it and gets the LOW
            // reminder.
            today in startDate..dueDate ->
                QuarterlyReportBannerUiState(
                    alertLevel = AlertLevel.LOW,
                    text = { stringResource(R.string.quarterly_report_time_to_review) },
                    alertIcon = null,
                    { null },
                    buttonIcon = AppIcons.Filled.SendTrend,
                    null,
                )

            // In the example, Jan 20 gets the HIGH overdue text with the due date. Feb 5 falls to
            // the else branch, which adds the Report alert icon.
            today.isBefore(overdueDate) ->
                QuarterlyReportBannerUiState(
                    alertLevel = AlertLevel.HIGH,
                    text = {
                        stringResource(
                            R.string.quarterly_report_submission_overdue,
                            DateUtil.formatDayEventDate(LocalContext.current, dueDate, showYear = false),
                        )
                    },
                    alertIcon = null,
                    { null },
                    buttonIcon = AppIcons.Filled.SendTrend,
                    null,
                )

            else ->
                QuarterlyReportBannerUiState(
                    alertLevel = AlertLevel.HIGH,
                    text = {
                        stringResource(
                            R.string.quarterly_report_submission_super_overdue,
                            DateUtil.formatDayEventDate(LocalContext.current, dueDate, showYear = false),
                        )
                    },
                    alertIcon = Icons.Default.Report,
                    { null },
                    buttonIcon = AppIcons.Filled.SendTrend,
                    null,
                )
        }
    }
}
