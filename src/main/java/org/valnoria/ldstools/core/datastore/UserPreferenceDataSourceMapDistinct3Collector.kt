/*
 * Maps each preferences snapshot to one OffsetDateTime? by reading the
 * CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN string and converting it, then forwards it.
 */
package org.valnoria.ldstools.core.datastore

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

public class UserPreferenceDataSourceMapDistinct3Collector(
    private val collector: FlowCollector<OffsetDateTime?>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // The lookup yields null when the key is unset, and DateTimeConverters decides what a null
        // or unparseable string becomes.
        val offsetDateTime = DateTimeConverters.fromStringToOffsetDateTime(value[UserPreferenceDataSource.Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN])
        // Emit suspends until downstream handling returns, so snapshots are mapped one at a time
        // and in upstream order.
        collector.emit(offsetDateTime)
    }
}
