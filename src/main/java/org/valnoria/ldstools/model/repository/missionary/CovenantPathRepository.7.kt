/*
 * Merges covenant path data from server DTOs into the local member database and collects the keys
 * of local rows that go into an outgoing update. On the inbound path, saveProgressRecord upserts
 * the parent record and rebuilds each of its five child tables. Each rebuild uses a map function
 * that combines the server list with locally dirty rows, so pending local edits keep their local
 * fields. On the outbound path, the record and its dirty child rows are read into an update DTO,
 * and their keys are appended to lists the caller owns. markNotDirty later passes keys of this
 * kind to every table with both the dirty and syncing flags set to false.
 */
package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoFriend
import org.valroro.membertools.shared.sync.dto.DtoLesson
import org.valroro.membertools.shared.sync.dto.DtoOtherCommitment
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRecord
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathFriendId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathOtherCommitmentId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathPrincipleId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSacramentAttendanceId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSelfRelianceId

/**
 * The injected wrapper is the only state and only markNotDirty reads it; the other methods take
 * the database as a parameter, so the caller decides which instance they run against.
 */
@Singleton
class CovenantPathRepository @Inject internal constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) {
    /**
     * The lists are appended to and never cleared, so one set of lists can gather keys across
     * several records. recordId is added even when no child row is dirty.
     */
    private suspend fun mapToCovenantPathRecordChangeAndGetIds(
        database: MemberDatabase,
        recordId: String,
        recordIds: MutableList<String>,
        friendIds: MutableList<CovenantPathFriendId>,
        otherCommitmentIds: MutableList<CovenantPathOtherCommitmentId>,
        principleIds: MutableList<CovenantPathPrincipleId>,
        sacramentIds: MutableList<CovenantPathSacramentAttendanceId>,
        selfRelianceIds: MutableList<CovenantPathSelfRelianceId>,
    ): DtoCovenantPathRecordUpdate = coroutineScope {
        val record = database.covenantPathRecordDao().findById(recordId)
        val friends = database.covenantPathFriendDao().findDirtyByRecordId(recordId)
        val otherCommitments = database.covenantPathOtherCommitmentDao().findDirtyByRecordId(recordId)
        val principles = database.covenantPathPrincipleDao().findDirtyByRecordId(recordId)
        val sacramentAttendance = database.covenantPathSacramentAttendanceDao().findDirtyByRecordId(recordId)
        val selfReliance = database.covenantPathSelfRelianceDao().findDirtyByRecordId(recordId)

        // Remember which rows are part of this update so they can be marked afterwards
        recordIds.add(recordId)
        friendIds.addAll(friends.map { CovenantPathFriendId(recordId, it.id) })
        otherCommitmentIds.addAll(otherCommitments.map { CovenantPathOtherCommitmentId(recordId, it.id) })
        // Principles are keyed by lesson as well as principle id because mapPrinciples matches on
        // the pair. Sacrament rows are keyed by date, the same key mapSacramentAttendance matches
        // on.
        principleIds.addAll(principles.map { CovenantPathPrincipleId(recordId, it.lessonId, it.id) })
        sacramentIds.addAll(sacramentAttendance.map { CovenantPathSacramentAttendanceId(recordId, it.date) })
        selfRelianceIds.addAll(selfReliance.map { CovenantPathSelfRelianceId(recordId, it.id) })

        // The same child lists feed both the keys above and the DTO, so the collected keys
        // describe exactly the rows sent.
        record.toDtoCovenantPathRecordUpdate(
            friends = friends,
            otherCommitments = otherCommitments,
            principles = principles,
            sacramentAttendance = sacramentAttendance,
            selfReliance = selfReliance,
        )
    }

    /**
     * Delegates unchanged to saveProgressRecord.
     */
    private suspend fun savePersonalProgressRecord(
        database: MemberDatabase,
        dtoRecord: DtoCovenantPathRecord,
        type: CovenantPathType,
    ): Unit = coroutineScope {
        saveProgressRecord(database, dtoRecord, type)
    }

    internal suspend fun saveProgressRecord(
        database: MemberDatabase,
        dtoRecord: DtoCovenantPathRecord,
        type: CovenantPathType,
    ): Unit = coroutineScope {
        // A DTO without an id writes nothing, not even the parent row.
        val recordId = dtoRecord.id ?: return@coroutineScope
        // The parent is written before any child table is replaced.
        database.covenantPathRecordDao().upsert(dtoRecord.toCovenantPathRecord(type))

        val friendDao = database.covenantPathFriendDao()
        // The find calls are arguments, so they run before replaceForRecord and see the rows as
        // they were before this save. Only friends also pass their new rows, so unsynced local
        // additions can survive.
        friendDao.replaceForRecord(
            recordId,
            mapFriends(recordId, dtoRecord.friends, friendDao.findNewByRecordId(recordId), friendDao.findDirtyByRecordId(recordId)),
        )

        val otherCommitmentDao = database.covenantPathOtherCommitmentDao()
        otherCommitmentDao.replaceForRecord(
            recordId,
            mapOtherCommitments(recordId, dtoRecord.otherCommitments, otherCommitmentDao.findDirtyByRecordId(recordId)),
        )

        val principleDao = database.covenantPathPrincipleDao()
        principleDao.replaceForRecord(
            recordId,
            mapPrinciples(recordId, dtoRecord.lessons, principleDao.findDirtyByRecordId(recordId)),
        )

        val sacramentAttendanceDao = database.covenantPathSacramentAttendanceDao()
        sacramentAttendanceDao.replaceForRecord(
            recordId,
            mapSacramentAttendance(recordId, dtoRecord.sacramentAttendance, sacramentAttendanceDao.findDirtyByRecordId(recordId)),
        )

        val selfRelianceDao = database.covenantPathSelfRelianceDao()
        selfRelianceDao.replaceForRecord(
            recordId,
            mapSelfRelianceCourses(recordId, dtoRecord.selfRelianceCourses, selfRelianceDao.findDirtyByRecordId(recordId)),
        )
    }

    /**
     * Example: server memberUuids are [a, b] and new friends have uuids a and c, neither removed.
     * The result is friend c, then one row per server DTO that has an id. A null dtos keeps every
     * non-removed new friend.
     */
    internal fun mapFriends(
        recordId: String,
        dtos: List<DtoFriend>?,
        newFriends: List<CovenantPathFriend>,
        dirtyFriends: List<CovenantPathFriend>?
    ): List<CovenantPathFriend> {
        val dtosIndividualUuids = dtos?.mapNotNull { it.memberUuid } ?: emptyList()

        // Find any new friends that do not contain a dtosIndividualUuid value and are not removed
        val unmatchedNewFriends = newFriends
            .filter { !dtosIndividualUuids.contains(it.individualUuid) && !it.removed }

        // A DTO without an id is dropped here, while its memberUuid has already excluded the
        // matching new friend above. Neither row then appears in the result.
        val synced = dtos
            ?.mapNotNull { dto ->
                val id = dto.id ?: return@mapNotNull null

                // See if we are already showing a record
                val dirtyFriend = dirtyFriends?.firstOrNull { it.id == id }
                // The dirty row keeps its other local fields, and only server name and contact
                // data replace them. sortName falls back to displayName, and only the first phone
                // and first email are kept, otherwise null.
                dirtyFriend?.copy(
                    individualUuid = dto.memberUuid,
                    displayName = dto.displayName,
                    sortName = dto.sortName ?: dto.displayName,
                    phone = dto.phones?.firstOrNull()?.number,
                    email = dto.emails?.firstOrNull()?.email,
                ) ?: dto.toCovenantPathFriend(covenantPathRecordId = recordId)
            }

        // Unmatched new friends come first, followed by server-derived rows in server order.
        return unmatchedNewFriends + (synced ?: emptyList())
    }

    internal fun mapOtherCommitments(
        recordId: String,
        dtos: List<DtoOtherCommitment>?,
        dirtyRecords: List<CovenantPathOtherCommitment>?
    ): List<CovenantPathOtherCommitment> {
        return dtos
            ?.mapNotNull { dto ->
                val id = dto.id
                val title = dto.title
                // Entries lacking an id or title are skipped entirely rather than stored partly.
                if (id == null || title == null) return@mapNotNull null

                // If several dirty rows share an id, the first one in the list wins.
                val existingRecord = dirtyRecords?.firstOrNull { it.id == id }
                if (existingRecord != null) {
                    // If we already have a record, update it without changing local data
                    existingRecord.copy(
                        title = title,
                        syncOrder = dto.sortOrder ?: Int.MAX_VALUE,
                    )
                } else {
                    dto.toCovenantPathOtherCommitment(covenantPathRecordId = recordId)
                }
            }
            ?: emptyList()
    }

    internal fun mapPrinciples(
        recordId: String,
        dtos: List<DtoLesson>?,
        dirtyPrinciples: List<CovenantPathPrinciple>?
    ): List<CovenantPathPrinciple> {
        // The indexes count every lesson and principle, including the ones skipped below. For
        // example, with lessons [L0 without title, L1], the principles of L1 get lessonOrder 1,
        // and no principle gets lessonOrder 0.
        return dtos
            ?.withIndex()
            ?.flatMap { (index, dtoLesson) ->
                val lessonId = dtoLesson.id
                val title = dtoLesson.title
                if (lessonId == null || title == null) return@flatMap emptyList()
                // A lesson with a null principle list contributes no rows, even though its id and
                // title are present.
                val dtoGospelPrinciples = dtoLesson.principles ?: return@flatMap emptyList()

                dtoGospelPrinciples.withIndex().mapNotNull { (subIndex, principle) ->
                    val id = principle.id
                    val principleTitle = principle.title
                    if (id == null || principleTitle == null) return@mapNotNull null

                    // The match needs both lessonId and id, so the same principle id under two
                    // lessons counts as two separate rows.
                    val existingPrinciple = dirtyPrinciples?.firstOrNull { it.lessonId == lessonId && it.id == id }
                    if (existingPrinciple != null) {
                        // If we already have a record, update it without changing local data
                        existingPrinciple.copy(
                            lessonTitle = title,
                            principleTitle = principleTitle,
                            lessonOrder = index,
                            principleOrder = subIndex,
                        )

                    } else {
                        principle.toCovenantPathPrinciple(
                            covenantPathRecordId = recordId,
                            lessonId = lessonId,
                            principleId = id,
                            lessonTitle = title,
                            lessonOrder = index,
                            principleOrder = subIndex,
                        )
                    }
                }
            }
            ?: emptyList()
    }

    internal fun mapSacramentAttendance(
        recordId: String,
        dtos: List<DtoSacramentAttendanceRecord>?,
        dirtyRecords: List<CovenantPathSacramentAttendance>?
    ): List<CovenantPathSacramentAttendance> {
        // A date that is missing or fails toNullableLocalDate drops the entry, so such attendance
        // never reaches the table.
        return dtos
            ?.mapNotNull { dto ->
                val date = dto.date
                    ?.toNullableLocalDate()
                    ?: return@mapNotNull null

                // Unlike the other mappers, a matching dirty row is returned unchanged and none of
                // the server's values for that date are applied.
                val existingRecord = dirtyRecords?.firstOrNull { it.date == date }
                if (existingRecord != null) {
                    // If we already have a record, keep it without changing local data
                    existingRecord
                } else {
                    dto.toCovenantPathSacramentAttendance(covenantPathRecordId = recordId)
                }
            }
            ?: emptyList()
    }

    /**
     * Follows the same rules as mapOtherCommitments: it takes the same DTO type, skips entries
     * lacking an id or title, and uses Int.MAX_VALUE when sortOrder is missing.
     */
    internal fun mapSelfRelianceCourses(
        recordId: String,
        dtos: List<DtoOtherCommitment>?,
        dirtyRecords: List<CovenantPathSelfReliance>?
    ): List<CovenantPathSelfReliance> {
        return dtos
            ?.mapNotNull { dto ->
                val id = dto.id
                val title = dto.title
                if (id == null || title == null) return@mapNotNull null

                val existingRecord = dirtyRecords?.firstOrNull { it.id == id }
                if (existingRecord != null) {
                    // If we already have a record, update it without changing local data
                    existingRecord.copy(
                        title = title,
                        syncOrder = dto.sortOrder ?: Int.MAX_VALUE,
                    )
                } else {
                    dto.toCovenantPathSelfReliance(covenantPathRecordId = recordId)
                }
            }
            ?: emptyList()
    }

    /**
     * Clears both flags on the rows named in attempted and returns the summed update count from
     * the six tables, as computed by markDirtyAndSyncing.
     */
    suspend fun markNotDirty(attempted: CovenantPathChangeIds): Int = coroutineScope {
        markDirtyAndSyncing(memberDatabaseWrapper.database, attempted, dirty = false, syncing = false)
    }

    /**
     * The six updates run one after another in this coroutine, and each receives the key list for
     * its own table.
     */
    private suspend fun markDirtyAndSyncing(
        database: MemberDatabase,
        ids: CovenantPathChangeIds,
        dirty: Boolean,
        syncing: Boolean,
    ): Int = coroutineScope {
        // Total number of rows updated across all covenant path tables
        database.covenantPathRecordDao().updateDirtyAndSyncing(ids.recordIds, dirty, syncing) +
            database.covenantPathFriendDao().updateDirtyAndSyncing(ids.friendIds, dirty, syncing) +
            database.covenantPathOtherCommitmentDao().updateDirtyAndSyncing(ids.otherCommitmentIds, dirty, syncing) +
            database.covenantPathPrincipleDao().updateDirtyAndSyncing(ids.principleIds, dirty, syncing) +
            database.covenantPathSacramentAttendanceDao().updateDirtyAndSyncing(ids.sacramentAttendanceIds, dirty, syncing) +
            database.covenantPathSelfRelianceDao().updateDirtyAndSyncing(ids.selfRelianceIds, dirty, syncing)
    }
}
