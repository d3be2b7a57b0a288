package org.valnoria.ldstools.ui.compose.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * State for one filter chip; text is a composable lambda so it can read string resources during
 * composition.
 */
data class FilterChipState(
    val showDropdown: Boolean,
    val selected: Boolean,
    val text: @Composable () -> String,
    val leadingIcon: ImageVector? = null,
    val onClick: () -> Unit,
)
