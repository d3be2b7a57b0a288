/*
 * Describes the temples navigation destination: a route string with an optional page query
 * argument, the arguments the destination accepts, and a deep link that carries only the source
 * argument. The label comes from a string resource, and setupNav supplies the types and defaults
 * for the argument names used in the route strings.
 */
package org.valnoria.ldstools.ux.temple

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object TemplesRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.nav_temples)

    override val routeDefinition = NavRouteDefinition("temples?${RouteUtil.defineOptionalArgs(Arg.PAGE)}")

    object Arg {
        const val SRC = "src"
        const val PAGE = "page"
    }

    fun createNavRoute(page: TemplePages? = null) =
        NavRoute("temples?${RouteUtil.optionalArgs(Arg.PAGE to page)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // The source argument is a nullable string that defaults to null, so it may be left out.
        argument(Arg.SRC) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        argument(Arg.PAGE) {
            // The page value is read as a TemplePages enum constant, and MINE is used when no page
            // is given.
            type = NavType.EnumType(TemplePages::class.java)
            defaultValue = TemplePages.MINE
        }
        deepLink {
            uriPattern = "membertools://temple/?${RouteUtil.defineOptionalArgs(Arg.SRC)}"
        }
    }
}
