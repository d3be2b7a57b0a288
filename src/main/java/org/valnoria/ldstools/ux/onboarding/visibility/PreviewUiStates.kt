/*
 * Groups the privacy, data settings and edit-profile UI states into one value-compared bundle.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState

data class PreviewUiStates(
    val privacyUiState: PrivacyUiState,
    val dataSettingsUiState: DataSettingsUiState,
    val editProfileUiState: EditProfileUiState,
)
