/*
 * Adds one grid item that shows a temple photo inside an elevated card, with the temple name as an
 * optional header beneath it. The photo loads asynchronously, and its load callbacks flip a
 * remembered flag that overlays a placeholder icon until a load succeeds.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.YouthTemple

/**
 * imageRef goes unchanged to AsyncImage as its model, so it may be anything the image loader
 * accepts.
 */
internal fun LazyStaggeredGridScope.templePhoto(
    showName: Boolean,
    imageRef: Any?,
    templeName: String
) {
    // The key is fixed, so calling this twice in one grid would repeat it, which lazy layouts
    // reject.
    item(key = "TEMPLE_PHOTO_CARD", contentType = "TEMPLE_PHOTO_CARD") {
        // Starts false, so no placeholder shows before onLoading fires; the flag is lost if the
        // item leaves composition.
        var isLoading by remember { mutableStateOf(false) }
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The 2:1 ratio makes a 360dp-wide card 180dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f)
            ) {
                // Crop scales the photo to cover the whole 2:1 box, trimming whichever edges
                // overflow.
                AsyncImage(
                    model = imageRef,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(2f)
                        .clip(RoundedCornerShape(8.dp)),
                    onLoading = {
                        isLoading = true
                    },
                    onSuccess = {
                        isLoading = false
                    },
                    onError = {
                        isLoading = true
                    },
                    contentScale = ContentScale.Crop
                )
                // Placeholder icon while the photo loads or when it failed
                if (isLoading) {
                    // Box stacks later children on top, so this icon covers the image area.
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        imageVector = AppIcons.Filled.YouthTemple,
                        contentDescription = null
                    )
                }
            }
            // Card content is laid out as a column, so the header sits below the photo.
            if (showName) CardHeader(templeName)
        }
    }
}
