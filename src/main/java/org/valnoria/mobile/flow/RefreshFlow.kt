/*
 * Emits a refresh counter: each refresh() increments it, and collectors get the current value on
 * subscribe and then every later value.
 */
package org.valnoria.mobile.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

class RefreshFlow : AbstractFlow<Int>() {

    private val refreshCount = AtomicInteger(0)
    private val refreshCountFlow = MutableStateFlow(refreshCount.get())

    fun refresh() {
        // The count always grows, so the state flow, which skips equal values, never drops a
        // refresh as a duplicate.
        refreshCountFlow.value = refreshCount.incrementAndGet()
    }

    override suspend fun collectSafely(collector: FlowCollector<Int>) {
        collector.emitAll(refreshCountFlow)
    }
}
