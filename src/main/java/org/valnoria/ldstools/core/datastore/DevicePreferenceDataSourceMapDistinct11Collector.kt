/*
 * Adapts a preferences stream into a Boolean stream: each snapshot received is reduced to one flag
 * and passed straight on to the wrapped downstream collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
public class DevicePreferenceDataSourceMapDistinct11Collector(
  private val downstream: FlowCollector<Boolean>,
  private val dataSource: DevicePreferenceDataSource,
) : FlowCollector<MutablePreferences> {
  override suspend fun emit(`value`: MutablePreferences) {
    // The flag is read through the data source's accessor, not by a direct key lookup, so the data
    // source must be supplied.
    val downloadTemplePhotos: Boolean = DevicePreferenceDataSource.`_access$getDownloadTemplePhotos`(dataSource,
        `value`)
    return downstream.emit(downloadTemplePhotos)
  }
}
