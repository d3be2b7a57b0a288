/*
 * Tags every list from a source flow with one fixed unit.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual

internal class UnitMembersPairFlow(
    private val sourceFlow: Flow<List<BirthdayIndividual>>,
    private val unit: ChurchUnit,
): Flow<Pair<ChurchUnit,List<BirthdayIndividual>>> {

    override suspend fun collect(collector: FlowCollector<Pair<ChurchUnit,List<BirthdayIndividual>>>) {
        // Each collect re-collects sourceFlow and emits in the same coroutine, so the pairs keep
        // the source's order and completion.
        sourceFlow.collect {
            collector.emit(unit to it)
        }
    }
}
