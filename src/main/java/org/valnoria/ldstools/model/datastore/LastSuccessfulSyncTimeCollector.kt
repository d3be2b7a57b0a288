/*
 * Turns each Preferences snapshot into the last successful sync Instant and emits it downstream,
 * once per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME

class LastSuccessfulSyncTimeCollector(
    private val collector: FlowCollector<Instant?>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // getInstant is a member extension of source, so with(source) brings it into scope, and a
        // null result is passed on unchanged.
        val instant = with(source) { preferences.getInstant(LAST_SUCCESSFUL_SYNC_TIME) }
        collector.emit(instant)
    }
}
