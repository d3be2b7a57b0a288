/*
 * Builds the settings screen's in-activity navigation: a NavHost that starts on the settings route
 * and also hosts the about screen. Settings receives the controller, the activity's finish and
 * intent callbacks, and a lambda that navigates by route object and options.
 */
@file:JvmName("SettingsActivityKt")

package org.valnoria.ldstools.ux.settings

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.valnoria.ldstools.ux.about.AboutRoute
import org.valnoria.mobile.about.ux.about.AboutScreen

@Composable
fun SettingsNav(finish: () -> Unit, navigateIntent: (Intent, Bundle?, Boolean) -> Unit) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = SettingsRoute.createRoute().value) {
        composable(SettingsRoute.routeDefinition.value) {
            SettingsScreen.Content(navController, finish, navigateIntent, { route, options -> navController.navigate(route.value, options) })
        }
        composable(AboutRoute.routeDefinition.value) {
            // Back from about pops the stack, returning to whatever destination lies beneath it.
            AboutScreen(onBack = { navController.popBackStack() })
        }
    }
}
