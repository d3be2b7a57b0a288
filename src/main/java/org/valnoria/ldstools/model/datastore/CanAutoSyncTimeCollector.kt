/*
 * Turns each Preferences snapshot into the auto-sync Instant and emits it downstream, once per
 * snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME

class CanAutoSyncTimeCollector(private val collector: FlowCollector<Instant?>, private val source: SyncPreferenceDataSource) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // getInstant is a member extension of source, so with(source) brings it into scope, and a
        // null result is passed on unchanged.
        val instant = with(source) { preferences.getInstant(CAN_AUTO_SYNC_TIME) }
        collector.emit(instant)
    }
}
