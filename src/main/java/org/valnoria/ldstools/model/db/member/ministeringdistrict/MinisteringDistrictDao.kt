/*
 * Room data access for MinisteringDistrict rows. It covers inserts, lookups by uuid or by unit and
 * type, oldest-sync-time queries and bulk deletes by uuid, unit list or type. The parent-unit
 * query reads the Unit table and matches districts whose unitNumber belongs to a unit with the
 * given parentUnitNumber. The parent unit's own districts are not included. Each delete returns
 * the number of rows removed, or 0 when nothing matched.
 */
package org.valnoria.ldstools.model.db.member.ministeringdistrict

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.ministering.MinisteringSupervisor
import org.valnoria.ldstools.model.data.ministering.MinisteringType

@Dao
interface MinisteringDistrictDao {

    /**
     * IGNORE keeps any existing row with the same uuid unchanged, so inserting a changed district
     * does not update it; delete the old row first to replace it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg district: MinisteringDistrict)

    /**
     * The same IGNORE rule applies to each list element, so duplicates within the list keep only
     * the first one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(districts: List<MinisteringDistrict>)

    @Query("DELETE FROM MinisteringDistrict WHERE uuid = :uuid")
    suspend fun deleteByUuid(uuid: String): Int

    /**
     * Returns null when no district has this uuid.
     */
    @Query("SELECT * FROM MinisteringDistrict WHERE uuid = :uuid")
    suspend fun findByUuid(uuid: String): MinisteringDistrict?

    @Query("SELECT syncTime FROM MinisteringDistrict WHERE uuid = :uuid")
    suspend fun findSyncTimeForUuid(uuid: String): OffsetDateTime?

    @Query("SELECT MIN(syncTime) FROM MinisteringDistrict WHERE unitNumber IN (SELECT unitNumber FROM Unit WHERE parentUnitNumber = :unitNumber) AND type = :type")
    suspend fun findOldestSyncTimeForParentUnitAndType(
        unitNumber: Long,
        type: MinisteringType
    ): OffsetDateTime?

    @Query("SELECT * FROM MinisteringDistrict WHERE unitNumber = :unitNumber AND type = :type")
    suspend fun findAllDistrictsForUnitAndType(
        unitNumber: Long,
        type: MinisteringType
    ): List<MinisteringDistrict>

    /**
     * The individuals and supervisors columns are selected as NULL so the row maps onto
     * MinisteringSupervisor, and this query leaves them unfilled. The result is null for an
     * unknown uuid.
     */
    @Query("""
        SELECT uuid, name, NULL as individuals, NULL as supervisors, syncTime, supervisorUuid 
        FROM MinisteringDistrict 
        WHERE uuid = :districtUuid
        """)
    suspend fun findSupervisorForDistrict(districtUuid: String): MinisteringSupervisor?

    @Query("SELECT MIN(syncTime) FROM MinisteringDistrict WHERE unitNumber = :unitNumber AND type = :type")
    suspend fun findOldestSyncTimeForUnitAndType(
        unitNumber: Long,
        type: MinisteringType
    ): OffsetDateTime?

    @Query("SELECT editInterviews FROM MinisteringDistrict WHERE uuid= :uuid")
    suspend fun isProxyDistrict(uuid: String): Boolean

    /**
     * Room expands an empty list to NOT IN (), which SQLite treats as true for every row, so
     * passing an empty list removes every district.
     */
    @Transaction
    @Query("DELETE FROM MinisteringDistrict WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteDistrictsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * An empty list expands to IN (), which matches nothing, so no rows are deleted.
     */
    @Transaction
    @Query("DELETE FROM MinisteringDistrict WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteDistrictsForUnits(unitNumbers: List<Long>): Int

    @Transaction
    @Query("DELETE FROM MinisteringDistrict WHERE type = :type")
    suspend fun deleteAllByType(type: MinisteringType): Int

    /**
     * Only rows matching both the type and one of the listed units are removed; other types in
     * those units stay.
     */
    @Transaction
    @Query("DELETE FROM MinisteringDistrict WHERE type = :type AND unitNumber IN (:unitNumbers)")
    suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers: List<Long>): Int

}
