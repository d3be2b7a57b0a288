/*
 * Maps each preferences snapshot to its wiped-for-security flag and emits it downstream, one value
 * per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/** @suppress */
public class DevicePreferenceDataSourceMapDistinct12Collector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<MutablePreferences> {
  public override suspend fun emit(`value`: MutablePreferences) {
    // An absent key reads as false, so a store where the key was never written emits false.
    val wipedForSecurity: Boolean = `value`[DevicePreferenceDataSource.Key.WIPED_FOR_SECURITY] ?: false
    return downstream.emit(wipedForSecurity)
  }
}
