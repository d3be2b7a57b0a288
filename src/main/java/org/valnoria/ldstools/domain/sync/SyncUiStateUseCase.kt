package org.valnoria.ldstools.domain.sync

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.security.StartupState
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.ToolsSync
import org.valnoria.ldstools.ux.sync.SyncUiState
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.ldstools.work.sync.SyncWorker
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Builds the sync screen's state. The sync itself is scheduled by whoever opens the screen; this
 * follows it: the progress comes from [ToolsSync], and once the sync work has run and no sync work
 * is left, the screen moves on to the PIN or main screen, or shows why the sync failed.
 */
class SyncUiStateUseCase @Inject constructor(
    private val toolsSync: ToolsSync,
    private val syncRepository: SyncRepository,
    private val securityManager: SecurityManager,
    private val workScheduler: WorkScheduler,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        refreshData: Boolean,
        navigateMainActivity: (Context) -> Unit,
        navigatePinActivity: (Context) -> Unit,
        finishAffinity: (Context) -> Unit,
    ): SyncUiState {
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val navigateFlow = MutableStateFlow<SyncNavigator?>(null)

        val syncProgressFlow = toolsSync.statusFlow
            .map { it?.overallProgress }
            .stateInDefault(coroutineScope, null)

        // The status flow still holds the last sync's result until the new one starts, so the
        // screen decides only when no sync work is pending or running: at once when the sync
        // was already over when the screen opened, else once the sync it saw running ends. The
        // seen flag is kept in the saved state so a restored screen follows the same sync.
        coroutineScope.launch {
            var first = true
            workScheduler.getWorkerInfosByTagFlow(SyncWorker::class.java.name)
                .map { workInfos -> workInfos.any { !it.state.isFinished } }
                .distinctUntilChanged()
                .collect { running ->
                    if (running) {
                        savedStateHandle[SYNC_STARTED] = true
                    } else if (first || (savedStateHandle[SYNC_STARTED] ?: false)) {
                        savedStateHandle[SYNC_STARTED] = false
                        onSyncFinished(refreshData, dialogFlow, navigateFlow, navigateMainActivity, navigatePinActivity, finishAffinity)
                    }
                    first = false
                }
        }

        return SyncUiState(
            syncProgressFlow = syncProgressFlow,
            dialogFlow = dialogFlow,
            navigateFlow = navigateFlow,
        )
    }

    /**
     * A sync without a result (none ran in this process) counts as success when the data is there.
     * A failed sync with data on the device may go on with the data it has; without data only a
     * retry or leaving the app is offered.
     */
    private suspend fun onSyncFinished(
        refreshData: Boolean,
        dialogFlow: MutableStateFlow<DialogUiState<*>?>,
        navigateFlow: MutableStateFlow<SyncNavigator?>,
        navigateMainActivity: (Context) -> Unit,
        navigatePinActivity: (Context) -> Unit,
        finishAffinity: (Context) -> Unit,
    ) {
        val result = toolsSync.statusFlow.value?.overallResult
        val startupState = securityManager.getStartupState()
        val next = if (startupState == StartupState.PIN) navigatePinActivity else navigateMainActivity

        if (startupState != StartupState.SYNC && (result == null || result == SyncResult.SUCCESS)) {
            navigateFlow.value = navigator(next)
            return
        }

        dialogFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.update_failed) },
            message = { stringResource(getMessageResId(result)) },
            confirmText = { stringResource(R.string.retry) },
            dismissText = { stringResource(R.string.close) },
            onConfirm = {
                dialogFlow.value = null
                syncRepository.startManualSyncWorker(refreshData)
            },
            onDismiss = {
                dialogFlow.value = null
                navigateFlow.value = navigator(if (startupState == StartupState.SYNC) finishAffinity else next)
            },
            onDismissRequest = {},
        )
    }

    @StringRes
    private fun getMessageResId(result: SyncResult?): Int = when (result) {
        SyncResult.MAINTENANCE -> R.string.error_maintenance
        SyncResult.NO_NETWORK -> R.string.error_no_connection
        else -> R.string.error_service_unavailable
    }

    private fun navigator(action: (Context) -> Unit) = object : SyncNavigator {
        override fun navigate(context: Context) = action(context)
    }

    companion object {
        private const val SYNC_STARTED = "SYNC_STARTED"
    }
}
