/*
 * For payment requests: forwards each list from the subscribed-units DAO query, reached through
 * the repository's memberDatabaseWrapper. It suspends until that query flow finishes or collection
 * is cancelled.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Emits each list the DAO flow produces for these unit numbers.
 */
internal suspend fun FlowCollector<List<ChurchUnit>>.emitPaymentRequestUnits(unitNumbers: List<Long>, backdropUnitRepository: BackdropUnitRepository) {
    emitAll(
        backdropUnitRepository.memberDatabaseWrapper.database
            .churchUnitDao()
            .findAllSubscribedByUnitNumbersFlow(unitNumbers)
    )
}
