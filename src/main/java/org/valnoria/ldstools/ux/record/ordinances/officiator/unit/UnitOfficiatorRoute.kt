/*
 * Defines the navigation destination for choosing an officiator. Its route pattern holds an
 * ordinance argument and an isStake argument, and createRoute fills both in. setupNav declares
 * their types so the navigation library parses them back as a RecordOrdinanceType enum and a
 * Boolean.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object UnitOfficiatorRoute : NavFragmentRoute() {

    private val routeDefinitionValue = NavRouteDefinition("leaderResources/record/ordinances/${RouteUtil.defineArg(Arg.ORDINANCE)}/officiator/${RouteUtil.defineArg(Arg.IS_STAKE)}")
    override val routeDefinition: NavRouteDefinition
        get() = routeDefinitionValue

    override fun getLabel(context: Context): String = context.getString(R.string.select_officiator)

    /**
     * Must keep the same path shape as routeDefinitionValue. The ordinance goes in by its enum
     * name through RouteUtil.encodeArg, so renaming a constant changes the route text, and isStake
     * appears as true or false.
     */
    fun createRoute(ordinanceType: RecordOrdinanceType, isStake: Boolean) =
        NavRoute("leaderResources/record/ordinances/${RouteUtil.encodeArg(ordinanceType.name)}/officiator/${isStake}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ORDINANCE) { type = NavType.EnumType(RecordOrdinanceType::class.java) }
        argument(Arg.IS_STAKE) { type = NavType.BoolType }
    }

    object Arg {
        const val ORDINANCE = "ordinance"
        const val IS_STAKE = "isStake"
    }
}
