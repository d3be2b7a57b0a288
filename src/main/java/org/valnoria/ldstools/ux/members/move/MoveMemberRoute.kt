/*
 * Defines the navigation route for the move-records screen. The route is a fixed path with
 * optional type and id query arguments, plus a localized label. createRoute builds concrete routes
 * that fit the pattern from routeDefinition. setupNav declares each argument's NavType and
 * default, so a route that leaves out an argument still resolves.
 */
package org.valnoria.ldstools.ux.members.move

import android.content.Context

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveMemberRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("leaderResources/record/move?${RouteUtil.defineOptionalArgs(Arg.TYPE, Arg.ID)}")
    override fun getLabel(context: Context): String = context.getString(R.string.move_records_in_and_out)

    object Arg {
        const val TYPE = "type"
        const val ID = "id"
        const val MOVE_REQUESTED = "moveRequested"
    }

    /**
     * Both parameters default to null. RouteUtil.optionalArgs decides how a null entry appears in
     * the query string.
     */
    fun createRoute(type: MoveRecordType? = null, id: String? = null) = NavRoute(
        "leaderResources/record/move?" + RouteUtil.optionalArgs(
            Arg.TYPE to type,
            Arg.ID to id,
        )
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // A missing type falls back to DEFAULT, which the view model maps to no preselected page.
        argument(Arg.TYPE) {
            type = NavType.EnumType(MoveRecordType::class.java)
            defaultValue = MoveRecordType.DEFAULT
        }
        argument(Arg.ID) {
            type = NavType.StringType
            // id must be declared nullable because its default is null.
            nullable = true
            defaultValue = null
        }
    }

}
