/*
 * Builds the photo UI model for one individual from an image request builder, returning null when
 * no builder is given.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.mobile.navigation.NavRoute

internal class PhotoUiModelMapper(
    private val individual: Individual,
    private val navigate: (NavRoute) -> Unit
) {
    operator fun invoke(
        builder: ProfileImageRequestBuilder?,
    ) = builder?.let {
        PhotoUiModel(
            builder = builder,
            canOpen = individual.privacy.photoPrivacy != PrivacyLevel.STAKE,
            getPreferredName = { individual.preferredName },
            onOpen = OpenProfileImagePreview(
                navigate = navigate,
                individual = individual,
            )
        )
    }
}
