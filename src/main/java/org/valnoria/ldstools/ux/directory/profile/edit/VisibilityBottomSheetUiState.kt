/*
 * Pairs the currently selected privacy level with the callback run when the user picks a level.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Immutable
import org.valnoria.ldstools.core.data.PrivacyLevel

@Immutable
data class VisibilityBottomSheetUiState(
    val currentSelection: PrivacyLevel,
    val onSelected: (PrivacyLevel) -> Unit,
)
