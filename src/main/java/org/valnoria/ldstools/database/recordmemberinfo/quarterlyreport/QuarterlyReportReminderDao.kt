/*
 * Room DAO for quarterly report reminder rows: inserts replace existing rows on conflict, and
 * findAllFlow emits the whole table again after each change.
 */
package org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity

@Dao
interface QuarterlyReportReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReportReminderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<QuarterlyReportReminderEntity>)

    /**
     * There is no ORDER BY, so the row order is not guaranteed.
     */
    @Query("SELECT * FROM QuarterlyReportReminder")
    fun findAllFlow(): Flow<List<QuarterlyReportReminderEntity>>

}
