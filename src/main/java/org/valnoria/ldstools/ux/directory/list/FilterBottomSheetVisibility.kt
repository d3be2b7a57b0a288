/*
 * Writes the requested visibility into the shared flag that controls the filter bottom sheet.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

class FilterBottomSheetVisibility(private val showFilterBottomSheetFlow: MutableStateFlow<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showFilterBottomSheetFlow.value = it
    }
}
