/*
 * Loads a person's photo asynchronously with Coil, crops it to fill the bounds and clips it to a
 * circle; while loading, on a failed load and when the reference is null, it shows a tinted
 * placeholder vector instead.
 */
package org.valnoria.ldstools.ui.compose3.image

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.core.ui.painter.painter.forwardingPainter

@Composable
fun PersonPhoto(
    photoRef: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // Placeholder, error and fallback all use the same UiConfig vector, tinted with the current
    // content color at 0.38 alpha; photoRef goes to Coil unchanged, so any model type Coil accepts
    // can be passed.
    AsyncImage(
        model = photoRef,
        contentDescription = contentDescription,
        placeholder = rememberVectorPainter(image = UiConfig.placeholderVector)
            .forwardingPainter(colorFilter = ColorFilter.tint(LocalContentColor.current), alpha = 0.38f),
        error = rememberVectorPainter(image = UiConfig.placeholderVector)
            .forwardingPainter(colorFilter = ColorFilter.tint(LocalContentColor.current), alpha = 0.38f),
        fallback = rememberVectorPainter(image = UiConfig.placeholderVector)
            .forwardingPainter(colorFilter = ColorFilter.tint(LocalContentColor.current), alpha = 0.38f),
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(CircleShape)
    )
}
