/*
 * Describes the referral details destination: routeDefinition gives the path pattern with a
 * referral UUID placeholder, setupNav types that argument as a string, and createRoute fills the
 * same path with an encoded UUID.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MissionaryReferralDetailsRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition("missionary/referral/${RouteUtil.defineArg(Arg.REFERRAL_UUID)}")

    object Arg {
        const val REFERRAL_UUID = "referralUuid"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.REFERRAL_UUID) { type = NavType.StringType }
    }

    /**
     * Keep this prefix identical to the one in routeDefinition so built paths match the declared
     * pattern.
     */
    fun createRoute(referralUuid: String) = NavRoute("missionary/referral/${RouteUtil.encodeArg(referralUuid)}")
}
