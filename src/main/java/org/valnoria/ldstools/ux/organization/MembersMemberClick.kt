/*
 * A click handler bound to one member photo that passes the photo to the OrgMembers state's
 * onMemberClicked when invoked.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private class MembersMemberClick(val uiState: OrganizationUiState.OrgMembers, val photo: DisplayIndividualPhoto) : () -> Unit {
    override fun invoke() {
        uiState.onMemberClicked(photo)
    }
}
