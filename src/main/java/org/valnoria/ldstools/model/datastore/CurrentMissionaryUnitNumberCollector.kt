/*
 * For each Preferences snapshot, reads the unit number stored under the missionary-unit key
 * through the data source and emits it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrentMissionaryUnitNumberCollector(
    private val collector: FlowCollector<Long?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(source.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_MISSIONARY_UNIT_NUMBER))
}
