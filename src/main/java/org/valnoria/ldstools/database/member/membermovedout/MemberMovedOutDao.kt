/*
 * Declares the Room operations on the memberMovedOut table. Inserts are batched and overwrite on
 * conflict. Finders return observable lists for one unit or for the child units of a parent.
 * Deletes are keyed by unit numbers and uuids.
 */
package org.valnoria.ldstools.database.member.membermovedout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut

@Dao
interface MemberMovedOutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<MemberMovedOut>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<MemberMovedOut>)

    /**
     * Newest first. SQLite sorts NULL lowest, so under DESC any row missing a year comes after
     * dated ones.
     */
    @Query("SELECT * FROM memberMovedOut WHERE unitNumber = :unitNumber ORDER BY moveOutYear DESC, moveOutMonth DESC, moveOutDay DESC")
    fun findAllByUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>>

    /**
     * Returns members of every unit whose parentUnitNumber equals the argument. It does not return
     * members stored directly under the parent's own unit number.
     */
    @Query(
        """
            SELECT memberMovedOut.*
            FROM memberMovedOut
                     JOIN unit ON unit.unitNumber = memberMovedOut.unitNumber
            WHERE unit.parentUnitNumber = :unitNumber
            ORDER BY moveOutYear DESC, moveOutMonth DESC, moveOutDay DESC
        """
    )
    fun findAllByParentUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>>

    /**
     * Within the listed units, keeps only the listed uuids. An empty uuid list removes every row
     * of those units, and rows in other units are never touched.
     */
    @Query("DELETE FROM memberMovedOut WHERE unitNumber IN (:unitNumbers) AND uuid NOT IN (:uuids)")
    suspend fun deleteMembersInUnitNumbersAndNotInUuids(uuids: List<String>, unitNumbers: List<Long>)

    /**
     * Returns the deleted count. An empty list matches every row and clears the table.
     */
    @Query("DELETE FROM memberMovedOut WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteMembersNotInUnits(unitNumbers: List<Long>): Int

    @Query("DELETE FROM memberMovedOut WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteMembersForUnits(unitNumbers: List<Long>): Int
}
