/*
 * Captures one email so a no-argument click hands it to the state's delete-email callback.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.email.Email

private class DeleteEmailClick(private val uiState: EditProfileUiState, private val email: Email) : () -> Unit {
    override fun invoke() = uiState.onDeleteEmailClicked.invoke(email)
}
