/*
 * Presents the preference stream as a stream of periodic work scheduler versions; each collect
 * subscribes to upstream and decodes snapshots via PeriodicWorkSchedulerVersionCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeriodicWorkSchedulerVersionFlow(private val upstream: Flow<MutablePreferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PeriodicWorkSchedulerVersionCollector(collector))
    }
}
