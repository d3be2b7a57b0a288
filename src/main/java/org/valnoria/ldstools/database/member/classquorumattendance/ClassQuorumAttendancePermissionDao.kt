/*
 * Room DAO for a unit's attendance permission rows. It inserts while skipping conflicts, deletes
 * by unit, and checks which of a requested set of permissions a unit holds, either as a live Flow
 * or as a one-off suspending query.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendancePermission

@Dao
interface ClassQuorumAttendancePermissionDao {

    /**
     * With IGNORE, a row that conflicts with a stored one is skipped and the stored row stays
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: Collection<ClassQuorumAttendancePermission>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: Array<ClassQuorumAttendancePermission>)

    @Query(
        """
        DELETE FROM ClassQuorumAttendancePermission 
        WHERE unitNumber = :unitNumber
    """
    )
    /**
     * Returns how many rows were removed, so 0 means the unit had none.
     */
    suspend fun deleteForUnit(unitNumber: Long): Int

    @Query(
        """
        SELECT EXISTS(SELECT 1 
        FROM ClassQuorumAttendancePermission 
        WHERE unitNumber = :unitNumber
        AND permission IN (:permissions)
        )
    """
    )
    /**
     * EXISTS yields 1 or 0, read as true or false, and the Flow emits again whenever the table
     * changes.
     */
    fun hasPermissionsForUnitFlow(unitNumber: Long, permissions: List<AttendancePermission>): Flow<Boolean>

    @Query(
        """
        SELECT DISTINCT permission 
        FROM ClassQuorumAttendancePermission 
        WHERE unitNumber = :unitNumber 
        AND permission IN (:permissions)
    """
    )
    /**
     * DISTINCT lists each matching permission once, even if several rows hold it.
     */
    suspend fun findPermissionsForUnit(unitNumber: Long, permissions: List<AttendancePermission>): List<AttendancePermission>
}
