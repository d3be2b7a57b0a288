/*
 * Saves one covenant path record received from sync, keeping local edits that are not yet synced.
 * The record and its child lists come from the DTO, and conversions that yield null are dropped.
 * For friends, other commitments, principles, sacrament attendance and self-reliance courses,
 * local rows that are dirty and not syncing are read first and handed to the matching map helper
 * along with the DTO data. Every lookup runs before any insert, and the parent record is inserted
 * before its children.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded

internal suspend fun CovenantPathRepository.saveProgressRecord(
    dtoRecord: DtoCovenantPathRecord,
    type: CovenantPathType,
    database: MemberDatabase,
) {
    // If the DTO has no id, or it cannot be converted, the function returns and nothing is
    // written.
    val id = dtoRecord.id ?: return
    val record = dtoRecord.toCovenantPathRecord(type) ?: return

    // A local opt-out that has not been synced yet wins over the server value
    val localOptedOut = database.covenantPathRecordDao().findOptedOutByIdAndDirtyNotSyncing(id)
    // This can only set optedOut to true, never clear it. For example, if the server sends false
    // and a dirty local row has true, the result is true.
    if (dtoRecord.optedOut == true || localOptedOut == true) {
        record.optedOut = true
    }

    // A null DTO list becomes an empty list, and entries whose conversion returns null are
    // skipped. Children are keyed by record.id, while the DAO lookups use the DTO id.
    val commitments = dtoRecord.commitments?.mapNotNull { it.toCovenantPathCommitment(record.id) } ?: listOf()
    val emails = dtoRecord.emails?.mapNotNull { it.toCovenantPathEmail(record.id) } ?: listOf()
    // The index is the position in the DTO list, counting entries skipped for a null title. For
    // example, titles [a, null, c] are stored with indexes 0 and 2.
    val helpNeeded =
        dtoRecord.helpNeeded?.mapIndexedNotNull { index, h -> h.title?.let { CovenantPathHelpNeeded(record.id, it, index) } }
            ?: listOf()
    val phones = dtoRecord.phones?.mapNotNull { it.toCovenantPathPhone(record.id) } ?: listOf()
    val socialMedia = dtoRecord.socialMedia?.mapNotNull { it.toCovenantPathSocialProfile(record.id) } ?: listOf()
    val friendsDto = dtoRecord.friends
    // Dirty friends and new friends are both read so that mapFriends can merge them with the
    // server list.
    val newFriends = database.covenantPathFriendDao().findAllNewFriendsByRecordIdDirtyAndNotSyncing(id)
    val dirtyFriends = database.covenantPathFriendDao().findAllDirtyAndNotSyncingForRecord(id)
    val friends = mapFriends(id, friendsDto, newFriends, dirtyFriends)

    val otherCommitmentsDto = dtoRecord.otherCommitments
    val dirtyOtherCommitments = database.covenantPathOtherCommitmentDao().findAllDirtyNotSyncingForRecord(id)
    val otherCommitments = mapOtherCommitments(id, otherCommitmentsDto, dirtyOtherCommitments)

    val teachingRecordsDto = dtoRecord.teachingRecords
    val dirtyPrinciples = database.covenantPathPrincipleDao().findAllDirtyNotSyncingForRecord(id)
    val principles = mapPrinciples(id, teachingRecordsDto, dirtyPrinciples)

    val sacramentAttendanceDto = dtoRecord.sacramentAttendance
    val dirtyAttendance = database.covenantPathSacramentAttendanceDao().findAllDirtyNotSyncingForRecord(id)
    val sacramentAttendance = mapSacramentAttendance(id, sacramentAttendanceDto, dirtyAttendance)

    val selfRelianceDto = dtoRecord.selfRelianceCourses
    val dirtySelfReliance = database.covenantPathSelfRelianceDao().findAllDirtyNotSyncingForRecord(id)
    val selfReliance = mapSelfRelianceCourses(id, selfRelianceDto, dirtySelfReliance)

    database.covenantPathRecordDao().insert(record)
    database.covenantPathCommitmentDao().insertAll(commitments)
    database.covenantPathEmailDao().insertAll(emails)
    database.covenantPathFriendDao().insertAll(friends)
    database.covenantPathHelpNeededDao().insertAll(helpNeeded)
    database.covenantPathOtherCommitmentDao().insertAll(otherCommitments)
    database.covenantPathPrincipleDao().insertAll(principles)
    database.covenantPathPhoneDao().insertAll(phones)
    database.covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
    database.covenantPathSelfRelianceDao().insertAll(selfReliance)
    database.covenantPathSocialProfileDao().insertAll(socialMedia)
}
