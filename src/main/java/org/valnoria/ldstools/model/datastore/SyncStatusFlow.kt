/*
 * Adapts the Preferences flow into a Flow of UpdateStatus; each collect call runs upstream
 * collection through a new SyncStatusFlowCollector, which builds one UpdateStatus per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.sync.UpdateStatus

internal class SyncStatusFlow(
    private val flow: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<UpdateStatus> {

    override suspend fun collect(collector: FlowCollector<UpdateStatus>) {
        flow.collect(SyncStatusFlowCollector(collector, source))
    }

}
