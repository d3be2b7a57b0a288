/*
 * Room DAO for moved-out members. Inserts replace rows whose key already exists, bulk deletes
 * prune rows by unit list, and the finder queries return flows that emit again when the table
 * changes.
 */
package org.valnoria.ldstools.model.db.member.membermovedout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MemberMovedOutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<MemberMovedOut>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: MemberMovedOut)

    /**
     * Keeps rows only for the listed units and returns how many rows were removed.
     */
    @Query(
        "DELETE FROM MemberMovedOut " +
                "WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteMembersNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Returns the count of deleted rows.
     */
    @Query(
        "DELETE FROM MemberMovedOut " +
                "WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteMembersForUnits(unitNumbers: List<Long>): Int

    @Query("SELECT * FROM MemberMovedOut WHERE unitNumber = :unitNumber ORDER BY displayName")
    fun findAllByUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>>

    /**
     * Joins Unit so that members of every child unit of the given parent come back in one list
     * sorted by name.
     */
    @Query(
        "SELECT * FROM MemberMovedOut " +
                "JOIN Unit ON Unit.unitNumber = MemberMovedOut.unitNumber " +
                "WHERE Unit.parentUnitNumber = :unitNumber " +
                "ORDER BY displayName"
    )
    fun findAllByParentUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>>
}
