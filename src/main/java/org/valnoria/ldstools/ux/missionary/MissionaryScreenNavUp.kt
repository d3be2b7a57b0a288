/*
 * Builds the up action, which asks the NavController to navigate up.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.navigation.NavController

internal fun MissionaryScreenNavUp(navController: NavController): () -> Unit = {
    navController.navigateUp()
}
