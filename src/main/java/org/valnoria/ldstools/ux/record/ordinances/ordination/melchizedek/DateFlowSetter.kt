/*
 * A callback that writes a picked LocalDate, or null, into the date flow; DatePickerDialogOpener
 * hands it to the date picker state.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

internal class DateFlowSetter(
    private val dateFlow: MutableStateFlow<LocalDate?>,
) : (date: LocalDate?) -> Unit {
    override fun invoke(date: LocalDate?) {
        dateFlow.value = date
    }
}
