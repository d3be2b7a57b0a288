/*
 * Streams the church unit stored under a loosely typed unit number from the member database's
 * church unit DAO into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class CurrentReportUnitLookup(
    private val repository: BackdropUnitRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<ChurchUnit?>, unitNumber: Any?) {
        // Any Number is widened to Long; a null or non-Number value makes the cast throw before
        // any query runs.
        val unitNumberLong = (unitNumber as Number).toLong()
        collector.emitAll(
            flow = repository.memberDatabaseWrapper.database
                .churchUnitDao()
                .findByUnitNumberFlow(unitNumberLong)
        )
    }
}
