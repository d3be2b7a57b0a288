/*
 * Zero-argument action that opens the display options bottom sheet by setting its shared flag flow
 * to true.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

private class ShowDisplayOptionsAction(private val showDisplayOptionsBottomSheetFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        showDisplayOptionsBottomSheetFlow.value = true
    }
}
