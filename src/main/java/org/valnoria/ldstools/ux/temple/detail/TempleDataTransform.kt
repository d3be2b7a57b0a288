package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches the collector to the data flow of the given temple
class TempleDataTransform(
    private val templeDetailsUseCase: TempleDetailsUseCase,
) {
    /**
     * emitAll suspends until the repository flow completes, so whatever calls this keeps
     * collecting from it until then.
     */
    suspend fun transform(collector: FlowCollector<Any?>, templeUnitNumber: Long) {
        collector.emitAll(
            templeDetailsUseCase.templeRepository
                .getTempleDataFlow(templeUnitNumber)
        )
    }
}
