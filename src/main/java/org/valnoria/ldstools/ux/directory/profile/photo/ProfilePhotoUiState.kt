/*
 * Carries the photo screen's input: composable text lambdas and a flow whose null builder keeps
 * the image hidden.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

data class ProfilePhotoUiState(
    val title: @Composable () -> String,
    val imageRequestBuilderFlow: StateFlow<ProfileImageRequestBuilder?>,
    val contentDescription: @Composable () -> String,
)
