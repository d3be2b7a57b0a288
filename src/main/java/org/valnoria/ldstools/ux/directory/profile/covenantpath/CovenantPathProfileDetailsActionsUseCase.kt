/*
 * Builds the callbacks and dialog state that a covenant path profile details screen uses to act on
 * one individual's record. `invoke` makes fresh state flows for each call and starts two
 * collectors in the caller's scope. These collectors copy the current record id and the "viewing
 * self" flag into local variables, which the returned lambdas read when they fire. The callbacks
 * reach the repository for check toggles, attendance and opt in/out, and they also log analytics,
 * show snack bars and confirmation dialogs, navigate to routes or open URL intents. Until the
 * record id collector has emitted, actions that need a record id do nothing.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import android.app.Application
import android.content.Intent
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendRoute
import org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Holds only injected dependencies. All per-screen state lives in locals created by each `invoke`
 * call, so two screens do not share dialog or flag state.
 */
class CovenantPathProfileDetailsActionsUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val individualRepository: IndividualRepository,
    private val analytics: Analytics,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
) {
    /**
     * The scope passed in must outlive the returned UI state. The collectors launched here update
     * the values the callbacks read, and those updates stop once the scope is cancelled.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        showSnackBar: (String) -> Unit,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        sendSelectedFriendId: (String) -> Unit,
    ): CovenantPathProfileDetailsActionsUiState {
        // Read once when `invoke` runs, so `onCovenantPathClicked` keeps using this value. The two
        // help links below are instead read from `toolsConfig` at click time.
        val myCovenantPathLink = toolsConfig.myCovenantPathLink

        // Set to true only on the non-user opt-in path, and set back to false by
        // `dismissLeaderOptInDialog`.
        val showLeaderOptInDialogFlow = MutableStateFlow(false)
        // Holds at most one dialog at a time. Null means no dialog is shown. `onOptButtonClick`
        // fills it, and every dialog action clears it.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // True only when the current user's uuid equals `individualUuid`. A null current user
        // gives false.
        val isUser = individualRepository.getCurrentUserFlow()
            .mapLatest { it?.uuid == individualUuid }
            .stateInDefault(coroutineScope, false)
        // The record id for this individual comes from the repository flow, bound to the scope
        // with `individualUuid` passed as the extra argument.
        val recordId = covenantPathRepository.getRecordIdByUuidFlow(individualUuid)
            .stateInDefault(coroutineScope, individualUuid)
        // Latest values, read by the callbacks below
        var latestRecordId: String? = null
        // Starts as false, so actions taken before the first emission are treated as a leader
        // acting on someone else's record.
        var latestIsUser = false
        // The callbacks are plain lambdas, not suspend functions, so they cannot read the flows
        // directly. These collectors copy each emission into the variables instead. Until the
        // first record id arrives, `latestRecordId` is null. In that state, button, opt and
        // leader-confirm actions return early, while the two checker callbacks still pass null to
        // the repository.
        coroutineScope.launch {
            recordId.collectLatest { latestRecordId = it }
        }
        coroutineScope.launch {
            isUser.collectLatest { latestIsUser = it }
        }

        // Each checker callback sends the inverse of the state currently shown. For example, a
        // checker with checked = true is written as false.
        return CovenantPathProfileDetailsActionsUiState(
            showLeaderOptInDialogFlow = showLeaderOptInDialogFlow.asStateFlow(),
            dialogFlow = dialogFlow.asStateFlow(),
            getFormattedSacramentDate = { date -> dateUtil.formatDayEventDate(date, showWeekday = false, showYear = true) },
            getFormattedSacramentDateWithoutMonth = { date -> dateUtil.formatMonthDay(date, false).orEmpty() },
            formatYearMonth = { date -> dateUtil.formatMonth(date).orEmpty() },
            onOtherCommitmentClicked = { checker ->
                covenantPathRepository.setOtherCommitmentCheckedAsync(
                    recordId = latestRecordId,
                    id = checker.id,
                    checked = !checker.checked,
                    isUser = latestIsUser,
                )
            },
            onSelfRelianceClicked = { checker ->
                covenantPathRepository.setSelfRelianceCheckedAsync(
                    recordId = latestRecordId,
                    id = checker.id,
                    checked = !checker.checked,
                    isUser = latestIsUser,
                )
            },
            onSacramentAttendanceClicked = { attendance ->
                onSacramentAttendanceClicked(attendance)
            },
            onIndividualClicked = { individual -> onIndividualClicked(individual, navigate, sendSelectedFriendId) },
            onButtonClicked = { button -> handleButtonClick(button, latestRecordId, latestIsUser, navigate) },
            onOptButtonClick = { optOut ->
                onOptButtonClick(
                    optOut = optOut,
                    isUser = latestIsUser,
                    recordId = latestRecordId,
                    send = { dialogFlow.value = it },
                    reset = { dialogFlow.value = null },
                    showLeaderOptInDialog = { showLeaderOptInDialogFlow.value = true },
                    showSnackBar = showSnackBar,
                )
            },
            dismissLeaderOptInDialog = { showLeaderOptInDialogFlow.value = false },
            leaderOptInConfirmed = { onConfirmedOptIn(latestIsUser, latestRecordId, showSnackBar) },
            onCovenantPathClicked = {
                externalIntents.getUrlIntent(myCovenantPathLink)?.let { navigateIntent(it) }
            },
            onHelpClicked = {
                val link = toolsConfig.memberPresentHelpLink
                externalIntents.getUrlIntent(link)?.let { navigateIntent(it) }
            },
            onCommitmentHelpClicked = {
                val link = toolsConfig.commitmentsForBaptismHelpLink
                externalIntents.getUrlIntent(link)?.let { navigateIntent(it) }
            },
        )
    }

    /**
     * Only dispatches; it never reads or changes state. For a ministering household, the household
     * uuid is passed as the route's individual uuid.
     */
    private fun onIndividualClicked(
        individual: CovenantPathPerson,
        navigate: (NavRoute) -> Unit,
        sendSelectedFriendId: (String) -> Unit,
    ) {
        when (individual) {
            is CovenantPathPerson.MinisteringCompanion -> {
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.companion.unitNumber,
                        individualUuid = individual.companion.individualUuid,
                    )
                )
            }

            is CovenantPathPerson.MinisteringHousehold -> {
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.household.unitNumber,
                        individualUuid = individual.household.householdUuid,
                    )
                )
            }

            is CovenantPathPerson.MinisteringIndividual -> {
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.individual.unitNumber,
                        individualUuid = individual.individual.individualUuid,
                    )
                )
            }

            is CovenantPathPerson.Person -> {
                // The friend check comes first, so a friend is always handed to
                // `sendSelectedFriendId` even if it also has a uuid. A non-friend that lacks
                // either the unit number or the uuid is ignored.
                if (individual.isFriend) {
                    sendSelectedFriendId(individual.personId)
                } else if (individual.unitNumber != null && individual.individualUuid != null) {
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = individual.unitNumber,
                            individualUuid = individual.individualUuid,
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Chooses which confirmation to show. With no record id yet, the click is dropped and no
     * dialog appears.
     */
    private fun onOptButtonClick(
        optOut: CovenantPathOptOutUiModel,
        isUser: Boolean,
        recordId: String?,
        send: (DialogUiState<*>) -> Unit,
        reset: () -> Unit,
        showLeaderOptInDialog: () -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        if (recordId == null) return

        if (optOut is CovenantPathOptOutUiModel.OptInButton) {
            // A member opting themself in gets a message dialog. Its confirm action passes true
            // for isUser, which matches this branch, and then clears the dialog.
            if (isUser) {
                val dialog = MessageDialogUiState(
                    title = { stringResource(R.string.progress_record_opt_in) },
                    message = { stringResource(R.string.progress_record_confirm_opt_in_message_member) },
                    confirmText = { stringResource(R.string.resume) },
                    dismissText = { stringResource(R.string.cancel) },
                    onConfirm = { onOptConfirmed(optOut, true, recordId, showSnackBar); reset() },
                    onDismiss = { reset() },
                    onDismissRequest = { reset() },
                )
                send(dialog)
            } else {
                // A leader opt-in uses a separate dialog flag rather than `dialogFlow`. Its
                // confirmation arrives through `leaderOptInConfirmed`, which calls
                // `onConfirmedOptIn` directly.
                showLeaderOptInDialog()
            }
        } else if (optOut == CovenantPathOptOutUiModel.OptOutButton) {
            // Opting out is confirmed through the same dialog whether or not the viewer is the
            // user. On confirm, the opt-out runs first and then `reset` clears the dialog.
            val dialog = MessageDialogUiState(
                title = { stringResource(R.string.progress_record_opt_out) },
                message = { stringResource(R.string.progress_record_confirm_opt_out_message) },
                confirmText = { stringResource(R.string.opt_out) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = { onOptConfirmed(optOut, isUser, recordId, showSnackBar); reset() },
                onDismiss = { reset() },
                onDismissRequest = { reset() },
            )
            send(dialog)
        }
    }

    /**
     * `OptOutButton` is matched by equality, while `OptInButton` is matched by type. Any other
     * model does nothing.
     */
    private fun onOptConfirmed(
        optOut: CovenantPathOptOutUiModel,
        isUser: Boolean,
        recordId: String,
        showSnackBar: (String) -> Unit,
    ) {
        if (optOut == CovenantPathOptOutUiModel.OptOutButton) {
            onConfirmedOptOut(isUser, recordId)
        } else if (optOut is CovenantPathOptOutUiModel.OptInButton) {
            onConfirmedOptIn(isUser, recordId, showSnackBar)
        }
    }

    /**
     * `recordId` is nullable here because `leaderOptInConfirmed` passes `latestRecordId`
     * unchecked. The guard drops the action when it is null.
     */
    private fun onConfirmedOptIn(
        isUser: Boolean,
        recordId: String?,
        showSnackBar: (String) -> Unit,
    ) {
        if (recordId == null) return

        // The snack bar is shown before the repository write is started, so it appears even if
        // that write later fails. Members and leaders see different messages.
        if (isUser) {
            showSnackBar(application.getString(R.string.progress_record_opt_in_message))
        } else {
            showSnackBar(application.getString(R.string.progress_record_tracking_resumed))
        }
        // Clears the opt-out flag on the record; the write is asynchronous, so this returns before
        // it completes.
        covenantPathRepository.setOptOutRecordAsync(
            optOut = false,
            recordId = recordId,
            isUser = isUser,
        )
        // Logged after the write is started, with parameters chosen by `isUser`.
        analytics.logEvent("DPR Opt In", Analytics.CovenantPath.getOptInOutParams(isUser))
    }

    /**
     * `recordId` is non-null here because `onOptButtonClick` has already checked it. No snack bar
     * is shown for opting out.
     */
    private fun onConfirmedOptOut(isUser: Boolean, recordId: String) {
        covenantPathRepository.setOptOutRecordAsync(
            recordId = recordId,
            optOut = true,
            isUser = isUser,
        )
        analytics.logEvent("DPR Opt Out", Analytics.CovenantPath.getOptInOutParams(isUser))
    }

    /**
     * The record id comes from the attendance entry itself, not from `latestRecordId`, so this
     * works before the collector emits. isUser is always sent as false, unlike the other toggles.
     * A null entry is ignored.
     */
    private fun onSacramentAttendanceClicked(attendance: CovenantPathSacramentAttendance?) {
        if (attendance == null) return

        // Sends the inverse of the current attendance, so a date marked as attended becomes not
        // attended.
        covenantPathRepository.setSacramentAttendanceAsync(
            recordId = attendance.recordId,
            date = attendance.date,
            attended = !attendance.attended,
            isUser = false,
        )
    }

    /**
     * Only FRIEND and PRINCIPLE lead anywhere. Each passes the record id and isUser into its
     * route, and every other button is ignored.
     */
    private fun handleButtonClick(
        button: CovenantPathButton,
        recordId: String?,
        isUser: Boolean,
        navigate: (NavRoute) -> Unit,
    ) {
        if (recordId == null) return

        when (button) {
            CovenantPathButton.FRIEND -> {
                navigate(AddFriendRoute.createRoute(recordId, isUser))
            }

            CovenantPathButton.PRINCIPLE -> {
                navigate(UpdatePrinciplesRoute.createRoute(recordId, isUser))
            }

            else -> {
                // Do nothing
            }
        }
    }
}
