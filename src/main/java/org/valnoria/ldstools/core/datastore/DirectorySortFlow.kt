/*
 * Presents the stored directory sort order as a Flow of DirectorySort; every collect subscribes to
 * upstream and passes each snapshot through DirectorySortCollector, which decodes it.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectorySort

class DirectorySortFlow(private val upstream: Flow<MutablePreferences>, private val source: AppPreferenceDataSource) : Flow<DirectorySort> {
    override suspend fun collect(collector: FlowCollector<DirectorySort>) {
        upstream.collect(DirectorySortCollector(collector, source))
    }
}
