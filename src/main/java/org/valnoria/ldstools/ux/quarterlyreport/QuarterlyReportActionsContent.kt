/*
 * Shows the quarterly report's app bar actions by handing the current menu items, held in a
 * Compose State, to AppBarMenu.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

internal class QuarterlyReportActionsContent(
    private val actions: State<List<AppBarMenuItem>>,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: RowScope,
    ) {
        // Reading value during composition redraws the menu whenever the list changes.
        AppBarMenu(
            items = actions.value,
        )
    }
}
