/*
 * Immutable value naming a photo's individual, household, unit and type, with an
 * individual-tab-only flag and a nullable starting image Uri.
 */
package org.valnoria.ldstools.ux.photo.compose

import android.net.Uri
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.data.photo.PhotoType

data class PhotoData(
    val individualUuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    val type: PhotoType,
    val individualTabOnly: Boolean,
    val initialPhotoUri: Uri?,
)
