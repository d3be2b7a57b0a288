/*
 * Merges one synced covenant path record from its DTO into the local member database without
 * losing local edits that are still waiting to sync. It converts the DTO and applies any opt-out,
 * then builds the rows for each child table. For friends, other commitments, principles, sacrament
 * attendance and self-reliance courses, it first reads the local dirty, not-syncing rows and hands
 * them to the map helpers along with the DTO lists. The parent record is written first, then every
 * child list.
 */
package org.valnoria.ldstools.repo.covenantpath

import kotlinx.coroutines.coroutineScope
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded

internal suspend fun CovenantPathRepository.saveProgressRecordCore(
    dtoRecord: DtoCovenantPathRecord,
    type: CovenantPathType,
    database: MemberDatabase,
) {
    // Without an id the record cannot be matched locally, so nothing is saved.
    val id = dtoRecord.id ?: return
    // A DTO that cannot be converted to a record is skipped entirely.
    var record = dtoRecord.toCovenantPathRecord(type) ?: return

    // whether the local copy was opted out and has not been synced yet
    val optedOutByUser = database.covenantPathRecordDao().findOptedOutByIdAndDirtyNotSyncing(id)

    // Comparing with true treats null from either source as not opted out, so one opt-out from the
    // server or from an unsynced local change is enough.
    if (dtoRecord.optedOut == true || optedOutByUser == true) {
        record = record.copy(optedOut = true)
        // An opted-out returning-members record is deleted rather than stored, and none of its
        // child rows are written.
        if (record.type == CovenantPathType.RETURNING_MEMBERS) {
            coroutineScope {
                deleteCovenantPathRecordForId(id)
            }
            return
        }
    }

    // A missing list becomes empty, and entries that fail conversion are dropped.
    val commitments = dtoRecord.commitments?.mapNotNull { it.toCovenantPathCommitment(record.id) } ?: listOf()
    val emails = dtoRecord.emails?.mapNotNull { it.toCovenantPathEmail(record.id) } ?: listOf()

    // listOrder is the index in the DTO list before filtering, so if item 1 has no title the kept
    // items get orders 0 and 2.
    val helpNeeded = dtoRecord.helpNeeded?.mapIndexedNotNull { listOrder, helpNeeded ->
        helpNeeded.title?.let {
            CovenantPathHelpNeeded(
                covenantPathRecordId = record.id,
                listOrder = listOrder,
                title = it,
            )
        }
    } ?: listOf()

    val phones = dtoRecord.phones?.mapNotNull { it.toCovenantPathPhone(record.id) } ?: listOf()
    val socialProfiles = dtoRecord.socialMedia?.mapNotNull { it.toCovenantPathSocialProfile(record.id) } ?: listOf()

    val dtoFriends = dtoRecord.friends
    // These local friend rows are read before any insert below, so they are passed to mapFriends
    // together with the DTO friends.
    val newFriends = database.covenantPathFriendDao().findAllNewFriendsByRecordIdDirtyAndNotSyncing(id)
    val dirtyFriends = database.covenantPathFriendDao().findAllDirtyAndNotSyncingForRecord(id)
    val friends = mapFriends(id, dtoFriends, newFriends, dirtyFriends)

    val dtoOtherCommitments = dtoRecord.otherCommitments
    val dirtyOtherCommitments = database.covenantPathOtherCommitmentDao().findAllDirtyNotSyncingForRecord(id)
    val otherCommitments = mapOtherCommitments(id, dtoOtherCommitments, dirtyOtherCommitments)

    val dtoTeachingRecords = dtoRecord.teachingRecords
    val dirtyPrinciples = database.covenantPathPrincipleDao().findAllDirtyNotSyncingForRecord(id)
    val principles = mapPrinciples(id, dtoTeachingRecords, dirtyPrinciples)

    val dtoSacramentAttendance = dtoRecord.sacramentAttendance
    val dirtySacramentAttendance = database.covenantPathSacramentAttendanceDao().findAllDirtyNotSyncingForRecord(id)
    val sacramentAttendance = mapSacramentAttendance(id, dtoSacramentAttendance, dirtySacramentAttendance)

    val dtoSelfRelianceCourses = dtoRecord.selfRelianceCourses
    val dirtySelfRelianceCourses = database.covenantPathSelfRelianceDao().findAllDirtyNotSyncingForRecord(id)
    val selfRelianceCourses = mapSelfRelianceCourses(id, dtoSelfRelianceCourses, dirtySelfRelianceCourses)

    // The parent record is inserted before its children, whose rows refer to its id.
    database.covenantPathRecordDao().insert(record)

    database.covenantPathCommitmentDao().insertAll(commitments)
    database.covenantPathEmailDao().insertAll(emails)
    database.covenantPathFriendDao().insertAll(friends)
    database.covenantPathHelpNeededDao().insertAll(helpNeeded)
    database.covenantPathOtherCommitmentDao().insertAll(otherCommitments)
    database.covenantPathPrincipleDao().insertAll(principles)
    database.covenantPathPhoneDao().insertAll(phones)
    database.covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
    database.covenantPathSelfRelianceDao().insertAll(selfRelianceCourses)
    database.covenantPathSocialProfileDao().insertAll(socialProfiles)
}
