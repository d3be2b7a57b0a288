/*
 * Draws one missionary's photo, taken from photoRef, through PersonPhoto at a fixed size.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

internal class ReferralCardPersonPhotoLambda(
    private val missionary: Missionary
) {
    @Composable
    operator fun invoke() {
        val photoRef = missionary.photoRef
        // Modifier.size with one value sets both width and height, so the photo is a 40 dp square
        // whatever the source image's shape.
        val modifier = Modifier.size(40.dp)
        PersonPhoto(
            photoRef,
            null,
            modifier
        )
    }
}
