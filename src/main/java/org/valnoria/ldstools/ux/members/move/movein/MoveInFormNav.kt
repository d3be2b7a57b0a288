/*
 * Registers the move-in form's seven fragment screens as destinations on a navigation graph that
 * the caller is building. addRoutes gets the graph builder and a context. For each route object it
 * creates a fragment destination keyed by that route's routeDefinition value and pointing at the
 * matching fragment class. It then resolves the destination's label from the context and hands the
 * builder to the route for further setup before adding it to the graph. The route objects own
 * their route strings and extra destination settings, while this object only pairs each route with
 * its fragment.
 */
package org.valnoria.ldstools.ux.members.move.movein

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationFragment
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationRoute
import org.valnoria.ldstools.ux.members.move.movein.geocode.MoveInFormGeocodeFragment
import org.valnoria.ldstools.ux.members.move.movein.geocode.MoveInFormGeocodeRoute
import org.valnoria.ldstools.ux.members.move.movein.household.MoveInFormHouseholdsFragment
import org.valnoria.ldstools.ux.members.move.movein.household.MoveInFormHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.movein.individual.MoveInFormIndividualSelectionFragment
import org.valnoria.ldstools.ux.members.move.movein.individual.MoveInFormIndividualSelectionRoute
import org.valnoria.ldstools.ux.members.move.movein.join.MoveInFormSelectHouseholdFragment
import org.valnoria.ldstools.ux.members.move.movein.join.MoveInFormSelectHouseholdRoute
import org.valnoria.ldstools.ux.members.move.movein.review.MoveInFormReviewFragment
import org.valnoria.ldstools.ux.members.move.movein.review.MoveInFormReviewRoute
import org.valnoria.ldstools.ux.members.move.movein.search.MoveInFormSearchFragment
import org.valnoria.ldstools.ux.members.move.movein.search.MoveInFormSearchRoute

/**
 * A stateless holder, so addRoutes can be called from wherever the app assembles its graph.
 */
object MoveInFormNav {

    /**
     * Must run inside a graph built for a fragment host, because getNavigator looks up
     * FragmentNavigator in the builder's provider and throws if that navigator was not registered.
     * Each block below follows the same pattern, so a new screen is added by copying one block
     * with its route object and fragment class.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {

        MoveInFormSearchRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormSearchFragment::class
                ).apply {
                    // The label is read once, while the graph is built, so it reflects the
                    // context's configuration at that moment.
                    label = route.getLabel(context)
                    // Runs after the label is set, so anything the route configures on the builder
                    // is applied on top of these defaults.
                    route.setupNav(this)
                }
            )
        }

        MoveInFormHouseholdsRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormHouseholdsFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }

        MoveInFormIndividualSelectionRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormIndividualSelectionFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }

        MoveInFormDestinationRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormDestinationFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }

        MoveInFormGeocodeRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormGeocodeFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }

        MoveInFormReviewRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormReviewFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }

        // Registered last, but position in this list does not pick the start destination, and
        // addRoutes sets none.
        MoveInFormSelectHouseholdRoute.let { route ->
            navGraphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    route.routeDefinition.value,
                    MoveInFormSelectHouseholdFragment::class
                ).apply {
                    label = route.getLabel(context)
                    route.setupNav(this)
                }
            )
        }
    }

}
