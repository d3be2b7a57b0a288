package org.valnoria.ldstools.ux.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import org.valnoria.ldstools.ui.nav.HandleNavigation

public object SecurityMessageScreen {
  @Composable
  public fun Content(navController: NavController, viewModel: SecurityMessageViewModel = hiltViewModel()) {
    // Read during composition because the click lambda cannot read CompositionLocals itself.
    val context = LocalContext.current
    // Registered before the screen renders so navigation events from the view model reach
    // navController.
    HandleNavigation(viewModel, navController)
    SecurityMessageScreen(viewModel.message, onClick = { viewModel.onButtonClicked(context) })
  }
}
