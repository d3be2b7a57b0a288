package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord

@Singleton
class CovenantPathRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) {

    /**
     * The queries run one after another in this scope; nothing is launched concurrently.
     */
    suspend fun getDirtyRecordsForId(recordId: String): DirtyCovenantPathRecord? = coroutineScope {
        val database = memberDatabaseWrapper.getDatabase()
        // With no dirty rows for this id the caller gets null rather than an empty record, so null
        // means there is nothing to sync.
        if (!database.covenantPathRecordDao().hasDirtyRecords(recordId)) return@coroutineScope null

        val record = database.covenantPathRecordDao().findOptedOutByIdAndDirty(recordId)
        val covenantPathFriends = database.covenantPathFriendDao().findAllDirtyForRecord(recordId)
        val covenantPathOtherCommitments =
            database.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId)
        val covenantPathBaptismalGoals =
            database.covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
        val covenantPathSacramentAttendance =
            database.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId)
        val covenantPathSelfRelianceGoals =
            database.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId)
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        DirtyCovenantPathRecord(
            recordId,
            record,
            covenantPathFriends,
            covenantPathOtherCommitments,
            covenantPathBaptismalGoals,
            covenantPathSacramentAttendance,
            covenantPathSelfRelianceGoals
        )
    }
    /**
     * The result holds one entry per id that has dirty rows, in input order; clean ids are
     * skipped, an empty list gives an empty list, and a repeated id yields a repeated entry.
     */
    suspend fun getDirtyRecordsForIds(recordIds: List<String>): List<DirtyCovenantPathRecord> {
        val database = memberDatabaseWrapper.getDatabase()
        return buildList {
            recordIds.forEach { recordId ->
                if (!database.covenantPathRecordDao().hasDirtyRecords(recordId)) return@forEach

                val record = database.covenantPathRecordDao().findOptedOutByIdAndDirty(recordId)
                val covenantPathFriends =
                    database.covenantPathFriendDao().findAllDirtyForRecord(recordId)
                val covenantPathOtherCommitments =
                    database.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId)
                val covenantPathBaptismalGoals =
                    database.covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
                val covenantPathSacramentAttendance =
                    database.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId)
                val covenantPathSelfRelianceGoals =
                    database.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId)

                // The list-building here must be kept in step with the single-id lookup above.
                add(
                    DirtyCovenantPathRecord(
                        recordId,
                        record,
                        covenantPathFriends,
                        covenantPathOtherCommitments,
                        covenantPathBaptismalGoals,
                        covenantPathSacramentAttendance,
                        covenantPathSelfRelianceGoals
                    )
                )
            }
        }
    }
}
