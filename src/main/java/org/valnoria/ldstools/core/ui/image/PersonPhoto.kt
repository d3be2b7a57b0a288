/*
 * Draws a person's photo cropped into a circle with Coil's AsyncImage, in three overloads that
 * take a Flow of Uri, a plain Uri, or a prepared ImageRequest. Each overload passes the same
 * tinted account-circle icon as placeholder, fallback and error, so loading, missing and failed
 * images all look alike. The tint comes from LocalContentColor at the call site, so the icon
 * follows whatever content color the surrounding component provides. Only the Flow overload takes
 * a content description; the other two pass null.
 */
package org.valnoria.ldstools.core.ui.image

import android.net.Uri
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.ui.painter.painter.forwardingPainter

@Composable
fun PersonPhoto(photoRefFlow: Flow<Uri?>, contentDescription: String?, modifier: Modifier) {
    // Collection pauses while the lifecycle is below STARTED, and each emitted Uri recomposes the
    // image. Until the first emission the value is null, and Coil shows the fallback icon for a
    // null model.
    val photoRef = photoRefFlow.collectAsStateWithLifecycle(initialValue = null).value
    // Clipping before drawing makes the photo and the placeholder icon both circular, and Crop
    // fills the circle without letterboxing.
    AsyncImage(
        photoRef, contentDescription,
        modifier
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        placeholder = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        fallback = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        error = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
    )
}

/**
 * A null Uri shows the fallback icon, and the null content description makes accessibility
 * services skip the image.
 */
@Composable
fun PersonPhoto(photoRef: Uri?, modifier: Modifier) {
    AsyncImage(
        photoRef, null,
        modifier
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        placeholder = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        fallback = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        error = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
    )
}

/**
 * Takes a caller-built ImageRequest so size or transformations can be set, while keeping the same
 * circle, crop and icons.
 */
@Composable
fun PersonPhoto(request: ImageRequest?, modifier: Modifier) {
    AsyncImage(
        request, null,
        modifier
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        placeholder = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        fallback = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
        error = rememberVectorPainter(Icons.Default.AccountCircle).forwardingPainter(0.38f, ColorFilter.tint(LocalContentColor.current)),
    )
}
