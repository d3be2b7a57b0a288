/*
 * Defines the navigation route for editing one phone entry of an individual within a unit. The
 * route definition and createRoute must describe the same path in the same order: unit number,
 * individual UUID, then an optional phone number query argument. setupNav declares the types those
 * arguments are parsed with.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

internal object EditPhoneRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "directory/edit/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}/phone?${RouteUtil.defineOptionalArgs(Arg.PHONE_NUMBER)}"
    )

    object Arg {
        const val PHONE_NUMBER = "phoneNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
        const val UNIT_NUMBER = "unitNumber"
    }

    /**
     * Builds a concrete route in the same segment order as routeDefinition; the Long unit number
     * is inserted as is, the UUID goes through RouteUtil.encodeArg, and a null phoneNumber is
     * passed on to optionalArgs.
     */
    fun createRoute(phoneNumber: String?, unitNumber: Long, individualUuid: String): NavRoute =
        NavRoute(
            "directory/edit/$unitNumber/${RouteUtil.encodeArg(individualUuid)}/phone?${RouteUtil.optionalArgs(Arg.PHONE_NUMBER to phoneNumber)}"
        )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Nullable with a null default, so navigation still resolves when createRoute is given a
        // null phoneNumber.
        argument(Arg.PHONE_NUMBER) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
        // Must stay LongType to match the Long unitNumber that createRoute writes into the path.
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
    }
}
