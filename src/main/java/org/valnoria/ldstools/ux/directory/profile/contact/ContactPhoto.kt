/*
 * Shows a contact photo from a StateFlow of a UI model, loading it with Coil and showing a tinted
 * placeholder icon while the image loads or after it fails. A null model draws nothing and reports
 * the photo as hidden. A model marked private gets a lock badge once the image has loaded. The
 * loaded image's measured size sets the size of the badge's overlay box, so the badge sits on the
 * picture's corner rather than the corner of the whole slot.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import androidx.compose.material.icons.filled.Portrait
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.ShieldLock
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

@Composable
internal fun Photo(
    uiModelFlow: StateFlow<PhotoUiModel?>,
    modifier: Modifier = Modifier,
    placeholder: ImageVector = AppIcons.Default.Portrait,
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    // The default lifecycle-aware collection stops reading the flow while the lifecycle is below
    // STARTED.
    val uiModel = uiModelFlow.collectAsStateWithLifecycle().value

    // The visibility callback runs during composition, so it fires again on every recomposition
    // with the same value, and callers must accept repeated calls.
    if (uiModel == null) {
        onVisibilityChanged(false)
        return
    } else {
        onVisibilityChanged(true)
    }

    val shape = RoundedCornerShape(16.dp)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // Keying on the builder rebuilds the request only when the model supplies a different
        // builder, so recompositions do not restart the load.
        val imageRequest = remember(uiModel.imageRequestBuilder) {
            uiModel.imageRequestBuilder.build(context, allowNetwork = true)
        }
        val onClick = uiModel.onClick
        val isClickable = onClick != null
        // This flag is not keyed to the model, so it keeps its value when a new model arrives
        // until Coil's next callback changes it.
        var showPlaceholder by remember { mutableStateOf(false) }

        if (showPlaceholder) {
            Image(
                imageVector = placeholder,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(192.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(LocalContentColor.current)
            )
        }

        Box(modifier = Modifier.align(Alignment.Center)) {
            val density = LocalDensity.current
            var imageSize by remember { mutableStateOf(IntSize.Zero) }

            // The size is measured inside the 8dp padding, so adding 16dp restores the padded
            // bounds. For example, 300x200 px at density 2 gives 150x100 dp, and the overlay
            // becomes 166x116 dp.
            val photoSize = remember(imageSize, density) {
                DpSize(
                    width = density.run { imageSize.width.toDp() } + 16.dp,
                    height = density.run { imageSize.height.toDp() } + 16.dp
                )
            }

            // The slot fills the width at a 3:2 ratio, so 360dp wide makes it 240dp tall. After
            // padding, wrapContentSize and fillMaxHeight size the image inside it. The image is
            // measured before it is clipped. Loading and error both show the placeholder, and
            // success hides it. Clicks are disabled when the model has no onClick.
            AsyncImage(
                model = imageRequest,
                contentDescription = uiModel.contentDescription(),
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .wrapContentSize()
                    .fillMaxHeight()
                    .onSizeChanged { imageSize = it }
                    .clip(shape)
                    .clickable(enabled = isClickable) { onClick?.invoke() },
                onLoading = { showPlaceholder = true },
                onSuccess = { showPlaceholder = false },
                onError = { showPlaceholder = true },
                contentScale = ContentScale.Fit,
            )

            // Only add PRIVATE marker when the placeholder is not shown
            if (uiModel.isPrivate && !showPlaceholder) {
                // Overlay for private photo
                Box(
                    modifier = Modifier
                        .size(photoSize.width, photoSize.height)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The clip comes before the background, so the rectangular surface fill is cut
                    // to a circle. The 8dp padding keeps the badge inside the image's corner
                    // within the enlarged overlay.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .clip(CircleShape)
                            .background(
                                color = MaterialTheme.colorScheme.surface,
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The 2dp padding leaves a ring of surface colour around the icon, and the
                        // string resource gives screen readers a description of the badge.
                        Icon(
                            imageVector = AppIcons.Filled.ShieldLock,
                            contentDescription = stringResource(R.string.privacy_description),
                            modifier = Modifier.padding(2.dp),
                            tint = AppTheme.extendedColors.privacy.color
                        )
                    }
                }
            }
        }
    }
}
