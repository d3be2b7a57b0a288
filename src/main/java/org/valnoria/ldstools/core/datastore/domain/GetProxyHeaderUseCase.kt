/*
 * Decides which proxy header, if any, to send, using one-shot reads of sync proxy data and of the
 * proxy choices stored on the device, checked in a fixed priority order.
 */
package org.valnoria.ldstools.core.datastore.domain

import kotlinx.coroutines.flow.firstOrNull
import org.valroro.membertools.shared.sync.webservice.ProxyHeader
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.sync.ProxyData

class GetProxyHeaderUseCase(
  private val devicePreferenceDataSource: DevicePreferenceDataSource,
  private val syncPreferenceDataSource: SyncPreferenceDataSource,
) {
  suspend operator fun invoke(isProxy: Boolean): ProxyHeader? {
    // With no sync proxy data, no header is built and the device values are never read.
    val proxyData = syncPreferenceDataSource.proxyDataFlow.firstOrNull() ?: return null
    return invoke(proxyData = proxyData, isProxy = isProxy)
  }

  suspend operator fun invoke(proxyData: ProxyData, isProxy: Boolean): ProxyHeader? {
    val proxyUnitOnly = proxyData.getProxyUnit(isProxy)
    val proxyUsernameOnly = proxyData.getProxyUser(isProxy)
    // The device source stores an empty username for none.
    val currentUsername = devicePreferenceDataSource.proxyUsernameFlow.firstOrNull()?.takeIf { it.isNotEmpty() }
    val currentUnit = devicePreferenceDataSource.proxyUnitFlow.firstOrNull()
    // The order is proxyData's unit, then its user, then the device username, then the device
    // unit. For example, with neither proxyData value set and both device values set, the username
    // wins and a User header is returned.
    return when {
      proxyUnitOnly != null -> ProxyHeader.Unit(proxyUnitOnly)
      proxyUsernameOnly != null -> ProxyHeader.User(proxyUsernameOnly)
      currentUsername != null -> ProxyHeader.User(currentUsername)
      currentUnit != null -> ProxyHeader.Unit(currentUnit)
      else -> null
    }
  }
}
