/*
 * Flow of DirectorySort values: each collect call starts its own collection of the upstream
 * Preferences flow and passes every snapshot through DirectorySortCollector before the caller sees
 * it.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectorySort

internal class DirectorySortFlow(
    private val upstream: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<DirectorySort> {
    override suspend fun collect(collector: FlowCollector<DirectorySort>) {
        upstream.collect(DirectorySortCollector(collector = collector, source = source))
    }
}
