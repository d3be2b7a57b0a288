/*
 * Edit rights for individual contact and photo, and household photo, coordinates and contact.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

data class ProfilePermissions(
    val editIndividualContact: Boolean,
    val editIndividualPhoto: Boolean,
    val editHouseholdPhoto: Boolean,
    val editHouseholdCoordinates: Boolean,
    val editHouseholdContact: Boolean,
)
