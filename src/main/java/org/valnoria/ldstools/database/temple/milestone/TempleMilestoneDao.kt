/*
 * Room DAO that reads one unit's milestones as a date-ordered Flow, inserts with
 * replace-on-conflict, and deletes by unit.
 */
package org.valnoria.ldstools.database.temple.milestone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone

@Dao
interface TempleMilestoneDao {
    /**
     * Room re-emits on any temple_milestone change, and rows that share a date have no fixed
     * order.
     */
    @Query("SELECT * FROM temple_milestone WHERE unitNumber = :unitNumber ORDER BY date ASC")
    fun findAllMilestonesByUnitNumberFlow(unitNumber: Long): Flow<List<TempleMilestone>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(templeMilestone: Array<TempleMilestone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeMilestones: List<TempleMilestone>)

    @Query("DELETE FROM temple_milestone WHERE unitNumber = :unitNumber")
    suspend fun deleteTempleMilestonesByUnitNumber(unitNumber: Long): Int
}
