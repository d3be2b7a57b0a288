package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Singleton
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord

@Singleton
class CovenantPathRepository {

    // Saves one covenant path record together with its child rows, merging incoming data with any local dirty changes.
    private suspend fun processAndSaveCovenantPathRecord(
        dtoRecord: DtoCovenantPathRecord,
        dirtyRecord: DirtyCovenantPathRecord?,
        database: MemberDatabase,
        type: CovenantPathType,
        notificationsEnabled: Boolean,
    ) {
        // A record that can't be converted is skipped entirely, so none of its child rows are
        // written either.
        val covenantPathRecord = dtoRecord.toCovenantPathRecord(type)
            ?: return

        val recordId = covenantPathRecord.id

        // A local opt-out only ever turns the flag on; an incoming record never clears an opt-out
        // the user made locally that is still dirty.
        if (dirtyRecord?.optedOut == true) {
            covenantPathRecord.optedOut = true
        }

        // A missing child list is treated as empty, and entries that fail conversion are dropped.
        val commitments = dtoRecord.commitments
            ?.mapNotNull { dto -> dto.toCovenantPathCommitment(recordId) }
            ?: emptyList()
        val emails = dtoRecord.emails
            ?.mapNotNull { dto -> dto.toCovenantPathEmail(recordId) }
            ?: emptyList()
        // Entries without a title are dropped, but index keeps the original list position, so
        // indexes can have gaps (titles at 0 and 2 if entry 1 is null).
        val helpNeeded = dtoRecord.helpNeeded
            ?.mapIndexedNotNull { i, dto ->
                dto.title?.let { CovenantPathHelpNeeded(covenantPathRecordId = recordId, title = it, index = i) }
            }
            ?: emptyList()
        val phones = dtoRecord.phones
            ?.mapNotNull { dto -> dto.toCovenantPathPhone(recordId) }
            ?: emptyList()
        val socialMedia = dtoRecord.socialMedia
            ?.mapNotNull { dto -> dto.toCovenantPathSocialProfile(recordId) }
            ?: emptyList()

        // Gather all the items to be saved to the database
        val newFriends = database.covenantPathFriendDao().findAllNewFriendsByRecordIdAndDirty(recordId)
        // Locally added friends still marked dirty are read before any insert so they can be
        // merged with the incoming friends and not lost.
        val friends = mapFriends(recordId, dtoRecord.friends, newFriends, dirtyRecord?.friends)
        val otherCommitments = mapOtherCommitments(recordId, dtoRecord.otherCommitments, dirtyRecord?.otherCommitments)
        val principles = mapPrinciples(recordId, dtoRecord.teachingRecords, dirtyRecord?.principles)
        val sacramentAttendance = mapSacramentAttendance(recordId, dtoRecord.sacramentAttendance, dirtyRecord?.sacramentAttendance)
        val selfRelianceCourses = mapSelfRelianceCourses(recordId, dtoRecord.selfRelianceCourses, dirtyRecord?.selfReliance)

        // Persist all items
        database.covenantPathRecordDao().insert(covenantPathRecord)
        // Child rows reference recordId, so the parent record is inserted first.
        database.covenantPathCommitmentDao().insertAll(commitments)
        database.covenantPathEmailDao().insertAll(emails)
        database.covenantPathFriendDao().insertAll(friends)
        database.covenantPathHelpNeededDao().insertAll(helpNeeded)
        database.covenantPathOtherCommitmentDao().insertAll(otherCommitments)
        database.covenantPathPrincipleDao().insertAll(principles)
        database.covenantPathPhoneDao().insertAll(phones)
        database.covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
        database.covenantPathSelfRelianceDao().insertAll(selfRelianceCourses)
        database.covenantPathSocialProfileDao().insertAll(socialMedia)

        // Nothing is deleted here when notifications are enabled; a disabled marker is only ever
        // added.
        if (!notificationsEnabled) {
            // Record that notifications are turned off for this record.
            database.covenantPathNotificationDisabledDao().insert(CovenantPathNotificationDisabled(covenantPathRecordId = covenantPathRecord.id))
        }
    }
}
