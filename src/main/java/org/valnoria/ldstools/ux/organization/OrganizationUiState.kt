/*
 * Sealed UI state for the organization screen: OrgData drives the single list, and TabbedOrgData
 * bundles it with a members list and tab titles.
 */
package org.valnoria.ldstools.ux.organization

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

sealed interface OrganizationUiState {
    class OrgData(
        val dataFlow: StateFlow<List<OrgUiModel>?>,
        val onDataClicked: (OrgUiModel) -> Unit,
    ) : OrganizationUiState

    /**
     * OrgMembers does not implement OrganizationUiState, so it appears only nested inside
     * TabbedOrgData.
     */
    class OrgMembers(
        val membersFlow: StateFlow<List<DisplayIndividualPhoto>?>,
        val onMemberClicked: (DisplayIndividualPhoto) -> Unit,
    )

    class TabbedOrgData(
        val orgData: OrgData,
        val orgMembers: OrgMembers,
        val tabTitles: List<Int>,
    ) : OrganizationUiState
}
