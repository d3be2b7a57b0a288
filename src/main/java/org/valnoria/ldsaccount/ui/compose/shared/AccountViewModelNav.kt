/*
 * Collects the sign-in view model's navigator flow and hands each new navigator the context,
 * controller and view model.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

@Composable
fun SignInHandleNavigation(viewModel: SignInViewModelNav, navController: NavController?) {
    // Without a controller, nothing is collected or navigated.
    if (navController == null) return

    // Starts as null, so no navigation happens before the first emission.
    val navigator by viewModel.navigatorFlow.collectAsState(null)
    val context = LocalContext.current

    // Runs each newly emitted navigator against the controller
    LaunchedEffect(navigator) {
        navigator?.navigate(context, navController, viewModel)
    }
}
