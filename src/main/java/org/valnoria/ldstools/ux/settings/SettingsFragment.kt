/*
 * Connects the settings screen to Android navigation by passing it four handlers. Up navigation
 * and route navigation go to the NavController found in this composition; a route's value string
 * is what the controller navigates to, with the given options.
 */
package org.valnoria.ldstools.ux.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts SettingsScreen in the main navigation graph (SettingsRoute). Routes go to the graph's
 * nav controller; intents start activities, clearing the task first when asked to (as
 * SettingsActivity does).
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                val navController = findNavController()
                SettingsScreen.Content(
                    navController = navController,
                    navigateUp = { navController.navigateUp() },
                    navigateIntent = { intent, options, popToRoot ->
                        if (popToRoot) {
                            // finishAffinity closes this activity and the ones below it in the
                            // task that share its affinity before the new activity starts, so
                            // pressing back afterwards cannot return to them.
                            requireActivity().finishAffinity()
                        }
                        startActivity(intent, options)
                    },
                    navigateRoute = { route, options -> navController.navigate(route.value, options) },
                )
            }
        }
    }
}
