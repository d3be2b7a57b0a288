/*
 * Emits one UnitNumber per preferences snapshot and leaves reading and decoding the stored value
 * to the shared getCurrentUnitNumber helper.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.unit.UnitNumber

public class UserPreferenceDataSourceMapDistinct5Collector(
    private val collector: FlowCollector<UnitNumber>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // Only the key separates this collector from the ones for CURRENT_REPORT_UNIT_NUMBER and
        // CURRENT_MISSIONARY_UNIT_NUMBER, and any default for an unset key comes from
        // getCurrentUnitNumber.
        val unitNumber = UserPreferenceDataSource.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_UNIT_NUMBER)
        collector.emit(unitNumber)
    }
}
