/*
 * Gathers unsynced covenant path data for the given units and type. One query returns the person
 * IDs, then each person's opted-out flag and dirty child records from five DAOs are packed into
 * one DirtyCovenantPathRecord.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DirtyCovenantPathRecord

private suspend fun CovenantPathRepository.dirtyRecordsForUnits(
    unitNumbers: List<UnitNumber>,
    type: CovenantPathType
): List<DirtyCovenantPathRecord> {
    val db = memberDatabaseWrapper.getDatabase()
    // If this cross-table query returns no IDs, the result is an empty list and no per-person
    // queries run.
    val personIds = db.covenantPathRecordDao().findAllDirtyRecordsAcrossTablesForUnitsAndType(unitNumbers, type)

    // Six sequential queries run per person, so cost grows with the number of IDs, and output
    // order follows personIds.
    return personIds.map { personId ->
        val optedOut = db.covenantPathRecordDao().findOptedOutByIdAndDirty(personId)
        val covenantPathFriendRecordEntities = db.covenantPathFriendDao().findAllDirtyForRecord(personId)
        val covenantPathOtherCommitmentRecordEntities = db.covenantPathOtherCommitmentDao().findAllDirtyForRecord(personId)
        val covenantPathPrincipleRecordEntities = db.covenantPathPrincipleDao().findAllDirtyForRecord(personId)
        val covenantPathSacramentAttendanceEntities = db.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(personId)
        val covenantPathSelfRelianceEntities = db.covenantPathSelfRelianceDao().findAllDirtyForRecord(personId)
        DirtyCovenantPathRecord(
            personId,
            optedOut,
            covenantPathFriendRecordEntities,
            covenantPathOtherCommitmentRecordEntities,
            covenantPathPrincipleRecordEntities,
            covenantPathSacramentAttendanceEntities,
            covenantPathSelfRelianceEntities,
        )
    }
}
