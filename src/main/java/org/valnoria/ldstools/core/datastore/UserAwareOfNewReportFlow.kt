/*
 * Maps each upstream Preferences snapshot to whether the user is aware of a new report, emitting
 * false when the key was never written.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAwareOfNewReportFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            value as MutablePreferences
            // Every upstream emission produces one downstream value, so an unchanged flag is
            // emitted again for each new snapshot.
            val emit = value[AppPreferenceDataSource.Key.USER_AWARE_OF_NEW_REPORT] ?: false
            downstream.emit(emit)
        }
    }
}
