/*
 * Builds the sign-in navigation host, opening on the username screen and registering five routes
 * whose screens all share one controller and view model, so sign-in state carries across them.
 * Each route's screen drives later navigation through the controller it is given.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import org.valnoria.ldsaccount.okta.dto.type.getOktaAuthNFactorType
import org.valnoria.mobile.navigation.NavUriLogger
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameScreen

@Composable
fun SignInNavGraph(
    navController: NavHostController,
    viewModel: SignInViewModel,
    topContent: @Composable (() -> Unit)? = null,
) {
    // Each destination change on this controller is reported to a new NavUriLogger.
    navController.addOnDestinationChangedListener(NavUriLogger())

    NavHost(
        navController = navController,
        startDestination = SignInUsernameRoute.routeDefinition,
    ) {
        SignInUsernameRoute.addNavigationRoute(this) {
            // The optional top content is handed only to the username screen.
            SignInUsernameScreen(navController, viewModel, topContent)
        }
        SignInPasswordRoute.addNavigationRoute(this) {
            SignInPasswordScreen(navController, viewModel)
        }
        // The factor type comes from the back stack entry's "type" argument; requireNotNull throws
        // IllegalArgumentException if the arguments or that value are null.
        SignInMfaTotpRoute.addNavigationRoute(this) { backstackEntry ->
            val type = requireNotNull(backstackEntry.arguments?.getOktaAuthNFactorType("type"))
            SignInMfaTotpScreen(navController, viewModel, type)
        }
        SignInMfaPushRoute.addNavigationRoute(this) {
            SignInMfaPushScreen(navController, viewModel)
        }
        SignInMfaOptionsRoute.addNavigationRoute(this) {
            SignInMfaOptionsScreen(navController, viewModel)
        }
    }
}
