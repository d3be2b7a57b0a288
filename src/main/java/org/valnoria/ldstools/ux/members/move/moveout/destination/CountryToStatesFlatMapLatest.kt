/*
 * Takes the selected country and passes every state from the form repository's
 * getStatesWithRecentFlow for that country's id to the given collector. emitAll suspends until
 * that flow completes or is cancelled.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.form.entities.address.Country

internal class CountryToStatesFlatMapLatest(private val viewModel: MoveOutFormDestinationViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        country: Country,
    ) {
        collector.emitAll(viewModel.formRepository.getStatesWithRecentFlow(country.id))
    }
}
