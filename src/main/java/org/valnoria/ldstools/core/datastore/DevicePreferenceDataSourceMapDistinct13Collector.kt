/*
 * Builds directory settings from each preferences snapshot: the show-photos flag is read through
 * the data source's accessor and wrapped in a new DirectorySettings that is emitted downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.settings.DirectorySettings

/** @suppress */
public class DevicePreferenceDataSourceMapDistinct13Collector(
  private val downstream: FlowCollector<DirectorySettings>,
  private val dataSource: DevicePreferenceDataSource,
) : FlowCollector<MutablePreferences> {
  public override suspend fun emit(`value`: MutablePreferences) {
    val showDirectoryPhotos: Boolean = DevicePreferenceDataSource.`_access$getShowDirectoryPhotos`(dataSource, `value`)
    // A fresh settings object is made for every snapshot, even when the flag has not changed.
    return downstream.emit(DirectorySettings(showDirectoryPhotos))
  }
}
