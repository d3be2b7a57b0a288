/*
 * Holds three covenant path UI state objects and, when invoked from composable code, renders
 * RecordDetails with them.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.ui.compose.sizeForLarge

/**
 * The constructor stores the states unchanged, and each invocation hands the same three objects to
 * RecordDetails.
 */
internal class DetailsPreviewRecordDetails(
    private val uiState: CovenantPathDetailsUiState,
    private val uiStateActions: CovenantPathDetailsActionsUiState,
    private val missionaryUiState: CovenantPathMissionaryUiState,
) {

    @Composable
    operator fun invoke() {
        // The path type is fixed to CovenantPathType.NEW_MEMBER and scrollState is passed as null,
        // so the output does not depend on a caller's type or scroll position.
        // Modifier.sizeForLarge supplies the sizing.
        RecordDetails(
            uiState = uiState,
            uiStateActions = uiStateActions,
            missionaryUiState = missionaryUiState,
            covenantPathType = CovenantPathType.NEW_MEMBER,
            scrollState = null,
            modifier = Modifier.sizeForLarge()
        )
    }
}
