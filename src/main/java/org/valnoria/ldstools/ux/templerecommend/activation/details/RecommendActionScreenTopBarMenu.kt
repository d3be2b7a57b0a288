package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/////////////////////////
///// TOP BAR MENU
/////////////////////////

// Actions content for the top bar: shows the given items through an AppBarMenu.
internal fun RecommendActionScreenTopBarMenu(
    topBarItems: List<AppBarMenuItem>
): @Composable RowScope.() -> Unit = {
    AppBarMenu(
        menuItems = topBarItems,
    )
}
