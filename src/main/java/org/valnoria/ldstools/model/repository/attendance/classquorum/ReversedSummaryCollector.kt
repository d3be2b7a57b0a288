/*
 * Wraps a list collector so each emitted list is passed on in reverse order, as a new list.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector

private class ReversedSummaryCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        collector.emit(value.reversed())
    }
}
