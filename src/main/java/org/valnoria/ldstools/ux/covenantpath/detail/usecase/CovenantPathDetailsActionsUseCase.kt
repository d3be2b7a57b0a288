/*
 * Builds the click handlers for a covenant path record's detail screen from its navigation data
 * and a stream of the displayed record. invoke derives state flows for the record's display name,
 * its opted-out flag and its notification setting. It packs lambdas into
 * CovenantPathDetailsActionsUiState that read those flows' current values when clicked. Opt-out
 * and opt-in clicks first send a dialog, and only its positive action calls onOptConfirmed or
 * onConfirmedOptIn, which write through the repository and log analytics. Message text goes into
 * one shared messageFlow, which the screen clears through the last callback.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ReportAnalytics
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.ui.dialog.ConfirmationDialogUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsActionsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class CovenantPathDetailsActionsUseCase(
    private val covenantPathRepository: CovenantPathRepository,
    private val analytics: Analytics,
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
) {
    /**
     * Returns null, offering no actions, when navData is null, recordId is null or empty, or type
     * or isUser is missing.
     */
    fun invoke(
        coroutineScope: CoroutineScope,
        navData: CovenantPathDetailNavData?,
        displayCovenantPathRecordPhotoFlow: Flow<DisplayCovenantPathRecordPhoto>,
        navigate: (String) -> Unit,
        navigateIntent: (Intent?) -> Unit,
        showMessage: (message: String) -> Unit,
        sendDialog: (DialogUiState) -> Unit,
        dismissDialog: () -> Unit,
    ): CovenantPathDetailsActionsUiState? {

        val recordId = navData?.recordId
        val type = navData?.type
        val isUser = navData?.isUser
        // Past this check recordId, type and isUser are smart-cast to non-null, so every lambda
        // below captures them without further checks.
        if (recordId.isNullOrEmpty() || type == null || isUser == null) return null

        // Holds at most one pending message; null means there is nothing to show. The notification
        // toggle and the opt-in path set it.
        val messageFlow = MutableStateFlow<String?>(null)

        // Starts at the null passed to stateInDefault, so until the record stream emits, the
        // notification toggle shows no message.
        val displayNameFlow = displayCovenantPathRecordPhotoFlow
            .mapLatest { it.record.displayName }
            .stateInDefault(coroutineScope, null)

        // Also null until the first record arrives, which the notification combine below treats as
        // not enabled.
        val optedOutRecordFlow = displayCovenantPathRecordPhotoFlow
            .mapLatest { it.record.optedOut }
            .stateInDefault(coroutineScope, null)

        // The combined flow starts at true before both inputs emit. Once they have, optedOut null
        // or true yields false whatever the person setting is: optedOut=false with person=true
        // gives true.
        val notificationsEnabledForPersonFlow = covenantPathRepository.getNotificationsEnabledForPersonFlow(recordId)
        // notifications only count as enabled while the record is known not to be opted out
        val notificationsEnabledFlow = combine(optedOutRecordFlow, notificationsEnabledForPersonFlow) { optedOut, notificationsEnabledForPerson ->
            optedOut == false && notificationsEnabledForPerson
        }.stateInDefault(coroutineScope, true)

        // The callbacks are positional, so their order must match the constructor of
        // CovenantPathDetailsActionsUiState. The sharing callback stores the inverse of the
        // Boolean it receives.
        return CovenantPathDetailsActionsUiState(
            messageFlow,
            {
                val displayName = displayNameFlow.value
                // Both values are read before the toggle, so the analytics event and the message
                // describe the change being made. With enabled=true it logs "Disable Individual
                // DPR Notifications" and shows the turned-off text.
                val isNotificationEnabled = notificationsEnabledFlow.value
                // The toggle is fired without waiting, so notificationsEnabledFlow changes only
                // later, when the repository flow emits.
                covenantPathRepository.toggleNotificationsForPersonAsync(recordId)
                analytics.logEvent(
                    if (isNotificationEnabled) "Disable Individual DPR Notifications" else "Enable Individual DPR Notifications",
                    ReportAnalytics.CovenantPath.getNotificationParams(type = type, isRecordNotification = false)
                )
                // With no display name yet, the toggle and the analytics event still happen, but
                // no message is posted.
                if (displayName != null) {
                    val msg = if (isNotificationEnabled) {
                        application.getString(R.string.messages_turned_off_for, displayName)
                    } else {
                        application.getString(R.string.messages_turned_on_for, displayName)
                    }
                    messageFlow.value = msg
                }
            },
            { route: String -> navigate(route) },
            { route: String -> navigate(route) },
            { optButton: CovenantPathOptOutUiModel ->
                onOptButtonClick(optButton = optButton, isUser = isUser, recordId = recordId, messageFlow = messageFlow, sendDialog = sendDialog, dismissDialog = dismissDialog)
            },
            {},
            {
                // getUrlIntent may return null, and then the click does nothing.
                val intent = externalIntents.getUrlIntent(url = toolsConfig.myCovenantPathLink)
                if (intent != null) {
                    navigateIntent(intent)
                }
            },
            { sharedWithMissionaries: Boolean -> covenantPathRepository.setSharedWithMissionaries(recordId, !sharedWithMissionaries) },
            { messageFlow.value = null },
        )
    }

    /**
     * Only sends a dialog; no write happens until its positive button runs. Any model other than
     * OptOutButton or OptInButton reaches else and is ignored.
     */
    private fun onOptButtonClick(
        optButton: CovenantPathOptOutUiModel,
        isUser: Boolean,
        recordId: String,
        messageFlow: MutableStateFlow<String?>,
        sendDialog: (DialogUiState) -> Unit,
        dismissDialog: () -> Unit,
    ) {
        // Adapts messageFlow to the plain String callback that onOptConfirmed expects.
        val onMessage: (String) -> Unit = { message -> messageFlow.value = message }
        when (optButton) {
            CovenantPathOptOutUiModel.OptOutButton -> {
                // Confirming here marks the record opted out and logs "DPR Opt Out" through
                // onOptConfirmed, but posts no message. Each button then closes the dialog.
                sendDialog(
                    MessageDialogUiState(
                        titleText = { stringResource(R.string.progress_record_opt_out) },
                        messageText = { stringResource(R.string.progress_record_confirm_opt_out_message) },
                        posButtonText = { stringResource(R.string.opt_out) },
                        negButtonText = { stringResource(R.string.cancel) },
                        onPosClick = { onOptConfirmed(optButton, isUser, recordId, onMessage); dismissDialog() },
                        onNegClick = { dismissDialog() },
                        onDismiss = { dismissDialog() }
                    )
                )
            }

            is CovenantPathOptOutUiModel.OptInButton -> {
                // A user resuming their own record gets a message dialog; for someone else's
                // record a confirmation dialog asks the leader to confirm the member's consent,
                // and it calls the opt-in path directly.
                if (isUser) {
                    // The positive button goes through onOptConfirmed, which sends an OptInButton
                    // on to onConfirmedOptIn with the same message callback.
                    sendDialog(
                        MessageDialogUiState(
                            titleText = { stringResource(R.string.progress_record_opt_in) },
                            messageText = { stringResource(R.string.progress_record_confirm_opt_in_message_member) },
                            posButtonText = { stringResource(R.string.resume) },
                            negButtonText = { stringResource(R.string.cancel) },
                            onPosClick = { onOptConfirmed(optButton, isUser, recordId, onMessage); dismissDialog() },
                            onNegClick = { dismissDialog() },
                            onDismiss = { dismissDialog() }
                        )
                    )
                } else {
                    // onDismiss and onCancel only close the dialog. The record changes only
                    // through onConfirm, which closes it after the opt-in call.
                    sendDialog(
                        ConfirmationDialogUiState(
                            title = { Text(stringResource(R.string.progress_record_opt_in)) },
                            message = { Text(stringResource(R.string.progress_record_confirm_opt_in_message_leader_obtained)) },
                            confirmText = { stringResource(R.string.resume) },
                            dismissText = { stringResource(R.string.cancel) },
                            onConfirm = { onConfirmedOptIn(isUser, recordId) { message -> messageFlow.value = message }; dismissDialog() },
                            onDismiss = { dismissDialog() },
                            onCancel = { dismissDialog() }
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Compares OptOutButton by equality and OptInButton by type. A null or any other value changes
     * nothing and logs nothing.
     */
    fun onOptConfirmed(showOptOutOrInDialog: CovenantPathOptOutUiModel?, isUser: Boolean, recordId: String, showMessage: (String) -> Unit) {
        if (showOptOutOrInDialog == CovenantPathOptOutUiModel.OptOutButton) {
            // The write is started without waiting for it, and the analytics event follows at
            // once.
            covenantPathRepository.setOptOutRecordAsync(recordId = recordId, optOut = true, isUser = isUser)
            analytics.logEvent("DPR Opt Out", ReportAnalytics.CovenantPath.getOptInOutParams(isUser = isUser))
        } else if (showOptOutOrInDialog is CovenantPathOptOutUiModel.OptInButton) {
            onConfirmedOptIn(isUser = isUser, recordId = recordId, showMessage = showMessage)
        }
    }

    /**
     * The message is chosen by isUser: the record's own user gets the opt-in text, while anyone
     * else gets the tracking-resumed text.
     */
    fun onConfirmedOptIn(isUser: Boolean, recordId: String, showMessage: (String) -> Unit) {
        val resumeMsg = if (isUser) {
            application.getString(R.string.progress_record_opt_in_message)
        } else {
            application.getString(R.string.progress_record_tracking_resumed)
        }
        // The message is posted before the asynchronous write is started, so it appears whether or
        // not the write later succeeds.
        showMessage(resumeMsg)
        covenantPathRepository.setOptOutRecordAsync(recordId = recordId, optOut = false, isUser = isUser)
        analytics.logEvent("DPR Opt In", ReportAnalytics.CovenantPath.getOptInOutParams(isUser = isUser))
    }

}
