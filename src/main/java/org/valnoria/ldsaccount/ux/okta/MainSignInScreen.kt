/*
 * Root sign-in composable: applies the account theme, then fills the screen with the sign-in
 * navigation graph plus optional overlay content.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import org.valnoria.ldsaccount.ui.theme.AccountTheme

@Composable
internal fun MainSignInScreen(
    viewModel: SignInViewModel,
    darkTheme: Boolean? = null,
    topContent: ComposableContent? = null,
    customContent: ComposableContent? = null,
) {
    val navController = rememberNavController()

    // A null theme choice falls back to the device's dark-mode setting.
    AccountTheme(darkTheme = darkTheme ?: isSystemInDarkTheme()) {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            SignInNavGraph(navController, viewModel, topContent)
            // Composed after the navigation graph in the same `Surface`, so it draws on top of it.
            customContent?.invoke()
        }
    }
}
