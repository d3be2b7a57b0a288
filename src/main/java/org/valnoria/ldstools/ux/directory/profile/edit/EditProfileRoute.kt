/*
 * Defines the navigation route for editing a household's profile, optionally for one individual.
 * The pattern in routeDefinition and the string built by createRoute must match: household UUID
 * and unit number are path segments, and the individual UUID is an optional query argument.
 * setupNav declares the types used to parse them.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object EditProfileRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "directory/household/${RouteUtil.defineArg(Arg.HOUSEHOLD_UUID)}" +
            "/edit/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}" +
            "?${RouteUtil.defineOptionalArgs(Arg.INDIVIDUAL_UUID)}"
    )

    /**
     * Only householdUuid goes through encodeArg; unitNumber is a Long, so it is inserted as plain
     * digits.
     */
    fun createRoute(unitNumber: Long, householdUuid: String, individualUuid: String? = null): NavRoute =
        NavRoute(
            "directory/household/${RouteUtil.encodeArg(householdUuid)}/edit/$unitNumber" +
                "?${RouteUtil.optionalArgs(Arg.INDIVIDUAL_UUID to individualUuid)}"
        )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declared as LongType to match the Long that createRoute writes into this segment.
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        argument(Arg.HOUSEHOLD_UUID) {
            type = NavType.StringType
        }
        // Optional: absent when editing the household as a whole
        argument(Arg.INDIVIDUAL_UUID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }

    /**
     * These keys are used by the pattern, createRoute and setupNav, so renaming one affects all
     * three.
     */
    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val HOUSEHOLD_UUID = "householdUuid"
        const val INDIVIDUAL_UUID = "individualUuid"
    }
}
