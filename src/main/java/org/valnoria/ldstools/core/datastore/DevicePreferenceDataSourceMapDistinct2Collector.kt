/*
 * Forwards the proxy username from each preferences snapshot to the downstream collector, one
 * value per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
public class DevicePreferenceDataSourceMapDistinct2Collector(
  private val downstream: FlowCollector<String?>,
) : FlowCollector<MutablePreferences> {
  public override suspend fun emit(`value`: MutablePreferences) {
    // There is no default: an absent key is passed on as null.
    val proxyUsername: String? = `value`[DevicePreferenceDataSource.Key.PROXY_USERNAME]
    return downstream.emit(proxyUsername)
  }
}
