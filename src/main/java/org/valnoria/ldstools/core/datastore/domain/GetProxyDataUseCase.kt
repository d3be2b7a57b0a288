/*
 * Reads the proxy data once, taking only the first value from the flow, and falls back to
 * ProxyData.NONE when firstOrNull yields null.
 */
package org.valnoria.ldstools.core.datastore.domain

import kotlinx.coroutines.flow.firstOrNull
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.sync.ProxyData

class GetProxyDataUseCase(
  private val syncPreferenceDataSource: SyncPreferenceDataSource,
) {
  suspend operator fun invoke(): ProxyData =
    syncPreferenceDataSource.proxyDataFlow.firstOrNull() ?: ProxyData.NONE
}
