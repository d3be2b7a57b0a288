/*
 * Turns a household id and a list of individual ids into a stream of display individuals and
 * passes every value of that stream to the given collector. If either value is null, the collector
 * receives one null and the database is not queried.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal suspend fun memberPeopleTransform(
    collector: FlowCollector<List<DisplayIndividual>?>,
    pair: Pair<String?, List<String>?>,
    memberDatabase: MemberDatabase
) {
    val (householdUuid, uuids) = pair
    val flow = if (householdUuid == null) {
        flowOf(null)
    } else {
        if (uuids == null) {
            flowOf(null)
        } else {
            // Returns a flow, so the collector gets a new list each time the matching individuals
            // change in the database.
            memberDatabase.individualDao().findAllDisplayForHouseholdAndUuidsFlow(householdUuid, uuids)
        }
    }
    collector.emitAll(flow)
}
