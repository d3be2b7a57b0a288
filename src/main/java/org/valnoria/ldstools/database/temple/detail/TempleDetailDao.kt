/*
 * Room DAO for the temple detail table, with every lookup and delete keyed on the unit number
 * column. The suspend functions read or write once. The Flow and LiveData queries keep emitting as
 * the table changes. Inserts use REPLACE, and the list delete adds up the per-unit row counts
 * inside one transaction.
 */
package org.valnoria.ldstools.database.temple.detail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.temple.entities.BaseTempleEntity
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.entities.detail.TempleStatus

@Dao
interface TempleDetailDao {

    /**
     * Returns null when no row has this unit number.
     */
    @Query("SELECT * FROM " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    suspend fun findByUnitNumber(unitNumber: Long): TempleDetail?

    @Query("SELECT * FROM " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long): Flow<TempleDetail?>

    /**
     * Reads only the last-updated column, which is cheaper than loading the whole row; null when
     * no row matches.
     */
    @Query("SELECT " + BaseTempleEntity.LAST_UPDATED_TIME + " from " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    suspend fun findLastUpdatedTime(unitNumber: Long): OffsetDateTime?

    @Query("SELECT " + BaseTempleEntity.STATUS + " from " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    fun findTempleStatusFlow(unitNumber: Long): Flow<TempleStatus?>

    @Query("SELECT " + TempleDetail.NAME + " from " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String?>

    @Query("SELECT " + TempleDetail.NAME + " from " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    fun findNameByUnitFlow(unitNumber: Long): Flow<String?>

    @Query("SELECT " + TempleDetail.PHONE_NUMBER + " from " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    fun findPhoneNumberByUnitNumberFlow(unitNumber: Long): Flow<String?>

    /**
     * EXISTS always yields 0 or 1, so the result is never null and is false for an unknown unit.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber)")
    suspend fun hasTemple(unitNumber: Long): Boolean

    /**
     * REPLACE deletes a conflicting row before inserting. With cascading foreign keys such as
     * those on temple_closure and temple_dedication, that delete can also remove the old row's
     * child rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg templeDetail: TempleDetail)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeDetails: List<TempleDetail>)

    /**
     * Matches by primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun updateTemple(temple: TempleDetail)

    /**
     * Returns the number of rows deleted. A null argument compares as NULL in SQL, matches nothing
     * and returns 0.
     */
    @Query("DELETE FROM " + TempleDetail.TABLE_NAME + " WHERE " + BaseTempleEntity.UNIT_NUMBER + " = :unitNumber")
    suspend fun deleteTempleDetail(unitNumber: Long?): Int

    /**
     * The transaction commits all per-unit deletes together. For [10, 20, 10], the repeated 10
     * adds 0, so only rows actually removed are counted; an empty list returns 0.
     */
    @Transaction
    suspend fun deleteAll(unitNumbers: List<Long>): Int {
        var deletedCount = 0
        for (unitNumber in unitNumbers) {
            deletedCount += deleteTempleDetail(unitNumber)
        }
        return deletedCount
    }

    /**
     * Child rows with a cascading foreign key on unit number are deleted along with these rows.
     */
    @Query("DELETE FROM " + TempleDetail.TABLE_NAME)
    suspend fun deleteAll(): Int
}
