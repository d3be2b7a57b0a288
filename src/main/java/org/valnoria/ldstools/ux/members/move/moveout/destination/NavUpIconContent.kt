/*
 * Shows the shared NavUpIcon and pops the back stack of the given NavController when it is
 * clicked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

@Composable
internal fun NavUpIconContent(navController: NavController) {
    NavUpIcon({ navController.popBackStack() })
}
