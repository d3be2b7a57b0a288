/*
 * Zero-argument callback that requests visibility editing for HOUSEHOLD_PHOTO, always passing null
 * and false.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class ProfileSettingsPaneHouseholdPhotoAction(private val uiState: EditProfileUiState) : () -> Unit {
    override fun invoke() {
        uiState.onEditVisibilityClicked(ContactDataType.HOUSEHOLD_PHOTO, null, false)
    }
}
