package org.valnoria.ldstools.database.member.unitstatistics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics

@Dao
interface UnitStatisticsDao {

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so a repeated key overwrites
     * the old statistics instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: UnitStatistics)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<UnitStatistics>)

    @Query("delete from unitStatistics where unitNumber in (:unitNumbers)")
    suspend fun deleteStatisticsForUnits(unitNumbers: Collection<Long>): Int

    /**
     * An empty collection matches every row, so passing no unit numbers clears the whole table.
     */
    @Query("delete from unitStatistics where unitNumber not in (:unitNumbers)")
    suspend fun deleteStatisticsNotInUnits(unitNumbers: Collection<Long>): Int

    @Query("select * from unitStatistics where unitNumber = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

    /**
     * Returns a single row; if several units share the parent, only one of them is emitted.
     */
    @Query("select * from unitStatistics where parentUnitNumber = :unitNumber")
    fun findByParentUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

}
