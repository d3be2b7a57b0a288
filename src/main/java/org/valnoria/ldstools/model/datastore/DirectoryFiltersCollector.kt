/*
 * Turns each Preferences snapshot into a list of directory filters and emits that list to the
 * wrapped collector, once per snapshot; with(source) puts the source's getDirectoryFilters in
 * scope.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter

internal class DirectoryFiltersCollector(
    private val collector: FlowCollector<List<DirectoryFilter>>,
    private val source: AppPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        with(source) { value.getDirectoryFilters() }.let { collector.emit(value = it) }
    }
}
