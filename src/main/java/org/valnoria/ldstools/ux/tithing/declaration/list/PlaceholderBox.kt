/*
 * Draws a loading placeholder bar 16 dp tall in the surfaceVariant colour. Its width is
 * headlineLength as a fraction of the available width, so 0.6 fills 60 percent.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun PlaceholderBox(headlineLength: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth(headlineLength)
            .height(16.dp)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RectangleShape,
            ),
    )
}
