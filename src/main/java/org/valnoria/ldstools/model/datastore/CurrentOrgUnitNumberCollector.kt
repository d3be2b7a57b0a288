/*
 * Emits, for each Preferences snapshot, the unit number that the data source reads under the
 * CURRENT_ORG_UNIT_NUMBER key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrentOrgUnitNumberCollector(
    private val collector: FlowCollector<Long?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(source.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_ORG_UNIT_NUMBER))
}
