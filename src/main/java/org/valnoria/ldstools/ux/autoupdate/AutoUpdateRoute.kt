package org.valnoria.ldstools.ux.autoupdate

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AutoUpdateRoute : SimpleNavFragmentRoute("autoUpdate", R.string.update) {
    override fun NavDestinationBuilder<out NavDestination>.setupNav() {
        deepLink("membertools://autoUpdate/")
    }
}
