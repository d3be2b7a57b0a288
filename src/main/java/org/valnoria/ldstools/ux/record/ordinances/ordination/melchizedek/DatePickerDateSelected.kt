/*
 * Handles a picked date by passing it, null included, to setDate and only after that calling
 * onDismiss to close the picker.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate

internal class DatePickerDateSelected(
    private val setDate: (LocalDate?) -> Unit,
    private val onDismiss: () -> Unit,
) : (LocalDate?) -> Unit {
    override fun invoke(date: LocalDate?) {
        setDate(date)
        onDismiss()
    }
}
