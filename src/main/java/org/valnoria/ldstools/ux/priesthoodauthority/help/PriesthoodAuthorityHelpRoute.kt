/*
 * Builds the navigation route for the priesthood-line help screen. The route template holds
 * placeholders for a unit number and an individual UUID, createRoute fills them in to produce a
 * concrete path, and setupNav registers the argument types so the navigator can parse that path
 * back into arguments.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import java.net.URLEncoder
import org.valnoria.mobile.navigation.NavRoute

object PriesthoodAuthorityHelpRoute {
    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
    }

    private val routeDefinition =
        "directory/" +
                "{${Arg.UNIT_NUMBER}}/" +
                "individual/" +
                "{${Arg.INDIVIDUAL_UUID}}/" +
                "priesthood/help"

    fun getRouteDefinition(): String {
        return routeDefinition
    }

    /**
     * unitNumber is inserted as plain digits, while individualUuid is URL-encoded so characters
     * such as "/" cannot split the path segment; for example "a/b" becomes "a%2Fb".
     */
    fun createRoute(unitNumber: Long, individualUuid: String) =
        NavRoute("directory/${unitNumber}/individual/${URLEncoder.encode(individualUuid, "utf-8")}/priesthood/help")

    fun setupNav(
        namedNavArguments: FragmentNavigatorDestinationBuilder
    ) {
        // Argument names come from Arg so they match the braces in routeDefinition, and LongType
        // lets the numeric segment parse as a Long.
        namedNavArguments.argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        namedNavArguments.argument(Arg.INDIVIDUAL_UUID) {
            type = NavType.StringType
        }
    }
}
