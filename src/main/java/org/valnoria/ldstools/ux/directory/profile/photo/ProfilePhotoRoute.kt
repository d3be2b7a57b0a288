/*
 * Defines the navigation route to the profile photo screen: a path pattern with a unit number, an
 * individual UUID and an optional photo type, a builder that fills that pattern for navigation,
 * and the typed argument declarations. createRoute and the route definition must keep the same
 * path shape and argument names so that built routes match the destination.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ProfilePhotoRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "directory/photo/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}?${RouteUtil.defineOptionalArgs(Arg.TYPE)}"
    )

    /**
     * The UUID passes through encodeArg before it is placed in the path, while the numeric unit
     * number is inserted as is.
     */
    fun createRoute(unitNumber: Long, individualUuid: String, type: PhotoType? = null): NavRoute = NavRoute(
        "directory/photo/$unitNumber/${RouteUtil.encodeArg(individualUuid)}?${RouteUtil.optionalArgs(Arg.TYPE to type)}"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
        // When a route carries no TYPE, the destination receives HOUSEHOLD as its default.
        argument(Arg.TYPE) { type = NavType.EnumType(PhotoType::class.java); defaultValue = PhotoType.HOUSEHOLD }
    }

    /**
     * These argument keys are shared by the route pattern, createRoute and setupNav, so renaming
     * one of them breaks the match.
     */
    object Arg {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        const val TYPE = "TYPE"
    }
}
