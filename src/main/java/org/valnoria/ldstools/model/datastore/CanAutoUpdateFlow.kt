/*
 * Exposes a preferences flow as a boolean flow of the can-auto-update flag, mapping each snapshot
 * through CanAutoUpdateCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CanAutoUpdateFlow(private val upstream: Flow<Preferences>, private val source: SyncPreferenceDataSource) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until upstream finishes, emitting one boolean per snapshot.
        upstream.collect(CanAutoUpdateCollector(collector, source))
    }
}
