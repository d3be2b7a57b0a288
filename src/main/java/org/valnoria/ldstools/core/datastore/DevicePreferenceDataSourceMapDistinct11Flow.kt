/*
 * Cold Boolean flow over an untyped upstream: every collect call subscribes to upstream anew and
 * wraps the caller's collector, so each preferences snapshot arrives as one flag.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
@Suppress(
  "ABSTRACT_SUPER_CALL_WARNING",
  "UNCHECKED_CAST",
)
public class DevicePreferenceDataSourceMapDistinct11Flow(
  private val upstream: Flow<*>,
  private val dataSource: DevicePreferenceDataSource,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    // Upstream is expected to emit MutablePreferences, the only type the wrapping collector
    // accepts.
    upstream.collect(DevicePreferenceDataSourceMapDistinct11Collector(collector, dataSource))
  }
}
