/*
 * Turns a StateFlow of app bar menu items into a rendered AppBarMenu, so the menu follows whatever
 * list the flow currently holds.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

private class EditProfileScreenTopBarActions(private val topBarActionItems: StateFlow<List<AppBarMenuItem>>) {
    @Composable
    operator fun RowScope.invoke() {
        // collectAsStateWithLifecycle starts from the flow's current value and collects only while
        // the lifecycle is at least STARTED, so each new list emitted triggers recomposition of
        // the menu.
        val actionItems by topBarActionItems.collectAsStateWithLifecycle()
        AppBarMenu(actionItems)
    }
}
