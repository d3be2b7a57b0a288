/*
 * Room DAO that streams one unit's upcoming closures and inserts closures from an array or a list.
 */
package org.valnoria.ldstools.model.db.temple.closure

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface TempleClosureDao {
    /**
     * A closure still counts on its last day, because the check is >=. The Flow emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM TempleClosure WHERE unitNumber = :unitNumber AND (endDate >= :today) ORDER BY startDate")
    fun findUpcomingByUnitNumberFlow(unitNumber: Long, today: LocalDate): Flow<List<TempleClosure>>

    @Insert
    suspend fun insert(templeClosure: Array<out TempleClosure>)

    @Insert
    suspend fun insertAll(templeClosures: List<TempleClosure>)
}
