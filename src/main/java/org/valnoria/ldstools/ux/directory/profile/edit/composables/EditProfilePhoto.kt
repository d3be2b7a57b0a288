/*
 * Shows a profile photo loaded from a request that the given builder creates. A tinted vector
 * placeholder is drawn behind the photo while it loads and after a failure. A local flag controls
 * the placeholder, and the image's loading, success and error callbacks set it. The caller's
 * onSuccess or onError runs before the flag changes.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Portrait
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

@Composable
internal fun EditProfilePhoto(
    imageBuilder: ProfileImageRequestBuilder,
    contentDescription: String,
    onError: () -> Unit,
    onSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: ImageVector = Icons.Default.Portrait,
) {
    Box(modifier = modifier) {

        val context = LocalContext.current
        // Keyed on imageBuilder, so recompositions reuse the same request and don't restart the
        // load unless the builder changes.
        val imageRequest = remember(imageBuilder) { imageBuilder.build(context) }
        // Starts false, so no placeholder shows before the first loading callback fires.
        var isShowPlaceholder by remember { mutableStateOf(false) }

        // Emitted before AsyncImage in the same Box, so the placeholder is drawn underneath it.
        // Both are centred, and the placeholder keeps a fixed 192 dp size whatever the Box size.
        if (isShowPlaceholder) {
            Image(
                imageVector = placeholder,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(192.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(LocalContentColor.current),
            )
        }

        // The width fills the Box and the height is width divided by 1.5, so 300 dp wide gives 200
        // dp tall, less 8 dp padding on each side. The photo is fitted inside that area with 16 dp
        // rounded corners. Success hides the placeholder, and an error keeps it visible.
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .padding(vertical = 8.dp, horizontal = 8.dp)
                .wrapContentSize()
                .fillMaxHeight()
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Fit,
            onLoading = { isShowPlaceholder = true },
            onSuccess = {
                onSuccess()
                isShowPlaceholder = false
            },
            onError = {
                onError()
                isShowPlaceholder = true
            },
        )
    }
}
