/*
 * Exposes a preferences flow as a boolean flow of the auto-update flag, mapping each snapshot
 * through AutoUpdateCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateFlow(private val upstream: Flow<Preferences>, private val source: SyncPreferenceDataSource) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection, emitting one boolean per snapshot.
        upstream.collect(AutoUpdateCollector(collector, source))
    }
}
