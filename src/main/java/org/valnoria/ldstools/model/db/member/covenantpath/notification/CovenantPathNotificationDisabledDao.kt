/*
 * Keeps the set of record ids with notifications turned off. It supports a bulk fill from member
 * data, pruning of ids whose member page is gone, counts, existence checks and removal. recordId
 * is the primary key, so one record never appears twice, and REPLACE inserts just rewrite the row.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.notification

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathNotificationDisabledDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathNotificationDisabled)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathNotificationDisabled>)

    @Query("""
        INSERT OR REPLACE INTO ${CovenantPathNotificationDisabled.TABLE_NAME} (recordId)
        SELECT id as recordId 
        FROM MemberPageData 
        WHERE memberUuid IN (SELECT uuid FROM IndividualLinkedEntity WHERE individual = 1)
    """)
    /**
     * Disables notifications for every MemberPageData row whose member is linked with individual =
     * 1. Existing rows are replaced, so repeated calls add nothing twice.
     */
    suspend fun insertAllRecordIds()

    @Query("""
        DELETE FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
        WHERE recordId NOT IN 
            (SELECT id as recordId FROM MemberPageData)
        """)
    /**
     * Returns the number of rows removed, or 0 when every id still has a MemberPageData row.
     */
    suspend fun deleteAllOrphanedIds(): Int

    @Query("""
        SELECT Count(*) FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
        """)
    /**
     * Counts all rows in the table, not those of one record.
     */
    suspend fun findCountForRecords(): Long

    @Query("""
        SELECT Count(*) FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
        """)
    /**
     * Same count as a Flow that re-emits when the table changes.
     */
    fun findCountForRecordsFlow(): Flow<Long>

    @Query("""
        SELECT exists (
            SELECT 1 FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
            WHERE recordId = :recordId
        )
        """)
    suspend fun isNotificationDisabled(recordId: String): Boolean

    @Query("""
        SELECT exists (
            SELECT 1 FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
            WHERE recordId = :recordId
        )
        """)
    fun isNotificationDisabledFlow(recordId: String): Flow<Boolean>

    @Query("""
        SELECT exists (
            SELECT 1 FROM ${CovenantPathNotificationDisabled.TABLE_NAME}
            WHERE recordId IN (
                SELECT id
                FROM MemberPageData
                WHERE memberUuid IN (
                    SELECT uuid
                    FROM IndividualLinkedEntity
                    WHERE individualUuid = :individualUuid
                    OR partnerUuid = :individualUuid
                )
            )
        )
        """)
    /**
     * True when any member page linked to the uuid, as individual or as partner, is disabled.
     * False when no link or no page matches.
     */
    suspend fun isNotificationDisabledForUuid(individualUuid: String): Boolean

    @Delete
    fun delete(disabled: CovenantPathNotificationDisabled)

    @Query("DELETE FROM ${CovenantPathNotificationDisabled.TABLE_NAME}")
    fun deleteAll(): Int
}
