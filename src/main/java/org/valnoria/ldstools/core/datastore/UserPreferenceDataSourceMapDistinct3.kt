/*
 * Turns a stream of MutablePreferences snapshots into a stream of nullable OffsetDateTime values
 * by handing each downstream collector to UserPreferenceDataSourceMapDistinct3Collector.
 */
package org.valnoria.ldstools.core.datastore

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences

public class UserPreferenceDataSourceMapDistinct3(
    private val flow: Flow<MutablePreferences>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : Flow<OffsetDateTime?> {
    /**
     * Each call subscribes to the upstream flow again with a fresh wrapper, so nothing is cached
     * or shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<OffsetDateTime?>) {
        flow.collect(UserPreferenceDataSourceMapDistinct3Collector(collector, userPreferenceDataSource))
    }
}
