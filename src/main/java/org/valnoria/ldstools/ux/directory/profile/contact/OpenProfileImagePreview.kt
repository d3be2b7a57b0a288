/*
 * Navigates to the profile image preview for one individual, building the route from that
 * individual's unit number and UUID and always requesting the individual photo type.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ux.photo.compose.ProfileImagePreviewRoute
import org.valnoria.mobile.navigation.NavRoute

internal class OpenProfileImagePreview(
    private val navigate: (NavRoute) -> Unit,
    private val individual: Individual,
) : () -> Unit {
    override fun invoke() {
        // Each invocation builds a new route and passes it to navigate once.
        navigate(
            ProfileImagePreviewRoute.createRoute(
                unitNumber = individual.unitNumber,
                individualUuid = individual.uuid,
                photoType = PhotoType.INDIVIDUAL
            )
        )
    }
}
