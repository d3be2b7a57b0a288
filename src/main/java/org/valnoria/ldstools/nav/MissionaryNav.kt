/*
 * Registers the missionary screens into a caller's navigation graph: four fragment destinations
 * built by one repeated sequence, plus the new-referral flow handed off to NewReferralSubGraph.
 * For each fragment, the route's definition string becomes the destination route, the route
 * supplies its label from the Context and then configures the builder, and only then is the
 * destination built and added. The object holds no state, so each call adds its destinations to
 * whichever builder is passed in.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.missionary.MissionaryFragment
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.ldstools.ux.missionary.map.MissionMapFragment
import org.valnoria.ldstools.ux.missionary.map.MissionMapRoute
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoFragment
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoRoute
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsFragment
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralSubGraph
import org.valnoria.mobile.navigation.NavFragmentRoute

object MissionaryNav {

    /**
     * Expects navGraphBuilder's provider to have a FragmentNavigator registered, since
     * NavigatorProvider.getNavigator throws IllegalStateException when none is.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        val missionaryRoute: NavFragmentRoute = MissionaryRoute
        val missionaryBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            missionaryRoute.routeDefinition.value,
            MissionaryFragment::class,
        )
        missionaryBuilder.label = missionaryRoute.getLabel(context)
        // The label and setupNav must come before destination(), which builds the destination from
        // the builder's current state, so later changes to the builder are not seen.
        missionaryRoute.setupNav(missionaryBuilder)
        navGraphBuilder.destination(missionaryBuilder)

        val referralDetailsRoute: NavFragmentRoute = MissionaryReferralDetailsRoute
        val referralDetailsBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            referralDetailsRoute.routeDefinition.value,
            MissionaryReferralDetailsFragment::class,
        )
        referralDetailsBuilder.label = referralDetailsRoute.getLabel(context)
        referralDetailsRoute.setupNav(referralDetailsBuilder)
        navGraphBuilder.destination(referralDetailsBuilder)

        // The new-referral screens are added through their own object rather than inline, using
        // the same parent builder and Context as the fragment destinations.
        NewReferralSubGraph.addNavigation(navGraphBuilder, context)

        val photoRoute: NavFragmentRoute = MissionaryPhotoRoute
        val photoBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            photoRoute.routeDefinition.value,
            MissionaryPhotoFragment::class,
        )
        photoBuilder.label = photoRoute.getLabel(context)
        photoRoute.setupNav(photoBuilder)
        navGraphBuilder.destination(photoBuilder)

        val mapRoute: NavFragmentRoute = MissionMapRoute
        val mapBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            mapRoute.routeDefinition.value,
            MissionMapFragment::class,
        )
        mapBuilder.label = mapRoute.getLabel(context)
        mapRoute.setupNav(mapBuilder)
        navGraphBuilder.destination(mapBuilder)
    }

}
