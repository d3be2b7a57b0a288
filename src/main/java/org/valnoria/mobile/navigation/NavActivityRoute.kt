/*
 * An activity destination supplies its route definition and label, and can add arguments to the
 * destination builder.
 */
package org.valnoria.mobile.navigation

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder

/**
 * An activity destination: its route definition, its label, and the arguments it adds to its
 * destination builder.
 */
abstract class NavActivityRoute {
    abstract val routeDefinition: NavRouteDefinition

    abstract fun getLabel(context: Context): String

    open fun NavDestinationBuilder<out NavDestination>.setupNav() {
    }

    /**
     * The member extension setupNav compiles to the same JVM signature, so this wrapper is given
     * another JVM name.
     */
    @JvmName("setupNavBuilder")
    fun setupNav(builder: NavDestinationBuilder<out NavDestination>) {
        builder.setupNav()
    }
}
