/*
 * Pairs a covenant path record with a photo reference looked up by the record's unit number and
 * individual UUID.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto

internal suspend fun CovenantPathProfileDetailsUseCase.fetchRecordPhoto(
    it: DisplayCovenantPathRecord
): DisplayCovenantPathRecordPhoto {
    // This suspends until the lookup returns, and the whole record is then wrapped with it.
    val photoRef = getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid)
    return DisplayCovenantPathRecordPhoto(it, photoRef)
}
