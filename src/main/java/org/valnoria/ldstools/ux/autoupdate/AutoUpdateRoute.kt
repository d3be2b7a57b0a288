package org.valnoria.ldstools.ux.autoupdate

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AutoUpdateRoute : SimpleNavFragmentRoute("autoUpdate", R.string.update) {
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        deepLink("membertools://autoUpdate/")
    }
}
