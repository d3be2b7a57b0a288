/*
 * Forwards the periodic work scheduler version found in each preference snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class PeriodicWorkSchedulerVersionCollector(private val collector: FlowCollector<Int>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        // A missing key defaults to 0, which collectors cannot tell apart from an explicitly
        // stored 0.
        val version = preferences[AppPreferenceDataSource.Key.PERIODIC_WORK_SCHEDULER_VERSION] ?: 0
        collector.emit(version)
    }
}
