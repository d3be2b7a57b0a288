/*
 * Closes the help bottom sheet by setting its shared visibility flag to false.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow

internal class HideHelpBottomSheetAction(
    private val showHelpBottomSheetFlow: MutableStateFlow<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHelpBottomSheetFlow.value = false
    }
}
