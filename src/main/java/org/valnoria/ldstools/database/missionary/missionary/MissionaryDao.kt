/*
 * Reads, writes and prunes Missionary rows through Room, with every lookup filtered by uuid,
 * sourceType or unit. Several Flow queries join Unit and ProsArea so the caller can pick
 * missionaries by prospecting area and get them in a display order. The deletes work by unit list
 * or by source type, and they return how many rows they removed.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

/**
 * CURSOR_MISMATCH is suppressed because the SELECT * joins with Unit and ProsArea return columns
 * that Missionary has no field for.
 */
@Dao
@Suppress(RoomWarnings.CURSOR_MISMATCH)
interface MissionaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(missionaries: List<Missionary>)

    /**
     * With IGNORE, a row that conflicts is skipped and not replaced, and its slot in the returned
     * row-id list holds -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllIgnore(missionaries: List<Missionary>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg missionary: Missionary)

    /**
     * Rows are matched by primary key, and a missionary with no stored row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(missionaries: List<Missionary>)

    /**
     * The uuid and the sourceType must both match, so a uuid stored under another source type
     * gives null.
     */
    @Query("SELECT * FROM Missionary WHERE sourceType = :type AND uuid = :uuid")
    suspend fun findByUuidAndType(uuid: String, type: SourceType): Missionary?

    @Query("SELECT * FROM Missionary WHERE sourceType = :type AND uuid = :uuid")
    fun findByUuidAndTypeFlow(uuid: String, type: SourceType): Flow<Missionary?>

    /**
     * Only the uuids stored under the given type come back, and uuids with no row are simply
     * missing from the result.
     */
    @Query("SELECT * FROM Missionary WHERE sourceType = :type AND uuid in (:uuids)")
    suspend fun findByUuidsAndType(uuids: List<String>, type: SourceType): List<Missionary>

    /**
     * Emits null while no missionary has the uuid, and does not filter by source type.
     */
    @Query("SELECT name FROM Missionary WHERE uuid = :uuid")
    fun findNameByUuidFlow(uuid: String): Flow<String?>

    @Query("SELECT * FROM Missionary WHERE uuid = :uuid")
    fun findMissionaryByUuidFlow(uuid: String): Flow<Missionary?>

    /**
     * Returns each unit number once, even when several 'REFERRAL' missionaries share it. Units are
     * ordered by positionNumber and limited to the prosArea value of the ProsArea row with id
     * prosAreaId.
     */
    @Query(
        "SELECT DISTINCT unitNumber FROM Missionary " +
                "INNER JOIN Unit u ON u.number = unitNumber " +
                "WHERE sourceType = 'REFERRAL' AND u.prosArea IN (SELECT area FROM ProsArea WHERE id = :prosAreaId) " +
                "ORDER BY u.positionNumber"
    )
    fun findUnitNumbersForProsAreaIdFlow(prosAreaId: Long): Flow<List<Long>>

    /**
     * No ORDER BY is given, so the row order is not fixed.
     */
    @Query("SELECT * FROM Missionary WHERE sourceType = :sourceType AND unitNumber in (:unitNumbers)")
    fun findMissionariesForUnitsAndTypeFlow(
        unitNumbers: List<Long>,
        sourceType: SourceType
    ): Flow<List<Missionary>>

    /**
     * The inner join drops missionaries whose unitNumber has no Unit row, and the rest are sorted
     * by area, then unit name, then missionary name.
     */
    @Query(
        "SELECT * FROM Missionary " +
                "INNER JOIN Unit ON Unit.number = Missionary.unitNumber " +
                "WHERE sourceType = :sourceType AND unitNumber in (:unitNumbers) " +
                "ORDER BY Unit.prosArea, Unit.name, Missionary.name"
    )
    fun findMissionariesForUnitsAndTypeOrderByProsAreaFlow(
        unitNumbers: List<Long>,
        sourceType: SourceType
    ): Flow<List<Missionary>>

    /**
     * The area is found through the ProsArea id subquery, and the sort order matches
     * findMissionariesForUnitsAndTypeOrderByProsAreaFlow.
     */
    @Query("SELECT * FROM Missionary " +
            "INNER JOIN Unit ON Unit.number = Missionary.unitNumber " +
            "INNER JOIN ProsArea ON ProsArea.area = Unit.prosArea " +
            "WHERE " +
            "  sourceType = :sourceType AND " +
            "  Unit.prosArea IN ( " +
            "    SELECT area FROM ProsArea WHERE id = :prosAreaId " +
            "  ) " +
            "ORDER BY Unit.prosArea, Unit.name, Missionary.name")
    fun findMissionariesForProsAreaIdAndTypeFlow(
        prosAreaId: Long,
        sourceType: SourceType
    ): Flow<List<Missionary>>

    /**
     * A row with a NULL unitNumber is never deleted here, because `NULL NOT IN (...)` is not true
     * in SQL.
     */
    @Query("DELETE FROM Missionary WHERE unitNumber NOT IN (:unitNumbers) AND sourceType = :sourceType")
    suspend fun deleteMissionariesNotInUnitsByType(
        unitNumbers: List<Long>,
        sourceType: SourceType
    ): Int

    /**
     * This removes the same rows as deleteBySourceTypeAndUnits, and only the order of the
     * parameters differs.
     */
    @Query("DELETE FROM Missionary WHERE unitNumber IN (:unitNumbers) AND sourceType = :sourceType")
    suspend fun deleteMissionariesInUnitsByType(
        unitNumbers: List<Long>,
        sourceType: SourceType
    ): Int

    @Query("DELETE FROM Missionary WHERE sourceType = :sourceType AND unitNumber IN (:unitNumbers)")
    suspend fun deleteBySourceTypeAndUnits(sourceType: SourceType, unitNumbers: List<Long>): Int

    /**
     * If no row has the uuid, nothing changes and no error is raised.
     */
    @Query("UPDATE Missionary SET viewPhoto = :viewPhoto WHERE uuid = :uuid")
    suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean)

    /**
     * Deletes missionaries of the given source type, REFERRAL by default, whose uuid is not a
     * productId of any Referral with productType 'ZONE' or 'BARRIO'.
     */
    @Query(
        "DELETE FROM Missionary WHERE " +
                "sourceType = :sourceType AND " +
                "uuid NOT IN (SELECT productId FROM Referral WHERE productType = 'ZONE') AND " +
                "uuid NOT IN (SELECT productId FROM Referral WHERE productType = 'BARRIO')" +
                ""
    )
    suspend fun deleteOrphanedReferralMissionaries(sourceType: SourceType = SourceType.REFERRAL): Int

    /**
     * Returns true when at least one missionary of the type exists, and false for an empty table.
     */
    @Query("SELECT count(*) > 0 FROM Missionary WHERE sourceType = :sourceType")
    suspend fun hasMissionariesForType(sourceType: SourceType): Boolean
}
