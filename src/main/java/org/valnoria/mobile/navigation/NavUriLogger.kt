/*
 * Writes a debug log line for each navigation, with the destination route and its arguments.
 */
package org.valnoria.mobile.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.touchlab.kermit.Logger

/**
 * Logs each destination the controller moves to, with its route and arguments.
 */
class NavUriLogger : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // joinToString uses ", " between entries. With no arguments the log shows [null].
        val args = arguments?.keySet()?.joinToString { key -> "$key=${@Suppress("DEPRECATION") arguments.get(key)}" }
        Logger.d { "Navigation: ${destination.route} [$args]" }
    }
}
