/*
 * Pairs a possibly null unit with the photo setting for emitIndividualsForUnit.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal fun unitWithPhotos(
    unit: ChurchUnit?,
    photosEnabled: Boolean
) = unit to photosEnabled
