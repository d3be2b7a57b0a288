/*
 * Turns one synced covenant path DTO into local database rows, keeping some local edits that have
 * not yet synced. The DTO is converted to a record, and a matching dirty record can force it to
 * opted out. Child lists are then built under the record's id, and five of them are merged with
 * the dirty record's versions by helper mappers. Finally every row is inserted, and a
 * notification-disabled row is added when push notifications are off.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DirtyCovenantPathRecord

internal suspend fun CovenantPathRepository.saveCovenantPathRecord(
    dtoCovenantPathRecord: DtoCovenantPathRecord?,
    covenantPathType: CovenantPathType,
    dirtyCovenantPathRecords: List<DirtyCovenantPathRecord>,
    receivePushNotifications: Boolean,
) {
    // A null DTO, or one that toCovenantPathRecord cannot convert, returns before anything is
    // written.
    dtoCovenantPathRecord ?: return
    val database = memberDatabaseWrapper.database
    val covenantPathRecord = dtoCovenantPathRecord.toCovenantPathRecord(covenantPathType) ?: return
    // Only the first dirty record with the same id is used; with no match, the server data is kept
    // for every section below.
    val dirtyCovenantPathRecord = dirtyCovenantPathRecords.firstOrNull { it.id == covenantPathRecord.id }
    // Only a true optedOut on the dirty record overrides the server value, so a local opt-out
    // survives the sync. A false or missing dirty value keeps the converted record's flag.
    val finalCovenantPathRecord = if (dirtyCovenantPathRecord?.optedOut == true) {
        covenantPathRecord.copy(optedOut = true)
    } else {
        covenantPathRecord
    }

    val covenantPathRecordId = finalCovenantPathRecord.id
    val covenantPathCommitments = dtoCovenantPathRecord.commitments
        ?.mapNotNull { it.toCovenantPathCommitment(covenantPathRecordId) }
        .orEmpty()
    val covenantPathEmails = dtoCovenantPathRecord.emails
        ?.mapNotNull { it.toCovenantPathEmail(covenantPathRecordId) }
        .orEmpty()
    // Each help-needed row takes its position in the DTO list as its index, and null titles are
    // skipped. For example, titles [a, null, b] give rows with indexes 0 and 2.
    val covenantPathHelpNeeded = dtoCovenantPathRecord.helpNeeded
        ?.mapIndexedNotNull { index, dtoHelpNeeded ->
            dtoHelpNeeded.title?.let { CovenantPathHelpNeeded(covenantPathRecordId, index, it) }
        }
        .orEmpty()
    val covenantPathPhones = dtoCovenantPathRecord.phones
        ?.mapNotNull { it.toCovenantPathPhone(covenantPathRecordId) }
        .orEmpty()
    val covenantPathSocialMedia = dtoCovenantPathRecord.socialMedia
        ?.mapNotNull { it.toCovenantPathSocialProfile(covenantPathRecordId) }
        .orEmpty()

    // Friends added locally and still dirty are loaded so that mapFriends can combine them with
    // the server's friends and the dirty friend list.
    val newFriends = database.covenantPathFriendDao().findAllNewFriendsByRecordIdAndDirty(covenantPathRecordId)
    var covenantPathFriends = mapFriends(
        covenantPathRecordId,
        dtoCovenantPathRecord.friends,
        newFriends,
        dirtyCovenantPathRecord?.friends,
    )

    val otherCommitments = mapOtherCommitments(
        covenantPathRecordId,
        dtoCovenantPathRecord.otherCommitments,
        dirtyCovenantPathRecord?.otherCommitments,
    )
    val principles = mapPrinciples(
        covenantPathRecordId,
        dtoCovenantPathRecord.teachingRecords,
        dirtyCovenantPathRecord?.principles,
    )
    val sacramentAttendance = mapSacramentAttendance(
        covenantPathRecordId,
        dtoCovenantPathRecord.sacramentAttendance,
        dirtyCovenantPathRecord?.sacramentAttendance,
    )
    val selfRelianceCourses = mapSelfRelianceCourses(
        covenantPathRecordId,
        dtoCovenantPathRecord.selfRelianceCourses,
        dirtyCovenantPathRecord?.selfReliance,
    )

    // The parent record is inserted before the child rows that carry its id.
    with(database) {
        covenantPathRecordDao().insert(finalCovenantPathRecord)
        covenantPathCommitmentDao().insertAll(covenantPathCommitments)
        covenantPathEmailDao().insertAll(covenantPathEmails)
        covenantPathFriendDao().insertAll(covenantPathFriends)
        covenantPathHelpNeededDao().insertAll(covenantPathHelpNeeded)
        covenantPathOtherCommitmentDao().insertAll(otherCommitments)
        covenantPathPrincipleDao().insertAll(principles)
        covenantPathPhoneDao().insertAll(covenantPathPhones)
        covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
        covenantPathSelfRelianceDao().insertAll(selfRelianceCourses)
        covenantPathSocialProfileDao().insertAll(covenantPathSocialMedia)

        // The disabled marker is only ever inserted here; nothing is removed when notifications
        // are on.
        if (!receivePushNotifications) {
            covenantPathNotificationDisabledDao().insert(
                CovenantPathNotificationDisabled(covenantPathRecordId),
            )
        }
    }
}
