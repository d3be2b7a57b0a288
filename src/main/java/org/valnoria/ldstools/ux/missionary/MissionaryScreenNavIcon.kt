/*
 * Supplies the up icon for the missionary app bar, wired to MissionaryScreenNavUp.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

@Composable
internal fun MissionaryScreenNavIcon(navController: NavController) {
    NavUpIcon(MissionaryScreenNavUp(navController))
}
