/*
 * Writes milestone rows and streams one unit's milestones sorted by date; both insert forms
 * replace any row whose id already exists.
 */
package org.valnoria.ldstools.model.db.temple.milestone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TempleMilestoneDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg templeMilestone: TempleMilestone)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeMilestones: List<TempleMilestone>)

    @Query(
        value = "SELECT * FROM TempleMilestone WHERE unitNumber = :unitNumber ORDER BY date"
    )
    /**
     * The Flow emits again whenever Room sees the TempleMilestone table change.
     */
    fun findAllMilestonesByUnitNumberFlow(unitNumber: Long): Flow<List<TempleMilestone>>
}
