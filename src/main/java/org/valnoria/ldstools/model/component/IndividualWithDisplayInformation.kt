/*
 * Wraps a DisplayIndividual with its formatted name as an adapter list item, keyed by the
 * individual's uuid.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.model.data.individual.DisplayIndividual

data class IndividualWithDisplayInformation(
    val individual: DisplayIndividual,
    val name: CharSequence
) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?) =
        newItem is IndividualWithDisplayInformation && individual.uuid == newItem.individual.uuid

    /**
     * Also rechecks the household and individualId, so moving a person to another household counts
     * as changed content.
     */
    override fun areContentsTheSame(newItem: Any?) =
        newItem is IndividualWithDisplayInformation &&
                individual.uuid == newItem.individual.uuid &&
                individual.householdUuid == newItem.individual.householdUuid &&
                individual.individualId == newItem.individual.individualId &&
                name == newItem.name
}
