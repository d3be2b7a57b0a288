/*
 * Defines the navigation route for an ordinance's candidate list. The ordinance is carried as a
 * path segment, and setupNav declares it as an enum argument so the segment is parsed back into a
 * RecordOrdinanceType.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CandidateListRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.record_ordinances)

    object Arg {
        const val ORDINANCE = "ordinance"
    }

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("leaderResources/record/ordinances/${RouteUtil.defineArg(Arg.ORDINANCE)}/candidates")

    /**
     * The path must keep the same shape as routeDefinition, or routes built here will not match
     * the destination.
     */
    fun createRoute(ordinance: RecordOrdinanceType): NavRoute =
        NavRoute("leaderResources/record/ordinances/${RouteUtil.encodeArg(ordinance.name)}/candidates")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ORDINANCE) {
            type = NavType.EnumType(RecordOrdinanceType::class.java)
        }
    }
}
