/*
 * Pairs the bottom sheet's household flow with its member click callback.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import kotlinx.coroutines.flow.StateFlow

data class MinisteringUnassignedBottomsSheetUiState(
    val householdFlow: StateFlow<DisplayUnassignedHousehold?>,
    val onIndividualClicked: (HouseholdMember) -> Unit,
)
