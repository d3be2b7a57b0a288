/*
 * Composable preview lambdas that draw MovedOutList with an empty member list, contact access
 * fixed at false and preview unit-selection state, so the empty-state message appears; `lambda-2`
 * shows `lambda-1` inside a Surface.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/* Preview content */

@Suppress("ObjectPropertyName")
internal val `lambda-1`: @Composable () -> Unit = {
    MovedOutList(
        membersMovedOut = emptyList(),
        onMemberMovedOut = {},
        cdolAccess = MutableStateFlow(false),
        unitSelectionUiState = previewUnitSelectionUiState(),
    )
}

@Suppress("ObjectPropertyName", "ktlint:standard:class-naming")
internal val `lambda-2`: @Composable () -> Unit = {
    Surface {
        `lambda-1`()
    }
}
