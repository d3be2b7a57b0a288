/*
 * Builds the app's single flat navigation graph by registering every screen destination on one
 * NavGraphBuilder and then building it. Each destination pairs a route object's route pattern with
 * the fragment class (or, for sign-in, an activity) that shows it, takes its label from the route
 * with the given Context, and lets the route object add its own settings through setupNav.
 * Feature-area objects such as MapsNav append their destinations to the same builder, so all
 * routes share one namespace. createNav needs a NavHostFragment whose NavController already
 * exists, because the navigators come from that controller's provider.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import org.valnoria.ldstools.ux.about.AboutFragment
import org.valnoria.ldstools.ux.about.AboutRoute
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionFragment
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionRoute
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.auth.SignInRoute
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateFragment
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.feedback.FeedbackFragment
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import org.valnoria.ldstools.ux.help.HelpFragment
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.initialrouter.InitialRouterFragment
import org.valnoria.ldstools.ux.initialrouter.InitialRouterRoute
import org.valnoria.ldstools.ux.notification.NotificationCenterFragment
import org.valnoria.ldstools.ux.notification.NotificationCenterRoute
import org.valnoria.ldstools.ux.organization.OrganizationFragment
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.pin.PinFragment
import org.valnoria.ldstools.ux.pin.PinRoute
import org.valnoria.ldstools.ux.proxy.SelectProxyRoute
import org.valnoria.ldstools.ux.proxy.compose.SelectProxyFragment
import org.valnoria.ldstools.ux.security.SecurityMessageFragment
import org.valnoria.ldstools.ux.security.SecurityMessageRoute
import org.valnoria.ldstools.ux.settings.AppInfoFragment
import org.valnoria.ldstools.ux.settings.AppInfoRoute
import org.valnoria.ldstools.ux.settings.SettingsFragment
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.settings.home.HomeCustomColorsFragment
import org.valnoria.ldstools.ux.settings.home.HomeCustomColorsRoute
import org.valnoria.ldstools.ux.syncresult.SyncResultsFragment
import org.valnoria.ldstools.ux.syncresult.SyncResultsRoute
import org.valnoria.ldstools.ux.unitleader.UnitLeaderFragment
import org.valnoria.ldstools.ux.unitleader.UnitLeaderRoute

object MainNav {

    /**
     * Returns a new graph on each call. Labels are read through context once, here, so they
     * reflect the configuration in force when the graph is built.
     */
    fun createNav(context: Context, navHostFragment: NavHostFragment): NavGraph {
        // The start destination is given as InitialRouterRoute.createRoute().value, while that
        // screen is registered below under routeDefinition.value. The graph opens on the initial
        // router only if the controller matches this start route to that registered destination.
        // The third argument, null, leaves the graph itself without a route.
        val builder = NavGraphBuilder(
            navHostFragment.navController.navigatorProvider,
            InitialRouterRoute.createRoute().value,
            null
        )

        // Each block has the same shape. It fetches the FragmentNavigator from the host's
        // provider, and getNavigator throws if that navigator type was never registered. It binds
        // the route pattern to a fragment class, then sets the label and calls setupNav inside
        // apply, so whatever setupNav configures is on the builder before builder.destination
        // builds it.
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                InitialRouterRoute.routeDefinition.value,
                InitialRouterFragment::class
            ).apply {
                label = InitialRouterRoute.getLabel(context)
                // setupNav runs after the label is assigned, so if it sets a label itself, its
                // value is the one kept.
                InitialRouterRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                NotificationCenterRoute.routeDefinition.value,
                NotificationCenterFragment::class
            ).apply {
                label = NotificationCenterRoute.getLabel(context)
                NotificationCenterRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                AutoUpdateRoute.routeDefinition.value,
                AutoUpdateFragment::class
            ).apply {
                label = AutoUpdateRoute.getLabel(context)
                AutoUpdateRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                SyncResultsRoute.routeDefinition.value,
                SyncResultsFragment::class
            ).apply {
                label = SyncResultsRoute.getLabel(context)
                SyncResultsRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                SettingsRoute.routeDefinition.value,
                SettingsFragment::class
            ).apply {
                label = SettingsRoute.getLabel(context)
                SettingsRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                UnitLeaderRoute.routeDefinition.value,
                UnitLeaderFragment::class
            ).apply {
                label = UnitLeaderRoute.getLabel(context)
                UnitLeaderRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                SelectProxyRoute.routeDefinition.value,
                SelectProxyFragment::class
            ).apply {
                label = SelectProxyRoute.getLabel(context)
                SelectProxyRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                ActionableItemSelectionRoute.routeDefinition.value,
                ActionableItemSelectionFragment::class
            ).apply {
                label = ActionableItemSelectionRoute.getLabel(context)
                ActionableItemSelectionRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                AppInfoRoute.routeDefinition.value,
                AppInfoFragment::class
            ).apply {
                label = AppInfoRoute.getLabel(context)
                AppInfoRoute.setupNav(this)
            }
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                HelpRoute.routeDefinition.value,
                HelpFragment::class
            ).apply {
                label = HelpRoute.getLabel(context)
                HelpRoute.setupNav(this)
            }
        )

        // The feature objects add their destinations straight into this builder rather than as
        // nested graphs, so their routes must not repeat any route registered here. NavGraph keys
        // destinations by an id derived from the route, and a later destination with the same id
        // replaces the earlier one.
        CalendarNav.addRoutes(builder, context)
        CustomListsNav.addRoutes(builder, context)
        DirectoryNav.addRoutes(builder, context)
        FinanceNav.addRoutes(builder, context)
        LeaderResourcesNav.addRoutes(builder, context)
        MapsNav.addRoutes(builder, context)
        MissionaryNav.addRoutes(builder, context)
        // Organization sits between the feature objects. Because destinations are keyed by route,
        // its position matters only if another object adds the same route, in which case whichever
        // is added later wins.
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                OrganizationRoute.routeDefinition.value,
                OrganizationFragment::class
            ).apply {
                label = OrganizationRoute.getLabel(context)
                OrganizationRoute.setupNav(this)
            }
        )
        TempleNav.addRoutes(builder, context)

        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                PinRoute.routeDefinition.value,
                PinFragment::class
            ).apply {
                label = PinRoute.getLabel(context)
                PinRoute.setupNav(this)
            }
        )

        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                SecurityMessageRoute.routeDefinition.value,
                SecurityMessageFragment::class
            ).apply {
                label = SecurityMessageRoute.getLabel(context)
                SecurityMessageRoute.setupNav(this)
            }
        )

        // Unlike the fragment blocks, this destination goes through ActivityNavigator, so
        // navigating to it starts SignInActivity as a separate activity instead of swapping a
        // fragment inside the NavHostFragment.
        builder.destination(
            ActivityNavigatorDestinationBuilder(
                builder.provider.getNavigator(ActivityNavigator::class.java),
                SignInRoute.routeDefinition.value
            ).apply {
                label = SignInRoute.getLabel(context)
                // activityClass is set before setupNav, so the route object receives a builder
                // whose target activity is already assigned.
                activityClass = SignInActivity::class
                SignInRoute.setupNav(this)
            }
        )

        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                FeedbackRoute.routeDefinition.value,
                FeedbackFragment::class
            ).apply {
                label = FeedbackRoute.getLabel(context)
                FeedbackRoute.setupNav(this)
            }
        )

        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                AboutRoute.routeDefinition.value,
                AboutFragment::class
            ).apply {
                label = AboutRoute.getLabel(context)
                AboutRoute.setupNav(this)
            }
        )

        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                HomeCustomColorsRoute.routeDefinition.value,
                HomeCustomColorsFragment::class
            ).apply {
                label = HomeCustomColorsRoute.getLabel(context)
                HomeCustomColorsRoute.setupNav(this)
            }
        )
        // build() turns the collected destinations into one NavGraph whose start is the
        // initial-router route; the caller decides where the graph is used.
        return builder.build()
    }
}
