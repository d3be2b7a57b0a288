/*
 * Wraps NavCloseIcon for the top bar, passing navigateUp straight through as its close handler.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon

@Composable
private fun TopBarNavIcon(navigateUp: () -> Unit) {
    NavCloseIcon(navigateUp = navigateUp)
}
