/*
 * Supplies one preview state with fixed "Photo" texts and a builder flow that holds null, so
 * previews render the app bar without loading any image.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

class ProfilePhotoUiStatePreviewProvider : PreviewParameterProvider<ProfilePhotoUiState> {
    override val values: Sequence<ProfilePhotoUiState>
        get() = sequenceOf(
            ProfilePhotoUiState(
                title = { "Photo" },
                imageRequestBuilderFlow = MutableStateFlow(null),
                contentDescription = { "Photo" },
            )
        )
}
