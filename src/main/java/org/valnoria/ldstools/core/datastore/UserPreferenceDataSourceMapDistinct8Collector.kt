/*
 * Maps each preferences snapshot to one unit number by passing it, with the
 * CURRENT_ORG_UNIT_NUMBER key, to the source, so downstream gets exactly one value per upstream
 * emission.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.unit.UnitNumber

class UserPreferenceDataSourceMapDistinct8Collector(
  private val downstream: FlowCollector<UnitNumber>,
  private val source: UserPreferenceDataSource,
): FlowCollector<MutablePreferences> {
  override suspend fun emit(value: MutablePreferences) {
    downstream.emit(source.getCurrentUnitNumber(value, UserPreferenceDataSource.Key.CURRENT_ORG_UNIT_NUMBER))
  }
}
