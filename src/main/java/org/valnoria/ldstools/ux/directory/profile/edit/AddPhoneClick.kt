/*
 * Forwards a click to the phone-edit callback with null instead of an existing phone.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class AddPhoneClick(private val uiState: EditProfileUiState) : () -> Unit {
    override fun invoke() = uiState.onEditPhoneClicked.invoke(null)
}
