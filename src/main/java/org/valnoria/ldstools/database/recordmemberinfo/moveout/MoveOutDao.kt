/*
 * Room DAO for move-out records (MoveOutRecord) and the child rows tied to each record through
 * moveOutId: selected individual ids, found addresses, units, individuals and mailing addresses.
 * Each child table has an array insert, a collection insert and a per-record bulk delete, so a
 * record's child rows can be cleared and rewritten. The record itself is changed either one column
 * at a time or whole through updateRecord. Methods returning Flow re-emit when Room sees their
 * table change, while suspend methods return a single snapshot.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.domain.recordmemberinfo.movein.HouseholdInfo
import org.valnoria.ldstools.domain.recordmemberinfo.moveout.MoveOutRecordSummaryData

@Dao
interface MoveOutDao {

    /**
     * With no onConflict set, Room uses its abort strategy, so a duplicate primary key throws and
     * the whole call is rolled back.
     */
    @Insert
    suspend fun insertIndividualId(entity: Array<MoveOutIndividualId>)

    @Insert
    suspend fun insertAllIndividualIds(entities: Collection<MoveOutIndividualId>)


    @Insert
    suspend fun insertMoveOutRecord(entity: Array<MoveOutRecord>)

    @Insert
    suspend fun insertAllMoveOutRecords(entities: Collection<MoveOutRecord>)

    @Insert
    suspend fun insertFoundAddress(entity: Array<MoveOutFoundAddress>)

    @Insert
    suspend fun insertAllFoundAddresses(entities: Collection<MoveOutFoundAddress>)

    @Insert
    suspend fun insertFoundUnit(entity: Array<MoveOutFoundUnit>)

    @Insert
    suspend fun insertAllFoundUnits(entities: Collection<MoveOutFoundUnit>)

    @Insert
    suspend fun insertFoundIndividual(entity: Array<MoveOutFoundIndividual>)

    @Insert
    suspend fun insertAllFoundIndividuals(entities: Collection<MoveOutFoundIndividual>)

    @Insert
    suspend fun insertFoundMailingAddress(entity: Array<MoveOutFoundMailingAddress>)

    @Insert
    suspend fun insertAllFoundMailingAddresses(entities: Collection<MoveOutFoundMailingAddress>)


    /**
     * Returns the number of rows deleted, which is 0 when the record had no found units.
     */
    @Query("delete from MoveOutFoundUnit where moveOutId = :moveOutId")
    suspend fun deleteAllFoundUnitsForRecordId(moveOutId: String): Int

    @Query("delete from MoveOutFoundIndividual where moveOutId = :moveOutId")
    suspend fun deleteAllFoundIndividualsForRecordId(moveOutId: String): Int

    @Query("delete from MoveOutFoundMailingAddress where moveOutId = :moveOutId")
    suspend fun deleteAllFoundMailingAddressesForRecordId(moveOutId: String): Int

    @Query("delete from MoveOutFoundAddress where moveOutId = :moveOutId")
    suspend fun deleteAllFoundAddressesForRecordId(moveOutId: String): Int


    /**
     * The defaults make updateCompleted(id) mark the record done and clear any validation error,
     * while updateCompleted(id, false, err) reopens it with err. Returns 0 when no row has that
     * id.
     */
    @Query("update MoveOutRecord set isCompleted = :completed, validationError = :error where id = :id")
    suspend fun updateCompleted(id: String, completed: Boolean = true, error: RecordValidationType? = null): Int

    /**
     * Only the error changes, and isCompleted keeps its current value.
     */
    @Query("update MoveOutRecord set validationError = :error where id = :id")
    suspend fun updateError(id: String, error: RecordValidationType): Int

    /**
     * Passing null clears the worker assignment.
     */
    @Query("update MoveOutRecord set workerId = :workerId where id = :id")
    suspend fun updateWorkerId(id: String, workerId: String?): Int

    @Query("update MoveOutRecord set targetHouseholdUuid = :householdUuid where id = :id")
    suspend fun updateTargetHousehold(id: String, householdUuid: String): Int

    @Query("update MoveOutRecord set title = :title, subtitleCount = :count where id = :id")
    suspend fun updateRecordTitleAndSubtitleCount(id: String, title: String, count: Int): Int

    /**
     * Room matches the row by the entity's primary key and rewrites every column. It returns the
     * count updated, which is 0 if no such row exists.
     */
    @Update
    suspend fun updateRecord(record: MoveOutRecord): Int

    /**
     * Unlike the other deletes here, this one does not report how many rows were removed.
     */
    @Query("delete from MoveOutIndividualId where moveOutId = :moveOutId")
    suspend fun deleteSelectedIndividualsForMoveOutId(moveOutId: String)


    /**
     * A null result cannot tell a missing record from a record whose workerId is null.
     */
    @Query("SELECT workerId FROM MoveOutRecord where id = :id")
    suspend fun findWorkerId(id: String): String?

    @Query("SELECT * FROM MoveOutRecord where id = :id")
    fun findMoveOutRecordFlow(id: String): Flow<MoveOutRecord?>

    /**
     * The Flow query above allows a missing row as null, but this return type is non-null, so it
     * relies on the id existing.
     */
    @Query("SELECT * FROM MoveOutRecord where id = :id")
    suspend fun findMoveOutRecord(id: String): MoveOutRecord

    /**
     * Re-emits the list, sorted by firstName, whenever MoveOutFoundIndividual changes.
     */
    @Query("SELECT * FROM MoveOutFoundIndividual where moveOutId = :moveOutId order by firstName")
    fun findFoundIndividualsForMoveOutIdFlow(moveOutId: String): Flow<List<MoveOutFoundIndividual>>

    @Query("SELECT * FROM MoveOutFoundUnit where moveOutId = :moveOutId")
    suspend fun findAllFoundUnitsForRecord(moveOutId: String): List<MoveOutFoundUnit>


    /**
     * Room maps each aliased column onto the MoveOutRecordSummaryData property of the same name.
     * isCompleted sorts as 0 before 1, so all open records come first, then by address title, then
     * oldest highlightedDate first.
     */
    @Query(
        """
        SELECT
        record.id recordId,
        record.addressTitle recordAddressTitle,
        record.targetHouseholdName recordTargetHouseholdName,
        record.isCompleted recordIsCompleted,
        record.title recordTitle,
        record.subtitle recordSubtitle,
        record.subtitleCount recordSubtitleCount,
        record.highlightedDate recordHighlightedDate,
        record.validationError recordError

        FROM MoveOutRecord record
        
        ORDER BY record.isCompleted asc, record.addressTitle, record.highlightedDate asc"""
    )
    fun findMoveOutSummariesFlow(): Flow<List<MoveOutRecordSummaryData>>

    /**
     * SQL `=` is never true against NULL, so a null addressHash (or a null stored hash) always
     * yields false.
     */
    @Query("select exists(select 1 from MoveOutRecord where id = :id and targetAddressHash = :addressHash limit 1)")
    suspend fun hasAddresses(id: String, addressHash: String?): Boolean

    /**
     * `is not` compares null-safely: a stored hash "h1" with a null argument gives true, and null
     * against null gives false, as does "h1" against "h1".
     */
    @Query("select exists(select 1 from MoveOutRecord where id = :id and targetAddressHash is not :addressHash limit 1)")
    suspend fun hasFoundUnits(id: String, addressHash: String?): Boolean

    /**
     * Looks only at the child table, so the record's address hash plays no part.
     */
    @Query("select exists(select 1 from MoveOutFoundUnit where moveOutId = :id limit 1)")
    suspend fun hasFoundUnitsForUnchangedAddress(id: String): Boolean

    /**
     * A mailing address counts only when its address is neither null nor an empty string.
     */
    @Query("select exists(select 1 from MoveOutFoundMailingAddress where moveOutId = :id and address is not null and address <> '' limit 1)")
    suspend fun hasMailingAddresses(id: String, addressHash: String?): Boolean

    @Query("select exists(select 1 from MoveOutFoundMailingAddress where moveOutId = :id and address is not null and address <> '' limit 1)")
    suspend fun hasMailingAddressesIgnoreHash(id: String): Boolean


    /**
     * Emits a new list whenever MoveOutFoundMailingAddress changes.
     */
    @Query("select * from MoveOutFoundMailingAddress where moveOutId = :moveOutId")
    fun findMoveOutFoundMailingAddressesFlow(moveOutId: String): Flow<List<MoveOutFoundMailingAddress>>

    @Query("select * from MoveOutFoundAddress where moveOutId = :moveOutId")
    fun findMoveOutFoundAddressesFlow(moveOutId: String): Flow<List<MoveOutFoundAddress>>


    /**
     * Null either when the record is missing or when its household name was never set.
     */
    @Query("select targetHouseholdName from MoveOutRecord where id = :id")
    suspend fun findHouseholdNameForRecordId(id: String): String?


    @Query("select * from MoveOutRecord where isCompleted = 0 and addressTitle is not null order by addressTitle")
    suspend fun findAllPendingMoveOuts(): List<MoveOutRecord>

    /**
     * Rows whose validationError is null never match `=`, and unlike findAllPendingMoveOuts this
     * query does not require an addressTitle.
     */
    @Query("select * from MoveOutRecord where isCompleted = 0 and validationError = :error order by addressTitle")
    suspend fun findAllPendingMoveOutsWithError(error: RecordValidationType): List<MoveOutRecord>


    /**
     * Returns only the id column, in no particular order, so the list is empty for an unknown
     * record.
     */
    @Query("select individualId from MoveOutIndividualId where moveOutId = :id")
    suspend fun findAllIndividualIdsForMoveOutRecord(id: String): List<String>

    @Query("select individualId from MoveOutIndividualId where moveOutId = :id")
    fun findAllIndividualIdsForMoveOutRecordFlow(id: String): Flow<List<String>>


    /**
     * Room fills HouseholdInfo from matching MoveOutFoundIndividual columns. `is` lets a null
     * targetLookupHash match rows whose individualId is null.
     */
    @Query("select * from MoveOutFoundIndividual where moveOutId = :id and individualId is :targetLookupHash")
    suspend fun findFoundIndividualHouseholdInfo(id: String, targetLookupHash: String?): List<HouseholdInfo>

    /**
     * Returns 1 when the record existed and 0 otherwise.
     */
    @Query("delete from MoveOutRecord where id = :id")
    suspend fun deleteMoveOutRequest(id: String): Int

    /**
     * Strict less-than keeps records highlighted on the date itself, and rows with a null
     * highlightedDate never compare true, so they are kept.
     */
    @Query("delete from MoveOutRecord where highlightedDate < :date")
    suspend fun deleteAllMoveRequestsOlderThanDate(date: LocalDate): Int
}
