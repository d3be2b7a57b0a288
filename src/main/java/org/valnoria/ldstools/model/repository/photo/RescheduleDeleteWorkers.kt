/*
 * Re-queues deletion work for the photos the database reports as deleted, first individual photos
 * and then household photos. An individual photo needs two lookups, its unit number and then its
 * household UUID within that unit. A household photo row already carries its own UUID and unit
 * number.
 */
package org.valnoria.ldstools.model.repository.photo

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * Go through all the photos to be deleted and reschedule them so they will be deleted.
 */
internal suspend fun rescheduleDeleteWorkers(
    database: MemberDatabase,
    repository: PhotoRepository
) {
    database.individualPhotoDao().findDeletedPhotos().forEach { photo ->
        val unitNumber = database.individualDao().findUnitNumberByUuid(photo.uuid) ?: return@forEach
        val householdUuid = database.individualDao().findHouseholdUuidByIndividualUuid(unitNumber, photo.uuid) ?: return@forEach
        repository.workScheduler.scheduleDeletePhoto(
            uuid = householdUuid,
            individualUuid = photo.uuid,
            unitNumber = unitNumber,
            type = PhotoType.INDIVIDUAL
        )
    }
    // The household's own UUID fills uuid, and individualUuid stays null.
    database.householdPhotoDao().findDeletedPhotos().forEach { photo ->
        repository.workScheduler.scheduleDeletePhoto(
            uuid = photo.uuid,
            individualUuid = null,
            unitNumber = photo.unitNumber,
            type = PhotoType.HOUSEHOLD
        )
    }
}
