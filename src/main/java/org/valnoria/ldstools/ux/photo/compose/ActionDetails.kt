/*
 * Groups profile photo permissions, photo type, individual id and unit number into one private
 * immutable value with data-class equality and copy.
 */
package org.valnoria.ldstools.ux.photo.compose

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.ProfilePhotoPermissions

private data class ActionDetails(
    val permissions: ProfilePhotoPermissions,
    val type: PhotoType,
    val individualUuid: IndividualUuid,
    val unitNumber: UnitNumber,
)
