/*
 * Zero-argument callback that calls onEditEmailClicked on the UI state, always with null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class ProfileSettingsPaneEditEmailAction(private val uiState: EditProfileUiState) : () -> Unit {
    override fun invoke() {
        uiState.onEditEmailClicked(null)
    }
}
