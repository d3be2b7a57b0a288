package org.valnoria.ldstools.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

@Composable
fun defaultDrawerNavigator(navController: NavController): DrawerNavigatorImpl {
    val context = LocalContext.current
    // Keyed on context and navController, so the same navigator is reused across recompositions
    // and rebuilt only when either one changes.
    return remember(context, navController) { DrawerNavigatorImpl(context, navController) }
}
