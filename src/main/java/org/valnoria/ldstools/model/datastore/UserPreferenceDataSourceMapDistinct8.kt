/*
 * Exposes a Flow of Long by collecting the upstream Preferences flow through a wrapper collector
 * that receives the downstream collector and the data source.
 */
package org.valnoria.ldstools.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserPreferenceDataSourceMapDistinct8(private val flow: Flow<Preferences>, private val source: UserPreferenceDataSource): Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect call starts its own collection of the upstream flow with a fresh wrapper
        // collector.
        flow.collect(UserPreferenceDataSourceMapDistinct8Collector(collector, source))
    }
}
