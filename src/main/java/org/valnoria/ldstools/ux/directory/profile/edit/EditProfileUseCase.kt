package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.ux.directory.profile.contact.UpdateLocationRequest

/**
 * Carries only coordinates and display name into the location update; other contact fields are
 * left out.
 */
internal fun ContactInfo.toUpdateLocationRequest(): UpdateLocationRequest =
    UpdateLocationRequest(
        coordinates = coordinates,
        displayName = displayName,
    )
