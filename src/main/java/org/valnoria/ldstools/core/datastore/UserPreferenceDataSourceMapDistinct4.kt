/*
 * Turns a stream of MutablePreferences snapshots into a stream of Long values by wrapping each
 * downstream collector in UserPreferenceDataSourceMapDistinct4Collector.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences

public class UserPreferenceDataSourceMapDistinct4(
    private val flow: Flow<MutablePreferences>
) : Flow<Long> {
    /**
     * Every collect starts its own upstream subscription.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(UserPreferenceDataSourceMapDistinct4Collector(collector))
    }
}
