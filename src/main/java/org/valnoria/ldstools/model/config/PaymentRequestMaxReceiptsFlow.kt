/*
 * Exposes the maximum receipt count as a Flow<Int> by routing the preferences upstream through a
 * PaymentRequestMaxReceiptsCollector for each collection.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestMaxReceiptsFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<Int> {
    /**
     * Each collect call subscribes to upstream anew; nothing is cached or shared between separate
     * collectors of this flow.
     */
    override suspend fun collect(
        collector: FlowCollector<Int>
    ): Unit = upstream.collect(PaymentRequestMaxReceiptsCollector(collector, impl))
}
