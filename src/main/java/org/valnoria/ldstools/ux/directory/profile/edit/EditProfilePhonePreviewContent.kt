/*
 * Renders EditProfileScreen for a phone-sized preview. It takes the edit-profile and privacy
 * states from the preview provider and fixes the window size at COMPACT.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.WindowSize

private class EditProfilePhonePreviewContent(private val uiState: EditProfilePreviewProvider) {
    @Composable
    operator fun invoke() {
        EditProfileScreen(
            uiState = uiState.editProfileUiState,
            privacyUiState = uiState.privacyUiState,
            windowSize = WindowSize.COMPACT,
            topBarActionItems = MutableStateFlow(emptyList()),
            navigateUp = EditProfilePhonePreviewCallback,
        )
    }
}
