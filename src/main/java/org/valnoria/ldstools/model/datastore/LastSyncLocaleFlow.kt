/*
 * Presents a Preferences flow as a Flow of Locale; every collect call collects upstream again,
 * converting each emission through LastSyncLocaleCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSyncLocaleFlow(
    private val upstream: Flow<Preferences>,
    private val source: SyncPreferenceDataSource
): Flow<Locale> {
    override suspend fun collect(collector: FlowCollector<Locale>) {
        upstream.collect(LastSyncLocaleCollector(collector, source))
    }
}
