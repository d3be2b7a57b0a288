/*
 * Stores a picked non-null date in a shared state flow, so collectors of that flow receive the new
 * value.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

internal class SetDate(
    private val dateFlow: MutableStateFlow<LocalDate?>,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        dateFlow.value = date
    }
}
