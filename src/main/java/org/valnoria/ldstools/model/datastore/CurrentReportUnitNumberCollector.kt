/*
 * For each Preferences snapshot, emits the unit number that the data source reads under
 * CURRENT_REPORT_UNIT_NUMBER, one snapshot at a time.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrentReportUnitNumberCollector(
    private val collector: FlowCollector<Long?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(source.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_REPORT_UNIT_NUMBER))
}
