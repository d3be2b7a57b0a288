/*
 * Pairs the route template used to register the priesthood screen with a builder that fills it in,
 * and declares the argument types.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import java.net.URLEncoder
import org.valnoria.mobile.navigation.NavRoute

object PriesthoodAuthorityRoute {
    /**
     * The placeholder names must equal the Arg constants: the view model reads the same keys back
     * from SavedStateHandle.
     */
    private val routeDefinition =
        """directory/{${PriesthoodAuthorityRoute.Arg.UNIT_NUMBER}}/individual/{${PriesthoodAuthorityRoute.Arg.INDIVIDUAL_UUID}}/priesthood"""

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) = builder.run {
        argument(PriesthoodAuthorityRoute.Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(PriesthoodAuthorityRoute.Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
    }

    /**
     * Only the UUID is URL-encoded because it is a free string. For example, unit 12 and UUID "a
     * b" give "directory/12/individual/a+b/priesthood".
     */
    fun createRoute(unitNumber: Long, individualUuid: String) =
        NavRoute("directory/${unitNumber}/individual/${URLEncoder.encode(individualUuid, "utf-8")}/priesthood")

    fun getRouteDefinition() = routeDefinition

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
    }
}
