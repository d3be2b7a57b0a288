/*
 * Turns a preferences flow into a cold flow of UpdateStatus values. Each collect subscribes
 * upstream once and hands every snapshot to a new SyncUpdateStatusFlowCollector, which builds the
 * combined status.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.sync.UpdateStatus

class SyncUpdateStatusFlow(
    private val flow: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<UpdateStatus> {

    override suspend fun collect(collector: FlowCollector<UpdateStatus>) {
        flow.collect(
            SyncUpdateStatusFlowCollector(
                collector = collector,
                source = source,
            )
        )
    }
}
