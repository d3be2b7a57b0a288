/*
 * Describes one photo page: its photo type, an image request builder and composable lambdas giving
 * its title and content description.
 */
package org.valnoria.ldstools.ux.photo.compose

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

data class PhotoPage(
        val type: PhotoType,
        val title: @Composable () -> String,
        val imageRequestBuilder: ProfileImageRequestBuilder,
        val contentDescription: @Composable () -> String,
)
