/*
 * Exposes the payment request maximum receipt size as a Flow<Long>. Collecting it wraps the
 * downstream collector in a PaymentRequestMaxReceiptSizeCollector and collects the preferences
 * upstream.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestMaxReceiptSizeFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<Long> {
    /**
     * Cold flow: collection runs in the caller's coroutine, and cancelling that collector also
     * stops the upstream Preferences collection.
     */
    override suspend fun collect(
        collector: FlowCollector<Long>
    ): Unit = upstream.collect(PaymentRequestMaxReceiptSizeCollector(collector, impl))
}
