/*
 * Builds the navigation route for the security message screen with one path argument. createRoute
 * puts the encoded name of the SecurityMessage constant into the path, and setupNav declares that
 * argument as an enum type so it reads back as the constant.
 */
package org.valnoria.ldstools.ux.security

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

public object SecurityMessageRoute : NavFragmentRoute() {
  public override val routeDefinition: NavRouteDefinition =
      NavRouteDefinition("securityMessage/"+RouteUtil.defineArg("message"))

  public fun createRoute(message: SecurityMessage): NavRoute =
      NavRoute("securityMessage/"+RouteUtil.encodeArg(message.name))

  public override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
    argument("message") {
      type = NavType.EnumType(SecurityMessage::class.java)
    }
  }

  @Suppress("PropertyName")
  public object Arg {
    /**
     * Same key as the argument in the route definition and setupNav.
     */
    public const val MESSAGE: String = "message"
  }
}
