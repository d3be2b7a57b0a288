/*
 * Bundles the join-household screen's inputs: a stream of the current household, which may be
 * null, and callbacks the screen invokes when a household is clicked, removed or selected.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers

data class MoveInJoinHouseholdState(
    val householdFlow: StateFlow<DisplayHouseholdWithMembers?>,
    val onHouseholdClicked: (household: DisplayHouseholdWithMembers) -> Unit,
    val onRemoveHouseholdClicked: (household: DisplayHouseholdWithMembers) -> Unit,
    val onSelectHouseholdClicked: () -> Unit,
)
