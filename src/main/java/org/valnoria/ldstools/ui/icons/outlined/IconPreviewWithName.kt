/*
 * A composable that lays out an icon and its builder name in a padded row on a Surface, for
 * browsing icons in previews.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Marker for the previews of the app's icons.
 */
annotation class AppIconsPreview

/**
 * Preview of one icon beside the name it was built with.
 */
@Composable
fun IconPreviewWithName(imageVector: ImageVector, modifier: Modifier = Modifier) {
    // The Surface supplies the content colour that both Icon and Text take.
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = imageVector, contentDescription = null)
            // The name is the string given to ImageVector.Builder, for example "AlphaPCircle" or
            // "Outlined.Whatsapp", so the form of the labels differs between files.
            Text(text = imageVector.name, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
