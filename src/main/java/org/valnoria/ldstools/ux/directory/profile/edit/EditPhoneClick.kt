/*
 * Captures one phone so a no-argument click hands it to the state's edit-phone callback.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.phone.Phone

private class EditPhoneClick(private val uiState: EditProfileUiState, private val phone: Phone) : () -> Unit {
    override fun invoke() = uiState.onEditPhoneClicked.invoke(phone)
}
