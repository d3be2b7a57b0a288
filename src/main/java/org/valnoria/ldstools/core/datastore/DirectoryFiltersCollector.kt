/*
 * Turns each preference snapshot into a list of directory filters by calling the data source's
 * getDirectoryFilters, then forwards that list downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class DirectoryFiltersCollector(private val collector: FlowCollector<List<DirectoryFilter<*>>>, private val source: AppPreferenceDataSource) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        collector.emit(source.getDirectoryFilters(preferences))
    }
}
