/*
 * Requests a visibility edit of type EMAIL for the email captured at construction, with true as
 * the flag; the Email given to invoke is not read.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.email.Email

private class EmailVisibilityClick(private val uiState: EditProfileUiState, private val email: Email) : (Email) -> Unit {
    override fun invoke(it: Email) = uiState.onEditVisibilityClicked.invoke(ContactDataType.EMAIL, email, true)
}
