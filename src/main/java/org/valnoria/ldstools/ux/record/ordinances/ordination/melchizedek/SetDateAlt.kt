/*
 * Works the same as SetDate: it stores a picked non-null date in the state flow it is given.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

internal class SetDateAlt(
    private val dateFlow: MutableStateFlow<LocalDate?>,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        dateFlow.value = date
    }
}
