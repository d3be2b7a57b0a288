/*
 * Reads UPDATE_INFO_LAST_HIDDEN from each snapshot and emits it as a non-null Long.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences

public class UserPreferenceDataSourceMapDistinct4Collector(
    private val collector: FlowCollector<Long>
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // An absent key becomes 0L, so downstream sees an unset value and a stored 0 as the same.
        val long = value[UserPreferenceDataSource.Key.UPDATE_INFO_LAST_HIDDEN] ?: 0L
        collector.emit(long)
    }
}
