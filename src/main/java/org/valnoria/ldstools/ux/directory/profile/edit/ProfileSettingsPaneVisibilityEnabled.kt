/*
 * Maps any ContactDataType to onEditVisibilityClicked with null and true. It differs from the
 * Disabled variant only in that final flag.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class ProfileSettingsPaneVisibilityEnabled(private val uiState: EditProfileUiState) : (ContactDataType) -> Unit {
    override fun invoke(it: ContactDataType) {
        uiState.onEditVisibilityClicked(it, null, true)
    }
}
