/*
 * Shows the normal-mode help action in the top bar as a one-item AppBarMenu.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlin.collections.listOf
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

@Composable
internal fun RowScope.NormalModeHelpAction(helpIcon: AppBarMenuItem?) {
    // A null helpIcon renders nothing, so no menu appears.
    helpIcon?.let { AppBarMenu(listOf(helpIcon)) }
}
