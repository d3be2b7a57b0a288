/*
 * Turns a loosely typed unit number into the repository's calendar unit flow and passes each of
 * its emissions into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private class CalendarUnitSubtitleLookup(
    private val repository: BackdropUnitRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<ChurchUnit?>, currentUnitNumber: Any?) {
        // Any Number is widened, so Int 42 becomes 42L; a null or non-Number value makes the cast
        // throw.
        val currentUnitNumberLong = (currentUnitNumber as Number).toLong()
        collector.emitAll(repository.getCalendarUnitFlow(currentUnitNumberLong))
    }
}
