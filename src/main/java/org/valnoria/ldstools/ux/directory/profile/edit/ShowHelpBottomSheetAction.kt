/*
 * Wraps the help-sheet flag flow as a no-argument callback that can only raise the flag.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens the help bottom sheet; something else must reset the flag to close it.
 */
internal class ShowHelpBottomSheetAction(
    private val showHelpBottomSheetFlow: MutableStateFlow<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHelpBottomSheetFlow.value = true
    }
}
