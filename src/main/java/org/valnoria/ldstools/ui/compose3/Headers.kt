/*
 * Provides two header composables with Material 3 typography and fixed padding. TextHeader labels
 * a section above list rows, and CardHeader is the title row of a card. Both fill the available
 * width; in CardHeader the title takes whatever space the icon and action leave.
 */
package org.valnoria.ldstools.ui.compose3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Full-width header text over a list, in the primary color and titleSmall; a color given by the
 * caller replaces the primary one.
 */
@Composable
fun TextHeader(text: String, modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.primary) {
    // Surface supplies the background behind the header text, so it stays opaque over scrolled rows.
    Surface(
        modifier = modifier,
    ) {
        // The padding sits inside the Text's bounds: 16dp at the start, end and top, and 8dp at
        // the bottom.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            color = color,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * The title row at the top of a card: an optional leading icon, the title in titleMedium, and an
 * optional action at the end.
 */
@Composable
fun CardHeader(
    title: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    action: @Composable () -> Unit = {},
) {
    // The padding comes after fillMaxWidth, so it insets the content within the full width; the
    // end inset is 8dp against 16dp at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) {
            leadingIcon()
        }
        // weight(1f) gives the title all the width left over by the icon and the action, which
        // pushes the action to the end. The 16dp gap is added only when an icon is drawn.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = if (leadingIcon != null) 16.dp else 0.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // The default action is an empty lambda, so by default nothing follows the title.
        action()
    }
}
