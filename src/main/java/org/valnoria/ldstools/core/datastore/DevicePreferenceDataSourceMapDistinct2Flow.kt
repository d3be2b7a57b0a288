/*
 * Cold nullable-String flow: each collect subscribes to the untyped upstream, which must emit
 * MutablePreferences, and wraps the caller's collector to pull out the proxy username.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
@Suppress(
  "ABSTRACT_SUPER_CALL_WARNING",
  "UNCHECKED_CAST",
)
public class DevicePreferenceDataSourceMapDistinct2Flow(
  private val upstream: Flow<*>,
) : Flow<String?> {
  public override suspend fun collect(collector: FlowCollector<String?>): Unit {
    upstream.collect(DevicePreferenceDataSourceMapDistinct2Collector(collector))
  }
}
