package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUiState

/**
 * Bundles edit and privacy state so a preview can render the screen from one value.
 */
data class EditProfilePreviewProvider(
    val editProfileUiState: EditProfileUiState,
    val privacyUiState: PrivacyUiState,
)
