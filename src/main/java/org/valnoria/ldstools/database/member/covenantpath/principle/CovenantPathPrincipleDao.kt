/*
 * Room access for covenant path principle rows, grouped by recordId. A row counts as dirty once
 * localChangeTime is set, and marking a principle taught sets that stamp. The syncing flag splits
 * dirty rows not yet picked up from those already in flight, and updateSyncing writes those flags
 * back.
 */
package org.valnoria.ldstools.database.member.covenantpath.principle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrincipleSyncingFlags

@Dao
interface CovenantPathPrincipleDao {

    @Transaction
    @Query("""
        SELECT *
        FROM covenantPathPrinciple
        WHERE recordId = :recordId
        ORDER BY `order` ASC;
    """)
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathPrinciple>>

    @Transaction
    @Query("""
        SELECT COUNT(id)
        FROM covenantPathPrinciple
        WHERE recordId = :recordId;
    """)
    suspend fun findCountForRecordId(recordId: String): Int

    @Transaction
    @Query("""
        SELECT *
        FROM covenantPathPrinciple
        WHERE recordId = :recordId AND localChangeTime IS NOT NULL;
    """)
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathPrinciple>

    // Sets the taught flag and stamps localChangeTime with the current time in milliseconds
    @Transaction
    @Query("""
        update covenantPathPrinciple
        set taught = :taught,
            `localChangeTime`=(strftime('%s', 'now') || substr(strftime('%f', 'now'), 4))
        where recordId = :recordId
        and lessonId = :lessonId
        and id = :id
    """)
    /**
     * The time is built as text, seconds then the three millisecond digits of '%f': for 1000
     * seconds and "07.250" this gives "1000250". The Int is the count of rows matching all three
     * keys, so 0 means none matched.
     */
    suspend fun updatePrincipleTaughtForRecord(recordId: String, lessonId: String, id: String, taught: Boolean): Int

    @Transaction
    @Query("""
        SELECT *
        FROM covenantPathPrinciple
        WHERE recordId = :recordId AND localChangeTime IS NOT NULL AND syncing = 0;
    """)
    /**
     * Rows already marked syncing are left out.
     */
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathPrinciple>

    /**
     * Only the columns in the flags class are written, and rows are matched by primary key.
     */
    @Update(entity = CovenantPathPrinciple::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathPrincipleSyncingFlags>): Int

    /**
     * REPLACE overwrites any row with the same key, including its localChangeTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathPrinciple)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathPrinciple>)

}
