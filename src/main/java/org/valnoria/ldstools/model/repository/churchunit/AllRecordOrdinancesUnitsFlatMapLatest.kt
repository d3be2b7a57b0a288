/*
 * Collector extension that forwards every list from the member database's subscribed-units query
 * for the given unit numbers. It suspends until that query flow completes or the collection is
 * cancelled.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Forwards every emission of the subscribed-units query for the given unit numbers to this
 * collector.
 * The step of findAllRecordOrdinancesUnits with no feature type given: the units of any record
 * ordination feature.
 */
internal suspend fun FlowCollector<List<ChurchUnit>>.emitAllRecordOrdinancesUnits(unitNumbers: List<Long>, memberDatabase: MemberDatabase) {
    // An empty unitNumbers list is passed straight to the DAO.
    emitAll(memberDatabase.churchUnitDao()
        .findAllSubscribedByUnitNumbersFlow(unitNumbers))
}
