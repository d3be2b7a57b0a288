package org.valnoria.ldstools.core.ui.nav.drawer

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

sealed class DrawerItem {
    /**
     * Shares its name with the top-level DrawerEntry enum, so imports must say which one is meant.
     * A null notifications count shows no badge, and the click receives the context (for links that start
     * an activity).
     */
    data class DrawerEntry(
        @field:StringRes val title: Int,
        val icon: ImageVector?,
        val showTrailingArrow: Boolean = false,
        val notifications: Int? = null,
        val selected: Boolean = false,
        val onClick: ((Context) -> Unit)? = null,
    ) : DrawerItem()

    /**
     * Separator with no content or action.
     */
    data object Divider : DrawerItem()
}
