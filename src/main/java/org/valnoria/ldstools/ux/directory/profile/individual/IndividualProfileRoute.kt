/*
 * Describes navigation to one individual's profile. setupNav declares the typed arguments,
 * routeDefinition gives the path pattern with placeholders, and createRoute builds a concrete path
 * that must match that pattern. The names in Arg tie these three together, so changing one name or
 * segment means changing all of them.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object IndividualProfileRoute : NavFragmentRoute() {

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
        const val PAGE = "page"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
        // The profile opens on the contact tab unless a page is given
        argument(Arg.PAGE) { type = NavType.EnumType(ProfileTab::class.java); defaultValue = ProfileTab.Contact }
    }

    /**
     * Unit number and individual uuid are required path segments, while page sits after the
     * question mark as an optional argument.
     */
    override val routeDefinition =
        NavRouteDefinition("directory/" + RouteUtil.defineArg(Arg.UNIT_NUMBER) + "/individual/" + RouteUtil.defineArg(Arg.INDIVIDUAL_UUID) + "?" + RouteUtil.defineOptionalArgs(Arg.PAGE))

    /**
     * The uuid is passed through RouteUtil.encodeArg because it is placed in the path, while
     * unitNumber is a Long and is written as it is.
     */
    fun createRoute(
        unitNumber: Long,
        individualUuid: String,
        page: ProfileTab? = null
    ) = NavRoute(
        "directory/$unitNumber/individual/${RouteUtil.encodeArg(individualUuid)}?${
            RouteUtil.optionalArgs(
                Arg.PAGE to page
            )
        }"
    )

}
