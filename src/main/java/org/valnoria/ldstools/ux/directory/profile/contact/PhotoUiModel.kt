/*
 * Carries a profile photo's image request builder, privacy flag, composable description text and
 * an optional click handler.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class PhotoUiModel(
    val imageRequestBuilder: ProfileImageRequestBuilder,
    val isPrivate: Boolean,
    val contentDescription: @Composable () -> String,
    val onClick: (() -> Unit)?,
)
