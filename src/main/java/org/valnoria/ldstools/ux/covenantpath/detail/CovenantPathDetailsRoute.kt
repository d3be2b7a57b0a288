/*
 * Defines the covenant path details destination: a route pattern, a builder that fills in a record
 * id and path type, and typed argument declarations the navigation graph reads back.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CovenantPathDetailsRoute : NavFragmentRoute() {

    /**
     * The pattern and createRoute must keep record id before type, or values bind to the wrong
     * arguments.
     */
    override val routeDefinition = NavRouteDefinition("leaderResources/covenantPath/${RouteUtil.defineArg(Arg.RECORD_ID)}/${RouteUtil.defineArg(Arg.TYPE)}")

    fun createRoute(recordId: String, type: CovenantPathType): NavRoute {
        // The type is sent by enum name, which NavType.EnumType parses back.
        return NavRoute("leaderResources/covenantPath/${RouteUtil.encodeArg(recordId)}/${RouteUtil.encodeArg(type.name)}")
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.RECORD_ID) { type = NavType.StringType }
        argument(Arg.TYPE) { type = NavType.EnumType(CovenantPathType::class.java) }
        // These flags are absent from the path, so routes from createRoute leave both false.
        argument(Arg.IS_USER) {
            type = NavType.BoolType
            defaultValue = false
        }
        argument(Arg.IN_VIEW_PAGER) {
            type = NavType.BoolType
            defaultValue = false
        }
    }


    object Arg {
        const val RECORD_ID = "recordId"
        const val TYPE = "type"
        const val IS_USER = "isUser"
        const val IN_VIEW_PAGER = "inViewPager"
    }
}
