/*
 * Flow of directory filter lists: each collect call starts its own collection of the upstream
 * Preferences flow and wraps the caller's collector, so every snapshot is mapped before it
 * arrives.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter

internal class DirectoryFiltersFlow(
    private val upstream: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<List<DirectoryFilter>> {
    override suspend fun collect(collector: FlowCollector<List<DirectoryFilter>>) {
        upstream.collect(DirectoryFiltersCollector(collector = collector, source = source))
    }
}
