/*
 * Groups the four referral steps into one nested navigation graph under the "missionary/referral"
 * route. buildGraph registers each fragment destination by pairing a route object's definition
 * string with its fragment class, then applies that route's label and nav setup. The graph opens
 * on NewReferralRoute, so navigating to createRoute() shows the new-referral screen first.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.nav.NavSubGraph
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.ReferralContactFragment
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageFragment
import org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences.ReferralPreferencesFragment
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object NewReferralSubGraph : NavSubGraph() {

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("missionary/referral")
    /**
     * Must match a destination added in buildGraph, or the nested graph has no start destination
     * it can open.
     */
    override val startDestination: NavRoute = NewReferralRoute.createRoute()

    /**
     * Targets the subgraph as a whole rather than one step, and takes no arguments.
     */
    fun createRoute(): NavRoute = NavRoute(routeDefinition.value)

    /**
     * Every destination uses the FragmentNavigator from the builder's provider. The route string
     * given to each builder is what a navigate call must match to reach that fragment.
     */
    override fun NavGraphBuilder.buildGraph(context: Context) {
        destination(
            FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                NewReferralRoute.routeDefinition.value,
                NewReferralFragment::class
            ).apply {
                label = NewReferralRoute.getLabel(context)
                // setupNav runs on the builder before destination() adds it, so whatever it
                // configures is part of the built destination.
                NewReferralRoute.setupNav(this)
            }
        )
        destination(
            FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                AddContactInfoRoute.routeDefinition.value,
                ReferralContactFragment::class
            ).apply {
                label = AddContactInfoRoute.getLabel(context)
                AddContactInfoRoute.setupNav(this)
            }
        )
        destination(
            FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                SelectLanguageRoute.routeDefinition.value,
                ReferralLanguageFragment::class
            ).apply {
                label = SelectLanguageRoute.getLabel(context)
                SelectLanguageRoute.setupNav(this)
            }
        )
        destination(
            FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                AddPreferencesRoute.routeDefinition.value,
                ReferralPreferencesFragment::class
            ).apply {
                label = AddPreferencesRoute.getLabel(context)
                AddPreferencesRoute.setupNav(this)
            }
        )
    }
}
