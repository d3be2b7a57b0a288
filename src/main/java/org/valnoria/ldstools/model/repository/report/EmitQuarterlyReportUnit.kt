package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the church unit record, using unitNumber when given and parentUnitNumber when it is null.
 */
internal suspend fun FlowCollector<Any?>.emitQuarterlyReportUnit(
    parentUnitNumber: Long,
    repository: QuarterlyReportRepository,
    unitNumber: Long?,
) {
    // An explicit unit number takes precedence over the emitted one
    emitAll(
        repository.memberDatabaseWrapper.database.churchUnitDao()
            .findByUnitNumberFlow(unitNumber ?: parentUnitNumber)
    )
}
