package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Builds the sender filter sheet state; senders without a name are left out, and senders and
 * selection start as empty lists until their flows emit.
 */
class GetSenderBottomSheetUiStateUseCase
@Inject
constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        sendersFlow: Flow<List<String?>>,
        selectedSendersFlow: Flow<List<String>>,
        toggleFilter: (String) -> Unit,
        clearFilter: () -> Unit,
        dismissBottomSheet: () -> Unit,
    ): FilterBottomSheetUiState.SenderFilter =
        FilterBottomSheetUiState.SenderFilter(
            sendersFlow = sendersFlow.mapLatest { it.filterNotNull() }.stateInDefault(scope, emptyList()),
            selectedFlow = selectedSendersFlow.stateInDefault(scope, emptyList()),
            onSenderSelected = { sender ->
                // A null sender is the "All" row: it clears the filter instead of toggling one entry
                if (sender != null) {
                    toggleFilter(sender)
                } else {
                    clearFilter()
                }
                dismissBottomSheet()
            },
            onDismiss = dismissBottomSheet,
        )
}
