/*
 * Re-queues upload work for the photos the database reports as not yet uploaded, with individual
 * photos handled before household photos. For an individual photo, the unit number is found first
 * and then used to find the household UUID. The scheduler gets the household UUID as uuid and the
 * individual's UUID separately.
 */
package org.valnoria.ldstools.model.repository.photo

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * Go through all the photos to be uploaded and reschedule them so they will be uploaded.
 */
internal suspend fun rescheduleUploadWorkers(
    database: MemberDatabase,
    repository: PhotoRepository
) {
    database.individualPhotoDao().findUnuploadedPhotos().forEach { photo ->
        val unitNumber = database.individualDao().findUnitNumberByUuid(photo.uuid) ?: return@forEach
        val householdUuid = database.individualDao().findHouseholdUuidByIndividualUuid(unitNumber, photo.uuid) ?: return@forEach
        repository.workScheduler.scheduleUploadPhoto(
            uuid = householdUuid,
            individualUuid = photo.uuid,
            unitNumber = unitNumber,
            type = PhotoType.INDIVIDUAL
        )
    }

    // Household rows supply their own unit number, so no lookup is needed, and individualUuid is
    // null.
    database.householdPhotoDao().findUnuploadedPhotos().forEach { photo ->
        repository.workScheduler.scheduleUploadPhoto(
            uuid = photo.uuid,
            individualUuid = null,
            unitNumber = photo.unitNumber,
            type = PhotoType.HOUSEHOLD
        )
    }
}
