/*
 * Maps any ContactDataType to onEditVisibilityClicked with null and false. It differs from the
 * Enabled variant only in that final flag.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class ProfileSettingsPaneVisibilityDisabled(private val uiState: EditProfileUiState) : (ContactDataType) -> Unit {
    override fun invoke(it: ContactDataType) {
        uiState.onEditVisibilityClicked(it, null, false)
    }
}
