/*
 * Cold ThemeData flow: each collect subscribes once to the untyped upstream and wraps the caller's
 * collector, so every preferences snapshot is turned into one ThemeData.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.designsystem.model.config.ThemeData

/** @suppress */
@Suppress(
  "ABSTRACT_SUPER_CALL_WARNING",
  "UNCHECKED_CAST",
)
public class DevicePreferenceDataSourceMapDistinct14Flow(
  private val upstream: Flow<*>,
) : Flow<ThemeData> {
  public override suspend fun collect(collector: FlowCollector<ThemeData>): Unit {
    upstream.collect(DevicePreferenceDataSourceMapDistinct14Collector(collector))
  }
}
