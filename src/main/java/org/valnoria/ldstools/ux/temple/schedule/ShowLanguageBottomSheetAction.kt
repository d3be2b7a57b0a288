/*
 * Sets the shared flag flow to true on each call, asking for the language bottom sheet.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

internal class ShowLanguageBottomSheetAction(private val showLanguageBottomSheetFlow: MutableStateFlow<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showLanguageBottomSheetFlow.value = true
    }
}
