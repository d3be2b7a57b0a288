package org.valnoria.ldstools.ui.compose.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * State for one filter chip; text is a composable lambda so it can read string resources during
 * composition. A chip that is not enabled shows its state but takes no clicks.
 */
data class FilterChipState(
    val showDropdown: Boolean,
    val selected: Boolean,
    val text: @Composable () -> String,
    val leadingIcon: ImageVector? = null,
    val enabled: Boolean = true,
    val onClick: () -> Unit,
) {
    /** The form without enabled, for the callers that pass leadingIcon and onClick by position. */
    constructor(showDropdown: Boolean, selected: Boolean, text: @Composable () -> String, leadingIcon: ImageVector?, onClick: () -> Unit) :
        this(showDropdown, selected, text, leadingIcon, true, onClick)
}
