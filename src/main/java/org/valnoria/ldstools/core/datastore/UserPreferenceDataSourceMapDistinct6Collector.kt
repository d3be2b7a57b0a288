/*
 * Emits one UnitNumber per preferences snapshot and leaves reading and decoding the stored value
 * to the shared getCurrentUnitNumber helper.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.unit.UnitNumber

public class UserPreferenceDataSourceMapDistinct6Collector(
    private val collector: FlowCollector<UnitNumber>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // This is the same helper call as for CURRENT_UNIT_NUMBER but with the report key, so the
        // two values are read and defaulted in the same way.
        val unitNumber = UserPreferenceDataSource.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_REPORT_UNIT_NUMBER)
        collector.emit(unitNumber)
    }
}
