/*
 * Emits the UPDATE_INFO_LAST_HIDDEN value from each Preferences snapshot, reading the snapshot
 * directly rather than through the data source.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UpdateInfoLastHiddenCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    /**
     * A missing key yields 0L, so null is never emitted despite the Long? type.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferenceDataSource.Key.UPDATE_INFO_LAST_HIDDEN] ?: 0L)
}
