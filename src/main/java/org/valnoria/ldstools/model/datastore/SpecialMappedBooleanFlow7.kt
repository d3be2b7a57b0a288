/*
 * Turns a stream of preference snapshots into a Boolean stream, delegating the mapping of each
 * snapshot to a collector built with the data source.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedBooleanFlow7(
    private val flow: Flow<Preferences>,
    private val dataSource: DevicePreferenceDataSource
) : Flow<Boolean> {
    /**
     * Each collection wraps the downstream collector anew and collects the underlying flow, so
     * nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SpecialMappedBooleanFlow7Collector(collector, dataSource))
    }
}
