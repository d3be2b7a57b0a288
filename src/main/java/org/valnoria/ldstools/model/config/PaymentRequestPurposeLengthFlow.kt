/*
 * Exposes the payment request purpose length as a Flow<Int>. Each collection wraps the downstream
 * collector in a PaymentRequestPurposeLengthCollector and collects the preferences upstream.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentRequestPurposeLengthFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<Int> {
    /**
     * Each collect call starts an independent upstream collection; upstream exceptions propagate
     * unchanged to the caller of collect.
     */
    override suspend fun collect(
        collector: FlowCollector<Int>
    ): Unit = upstream.collect(PaymentRequestPurposeLengthCollector(collector, impl))
}
