/*
 * Defines the settings destination by route name and menu-title string, and registers a deep link
 * so the membertools settings URI opens it.
 */
package org.valnoria.ldstools.ux.settings

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object SettingsRoute : SimpleNavFragmentRoute("settings", R.string.menu_settings) {
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        deepLink("membertools://settings/")
    }
}
