/*
 * Reads and writes TempleDetail rows through Room, where inserts replace any row with the same
 * unitNumber. Flow and LiveData queries emit again whenever the table changes, while suspend
 * queries read once. List queries fill SimpleTempleInfo with only unitNumber and name.
 */
package org.valnoria.ldstools.model.db.temple.detail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.temple.TempleStatus

@Dao
interface TempleDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(templeDetail: Array<TempleDetail>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeDetails: List<TempleDetail>)

    /**
     * Non-suspending, so it blocks the calling thread; returns the number of rows removed.
     */
    @Query("DELETE FROM TempleDetail WHERE unitNumber IN (:unitNumbers)")
    fun deleteAll(unitNumbers: List<Long>): Int

    @Query("DELETE FROM TempleDetail")
    fun deleteAll(): Int

    /**
     * A null unitNumber compares as NULL in SQL, so nothing matches and 0 is returned.
     */
    @Query("DELETE FROM TempleDetail WHERE unitNumber = :unitNumber")
    suspend fun deleteTempleDetail(unitNumber: Long?): Int

    /**
     * Matches the filter anywhere in sortName, so filter "ake" matches "Salt Lake"; an empty
     * filter matches every row.
     */
    @Query(
        "SELECT td.unitNumber, td.name " +
                "FROM TempleDetail td " +
                "WHERE td.sortName LIKE '%' || :filter || '%' " +
                "ORDER BY td.sortName"
    )
    fun findSimpleTempleInfoByFilterOrderByNameFlow(filter: String): Flow<List<SimpleTempleInfo>>

    @Query(
        "SELECT td.unitNumber, td.name " +
                "FROM TempleDetail td " +
                "ORDER BY td.sortName"
    )
    /**
     * Same projection as the filtered query but unfiltered, ordered by sortName rather than the
     * displayed name.
     */
    fun findSimpleTempleInfoOrderByNameFlow(): Flow<List<SimpleTempleInfo>>

    @Query("SELECT td.phone FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    fun findPhoneNumberByUnitNumberFlow(unitNumber: Long): Flow<String?>

    @Query(
        "SELECT td.* " +
                "FROM TempleDetail td " +
                "WHERE td.unitNumber = :unitNumber"
    )
    /**
     * Emits null when no row has this unitNumber.
     */
    fun findByUnitNumberFlow(unitNumber: Long): Flow<TempleDetail?>

    @Query("SELECT td.* FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    suspend fun findByUnitNumber(unitNumber: Long): TempleDetail?

    @Query("SELECT td.name FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    fun findNameByUnitFlow(unitNumber: Long): Flow<String>

    @Query("SELECT td.name FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String>

    @Query("SELECT td.status FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    fun findTempleStatusFlow(unitNumber: Long): Flow<TempleStatus>

    /**
     * Returns null both when the row is missing and when lastUpdated was never set.
     */
    @Query("SELECT td.lastUpdated FROM TempleDetail td WHERE td.unitNumber = :unitNumber")
    suspend fun findLastUpdatedTime(unitNumber: Long): OffsetDateTime?
}
