/*
 * Forwards the form repository's state flow for the given country's id into the calling flow
 * collector.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.form.entities.address.Country

internal suspend fun FlowCollector<Any?>.emitStatesForCountry(
    country: Country,
    viewModel: MoveOutFormDestinationViewModel
) {
    // emitAll suspends until the repository flow completes, so code after this call in the builder
    // waits until then.
    emitAll(viewModel.formRepository.getStatesWithRecentFlow(country.id))
}
