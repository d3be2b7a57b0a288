/*
 * Adapts a navigate function into a photo-type callback. It opens the profile photo route for one
 * unit and one individual, both fixed at construction.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ux.directory.profile.photo.ProfilePhotoRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Opens the full photo screen for this individual. The photo type picks whether the individual or
 * the household image is shown.
 */
internal class OpenProfilePhotoAction(
    private val navigate: (NavRoute) -> Unit,
    private val unitNumber: Long,
    private val individualUuid: String
) : (PhotoType) -> Unit {
    override fun invoke(photoType: PhotoType) {
        // Arguments are passed by position as unit, individual, then type, so a change to
        // createRoute's parameter order must be matched here.
        navigate(ProfilePhotoRoute.createRoute(unitNumber, individualUuid, photoType))
    }
}
