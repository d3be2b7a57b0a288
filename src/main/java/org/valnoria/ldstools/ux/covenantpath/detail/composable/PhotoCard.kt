/*
 * Adds one photo entry to a lazy staggered grid: the image, loaded from a flow of image request
 * builders, followed by optional centered text lines. The flow and click handler go straight to
 * Photo, and each text line is drawn only when its string is non-null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.covenantpath.detail.Photo

fun LazyStaggeredGridScope.photoCard(
    imageRequestBuilderFlow: StateFlow<ImageRequest.Builder?>,
    additionalInfo: String?,
    dateAdded: String?,
    onClick: () -> Unit,
) {
    // The key is fixed and lazy grid keys must be unique, so a grid can hold only one item from
    // this function.
    item(key = "INDIVIDUAL_PHOTO") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Photo(
                imageRequestBuilderFlow = imageRequestBuilderFlow,
                onClick = onClick,
            )

            // A null value skips the whole row, so no empty gap is left under the photo.
            additionalInfo?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = it
                    )
                }
            }

            // The raw date string is inserted into the added_date resource, so any formatting must
            // be done by the caller.
            dateAdded?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.added_date, it)
                    )
                }
            }
        }
    }
}
