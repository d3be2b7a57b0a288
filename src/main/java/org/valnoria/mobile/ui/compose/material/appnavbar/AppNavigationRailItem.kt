/*
 * Draws one navigation-rail entry, the vertical counterpart of the bottom-bar item. Its selection
 * is decided by enum equality with the caller's current value. Each click hands the entry's own
 * enum value back to the caller. The label uses a literal string over a string resource.
 */
package org.valnoria.mobile.ui.compose.material.appnavbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.NavigationRailItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

@Composable
public fun <T : Enum<T>> ColumnScope.AppNavigationRailItem(
    navBarItem: T,
    imageVector: ImageVector,
    selectedBarItem: T?,
    selectedColor: Color,
    @StringRes textResId: Int? = null,
    text: String? = null,
    onNavItemClicked: (navItem: T) -> Unit,
) {
    // The ambient content color at medium alpha tints unselected entries. Only selected entries
    // take selectedColor.
    val unselectedColor = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
    // Passing a null selectedBarItem leaves every rail entry unselected.
    NavigationRailItem(
        selected = (selectedBarItem == navBarItem),
        onClick = { onNavItemClicked(navBarItem) },
        icon = { Icon(imageVector = imageVector, contentDescription = null) },
        label = {
            if (text != null) {
                Text(text = text, maxLines = 1)
            } else if (textResId != null) {
                // Reached only when text is null. With neither label source set, the entry shows
                // just its icon.
                Text(text = stringResource(textResId), maxLines = 1)
            }
        },
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor
    )
}
