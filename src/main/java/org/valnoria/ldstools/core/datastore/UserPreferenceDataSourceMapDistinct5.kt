/*
 * Turns a stream of MutablePreferences snapshots into a stream of UnitNumber values by wrapping
 * each downstream collector in UserPreferenceDataSourceMapDistinct5Collector, which reads
 * CURRENT_UNIT_NUMBER.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.unit.UnitNumber

public class UserPreferenceDataSourceMapDistinct5(
    private val flow: Flow<MutablePreferences>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : Flow<UnitNumber> {
    /**
     * Each call subscribes to the upstream flow again, so each collector gets its own mapping
     * pass.
     */
    override suspend fun collect(collector: FlowCollector<UnitNumber>) {
        flow.collect(UserPreferenceDataSourceMapDistinct5Collector(collector, userPreferenceDataSource))
    }
}
