/*
 * Reads and writes principle rows and keeps their sync state. updatePrincipleTaughtForRecord marks
 * an edited row dirty and not syncing. findAllDirtyNotSyncingForRecord returns such rows, and
 * updateSyncing sets their flags afterwards.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.principle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathPrincipleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathPrinciple)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathPrinciple>)

    @Query("""
        SELECT * FROM ${CovenantPathEntities.TABLE_NAME_PRINCIPLE}
        WHERE recordId = :recordId
        ORDER BY lessonOrder, principleOrder
        """)
    /**
     * Ordered by lesson, then by principle within the lesson, so lesson 1 principle 2 comes before
     * lesson 2 principle 1.
     */
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathPrinciple>>

    @Query("""
        SELECT * FROM ${CovenantPathEntities.TABLE_NAME_PRINCIPLE}
        WHERE recordId = :recordId
        AND dirty = 1
        """)
    /**
     * Unlike the query below, this includes rows that are already syncing.
     */
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathPrinciple>

    @Query("""
        SELECT * FROM ${CovenantPathEntities.TABLE_NAME_PRINCIPLE}
        WHERE recordId = :recordId
        AND dirty = 1 
        AND syncing = 0
        """)
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathPrinciple>

    @Query("""
        SELECT Count(*) FROM ${CovenantPathEntities.TABLE_NAME_PRINCIPLE}
        WHERE recordId = :recordId
        AND taught = 0
        AND memberPresent = 1
        """)
    /**
     * Counts principles not yet taught where the member was present; 0 when the record has none.
     */
    suspend fun findCountForRecordId(recordId: String): Int

    @Query("""
        UPDATE ${CovenantPathEntities.TABLE_NAME_PRINCIPLE} 
        SET taught = :taught, 
            dirty = 1, 
            syncing = 0
        WHERE recordId = :recordId
        AND lessonId = :lessonId 
        AND id = :id
        """)
    /**
     * Resetting syncing to 0 makes the row eligible for findAllDirtyNotSyncingForRecord again,
     * even if an earlier send is still out. Returns the number of rows changed, or 0 when the
     * three ids match nothing.
     */
    suspend fun updatePrincipleTaughtForRecord(recordId: String, lessonId: String, id: String, taught: Boolean): Int

    @Update(entity = CovenantPathPrinciple::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathPrincipleSyncingFlags>): Int
}
