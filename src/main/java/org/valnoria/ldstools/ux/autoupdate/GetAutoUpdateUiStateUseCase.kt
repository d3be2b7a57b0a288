/*
 * Assembles the auto update screen's state from the auto update repository, the sync engine's
 * status and the sync results. invoke turns each source into a StateFlow in the caller's scope,
 * starting at null. It also wires the callbacks: toggles go straight to the repository, and the
 * proxy toggle may first show a confirmation through a shared dialog flow. Navigation goes out
 * through onNavigate. Removing proxy data runs in the application scope, so it outlives the
 * screen's scope.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.sync.AutoUpdateRepository
import org.valnoria.ldstools.model.sync.ProxyData
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.ToolsSync
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.proxy.SelectProxyRoute
import org.valnoria.ldstools.ux.syncresult.GetSyncResultsUseCase
import org.valnoria.ldstools.ux.syncresult.SyncDataState
import org.valnoria.ldstools.ux.syncresult.SyncResultsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState

/**
 * Builds the auto update screen's state: the auto update and Wi-Fi settings, the proxy (additional
 * unit or user) setting, and the state of the last sync, each as a flow that starts as null.
 */
class GetAutoUpdateUiStateUseCase @Inject constructor(
    private val securityManager: SecurityManager,
    private val syncRepository: SyncRepository,
    private val autoUpdateRepository: AutoUpdateRepository,
    private val sync: ToolsSync,
    private val getSyncResultsUseCase: GetSyncResultsUseCase,
    @param:ApplicationScope private val appScope: CoroutineScope,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        onNavigate: (NavRoute) -> Unit,
    ): AutoUpdateUiState {
        // Shared dialog slot, where null means no dialog. The remove-proxy confirmation, its
        // progress step and the dismiss all write this one value, so only one dialog shows at a
        // time.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // Two separate result states, one for the main data and one for the proxy data, both
        // collected in the screen's scope.
        val syncDataStateFlow = getSyncResultsUseCase(coroutineScope, proxy = false).syncDataStateFlow
        val proxySyncDataStateFlow = getSyncResultsUseCase(coroutineScope, proxy = true).syncDataStateFlow

        // Each emission from the repository builds a new model with the same toggles; the toggles
        // only call the repository, and any changed data comes back through this flow.
        val autoUpdateDataFlow = autoUpdateRepository.autoUpdateDataFlow.map { data ->
            AutoUpdateUiModel(
                data = data,
                toggleAutoUpdate = { autoUpdateRepository.toggleAutoUpdateAsync() },
                toggleWifiOnly = { autoUpdateRepository.toggleWifiOnlyAsync() },
            )
        }.stateInDefault(coroutineScope, null)

        // Null proxy data is treated as ProxyData.NONE, so the toggle's checks always have a value
        // to test.
        val proxyDataFlow = combine(
            autoUpdateRepository.proxyDataFlow,
            autoUpdateRepository.proxyPermissionsFlow,
            proxySyncDataStateFlow,
        ) { proxyData, permissions, proxySyncDataState ->
            val data = proxyData ?: ProxyData.NONE
            ProxyUiModel(
                data = data,
                permissions = permissions,
                syncDataOverallState = proxySyncDataState.toOverallState(),
                toggleProxy = {
                    // Turning the proxy off with proxy data on the device asks first, as that data is removed.
                    if (data.enabled && data.hasProxy) {
                        // permissions.user picks the wording: additional unit or user, or only
                        // additional unit.
                        dialogFlow.value = getRemoveProxyDialog(permissions.user, dialogFlow)
                    } else {
                        // Turning the proxy on, or off with no proxy data on the device, toggles
                        // it without asking.
                        autoUpdateRepository.toggleProxyAsync()
                    }
                },
                onSearchClick = { onNavigate(SelectProxyRoute.createRoute()) },
            )
        }.stateInDefault(coroutineScope, null)

        // Until the repository has a last sync status, the whole sync section is null, whatever
        // the engine reports.
        val syncDataFlow = combine(
            autoUpdateRepository.lastSyncStatusFlow,
            sync.statusFlow,
            syncDataStateFlow,
        ) { updateStatus, syncStatus, syncDataState ->
            updateStatus ?: return@combine null
            // A running sync shows as in progress until it reports its result.
            val status = if (syncStatus != null && syncStatus.overallResult == SyncResult.IN_PROGRESS) SyncResult.IN_PROGRESS else updateStatus.status
            // Example: if the stored status is FAILED and sync.statusFlow reports IN_PROGRESS, the
            // screen shows IN_PROGRESS and the updating text. Once the engine's status is null or
            // any other result, FAILED and update_failed show again. lastUpdateStatus is a
            // composable lambda, so its string is resolved when it is drawn.
            SyncData(
                status = status,
                lastUpdateStatus = {
                    when (status) {
                        SyncResult.IN_PROGRESS -> stringResource(R.string.updating)
                        // Only SUCCESS shows the time of the last successful sync; every other
                        // result shows the failed text.
                        SyncResult.SUCCESS -> stringResource(R.string.last_update, DateUtil.getSyncString(updateStatus.lastSuccessfulSync))
                        else -> stringResource(R.string.update_failed)
                    }
                },
                lastSuccessfulSync = updateStatus.lastSuccessfulSync,
                syncDataOverallState = syncDataState.toOverallState(),
            )
        }.stateInDefault(coroutineScope, null)

        // onViewSyncResult passes the proxy flag into the route, so results open for either the
        // main or the proxy data.
        return AutoUpdateUiState(
            autoUpdateDataFlow = autoUpdateDataFlow,
            proxyDataFlow = proxyDataFlow,
            syncDataFlow = syncDataFlow,
            dialogFlow = dialogFlow,
            onViewSyncResult = { proxy -> onNavigate(SyncResultsRoute.createRoute(proxy)) },
            onSyncClick = { syncRepository.startManualSyncWorker(refreshData = false) },
        )
    }

    /**
     * Asks before removing the proxy data; on yes, the running sync is cancelled and the proxy data
     * removed in the application scope (so it finishes when the screen goes away) behind a progress dialog.
     */
    private fun getRemoveProxyDialog(proxyUser: Boolean, dialogFlow: MutableStateFlow<DialogUiState<*>?>) = MessageDialogUiState(
        title = { stringResource(if (proxyUser) R.string.remove_additional_unit_or_user else R.string.sync_remove_additional_unit) },
        message = {
            stringResource(if (proxyUser) R.string.remove_additional_unit_or_user_description else R.string.sync_remove_additional_unit_message)
        },
        confirmText = { stringResource(R.string.htvt_remove) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = {
            dialogFlow.value = ProgressIndicatorDialogUiState(supportingText = { stringResource(R.string.removing_proxy_data) })
            appScope.launch {
                // The sync is cancelled before the proxy data is cleaned up, and the progress
                // dialog is cleared only after both calls return.
                sync.cancel()
                syncRepository.cleanUpProxyData()
                dialogFlow.value = null
            }
        },
        onDismiss = { dialogFlow.value = null },
    )

    /**
     * Features that could not be synced count before features that are out of date; with neither, the data
     * is available. No result (null) yet, or none at all, gives no state.
     */
    private fun SyncDataState?.toOverallState(): SyncDataOverallState? = when {
        // Example: one unavailable and three out-of-date features give HAS_FAILURES; only
        // out-of-date ones give OUT_OF_DATE_DATA; all three lists empty gives null.
        this == null -> null
        unavailable.isNotEmpty() -> SyncDataOverallState.HAS_FAILURES
        outOfDate.isNotEmpty() -> SyncDataOverallState.OUT_OF_DATE_DATA
        available.isNotEmpty() -> SyncDataOverallState.AVAILABLE
        else -> null
    }
}
