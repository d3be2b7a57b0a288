/*
 * Maps each Preferences snapshot to the maximum receipt size for payment requests, read from
 * DtoAppSettings through ToolsConfigImpl and emitted as a Long.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestMaxReceiptSizeCollector(
    private val collector: FlowCollector<Long>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    /**
     * Every upstream Preferences emission produces one Long emission; equal consecutive sizes are
     * still forwarded, because no comparison happens here.
     */
    override suspend fun emit(value: Preferences) {
        // with(impl) supplies ToolsConfigImpl as the receiver for its getSettings extension on
        // Preferences.
        val settings: DtoAppSettings = with(impl) { value.getSettings() }
        collector.emit(settings.paymentRequestMaxReceiptSize)
    }
}
