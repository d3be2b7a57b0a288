/*
 * Builds ListItemColors with a transparent container, and can optionally force one content color
 * onto every text and icon slot.
 */
package org.valnoria.ldstools.core.ui.ext

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * List item colors without a container color, so the item shows what lies beneath it (a card,
 * a sheet); a given contentColor is used for all of the item's text and icons.
 */
@Composable
fun ListItemDefaults.transparentContainerColors(contentColor: Color = Color.Unspecified): ListItemColors =
    if (contentColor == Color.Unspecified) {
        // Color.Unspecified means the ListItemDefaults themed content colors are kept; only the
        // container color changes.
        colors(containerColor = Color.Transparent)
    } else {
        // Disabled colors are not passed, so they keep their defaults even when contentColor is
        // given.
        colors(
            containerColor = Color.Transparent,
            headlineColor = contentColor,
            leadingIconColor = contentColor,
            overlineColor = contentColor,
            supportingColor = contentColor,
            trailingIconColor = contentColor,
        )
    }
