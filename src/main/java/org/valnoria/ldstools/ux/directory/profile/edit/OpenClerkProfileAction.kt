/*
 * Adapts a navigate function into a clerk-click callback that builds an individual-profile route.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Opens the profile of the selected clerk, keeping this screen's unit number rather than one taken
 * from the clerk.
 */
internal class OpenClerkProfileAction(
    private val navigate: (NavRoute) -> Unit,
    private val unitNumber: Long
) : (Clerk) -> Unit {
    override fun invoke(clerk: Clerk) {
        // The clerk supplies only the individual UUID; the unit number was fixed when this action
        // was built.
        navigate(IndividualProfileRoute.createRoute(individualUuid = clerk.individualUuid, unitNumber = unitNumber))
    }
}
