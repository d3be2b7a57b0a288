/*
 * Adapts a Boolean callback into a FlowCollector, passing each emitted value straight to
 * filterScrolling in arrival order.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ktlint:standard:filename")
internal class TeachingListScreenFilterCollector<T>(
    private val filterScrolling: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean,
    ) {
        filterScrolling(value)
    }
}
