/*
 * Cold Boolean flow: each collect subscribes to the untyped upstream, whose items must be
 * MutablePreferences, through a collector that reduces every snapshot to the wiped flag.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
@Suppress(
  "ABSTRACT_SUPER_CALL_WARNING",
  "UNCHECKED_CAST",
)
public class DevicePreferenceDataSourceMapDistinct12Flow(
  private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    upstream.collect(DevicePreferenceDataSourceMapDistinct12Collector(collector))
  }
}
