/*
 * Hides the date picker by atomically turning its shared flag from true to false; a false flag is
 * left untouched.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

class ShowDatePickerCloser(
    private val showDatePickerFlow: MutableStateFlow<Boolean>,
) {
    operator fun invoke() {
        showDatePickerFlow.compareAndSet(true, false)
    }
}
