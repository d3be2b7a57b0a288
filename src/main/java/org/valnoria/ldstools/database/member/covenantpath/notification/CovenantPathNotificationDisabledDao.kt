/*
 * Declares the Room queries for the CovenantPathNotificationDisabled table, where a stored record
 * id marks that record's notifications as turned off. Lookups turn a row count into a yes/no
 * answer, a number, or a Flow that emits again when the data changes.
 */
package org.valnoria.ldstools.database.member.covenantpath.notification

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled

@Dao
interface CovenantPathNotificationDisabledDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathNotificationDisabled)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathNotificationDisabled>)

    @Delete
    fun delete(disabled: CovenantPathNotificationDisabled)

    @Query("DELETE FROM CovenantPathNotificationDisabled")
    fun deleteAll(): Int

    /**
     * Copies every CovenantPathRecord id into the table. Because there is no column list, SELECT
     * id must line up with the table's single column. OR IGNORE skips rows that would break a
     * constraint rather than aborting the statement.
     */
    @Query("INSERT OR IGNORE INTO CovenantPathNotificationDisabled SELECT id FROM CovenantPathRecord")
    suspend fun insertAllRecordIds()

    /**
     * Removes rows whose recordId no longer matches any CovenantPathRecord id and returns how many
     * were removed.
     */
    @Query("DELETE FROM CovenantPathNotificationDisabled WHERE recordId NOT IN (SELECT id FROM CovenantPathRecord)")
    suspend fun deleteAllOrphanedIds(): Int

    @Query("SELECT COUNT(1) FROM CovenantPathNotificationDisabled WHERE recordId = :recordId")
    suspend fun isNotificationDisabled(recordId: String): Boolean

    @Query("SELECT COUNT(1) FROM CovenantPathNotificationDisabled WHERE recordId = :recordId")
    fun isNotificationDisabledFlow(recordId: String): Flow<Boolean>

    /**
     * The join keeps only rows that still have a matching record, so orphaned ids are left out of
     * the count.
     */
    @Query("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR WHERE cPR.id = cPND.recordId")
    suspend fun findCountForRecords(): Int

    @Query("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR WHERE cPR.id = cPND.recordId")
    fun findCountForRecordsFlow(): Flow<Int>

    /**
     * True when at least one record with this individualUuid has its notifications turned off.
     */
    @Query("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR ON cPR.id = cPND.recordId WHERE cPR.individualUuid = :individualUuid")
    suspend fun isNotificationDisabledForUuid(individualUuid: String): Boolean
}
