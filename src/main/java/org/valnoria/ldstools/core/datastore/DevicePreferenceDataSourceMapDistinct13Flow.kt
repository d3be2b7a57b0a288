/*
 * Cold flow of DirectorySettings over an untyped upstream of preferences snapshots.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.settings.DirectorySettings

/** @suppress */
@Suppress(
  "ABSTRACT_SUPER_CALL_WARNING",
  "UNCHECKED_CAST",
)
public class DevicePreferenceDataSourceMapDistinct13Flow(
  private val upstream: Flow<*>,
  private val dataSource: DevicePreferenceDataSource,
) : Flow<DirectorySettings> {
  public override suspend fun collect(collector: FlowCollector<DirectorySettings>): Unit {
    // Each collect starts a new upstream collection. The data source is handed to the wrapper
    // collector so it can read the flag for every snapshot.
    upstream.collect(DevicePreferenceDataSourceMapDistinct13Collector(collector, dataSource))
  }
}
