/*
 * Defines the navigation route to the profile image preview: a path holding the unit number and
 * individual UUID, plus an optional photo type query argument. setupNav declares the nav type of
 * each argument, and createRoute builds a concrete route that fills the same pattern.
 */
package org.valnoria.ldstools.ux.photo.compose

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

internal object ProfileImagePreviewRoute : NavFragmentRoute() {

    /**
     * The template must keep the same segment order as createRoute, or built routes will not match
     * it.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "photo" +
                "/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}" +
                "/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}" +
                "?${RouteUtil.defineOptionalArgs(Arg.TYPE)}"
    )

    object Arg {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        const val TYPE = "TYPE"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
        argument(Arg.TYPE) {
            type = NavType.EnumType(PhotoType::class.java)
            // When the route carries no type, the destination falls back to HOUSEHOLD.
            defaultValue = PhotoType.HOUSEHOLD
        }
    }

    /**
     * The UUID goes through RouteUtil.encodeArg, while the unit number is written as it is.
     */
    fun createRoute(
        unitNumber: Long,
        individualUuid: String,
        photoType: PhotoType? = null,
    ) = NavRoute(
        "photo" +
                "/$unitNumber" +
                "/${RouteUtil.encodeArg(individualUuid)}" +
                "?${RouteUtil.optionalArgs(Arg.TYPE to photoType)}"
    )
}
