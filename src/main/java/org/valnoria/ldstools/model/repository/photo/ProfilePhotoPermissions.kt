/*
 * Holds the individual and household photo edit flags, plus the household UUID.
 */
package org.valnoria.ldstools.model.repository.photo

data class ProfilePhotoPermissions(
    val editIndividual: Boolean,
    val editHousehold: Boolean,
    val householdUuid: String,
)
