/*
 * Opens the filter bottom sheet by setting its shared flag to true; this action never closes it.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

class ShowFilterBottomSheetAction(private val showFilterBottomSheetFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        showFilterBottomSheetFlow.value = true
    }
}
