/*
 * Draws a chip that cannot be clicked. A Surface supplies the shape, container color, label color
 * and border. A row inside it holds an optional icon and the label, sized and spaced like a
 * suggestion chip.
 */
package org.valnoria.ldstools.core.ui.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ChipColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A chip that only shows information: the look of a suggestion chip, without a click.
 */
@Composable
fun InfoChip(
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = SuggestionChipDefaults.shape,
    colors: ChipColors = SuggestionChipDefaults.suggestionChipColors(),
    border: BorderStroke? = SuggestionChipDefaults.suggestionChipBorder(enabled = true),
) {
    // This Surface has no onClick, so the chip takes no clicks; contentColor becomes the default
    // color for everything inside, including the label.
    Surface(
        modifier = modifier,
        shape = shape,
        color = colors.containerColor,
        contentColor = colors.labelColor,
        border = border,
    ) {
        // The row is at least SuggestionChipDefaults.Height tall; its start padding is 8dp with an
        // icon and 16dp without one, and 8dp separates the icon from the label.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = SuggestionChipDefaults.Height)
                .padding(start = if (leadingIcon != null) 8.dp else 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingIcon != null) {
                // The icon gets its own content color, which overrides the label color set by the
                // Surface, and is centered in a box of the standard chip icon size.
                CompositionLocalProvider(LocalContentColor provides colors.leadingIconContentColor) {
                    Box(Modifier.size(SuggestionChipDefaults.IconSize), contentAlignment = Alignment.Center) { leadingIcon() }
                }
            }
            // The label is given labelLarge as its text style, so a plain Text passed in already
            // looks like a chip label.
            ProvideTextStyle(MaterialTheme.typography.labelLarge) { label() }
        }
    }
}
