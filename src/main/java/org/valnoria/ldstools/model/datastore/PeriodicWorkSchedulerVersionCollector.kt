/*
 * Emits the periodic work scheduler version stored in each Preferences snapshot, or 0 when that
 * key is absent.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodicWorkSchedulerVersionCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value = value[AppPreferenceDataSource.Key.PERIODIC_WORK_SCHEDULER_VERSION] ?: 0)
    }
}
