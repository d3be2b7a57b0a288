/*
 * Emits one UnitNumber per preferences snapshot and leaves reading and decoding the stored value
 * to the shared getCurrentUnitNumber helper.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.unit.UnitNumber

public class UserPreferenceDataSourceMapDistinct7Collector(
    private val collector: FlowCollector<UnitNumber>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // This is the same helper call as for the current and report unit keys, so all three unit
        // numbers decode and default alike.
        val unitNumber = UserPreferenceDataSource.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_MISSIONARY_UNIT_NUMBER)
        collector.emit(unitNumber)
    }
}
