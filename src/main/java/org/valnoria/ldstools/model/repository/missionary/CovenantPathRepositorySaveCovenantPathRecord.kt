/*
 * Stores one server covenant path record and its child rows in the member database, merging in
 * local unsynced edits. The DTO is converted, then the opt-out flag and several child lists from
 * the matching dirty record are overlaid. Locally added friends are read before anything is
 * written, then the parent and each child list are inserted. A disabled notification setting
 * writes a marker row; an enabled one writes nothing.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord

private suspend fun CovenantPathRepository.saveCovenantPathRecord(
    dtoRecord: DtoCovenantPathRecord?,
    type: CovenantPathType,
    dirtyRecords: List<DirtyCovenantPathRecord>,
    notificationsEnabled: Boolean,
) {
    if (dtoRecord == null) return
    val db = memberDatabaseWrapper.getDatabase()
    // A DTO that fails conversion is skipped with no writes.
    val record = dtoRecord.toCovenantPathRecord(type = type) ?: return
    val dirtyRecord = dirtyRecords.find { it.id == record.id }
    // A local opt-out wins over the server value, but a local false never clears a server opt-out.
    if (dirtyRecord?.optedOut == true) {
        record.optedOut = true
    }

    val commitments = dtoRecord.commitments?.mapNotNull { it.toCovenantPathCommitment(record.id) }.orEmpty()
    val emails = dtoRecord.emails?.mapNotNull { it.toCovenantPathEmail(record.id) }.orEmpty()
    // Indices come from the original list, so untitled entries are dropped but leave gaps: titles
    // [null, "A"] store "A" at index 1.
    val helpNeeded = dtoRecord.helpNeeded?.mapIndexedNotNull { index, dto ->
        CovenantPathHelpNeeded(record.id, dto.title ?: return@mapIndexedNotNull null, index)
    }.orEmpty()
    val phones = dtoRecord.phones?.mapNotNull { it.toCovenantPathPhone(record.id) }.orEmpty()
    val socialProfiles = dtoRecord.socialMedia?.mapNotNull { it.toCovenantPathSocialProfile(record.id) }.orEmpty()

    // Read before any insert so locally added, unsynced friends can be merged into the server
    // friend list.
    val allNewConnections = db.covenantPathFriendDao().findAllNewFriendsByRecordIdAndDirty(record.id)
    val friends = mapFriends(record.id, dtoRecord.friends, allNewConnections, dirtyRecord?.friends)
    val otherCommitments = mapOtherCommitments(record.id, dtoRecord.otherCommitments, dirtyRecord?.otherCommitments)
    val principles = mapPrinciples(record.id, dtoRecord.teachingRecords, dirtyRecord?.principles)
    val sacramentAttendance = mapSacramentAttendance(record.id, dtoRecord.sacramentAttendance, dirtyRecord?.sacramentAttendance)
    val selfReliance = mapSelfRelianceCourses(record.id, dtoRecord.selfRelianceCourses, dirtyRecord?.selfReliance)

    // The parent record goes in first, and every child row below carries record.id.
    db.covenantPathRecordDao().insert(record)
    db.covenantPathCommitmentDao().insertAll(commitments)
    db.covenantPathEmailDao().insertAll(emails)
    db.covenantPathFriendDao().insertAll(friends)
    db.covenantPathHelpNeededDao().insertAll(helpNeeded)
    db.covenantPathOtherCommitmentDao().insertAll(otherCommitments)
    db.covenantPathPrincipleDao().insertAll(principles)
    db.covenantPathPhoneDao().insertAll(phones)
    db.covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
    db.covenantPathSelfRelianceDao().insertAll(selfReliance)
    db.covenantPathSocialProfileDao().insertAll(socialProfiles)

    if (!notificationsEnabled) {
        db.covenantPathNotificationDisabledDao().insert(CovenantPathNotificationDisabled(record.id))
    }
}
