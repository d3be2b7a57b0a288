/*
 * Shows a person photo from an already resolved path as a fixed 40 dp thumbnail, used as a list
 * row's leading content.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import okio.Path
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

internal class CustomListPhotoContent(
    private val photoRef: Path,
) {
    @Composable
    operator fun invoke() {
        PersonPhoto(
            photoRef,
            null,
            Modifier.size(40.dp)
        )
    }
}
