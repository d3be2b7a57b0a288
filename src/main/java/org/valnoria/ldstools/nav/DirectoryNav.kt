/*
 * Registers thirteen fragment screens on a navigation graph that is being built. addRoutes makes
 * one call to the private fragment extension for each pair of fragment class and route object. The
 * extension creates a destination builder from three things: the graph's FragmentNavigator, the
 * route's definition string and the fragment class. It then sets the label from the context, lets
 * the route apply its own settings and adds the finished destination to the graph.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.directory.list.DirectoryListFragment
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileFragment
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.directory.profile.edit.phone.EditPhoneFragment
import org.valnoria.ldstools.ux.directory.profile.edit.phone.EditPhoneRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileFragment
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileFragment
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.ldstools.ux.directory.profile.photo.ProfilePhotoFragment
import org.valnoria.ldstools.ux.directory.profile.photo.ProfilePhotoRoute
import org.valnoria.ldstools.ux.email.MissionEmailFragment
import org.valnoria.ldstools.ux.email.MissionEmailRoute
import org.valnoria.ldstools.ux.home.HomeFragment
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.ldstools.ux.onboarding.visibility.VisibilityOnboardingFragment
import org.valnoria.ldstools.ux.onboarding.visibility.VisibilityOnboardingRoute
import org.valnoria.ldstools.ux.photo.compose.ProfileImagePreviewFragment
import org.valnoria.ldstools.ux.photo.compose.ProfileImagePreviewRoute
import org.valnoria.ldstools.ux.photo.crop.ImageCropFragment
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute
import org.valnoria.ldstools.ux.photo.returnedmissionary.ReturnedMissionaryPhotoFragment
import org.valnoria.ldstools.ux.photo.returnedmissionary.ReturnedMissionaryPhotoRoute
import org.valnoria.ldstools.ux.search.SearchFragment
import org.valnoria.ldstools.ux.search.SearchRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

object DirectoryNav {
    /**
     * Must run while the graph builder is still open. The context is only passed down so each
     * route can resolve its label.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        navGraphBuilder.fragment<DirectoryListFragment>(DirectoryListRoute, context)
        navGraphBuilder.fragment<IndividualProfileFragment>(IndividualProfileRoute, context)
        navGraphBuilder.fragment<ReturnedMissionaryProfileFragment>(ReturnedMissionaryProfileRoute, context)
        navGraphBuilder.fragment<EditProfileFragment>(EditProfileRoute, context)
        navGraphBuilder.fragment<EditPhoneFragment>(EditPhoneRoute, context)
        navGraphBuilder.fragment<ImageCropFragment>(ImageCropRoute, context)
        navGraphBuilder.fragment<ProfileImagePreviewFragment>(ProfileImagePreviewRoute, context)
        navGraphBuilder.fragment<ProfilePhotoFragment>(ProfilePhotoRoute, context)
        navGraphBuilder.fragment<VisibilityOnboardingFragment>(VisibilityOnboardingRoute, context)
        navGraphBuilder.fragment<HomeFragment>(HomeRoute, context)
        navGraphBuilder.fragment<SearchFragment>(SearchRoute, context)
        navGraphBuilder.fragment<MissionEmailFragment>(MissionEmailRoute, context)
        navGraphBuilder.fragment<ReturnedMissionaryPhotoFragment>(ReturnedMissionaryPhotoRoute, context)
    }

    // Registers a fragment destination for the route, labelled and configured by the route itself
    private inline fun <reified F : Fragment> NavGraphBuilder.fragment(route: NavFragmentRoute, context: Context) {
        // getNavigator throws if the builder's provider has no FragmentNavigator registered. The
        // function is inline with a reified F so that F::class can name the fragment class here.
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            route.routeDefinition.value,
            F::class
        )
        // The label is resolved once at registration and stored as a plain string.
        builder.label = route.getLabel(context)
        // This runs after the label is assigned, so any label the route sets here replaces the one
        // above.
        route.setupNav(builder)
        // This must come last, because destination() builds the builder and later changes to it
        // would not reach the graph.
        destination(builder)
    }
}
