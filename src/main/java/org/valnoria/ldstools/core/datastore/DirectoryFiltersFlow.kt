/*
 * Exposes directory filter lists as a Flow: each collect call subscribes to the upstream
 * preferences anew and wraps the caller's collector, so every snapshot becomes one filter list.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DirectoryFiltersFlow(private val upstream: Flow<MutablePreferences>, private val source: AppPreferenceDataSource) : Flow<List<DirectoryFilter<*>>> {
    override suspend fun collect(collector: FlowCollector<List<DirectoryFilter<*>>>) {
        upstream.collect(DirectoryFiltersCollector(collector, source))
    }
}
