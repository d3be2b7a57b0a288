/*
 * Shows a Coil-loaded image cropped to fill its bounds, crossfading in from the placeholder. One
 * drawable serves as both the loading image and the error image, so a failed load looks like one
 * still loading.
 */
package org.valnoria.mobile.about.ui.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Loads data (a uri, url or file) into an image, showing the placeholder while loading and when
 * the load fails.
 */
@Composable
fun AsyncImageLoader(
    context: Context,
    data: Any?,
    @DrawableRes placeholderResId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // ContentScale.Crop keeps the aspect ratio and cuts off whatever overflows the bounds.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        placeholder = painterResource(placeholderResId),
        error = painterResource(placeholderResId),
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}
