/*
 * Feeds UI previews five SyncUiState values: one with null progress, then one for each of
 * INITIALIZING, DOWNLOADING, PROCESSING and COMPLETE. Only the progress flow changes from one
 * entry to the next.
 */
package org.valnoria.ldstools.ux.sync

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.SyncProgress
import org.valnoria.ldstools.domain.sync.SyncNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class SyncUiStatesPreviewProvider : PreviewParameterProvider<SyncUiState> {
    /**
     * The dialog and navigator flows are held as fields so that all five entries share one pair of
     * flows, and both stay null.
     */
    private val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val navigatorFlow = MutableStateFlow<SyncNavigator?>(null)

    /**
     * Because this is a getter, each read builds a new sequence with new progress flows, while the
     * shared dialog and navigator flows stay the same objects.
     */
    override val values: Sequence<SyncUiState>
        get() = sequenceOf(
            SyncUiState(
                syncProgressFlow = MutableStateFlow(null as SyncProgress?),
                dialogFlow = dialogFlow,
                navigateFlow = navigatorFlow,
            ),
            SyncUiState(
                syncProgressFlow = MutableStateFlow(SyncProgress.INITIALIZING),
                dialogFlow = dialogFlow,
                navigateFlow = navigatorFlow,
            ),
            SyncUiState(
                syncProgressFlow = MutableStateFlow(SyncProgress.DOWNLOADING),
                dialogFlow = dialogFlow,
                navigateFlow = navigatorFlow,
            ),
            SyncUiState(
                syncProgressFlow = MutableStateFlow(SyncProgress.PROCESSING),
                dialogFlow = dialogFlow,
                navigateFlow = navigatorFlow,
            ),
            SyncUiState(
                syncProgressFlow = MutableStateFlow(SyncProgress.COMPLETE),
                dialogFlow = dialogFlow,
                navigateFlow = navigatorFlow,
            ),
        )
}
