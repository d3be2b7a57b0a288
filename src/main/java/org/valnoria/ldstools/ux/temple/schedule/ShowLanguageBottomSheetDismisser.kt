/*
 * Hides the language bottom sheet by always setting its shared flag to false, even when it is
 * already false.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

class ShowLanguageBottomSheetDismisser(
    private val showLanguageBottomSheetFlow: MutableStateFlow<Boolean>,
) {
    operator fun invoke() {
        showLanguageBottomSheetFlow.value = false
    }
}
