/*
 * Bundles a household's ordered list entries with the callback run when an individual is tapped.
 */
package org.valnoria.ldstools.ux.directory.profile.household

class HouseholdUiModel(
    val members: List<IndividualUiModel>,
    val onClick: (individual: IndividualUiModel.Individual) -> Unit,
)
