/*
 * Sealed set of app bar menu entries: a text action, an icon action with a text label, and an
 * overflow entry whose icon may be null; each entry runs its action callback.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface AppBarMenuItem {
    class Text(
        val text: @Composable () -> String,
        val action: () -> Unit
    ) : AppBarMenuItem

    class Icon(
        val imageVector: ImageVector,
        val text: @Composable () -> String,
        val action: () -> Unit
    ) : AppBarMenuItem

    class OverflowMenuItem(
        val text: @Composable () -> String,
        val icon: ImageVector? = null,
        val action: () -> Unit
    ) : AppBarMenuItem
}
