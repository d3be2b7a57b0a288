/*
 * Draws a settings-style row with a label, an optional secondary line and a Switch on the right.
 * The row takes the click, and the Switch only shows the `checked` value it is given, so the
 * caller must change `checked` in onClick for the Switch to move. When disabled, both texts dim to
 * ContentAlpha.disabled and clicks are ignored.
 */
package org.valnoria.ldstools.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.App2Theme

@Composable
fun SwitchRowItem(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    subtext: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the touch area and ripple include the 16dp padding.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp)
    ) {
        // weight(1f) gives the text all width left over by the Switch, keeping the Switch at the
        // right edge.
        Column(modifier = Modifier.weight(1f)) {
            // Both texts share this alpha, so they dim together.
            val alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
            Text(text = text, color = LocalContentColor.current.copy(alpha = alpha))
            if (subtext != null) {
                Text(
                    text = subtext,
                    color = App2Theme.colors.secondaryText.copy(alpha = alpha),
                    fontSize = textSizeResource(id = R.dimen.secondaryTextSize)
                )
            }
        }

        Switch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = enabled,
            colors = App2Theme.switchColors,
        )
    }
}
