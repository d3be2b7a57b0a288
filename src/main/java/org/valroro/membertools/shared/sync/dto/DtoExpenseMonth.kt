/*
 * Serializable month of expenses that maps to a SyncData key for finance expenses.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoExpenseMonth(
    val unitNumber: Long?,
    @Serializable(PartialDateSerializer::class)
    val month: PartialDate?,
    val expenses: List<DtoExpense>?
) {
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let {
            // Non-local return: a null month makes the whole method return null, as a null
            // unitNumber does; expenses are ignored.
            SyncData(FeatureType.FINANCES_EXPENSES, it, month ?: return null)
        }
}
