/*
 * Maps each Preferences snapshot to the maximum receipt count for payment requests, taken from the
 * settings that ToolsConfigImpl reads out of the snapshot.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestMaxReceiptsCollector(
    private val collector: FlowCollector<Int>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    /**
     * One Int is emitted per Preferences value, including repeats; downstream sees every upstream
     * update, even when unchanged.
     */
    override suspend fun emit(value: Preferences) {
        // getSettings runs again for every snapshot; nothing is cached here.
        val settings: DtoAppSettings = with(impl) { value.getSettings() }
        collector.emit(settings.paymentRequestMaxReceipts)
    }
}
