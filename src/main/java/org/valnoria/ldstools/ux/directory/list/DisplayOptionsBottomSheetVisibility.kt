/*
 * Writes the requested visibility straight into the shared flag that shows or hides the display
 * options bottom sheet.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

class DisplayOptionsBottomSheetVisibility(private val showDisplayOptionsBottomSheetFlow: MutableStateFlow<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showDisplayOptionsBottomSheetFlow.value = it
    }
}
