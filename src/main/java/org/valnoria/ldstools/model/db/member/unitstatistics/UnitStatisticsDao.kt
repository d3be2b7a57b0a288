package org.valnoria.ldstools.model.db.member.unitstatistics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitStatisticsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entity: UnitStatistics)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<UnitStatistics>)

    @Query("SELECT * FROM unit_statistics WHERE unitNumber = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

    /**
     * Several rows could share a parent unit, yet the Flow yields a single nullable row.
     */
    @Query("SELECT * FROM unit_statistics WHERE parentUnitNumber = :unitNumber")
    fun findByParentUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

    /**
     * Deletes by parentUnitNumber, while the next query prunes by unitNumber.
     */
    @Query("DELETE FROM unit_statistics WHERE parentUnitNumber IN (:unitNumbers)")
    suspend fun deleteStatisticsForUnits(unitNumbers: List<Long>): Int

    /**
     * An empty list deletes every statistics row.
     */
    @Query("DELETE FROM unit_statistics WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteStatisticsNotInUnits(unitNumbers: List<Long>): Int
}
