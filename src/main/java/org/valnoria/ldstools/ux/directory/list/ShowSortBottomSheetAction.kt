/*
 * Opens the sort bottom sheet by setting its shared flag to true; this action never closes it.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

class ShowSortBottomSheetAction(private val showSortBottomSheetFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        showSortBottomSheetFlow.value = true
    }
}
