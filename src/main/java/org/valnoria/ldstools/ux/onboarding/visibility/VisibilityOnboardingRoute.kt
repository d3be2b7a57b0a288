/*
 * Declares the navigation route for the visibility onboarding screen. The route pattern carries
 * the individual UUID and then the unit number as path segments, and setupNav registers their
 * types. createRoute must fill the segments in the same order as routeDefinition, or the arguments
 * would be read into the wrong slots.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object VisibilityOnboardingRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "onboarding/visibility/${
            RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)
        }/${
            RouteUtil.defineArg(Arg.UNIT_NUMBER)
        }"
    )

    /**
     * The UUID is passed through RouteUtil.encodeArg but the Long is inserted as plain decimal
     * text, so createRoute(42, id) ends with "/42" after the encoded id.
     */
    fun createRoute(
        unitNumber: Long,
        individualUuid: String
    ) = NavRoute(
        "onboarding/visibility/${
            RouteUtil.encodeArg(individualUuid)
        }/${
            unitNumber
        }"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        argument(Arg.INDIVIDUAL_UUID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }

    object Arg {
        const val INDIVIDUAL_UUID = "individualUuid"
        const val UNIT_NUMBER = "unitNumber"
    }
}
