/*
 * Turns a flow of mutable preferences into a flow of unit numbers. Nothing runs until collect,
 * which subscribes upstream and passes each value to a wrapping collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.unit.UnitNumber

class UserPreferenceDataSourceMapDistinct8(
  private val upstream: Flow<MutablePreferences>,
  private val source: UserPreferenceDataSource,
): Flow<UnitNumber> {
  override suspend fun collect(collector: FlowCollector<UnitNumber>) {
    upstream.collect(UserPreferenceDataSourceMapDistinct8Collector(collector, source))
  }
}
