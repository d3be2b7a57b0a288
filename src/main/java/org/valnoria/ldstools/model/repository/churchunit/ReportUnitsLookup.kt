/*
 * Turns a list of unit numbers into a live stream of ecclesiastical backdrop units read through
 * the church unit DAO and passes it into the caller's collector. The exclusion flag is fixed at
 * construction, so one instance always filters the same way.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

internal class ReportUnitsLookup(
    private val repository: BackdropUnitRepository,
    private val excludeParentUnits: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<List<BackdropUnit.Ecclesiastical>>, unitNumbers: Any?) {
        collector.emitAll(
            (unitNumbers as List<Long>)
                .let { unitNumbers ->
                    repository.memberDatabaseWrapper.database
                        .churchUnitDao()
                        .findAllByUnitNumbersFlow(unitNumbers)
                }
                .mapLatest { it.toBackdropUnit() }
                .mapLatest {
                    // Stake units are dropped when parent units are excluded
                    it.filter { unit ->
                        !(excludeParentUnits && unit.churchUnit.isStakeUnit)
                    }
                }
        )
    }
}
