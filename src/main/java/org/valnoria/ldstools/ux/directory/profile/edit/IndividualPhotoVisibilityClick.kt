/*
 * Requests a visibility edit of type INDIVIDUAL_PHOTO with no contact item and true as the flag.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class IndividualPhotoVisibilityClick(private val uiState: EditProfileUiState) : () -> Unit {
    override fun invoke() = uiState.onEditVisibilityClicked.invoke(ContactDataType.INDIVIDUAL_PHOTO, null, true)
}
