/*
 * Shows a tappable icon that opens a dropdown of menu entries and lays out those entries so their
 * text lines up. OverflowMenu owns a remembered expanded flag. Tapping the icon sets it to true.
 * OverflowMenuItemsContent receives that same flag and sets it to false after running an entry's
 * action. Each entry is one of three kinds: a plain item with optional leading and trailing
 * images, a custom item with composable leading and trailing slots, or a divider.
 */
package org.valnoria.mobile.ui.compose.material3.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.R

@Composable
fun OverflowMenu(
    menuItems: List<OverflowMenuItem>,
    modifier: Modifier = Modifier,
    iconImageVector: ImageVector = Icons.Default.MoreVert,
    iconTintColor: Color = LocalContentColor.current,
    showIcon: Boolean = true,
    touchRadius: Dp = 20.dp,
    contentDescription: String = stringResource(
        R.string.uikit_more_options
    )
) {
    // An empty list renders nothing, not even the icon.
    if (menuItems.isEmpty()) return

    // Remembered across recompositions. In this function only the icon's click sets it to true,
    // while dismissal and item clicks set it to false.
    val isExpanded = remember { mutableStateOf(false) }

    Box {
        if (showIcon) {
            val interactionSource = remember { MutableInteractionSource() }
            // An unbounded ripple draws a circle of touchRadius (20dp by default) around the
            // icon's center. The circle can spread beyond the icon's bounds.
            val ripple = rememberRipple(
                bounded = false,
                radius = touchRadius
            )

            // The caller's modifier goes on the icon, not on the enclosing Box.
            Icon(
                imageVector = iconImageVector,
                contentDescription = contentDescription,
                modifier = modifier
                    .clickable(
                        onClick = { isExpanded.value = true },
                        interactionSource = interactionSource,
                        indication = ripple,
                        role = Role.Button
                    ),
                tint = iconTintColor
            )
        }
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false }
        ) {
            // The state object itself is passed, not its value, so an item click can collapse the
            // menu.
            OverflowMenuItemsContent(menuItems, isExpanded)
        }
    }
}

/**
 * Counts icons first, then emits one row per entry in list order. Rows reserve 16dp placeholders
 * so entries without icons stay aligned with those that have them.
 */
@Composable
fun OverflowMenuItemsContent(
    menuItems: List<OverflowMenuItem>,
    expanded: MutableState<Boolean>
) {

    ////////////
    // The following is to add extra start/end padding if some menu items have an icon so that they remain aligned
    ////////////

    val startCount = menuItems.count { it is OverflowMenuItem.MenuItem && it.hasLeadingIcon() }

    // Both counts look only at plain MenuItem entries, so custom slots never trigger placeholders
    // in other rows.
    val endCount = menuItems.count { it is OverflowMenuItem.MenuItem && it.hasTrailingIcon() }

    // The extra 16dp text end padding goes only to plain items, and only when some plain item has
    // a trailing icon. Custom items and dividers get 0dp.
    menuItems.forEach { menuItem ->
        val endPadding = if (endCount > 0 && menuItem is OverflowMenuItem.MenuItem) 16.dp else 0.dp
        when (menuItem) {
            is OverflowMenuItem.MenuItem -> {
                // text() is evaluated once per composition of this row, before the Text lambda
                // runs.
                val menuText = menuItem.text()
                // Every row is at least 175dp wide. On click the item's action runs before the
                // menu collapses.
                DropdownMenuItem(
                    modifier = Modifier.defaultMinSize(minWidth = 175.dp),
                    text = {
                        Text(
                            text = menuText,
                            modifier = Modifier.padding(end = endPadding)
                        )
                    },
                    leadingIcon = if (menuItem.leadingIcon != null) {
                        {
                            // The icon is decorative, so it has no content description, and the
                            // row text carries the meaning.
                            menuItem.leadingIcon?.let {
                                Icon(
                                    imageVector = it,
                                    contentDescription = null
                                )
                            }
                        }
                    } else if (startCount > 0) {
                        {
                            // Example: items A (leading icon) and B (none) give startCount 1, so B
                            // gets this 16dp padding box in its leading slot and its text stays
                            // aligned with A's.
                            Box(modifier = Modifier.padding(start = 16.dp))
                        }
                    } else null,
                    trailingIcon = if (menuItem.trailingIcon != null) {
                        {
                            menuItem.trailingIcon?.let {
                                Icon(
                                    imageVector = it,
                                    contentDescription = null
                                )
                            }
                        }
                    } else if (endCount > 0) {
                        {
                            // Same idea on the trailing side, driven by endCount.
                            Box(modifier = Modifier.padding(end = 16.dp))
                        }
                    } else null,
                    onClick = {
                        menuItem.action()
                        expanded.value = false
                    }
                )
            }

            is OverflowMenuItem.MenuItemCustom -> {
                val menuText = menuItem.text()
                // Same row layout as a plain item, but the leading and trailing slots hold
                // caller-supplied composables instead of images.
                DropdownMenuItem(
                    modifier = Modifier.defaultMinSize(minWidth = 175.dp),
                    text = {
                        Text(
                            text = menuText,
                            modifier = Modifier.padding(end = endPadding)
                        )
                    },
                    leadingIcon = if (menuItem.leadingContent != null) {
                        {
                            menuItem.leadingContent?.invoke()
                        }
                    } else if (startCount > 0) {
                        {
                            // This placeholder appears only when some plain MenuItem has a leading
                            // icon. Another custom item's leading content does not count.
                            Box(modifier = Modifier.padding(start = 16.dp))
                        }
                    } else null,
                    trailingIcon = if (menuItem.trailingContent != null) {
                        {
                            menuItem.trailingContent?.invoke()
                        }
                    } else if (endCount > 0) {
                        {
                            // Appears only when some plain MenuItem has a trailing icon.
                            Box(modifier = Modifier.padding(end = 16.dp))
                        }
                    } else null,
                    onClick = {
                        menuItem.action()
                        expanded.value = false
                    }
                )
            }

            is OverflowMenuItem.Divider -> HorizontalDivider()
        }
    }
}
