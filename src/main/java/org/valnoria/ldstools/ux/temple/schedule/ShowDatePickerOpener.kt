/*
 * Shows the date picker by atomically turning its shared flag from false to true; a true flag is
 * left untouched.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

class ShowDatePickerOpener(
    private val showDatePickerFlow: MutableStateFlow<Boolean>,
) {
    operator fun invoke() {
        showDatePickerFlow.compareAndSet(false, true)
    }
}
