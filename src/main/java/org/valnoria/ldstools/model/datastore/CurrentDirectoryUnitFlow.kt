/*
 * Exposes the current directory unit as a flow. Each downstream collector is wrapped in a
 * CurrentDirectoryUnitCollector that reads the preferences through UserPreferenceDataSource.
 */
package org.valnoria.ldstools.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Each collect re-reads the upstream preferences and emits one DirectoryUnit for every Preferences
 * value received.
 */
class CurrentDirectoryUnitFlow(private val flow: Flow<Preferences>, private val source: UserPreferenceDataSource): Flow<DirectoryUnit> {
    override suspend fun collect(collector: FlowCollector<DirectoryUnit>) {
        flow.collect(CurrentDirectoryUnitCollector(collector, source))
    }
}
