/*
 * Registers the seven move-out form screens as fragment destinations in a navigation graph, each
 * one reached by its route's definition string. addRoutes is meant to run inside a NavGraphBuilder
 * block, and the Context it receives is used only to resolve each screen's label. Every screen
 * goes through the same private helper. It creates a FragmentNavigator destination, sets its
 * label, lets the route apply its own setup, then adds the built destination to the graph.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import kotlin.reflect.KClass
import org.valnoria.ldstools.ux.members.move.moveout.destination.MoveOutFormDestinationFragment
import org.valnoria.ldstools.ux.members.move.moveout.destination.MoveOutFormDestinationRoute
import org.valnoria.ldstools.ux.members.move.moveout.geocode.MoveOutFormGeocodeFragment
import org.valnoria.ldstools.ux.members.move.moveout.geocode.MoveOutFormGeocodeRoute
import org.valnoria.ldstools.ux.members.move.moveout.household.MoveOutFormHouseholdsFragment
import org.valnoria.ldstools.ux.members.move.moveout.household.MoveOutFormHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.moveout.individual.MoveOutFormIndividualSelectionFragment
import org.valnoria.ldstools.ux.members.move.moveout.individual.MoveOutFormIndividualSelectionRoute
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewFragment
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewRoute
import org.valnoria.ldstools.ux.members.move.moveout.targethousehold.MoveOutFormTargetHouseholdsFragment
import org.valnoria.ldstools.ux.members.move.moveout.targethousehold.MoveOutFormTargetHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitFragment
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

object MoveOutFormNav {

    /**
     * Each route object is paired with the fragment class that will be shown for it, so adding a
     * new step to the form means adding one more call here with its route and fragment.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        navGraphBuilder.destination(
            route = MoveOutFormHouseholdsRoute,
            fragmentClass = MoveOutFormHouseholdsFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormIndividualSelectionRoute,
            fragmentClass = MoveOutFormIndividualSelectionFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormDestinationRoute,
            fragmentClass = MoveOutFormDestinationFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormTargetHouseholdsRoute,
            fragmentClass = MoveOutFormTargetHouseholdsFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormGeocodeRoute,
            fragmentClass = MoveOutFormGeocodeFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormUnitRoute,
            fragmentClass = MoveOutFormUnitFragment::class,
            context = context,
        )
        navGraphBuilder.destination(
            route = MoveOutFormReviewRoute,
            fragmentClass = MoveOutFormReviewFragment::class,
            context = context,
        )
    }

    // Builds a fragment destination for the route, labels it and lets the route configure it
    private inline fun NavGraphBuilder.destination(
        route: NavFragmentRoute,
        fragmentClass: KClass<out Fragment>,
        context: Context,
    ) {
        // The navigator comes from the graph builder's provider, so a FragmentNavigator must
        // already be registered there. The route's definition string becomes the pattern used to
        // navigate to this screen.
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            route.routeDefinition.value,
            fragmentClass,
        )
        // The label is computed once, at graph-build time, as a fixed string from the given
        // context.
        builder.label = route.getLabel(context)
        // Runs after the label is set, so the route can still change the label or add its own
        // configuration before the destination is built.
        route.setupNav(builder)
        // Builds the destination and adds it to the graph, so later changes to builder do not
        // reach the graph.
        destination(builder)
    }
}
