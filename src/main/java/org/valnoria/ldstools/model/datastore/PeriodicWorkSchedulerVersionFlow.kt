/*
 * Int flow in which each collect call starts its own upstream Preferences collection and emits the
 * periodic work scheduler version from each snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodicWorkSchedulerVersionFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = PeriodicWorkSchedulerVersionCollector(collector = collector)
        )
    }
}
