/*
 * No-argument callback that opens the edit-profile screen for the captured individual.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.mobile.navigation.NavRoute

internal class OpenEditProfileAction(
    private val navigate: (NavRoute) -> Unit,
    private val individual: Individual,
) : () -> Unit {
    override operator fun invoke() {
        // Route arguments are unit number, household UUID and individual UUID, in that order.
        navigate(EditProfileRoute.createRoute(individual.unitNumber, individual.householdUuid, individual.uuid))
    }
}
