/*
 * Adapts the onboarding preview states into edit-profile and privacy state pairs for Compose
 * previews.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.valnoria.ldstools.ux.onboarding.visibility.PreviewUiStatesPreviewProvider
import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUiState

data class EditProfilePreviewProvider(
    val editProfileUiState: EditProfileUiState,
    val privacyUiState: PrivacyUiState,
)

/**
 * Previews the edit screen with the onboarding preview's sample edit and privacy states.
 */
class EditProfileUiStatePreviewProvider : PreviewParameterProvider<EditProfilePreviewProvider> {
    /**
     * Recomputed on every access: a new onboarding provider is built each time, and its values are
     * mapped lazily into one pair per value.
     */
    override val values: Sequence<EditProfilePreviewProvider>
        get() = PreviewUiStatesPreviewProvider().values.map { EditProfilePreviewProvider(it.editProfileUiState, it.privacyUiState) }
}
