package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord

/**
 * Singleton, so every caller shares the one database wrapper.
 */
@Singleton
class CovenantPathRepository @Inject internal constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) {
    /**
     * Gathers the locally changed data of every record under the given units that is dirty in any
     * covenant path table.
     */
    suspend fun getDirtyRecordsForUnits(
        unitNumbers: List<Long>,
        type: CovenantPathType
    ): List<DirtyCovenantPathRecord> {
        // The lookups inside run one after another; coroutineScope starts no concurrent work here.
        return coroutineScope {
            // The database and its DAOs are fetched once per call and reused for every record
            // below.
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            val recordDao = memberDatabase.covenantPathRecordDao()
            val friendDao = memberDatabase.covenantPathFriendDao()
            val otherCommitmentDao = memberDatabase.covenantPathOtherCommitmentDao()
            val principleDao = memberDatabase.covenantPathPrincipleDao()
            val sacramentAttendanceDao = memberDatabase.covenantPathSacramentAttendanceDao()
            val selfRelianceDao = memberDatabase.covenantPathSelfRelianceDao()

            // Find all records that are dirty locally
            val dirtyRecordIds =
                recordDao.findAllDirtyRecordsAcrossTablesForUnitsAndType(unitNumbers, type)
            // One DirtyCovenantPathRecord per dirty id, in the order the DAO returns them. The
            // result is empty when no record is dirty in any table for these units and type.
            dirtyRecordIds.map { dirtyRecordId ->
                DirtyCovenantPathRecord(
                    recordId = dirtyRecordId,
                    optedOut = recordDao.findOptedOutByIdAndDirty(dirtyRecordId),
                    friends = friendDao.findAllDirtyForRecord(dirtyRecordId),
                    otherCommitments = otherCommitmentDao.findAllDirtyForRecord(dirtyRecordId),
                    principles = principleDao.findAllDirtyForRecord(dirtyRecordId),
                    sacramentAttendances = sacramentAttendanceDao.findAllDirtyForRecord(
                        dirtyRecordId
                    ),
                    selfReliance = selfRelianceDao.findAllDirtyForRecord(dirtyRecordId),
                )
            }
        }
    }

}
