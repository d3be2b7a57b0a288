/*
 * Room data access for move-in requests, with one MoveInRecord row per request and several child
 * tables tied to it by moveInId: individual ids, found individuals, unit, addresses and mailing
 * addresses. Inserts replace on conflict. Updates change single columns by id and return how many
 * rows matched. Pending work is picked by completed = 0, optionally narrowed by error, with the
 * oldest dateStarted first. Reads come back either once as suspend results or as Flows that Room
 * re-runs whenever a table in the query changes.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInIndividualId
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord
import org.valnoria.ldstools.domain.recordmemberinfo.movein.HouseholdInfo
import org.valnoria.ldstools.domain.recordmemberinfo.movein.MoveInRecordSummaryData

@Dao
interface MoveInDao {

    /* CRUD Operations - MoveInRecord */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMoveInRecord(vararg entity: MoveInRecord)

    /**
     * REPLACE deletes any existing row with the same key before inserting, so saving the same
     * record again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMoveInRecords(entities: Collection<MoveInRecord>)

    /**
     * A null id never matches because id = NULL is not true in SQL, so the result is null, just as
     * for an unknown id.
     */
    @Query("SELECT * FROM MoveInRecord WHERE id = :id")
    suspend fun findMoveInRecord(id: String?): MoveInRecord?

    @Query("SELECT * FROM MoveInRecord ORDER BY moveDate DESC")
    fun findMoveInSummariesFlow(): Flow<List<MoveInRecordSummaryData>>

    /**
     * Room fills MoveInRecordSummaryData from the selected MoveInRecord columns by name, and the
     * result is null when nothing matches.
     */
    @Query("SELECT * FROM MoveInRecord WHERE id = :id")
    suspend fun findMoveInSummary(id: String?): MoveInRecordSummaryData?

    @Update(entity = MoveInRecord::class)
    suspend fun updateRecord(updatedRecord: MoveInRecord): Int

    /**
     * With the defaults this marks the record done and clears error to null. Passing an error
     * stores it together with the completed flag. Returns 0 when no row has that id.
     */
    @Query("UPDATE MoveInRecord set completed = :completed, error = :error WHERE id = :id")
    suspend fun updateCompleted(id: String?, completed: Boolean = true, error: RecordValidationType? = null): Int

    /**
     * The default date is evaluated on each call, so moveDate is overwritten with today's date
     * unless a date is passed.
     */
    @Query("UPDATE MoveInRecord set targetHouseholdUuid = :householdUuid, moveDate = :date WHERE id = :id")
    suspend fun updateTargetHouseholdUuid(id: String?, householdUuid: String?, date: LocalDate = LocalDate.now()): Int

    @Query("UPDATE MoveInRecord set error = :error WHERE id = :id")
    suspend fun updateError(id: String?, error: RecordValidationType): Int

    @Query("UPDATE MoveInRecord set workerId = :workerId WHERE id = :id")
    suspend fun updateWorkerId(id: String?, workerId: String?): Int

    @Query("DELETE FROM MoveInRecord WHERE id = :id")
    suspend fun deleteMoveInRequest(id: String?): Int

    /**
     * Only strictly earlier dates are deleted, so a record started on the given date itself is
     * kept. Returns the number of records removed.
     */
    @Query("DELETE FROM MoveInRecord WHERE dateStarted < :date")
    suspend fun deleteAllMoveRequestsOlderThanDate(date: LocalDate): Int

    @Query("SELECT * FROM MoveInRecord WHERE completed = 0 ORDER BY dateStarted")
    suspend fun findAllPendingMoveIns(): List<MoveInRecord>

    /**
     * Passing null returns an empty list because error = NULL never holds, so pending rows without
     * an error cannot be fetched this way.
     */
    @Query("SELECT * FROM MoveInRecord WHERE completed = 0 AND error = :error ORDER BY dateStarted")
    suspend fun findAllPendingMoveInsWithError(error: RecordValidationType?): List<MoveInRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndividualId(vararg entity: MoveInIndividualId)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIndividualIds(entities: Collection<MoveInIndividualId>)

    @Query("SELECT individualUuid FROM MoveInIndividualId WHERE moveInId = :id")
    suspend fun findAllIndividualIdsForMoveInRecord(id: String?): List<String>

    /**
     * As with the other equality filters, a null householdUuid matches no row and gives an empty
     * list.
     */
    @Query("SELECT individualUuid FROM MoveInIndividualId WHERE moveInId = :moveInId AND householdUuid = :householdUuid")
    suspend fun findIndividualUuidForMoveInHousehold(moveInId: String, householdUuid: String?): List<String>

    /**
     * Rows are sorted by household family name, then by full name, case-insensitively under the
     * device locale's collation.
     */
    @Query("SELECT * FROM MoveInFoundIndividual WHERE moveInId = :moveInId ORDER BY householdFamilyName COLLATE LOCALIZED NOCASE ASC, fullName COLLATE LOCALIZED NOCASE ASC")
    fun findAllFoundIndividualsForMoveInIdFlow(moveInId: String?): Flow<List<MoveInFoundIndividual>>

    @Query("SELECT * FROM MoveInFoundIndividual WHERE moveInId = :moveInId AND householdId = :householdUuid ORDER BY householdFamilyName COLLATE LOCALIZED NOCASE ASC, fullName COLLATE LOCALIZED NOCASE ASC")
    fun findAllFoundIndividualsForIdAndHouseholdFlow(moveInId: String?, householdUuid: String?): Flow<List<MoveInFoundIndividual>>

    @Query("SELECT * FROM MoveInFoundIndividual WHERE moveInId = :moveInId AND selected = 1")
    suspend fun findSelectedIndividualsForRecordId(moveInId: String?): List<MoveInFoundIndividual>

    @Query("SELECT * FROM MoveInRecord WHERE id = :id")
    suspend fun findMoveInRecordForId(id: String?): MoveInRecord?

    @Query("SELECT * FROM MoveInRecord WHERE id = :id")
    fun findMoveInRecordForIdFlow(id: String?): Flow<MoveInRecord?>

    /**
     * Returns households whose addressHash equals lookupHash, skipping the one whose recordId is
     * id. The LEFT JOIN keeps households with no matching head-of-house Individual, and their
     * headOfHouseName is null. A null id excludes every row, because recordId != NULL is never
     * true.
     */
    @Query("SELECT tw.name AS headOfHouseName, hhh.householdName AS householdName, hhh.addressHash AS addressHash FROM Household hhh LEFT JOIN Individual tw ON tw.uuid = hhh.headOfHouseIndividualUuid WHERE hhh.addressHash = :lookupHash AND hhh.recordId != :id")
    suspend fun findFoundIndividualHouseholdInfo(id: String?, lookupHash: String): List<HouseholdInfo>

    /**
     * COUNT gives 0, not null, when nothing matches, and that includes a null lookupHash.
     */
    @Query("SELECT COUNT(*) FROM MoveInFoundIndividual WHERE moveInId = :id AND lookupHash = :lookupHash")
    suspend fun getFoundIndividualsCount(id: String?, lookupHash: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFoundIndividual(vararg entity: MoveInFoundIndividual)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFoundIndividuals(entities: Collection<MoveInFoundIndividual>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFoundUnit(entity: MoveInFoundUnit)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFoundUnits(entity: Collection<MoveInFoundUnit>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFoundAddress(vararg entity: MoveInFoundAddress)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFoundAddresses(entities: Collection<MoveInFoundAddress>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFoundMailingAddress(vararg entity: MoveInFoundMailingAddress)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFoundMailingAddresses(entities: Collection<MoveInFoundMailingAddress>)

    /**
     * Returns null both when the record is missing and when its workerId is unset, so callers
     * cannot tell these cases apart here.
     */
    @Query("SELECT workerId FROM MoveInRecord where id = :id")
    suspend fun findWorkerId(id: String?): String?

    @Query("SELECT * FROM MoveInFoundUnit WHERE moveInId = :moveInId")
    suspend fun findFoundUnitForMoveInId(moveInId: String): MoveInFoundUnit?

    @Query("SELECT targetHouseholdUuid FROM MoveInRecord WHERE id = :moveInId")
    suspend fun findHouseholdUuidForMoveInId(moveInId: String): String?

    @Query("DELETE FROM MoveInFoundIndividual WHERE moveInId = :moveInId")
    suspend fun deleteAllFoundIndividualsForRecordId(moveInId: String?): Int

    /**
     * Each of these deletes clears one child table for a record. In this DAO, MoveInRecord rows
     * themselves are removed only by deleteMoveInRequest or the date-based delete.
     */
    @Query("DELETE FROM MoveInFoundUnit WHERE moveInId = :moveInId")
    suspend fun deleteAllFoundUnitsForRecord(moveInId: String?): Int

    @Query("DELETE FROM MoveInFoundIndividual WHERE moveInId = :moveInId AND selected = 1")
    suspend fun deleteSelectedIndividualsForMoveInId(moveInId: String?): Int

    @Query("DELETE FROM MoveInFoundAddress WHERE moveInId = :moveInId")
    suspend fun deleteAllFoundAddressesForRecordId(moveInId: String?): Int

    @Query("DELETE FROM MoveInFoundMailingAddress WHERE moveInId = :moveInId")
    suspend fun deleteAllFoundMailingAddressesForRecordId(moveInId: String?): Int

    /**
     * EXISTS stops at the first match and Room maps its 1 or 0 to a Boolean, so this check stays
     * cheap even when there are many address rows.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM MoveInFoundAddress WHERE moveInId = :id AND lookupHash = :addressHash)")
    suspend fun hasAddresses(id: String?, addressHash: String?): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM MoveInFoundMailingAddress WHERE moveInId = :id AND lookupHash = :addressHash)")
    suspend fun hasMailingAddresses(id: String?, addressHash: String?): Boolean

    /**
     * Same check as hasMailingAddresses, but it is true for any mailing address of the record,
     * whatever its lookupHash.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM MoveInFoundMailingAddress WHERE moveInId = :id)")
    suspend fun hasMailingAddressesIgnoreHash(id: String?): Boolean

    /**
     * Only addresses marked selected are emitted. The Flow re-emits on any change to
     * MoveInFoundAddress, not only on changes to rows of this moveInId.
     */
    @Query("SELECT * FROM MoveInFoundAddress WHERE moveInId = :moveInId AND selected = true")
    fun findMoveInFoundAddressesFlow(moveInId: String?): Flow<List<MoveInFoundAddress?>?>?

    @Query("SELECT * FROM MoveInFoundMailingAddress WHERE moveInId = :moveInId AND selected = true")
    fun findMoveInFoundMailingAddressesFlow(moveInId: String?): Flow<List<MoveInFoundMailingAddress?>?>?
}
