/*
 * Emits the stored reminder process date from each Preferences snapshot, or null when the key is
 * unset.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class RecommendReminderProcessDateFlowCollector(private val downstream: FlowCollector<LocalDate?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val processDateStr = value[TempleRecommendDataSource.Key.RECOMMEND_REMINDER_PROCESS_DATE]
        // Parsing uses ISO_LOCAL_DATE, so stored text must look like yyyy-MM-dd. Anything else
        // makes parse throw and ends the collection.
        val processDate = processDateStr?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        downstream.emit(processDate)
    }
}
