/*
 * Room data access for the per-unit list of organizations tracked for attendance. It reads names
 * and filter settings joined with the organization table and the raw org uuids. It also handles
 * replacing inserts and deletes per unit or per unit list.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceOrg
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter

@Dao
interface ClassQuorumAttendanceOrgDao {

    /**
     * The join is on both uuid and unitNumber, so an entry with no matching organization in that
     * unit is left out.
     */
    @Query("SELECT entry.orgUuid, org.name FROM ClassQuorumAttendanceOrg entry JOIN organization org ON entry.orgUuid = org.uuid AND entry.unitNumber = org.unitNumber WHERE entry.unitNumber = :unitNumber ORDER by org.name")
    fun findAllOrgUuidAndNamesByUnitNumberFlow(unitNumber: Long): Flow<List<OrgName>>

    /**
     * displayCount is a bit field: bit 1 sets displayYouth and bit 2 sets displayChildren. For
     * example, 2 gives false and true, and 3 gives both. Entries with neither bit set are
     * excluded.
     */
    @Transaction
    @Query("""
        SELECT DISTINCT org.uuid, org.type, org.parentUuid, org.name, entry.displayOrder, ((entry.displayCount & 1) > 0) as displayYouth, ((entry.displayCount & 2) > 0) as displayChildren 
        FROM Organization org
        JOIN ClassQuorumAttendanceOrg entry ON (org.uuid = entry.orgUuid AND org.unitNumber = entry.unitNumber)
        WHERE org.unitNumber = :unitNumber AND (entry.displayCount & 3) > 0
        ORDER BY entry.displayOrder
    """)
    fun findAllOrgFiltersForUnitAndUuidsFlow(unitNumber: Long): Flow<List<OrgFilter>>

    /**
     * Sorted by uuid, so emissions keep a stable order.
     */
    @Query("SELECT orgUuid FROM ClassQuorumAttendanceOrg WHERE unitNumber = :unitNumber ORDER BY orgUuid")
    fun findAllOrgUuidsByUnitNumberFlow(unitNumber: Long): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<ClassQuorumAttendanceOrg>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ClassQuorumAttendanceOrg>)

    /**
     * Returns the number of entries removed for the unit.
     */
    @Query("DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber = :unitNumber")
    suspend fun deleteForUnit(unitNumber: Long): Int

    @Query("DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber in (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int
}
