/*
 * Streams expense months from a JSON array the caller has already opened, saving each and
 * recording a sync entry keyed by unit number and month; END_ARRAY is left unconsumed for the
 * caller.
 */
package org.valroro.membertools.shared.sync.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Reads JSON objects as expense months and stores the results.
 */
internal suspend fun readFinancesExpenses(
  jsonReader: JsonReader,
  expenseAdapter: JsonAdapter<DtoExpenseMonth>,
  dataProcessor: AndroidDataProcessor,
  isProxy: Boolean,
  financeExpenses: MutableSet<SyncData>
): Boolean {
  while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
    val expenseMonth = expenseAdapter.fromJson(jsonReader)
    if (expenseMonth != null) {
      dataProcessor.persister.saveFinancesExpenses(expenseMonth, isProxy)
      // An expense month lacking either month or unitNumber is still saved but gets no sync entry.
      expenseMonth.month?.let { month ->
        expenseMonth.unitNumber?.let { unitNumber ->
          financeExpenses.add(SyncData(FeatureType.FINANCES_EXPENSES, unitNumber, month))
        }
      }
    } else return false
  }
  return true
}
