/*
 * Defines the code entry route. The factor type is a required enum path argument, and the provider
 * is a nullable string query argument.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.navigation.NavComposeRoute

/**
 * The code entry destination ("mfaTotp/{type}"), for SMS, email and authenticator-app factors; the
 * provider is carried as an optional argument.
 */
internal object SignInMfaTotpRoute : NavComposeRoute() {
    override val routeDefinition = "mfaTotp/{type}?provider={provider}"
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("type") { type = NavType.EnumType(OktaAuthNFactorType::class.java) },
        navArgument("provider") {
            type = NavType.StringType
            nullable = true
        },
    )

    /**
     * The query part is added only for a non-null provider; without one the route is
     * "mfaTotp/TYPE" and provider reads as null. The provider travels as its enum name, so the
     * screen receives a string, not the constant.
     */
    fun createRoute(type: OktaAuthNFactorType, provider: OktaAuthNFactorProviderType?): String =
        "mfaTotp/${type.name}" + (provider?.let { "?provider=${it.name}" } ?: "")
}
