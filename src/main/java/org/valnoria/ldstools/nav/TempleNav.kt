/*
 * Registers the temple and digital-recommend screens into a caller's navigation graph as six
 * fragment destinations, each pairing a route object with its fragment class. Every destination
 * goes through the same sequence: fetch the FragmentNavigator from the parent builder's provider,
 * create a builder keyed by the route's definition string, set the label the route resolves from
 * the Context, let the route configure the builder, and add it to the graph. The object holds no
 * state, so each call adds its destinations to whichever builder is passed in.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendFragment
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.digitalrecommend.photo.DigitalRecommendPhotoViewerFragment
import org.valnoria.ldstools.ux.digitalrecommend.photo.DigitalRecommendPhotoViewerRoute
import org.valnoria.ldstools.ux.temple.TempleFragment
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.ldstools.ux.temple.dedication.TempleDedicationFragment
import org.valnoria.ldstools.ux.temple.dedication.TempleDedicationRoute
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollFragment
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleFragment
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

object TempleNav {

    /**
     * Requires a FragmentNavigator registered in navGraphBuilder's provider, because getNavigator
     * throws IllegalStateException when none is; the Context is used only to resolve labels.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        // Typing the route as NavFragmentRoute limits each block to routeDefinition, getLabel and
        // setupNav, so a block can be copied for a new screen by changing only the route and
        // fragment class.
        val templesRoute: NavFragmentRoute = TemplesRoute
        val templesBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            templesRoute.routeDefinition.value,
            TempleFragment::class,
        )
        templesBuilder.label = templesRoute.getLabel(context)
        // setupNav runs before destination() because that call builds the destination from the
        // builder as it stands, and later edits to the builder would be lost.
        templesRoute.setupNav(templesBuilder)
        navGraphBuilder.destination(templesBuilder)

        val scheduleRoute: NavFragmentRoute = TempleScheduleRoute
        val scheduleBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            scheduleRoute.routeDefinition.value,
            TempleScheduleFragment::class,
        )
        scheduleBuilder.label = scheduleRoute.getLabel(context)
        scheduleRoute.setupNav(scheduleBuilder)
        navGraphBuilder.destination(scheduleBuilder)

        val prayerRollRoute: NavFragmentRoute = PrayerRollRoute
        val prayerRollBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            prayerRollRoute.routeDefinition.value,
            PrayerRollFragment::class,
        )
        prayerRollBuilder.label = prayerRollRoute.getLabel(context)
        prayerRollRoute.setupNav(prayerRollBuilder)
        navGraphBuilder.destination(prayerRollBuilder)

        val dedicationRoute: NavFragmentRoute = TempleDedicationRoute
        val dedicationBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            dedicationRoute.routeDefinition.value,
            TempleDedicationFragment::class,
        )
        dedicationBuilder.label = dedicationRoute.getLabel(context)
        dedicationRoute.setupNav(dedicationBuilder)
        navGraphBuilder.destination(dedicationBuilder)

        // These two routes come from the digitalrecommend package but are added to the same graph
        // builder as the temple screens, so they sit alongside them rather than in a nested graph.
        val digitalRecommendRoute: NavFragmentRoute = DigitalRecommendRoute
        val digitalRecommendBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            digitalRecommendRoute.routeDefinition.value,
            DigitalRecommendFragment::class,
        )
        digitalRecommendBuilder.label = digitalRecommendRoute.getLabel(context)
        digitalRecommendRoute.setupNav(digitalRecommendBuilder)
        navGraphBuilder.destination(digitalRecommendBuilder)

        val photoViewerRoute: NavFragmentRoute = DigitalRecommendPhotoViewerRoute
        val photoViewerBuilder = FragmentNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
            photoViewerRoute.routeDefinition.value,
            DigitalRecommendPhotoViewerFragment::class,
        )
        photoViewerBuilder.label = photoViewerRoute.getLabel(context)
        photoViewerRoute.setupNav(photoViewerBuilder)
        navGraphBuilder.destination(photoViewerBuilder)
    }

}
