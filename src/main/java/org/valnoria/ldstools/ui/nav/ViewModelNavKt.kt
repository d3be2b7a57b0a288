/*
 * Collects the navigator flow in Compose and runs each navigator it emits with the current
 * context, nav controller and view model nav.
 */
package org.valnoria.ldstools.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow

@Composable
fun HandleNavigation(viewModelNav: ViewModelNav, navController: NavController, navigatorFlow: StateFlow<ViewModelNavigator?> = viewModelNav.navigatorFlow) {
    val navigator = navigatorFlow.collectAsState()
    val context = LocalContext.current
    // Keyed on the navigator, so the effect restarts for each new value; a null value navigates
    // nowhere.
    LaunchedEffect(navigator.value) {
        navigator.value?.navigate(context, navController, viewModelNav)
    }
}
