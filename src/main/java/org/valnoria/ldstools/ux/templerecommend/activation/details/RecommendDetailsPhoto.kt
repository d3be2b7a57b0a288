/*
 * Shows the person's photo at a fixed 40 dp size, with the image request built from the details'
 * optional builder.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

@Composable
private fun DetailsPhotoWrapper(
    details: RecommendDetails,
    context: Context
) {
    // When imageRequestBuilder is null, the safe call gives null and PersonPhoto receives a null
    // request. Because nothing is remembered, build(context, false) runs again on every
    // recomposition.
    val imageRequest = details.imageRequestBuilder?.build(context, false)
    PersonPhoto(
        imageRequest = imageRequest,
        modifier = Modifier.size(40.dp),
    )
}
