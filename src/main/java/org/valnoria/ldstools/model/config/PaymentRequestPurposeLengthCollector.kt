/*
 * Maps each Preferences snapshot to the payment request purpose length from DtoAppSettings, read
 * through ToolsConfigImpl, and emits it as an Int.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestPurposeLengthCollector(
    private val collector: FlowCollector<Int>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    /**
     * Emits one Int per Preferences value; identical lengths from consecutive updates are
     * forwarded again, without being compared or dropped.
     */
    override suspend fun emit(value: Preferences) {
        // with(impl) brings the getSettings extension of ToolsConfigImpl into scope.
        val settings: DtoAppSettings = with(impl) { value.getSettings() }
        collector.emit(settings.paymentRequestPurposeLength)
    }
}
