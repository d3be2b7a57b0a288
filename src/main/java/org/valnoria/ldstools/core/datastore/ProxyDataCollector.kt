/*
 * Maps each Preferences snapshot to one ProxyData record and emits it downstream; ProxyDataFlow
 * creates one of these for every collect.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.sync.ProxyData
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

internal class ProxyDataCollector(
  private val collector: FlowCollector<ProxyData>,
  private val source: SyncPreferenceDataSource
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    // An absent PROXY flag reads as false, so a store that was never written still yields a
    // non-proxy ProxyData.
    val isProxy = value[Key.PROXY] ?: false
    // The raw Long is wrapped in UnitNumber only when it is stored; otherwise the unit, like the
    // names and username below, stays null.
    val proxiedUnitNumber = value[Key.PROXIED_UNIT]?.let { UnitNumber(it) }
    val proxiedUnitName = value[Key.PROXIED_UNIT_NAME]
    val proxiedUsername = value[Key.PROXIED_USER]
    val proxiedPreferredName = value[Key.PROXIED_USER_NAME]
    val proxyData = ProxyData(isProxy, proxiedUnitNumber, proxiedUnitName, proxiedUsername, proxiedPreferredName)

    collector.emit(proxyData)
  }
}
