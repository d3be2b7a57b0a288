/*
 * Runs the screen for choosing a proxy, either an additional unit or a user, across three pages
 * (search, starred, recent) that the use cases build and that report a pick back through
 * setUnitProxy or setUserProxy. The screen state is exposed as flows gathered into
 * SelectProxyUiState: one dialog slot, a one-shot sync event, app bar items that follow the
 * selected page, and a sort sheet. Picking a proxy stores it through the sync repository. The
 * screen then either goes back, or, when the repository reports that earlier data must be cleared,
 * shows a progress dialog while cleaning up before going back or starting a sync.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sort
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.ldstools.domain.proxy.GetRecentProxyUiStateUseCase
import org.valnoria.ldstools.domain.proxy.GetSearchProxyUiStateUseCase
import org.valnoria.ldstools.domain.proxy.GetStarredProxyUiStateUseCase
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState

@HiltViewModel
class SelectProxyViewModel @Inject internal constructor(
    getRecentProxyUiStateUseCase: GetRecentProxyUiStateUseCase,
    getSearchProxyUiStateUseCase: GetSearchProxyUiStateUseCase,
    getStarredProxyUiStateUseCase: GetStarredProxyUiStateUseCase,
    private val additionalUnitRepository: AdditionalUnitRepository,
    private val syncRepository: SyncRepository,
    analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Holds at most one dialog at a time; null means no dialog is shown.
     */
    private val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Index into pages, so 0 is search, 1 is starred and 2 is recent, following the order of that
     * list.
     */
    private val selectedPageFlow = MutableStateFlow(0)
    private val syncEventFlow = MutableEventStateFlow<RunSyncEvent>(null)
    /**
     * Built once and handed out each time the sheet opens. The onDismiss lambda reads
     * sortBottomSheetFlow, which is declared later, but it only runs after construction has
     * finished.
     */
    private val sortUiState = SortUiState(
        selectedSortFlow = additionalUnitRepository.getSortOrderFlow()
            .stateInDefault(viewModelScope, SortOrder.UNKNOWN),
        sortOptions = additionalUnitRepository.getSortOrderOptionsFlow()
            .stateInDefault(viewModelScope, emptyList()),
        onClick = ::onSortClicked,
        onDismiss = { sortBottomSheetFlow.value = null },
    )
    internal val sortBottomSheetFlow = MutableStateFlow<SortUiState?>(null)
    /**
     * The list order fixes each page's index for selectedPageFlow and menuItemsFlow; only the
     * search page can pick a user as well as a unit.
     */
    private val pages = listOf(
        getSearchProxyUiStateUseCase.invoke(viewModelScope, ::setUnitProxy, ::setUserProxy),
        getStarredProxyUiStateUseCase.invoke(viewModelScope, ::setUnitProxy),
        getRecentProxyUiStateUseCase.invoke(viewModelScope, ::setUnitProxy),
    )

    /**
     * Only a RecentProxyUiState page gets app bar items. If the index is outside the list,
     * getOrNull returns null and the result is an empty list. For example, index 2 maps to the
     * recent page, which gets the sort icon and the clear overflow item.
     */
    private val menuItemsFlow: Flow<List<AppBarMenuItem>> = selectedPageFlow.mapLatest { index ->
        when (pages.getOrNull(index)) {
            is RecentProxyUiState -> getRecentMenuItems()
            else -> emptyList()
        }
    }

    val uiState = SelectProxyUiState(
        dialogFlow = dialogFlow.asStateFlow(),
        syncEventFlow = syncEventFlow,
        menuItemsFlow = menuItemsFlow.stateInDefault(viewModelScope, emptyList()),
        pages = pages,
        onPageSelected = { index -> selectedPageFlow.value = index },
    )

    init {
        analytics.logScreen("Select Additional Unit")
    }

    private fun getRecentMenuItems(): List<AppBarMenuItem> = listOf(
        AppBarMenuItem.Icon(
            imageVector = Icons.Filled.Sort,
            text = { stringResource(R.string.sync_sort) },
            action = ::showSortBottomSheet,
        ),
        AppBarMenuItem.OverflowItem(
            text = { stringResource(R.string.sync_clear_recent_units) },
            action = ::onClearUnstarredUnits,
        ),
    )

    internal fun showSortBottomSheet() {
        sortBottomSheetFlow.value = sortUiState
    }

    internal fun onClearUnstarredUnits() {
        // With expect set to null, this dialog only opens when no other dialog is showing;
        // otherwise the tap does nothing.
        dialogFlow.compareAndSet(
            expect = null,
            update = MessageDialogUiState(
                title = { stringResource(R.string.sync_clear_recents_title) },
                message = { stringResource(R.string.sync_clear_recents_message) },
                confirmText = { stringResource(R.string.sync_clear_button) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    additionalUnitRepository.clearAllUnstarredUnitsAsync()
                    dialogFlow.value = null
                },
                onDismiss = { dialogFlow.value = null },
            )
        )
    }

    /**
     * The new order reaches selectedSortFlow through the repository's flow, not through this
     * method; here the sheet just closes.
     */
    internal fun onSortClicked(sortOrder: SortOrder) {
        additionalUnitRepository.setSortOrderAsync(sortOrder)
        sortBottomSheetFlow.value = null
    }

    /**
     * The unit is saved before the switch starts. A true result from setProxyUnit means old proxy
     * data has to be removed before leaving the screen.
     */
    internal fun setUnitProxy(additionalUnit: AdditionalUnit) {
        additionalUnitRepository.saveAsync(additionalUnit)
        viewModelScope.launch {
            val clearPreviousData = syncRepository.setProxyUnit(additionalUnit.unitNumber, additionalUnit.name)
            if (clearPreviousData) {
                removeProxyData()
            }
            else {
                popBackStack()
            }
        }
    }

    internal fun setUserProxy(user: ProxySearchUiModel.User) {
        viewModelScope.launch {
            val clearPreviousData = syncRepository.setProxyUser(user.username, user.preferredName)
            if (clearPreviousData) {
                removeProxyData()
            }
            else {
                popBackStack()
            }
        }
    }

    /**
     * The progress dialog replaces whatever dialog is open, and it is cleared only after the
     * cleanup has been awaited. If subscribed units remain, the screen goes back. Otherwise it
     * starts a refreshing manual sync and sends RunSyncEvent through syncEventFlow.
     */
    private fun removeProxyData() {
        viewModelScope.launch {
            dialogFlow.value = ProgressIndicatorDialogUiState(
                supportingText = { stringResource(R.string.removing_proxy_data) },
            )

            syncRepository.cleanUpProxyDataAsync().await()

            dialogFlow.value = null

            if (syncRepository.hasSubscribedUnits()) {
                popBackStack()
            } else {
                syncRepository.startManualSyncWorker(refreshData = true)
                syncEventFlow.send(RunSyncEvent)
            }
        }
    }
}
