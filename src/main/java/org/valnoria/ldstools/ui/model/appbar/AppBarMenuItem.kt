/*
 * Models app bar actions as icon, text or overflow entries, and turns any of them into an overflow
 * entry with the same label and action for display in an overflow menu.
 */
package org.valnoria.ldstools.ui.model.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface AppBarMenuItem {

    /**
     * Icon drops its image vector; an OverflowItem returns itself.
     */
    fun toOverflowItem(): OverflowItem

    class Icon(val imageVector: ImageVector, val text: @Composable () -> String, val action: () -> Unit) : AppBarMenuItem {
        override fun toOverflowItem(): OverflowItem =
            OverflowItem(text, action)
    }

    class Text(val text: @Composable () -> String, val action: () -> Unit) : AppBarMenuItem {
        override fun toOverflowItem(): OverflowItem =
            OverflowItem(text, action)
    }

    class OverflowItem(val text: @Composable () -> String, val action: () -> Unit) : AppBarMenuItem {
        override fun toOverflowItem(): OverflowItem =
            this
    }
}
