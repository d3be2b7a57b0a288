/*
 * Builds the state for the custom-lists screen. It joins a refresh flag, a dialog slot and the
 * repository's lists into one CustomListUiState, whose callbacks handle navigation, list creation,
 * reordering and sync. A refresh starts a sync job through the scheduler and watches its WorkInfo
 * to clear the flag and report failure. The observer is not tied to a lifecycle, so onCleared must
 * run to detach it.
 */
package org.valnoria.ldstools.ux.customlist

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditRoute
import org.valnoria.ldstools.ux.customlist.view.CustomListViewRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

class GetCustomListsUiStateUseCase @Inject constructor(
    private val application: Application,
    private val listRepository: ListRepository,
    private val workScheduler: WorkScheduler,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        sendEvent: (Event) -> Unit
    ): CustomListUiState {

        val refreshingFlow = MutableStateFlow(false)

        // Null means no dialog is shown; each dismiss path of the new-list dialog sets it back to
        // null.
        val dialogStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Each repository emission is copied into a new state list, and mapLatest drops an older
        // copy when a newer emission arrives; the list starts empty.
        val customListsFlow =
            listRepository.findAllDisplayListsFlow()
                .mapLatest { it.toMutableStateList() }
                .stateInDefault(coroutineScope, mutableStateListOf())

        // Refers only to the most recent sync job; each refresh replaces it.
        var workInfoLiveData: LiveData<WorkInfo>? = null

        // One shared observer instance, so removeObserver in onCleared and onRefresh can match it.
        val workInfoObserver = Observer { workInfo: WorkInfo ->
            updateRefresh(workInfo, sendEvent) { refreshingFlow.value = it }
        }

        // onRefresh removes the old observer before starting a new job, so repeated taps leave
        // only one observer, and that one watches the newest job.
        return CustomListUiState(
            refreshingFlow = refreshingFlow,
            customListsFlow = customListsFlow,
            dialogStateFlow = dialogStateFlow.asStateFlow(),
            onCreateNewListClicked = {
                dialogStateFlow.value = showNewGroupDialog(dismissDialog = {
                    dialogStateFlow.value = null
                }, sendEvent = sendEvent)
            },
            onListClicked = { sendEvent(Event.Navigate(CustomListViewRoute.createRoute(it.uuid))) },
            onCleared = { workInfoLiveData?.removeObserver(workInfoObserver) },
            onRefresh = {
                refreshingFlow.value = true
                workInfoLiveData?.removeObserver(workInfoObserver)
                workInfoLiveData = WorkManager.getInstance(application)
                    .getWorkInfoByIdLiveData(workScheduler.startUserRequestedCustomListSync())
                workInfoLiveData?.observeForever(workInfoObserver)
            },
            onDragFinished = { listRepository.saveListsOrderAsync(it) },
        )
    }

    private fun showNewGroupDialog(
        dismissDialog: () -> Unit,
        sendEvent: (Event) -> Unit,
    ) = InputDialogUiState(
        title = { stringResource(R.string.new_group_name) },
        confirmText = { stringResource(R.string.ok) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = { userProvidedNameOfNewList(it, sendEvent); dismissDialog() },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )

    private fun updateRefresh(
        workInfo: WorkInfo?,
        sendEvent: (Event) -> Unit,
        updateRefreshFlow: (Boolean) -> Unit,
    ) {
        // A null WorkInfo leaves the refresh flag as it is.
        workInfo ?: return

        // RUNNING or ENQUEUED keeps the flag true; SUCCEEDED, FAILED or CANCELLED set it false.
        updateRefreshFlow(!workInfo.state.isFinished)

        // Only failure is reported; a cancelled job just stops refreshing.
        if (workInfo.state == WorkInfo.State.FAILED) {
            sendEvent(Event.ShowLoadFailed)
        }
    }

    private fun userProvidedNameOfNewList(
        customListName: String,
        sendEvent: (Event) -> Unit,
    ) {
        // A blank name creates nothing, though the dialog still closes.
        if (customListName.isNotBlank()) {
            listRepository.createListAsync(customListName) {
                // The callback receives the new list's identifier and opens its edit screen.
                sendEvent(Event.Navigate(CustomListEditRoute.createRoute(it)))
            }
        }
    }
}
