/*
 * Maps each Preferences snapshot from the upstream flow to the caller ID flag, emitting true when
 * the key is absent. Collecting this flow collects the upstream once through a fresh Collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallerIdEnabledFlow(
    private val upstream: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, source))
    }

    private class Collector(
        private val downstream: FlowCollector<Boolean>,
        private val source: AppPreferenceDataSource,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Throws ClassCastException if upstream emits a Preferences that is not
            // MutablePreferences, which ends collection.
            value as MutablePreferences
            val emit = value[AppPreferenceDataSource.Key.CALLER_ID_ENABLED] ?: true
            downstream.emit(emit)
        }
    }
}
