/*
 * Turns a nullable stream of filter-sheet states into a modal bottom sheet and picks the sheet's
 * body by the state's subtype. HandleBottomSheet watches the flow and opens ModalBottomSheet
 * whenever it holds a value, then hands the value to HandleBottomSheetContent, which sends each
 * filter variant to its own content composable. The sheet stays on screen as long as the flow
 * holds a non-null value.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.CategoryFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.DueDateFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.ReceiveDateFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.SenderFilterBottomSheetContent

/**
 * Shows the sheet of the current filter state; a null state shows no sheet, and dismissing the
 * sheet calls the state's onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HandleBottomSheet(bottomSheetFlow: StateFlow<FilterBottomSheetUiState?>) {
    // Collection pauses while the lifecycle is below STARTED, and the latest value is read again
    // on resume.
    val uiState by bottomSheetFlow.collectAsStateWithLifecycle()
    // If one non-null state replaces another, the same sheet recomposes with a new body rather
    // than a second sheet opening.
    uiState?.let { sheet ->
        ModalBottomSheet(onDismissRequest = sheet.onDismiss) {
            // ModalBottomSheet runs its content lambda in ColumnScope, which is why the content
            // function is declared as a ColumnScope extension.
            HandleBottomSheetContent(sheet)
        }
    }
}

@Composable
internal fun ColumnScope.HandleBottomSheetContent(uiState: FilterBottomSheetUiState) {
    // Every branch passes the narrowed state and a full-width outer modifier, so each filter body
    // spans the whole sheet.
    when (uiState) {
        is FilterBottomSheetUiState.SenderFilter -> {
            SenderFilterBottomSheetContent(
                uiState = uiState,
                outerModifier = Modifier.fillMaxWidth(1f),
            )
        }

        is FilterBottomSheetUiState.DueDateFilter -> {
            DueDateFilterBottomSheetContent(
                uiState = uiState,
                outerModifier = Modifier.fillMaxWidth(1f),
            )
        }

        is FilterBottomSheetUiState.ReceiveDateFilter -> {
            ReceiveDateFilterBottomSheetContent(
                uiState = uiState,
                outerModifier = Modifier.fillMaxWidth(1f),
            )
        }

        is FilterBottomSheetUiState.CategoryFilter -> {
            CategoryFilterBottomSheetContent(
                uiState = uiState,
                outerModifier = Modifier.fillMaxWidth(1f),
            )
        }
    }
}
