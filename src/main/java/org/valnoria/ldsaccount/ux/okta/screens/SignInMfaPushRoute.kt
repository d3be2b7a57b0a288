/*
 * Defines the push route, with the factor type as a required enum argument, and builds matching
 * route strings.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.navigation.NavComposeRoute

/**
 * The push verification destination ("mfaPush/{type}").
 */
internal object SignInMfaPushRoute : NavComposeRoute() {
    override val routeDefinition = "mfaPush/{type}"
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("type") { type = NavType.EnumType(OktaAuthNFactorType::class.java) },
    )

    /**
     * The constant's name fills the {type} slot, which NavType.EnumType parses back; a constant X
     * gives "mfaPush/X".
     */
    fun createRoute(type: OktaAuthNFactorType): String = "mfaPush/${type.name}"
}
