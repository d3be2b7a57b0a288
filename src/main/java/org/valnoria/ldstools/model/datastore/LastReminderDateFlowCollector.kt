/*
 * Emits the last reminder date from each Preferences snapshot, or null when it is unset.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class LastReminderDateFlowCollector(private val downstream: FlowCollector<LocalDate?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val lastReminderStr = value[TempleRecommendDataSource.Key.LAST_REMINDER_DATE]
        // Stored text must be in yyyy-MM-dd form. A missing key skips parsing and emits null,
        // while malformed text makes parse throw.
        val lastReminder = lastReminderStr?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        downstream.emit(lastReminder)
    }
}
