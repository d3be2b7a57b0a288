/*
 * Exposes a Preferences flow as a cold Flow<ProxyData>: each collect subscribes to upstream and
 * turns every snapshot into one ProxyData through ProxyDataCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.sync.ProxyData

internal class ProxyDataFlow(
  private val upstream: Flow<Preferences>,
  private val source: SyncPreferenceDataSource
) : Flow<ProxyData> {
  public override suspend fun collect(collector: FlowCollector<ProxyData>) {
    upstream.collect(ProxyDataCollector(collector, source))
  }
}
