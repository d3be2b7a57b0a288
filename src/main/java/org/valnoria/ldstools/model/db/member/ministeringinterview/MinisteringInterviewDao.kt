/*
 * Room data access for monthly interview rows keyed by individualUuid and yearMonth. The count
 * queries join interviews to MinistryIndividual by individualUuid and filter by a month list plus
 * a unit, parent unit or district. The deleted flag is not filtered, so flagged rows are still
 * counted.
 */
package org.valnoria.ldstools.model.db.member.ministeringinterview

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.YearMonth
import org.valnoria.ldstools.model.data.ministering.MinisteringType

@Dao
interface MinisteringInterviewDao {

    /**
     * REPLACE deletes any row with the same individualUuid and yearMonth and then inserts, so the
     * new deleted and dirty flags overwrite the old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(interview: MinisteringInterview): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(interviews: List<MinisteringInterview>): List<Long>

    /**
     * These two methods are not suspend functions, so Room rejects them on the main thread unless
     * the database allows main-thread queries. Each returns the number of rows matched by primary
     * key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(ministeringInterview: MinisteringInterview): Int

    @Delete
    fun delete(ministeringInterview: MinisteringInterview): Int

    /**
     * Keeps interviews whose individualUuid is found in MinistryIndividual or in District as
     * either uuid or supervisorUuid. The IS NOT NULL filter matters because a NULL inside a NOT IN
     * list makes the test never true, and then nothing would be deleted.
     */
    @Transaction
    @Query("DELETE FROM MinisteringInterview WHERE individualUuid NOT IN (SELECT individualUuid FROM MinistryIndividual UNION ALL SELECT uuid AS individualUuid FROM District UNION ALL SELECT supervisorUuid AS individualUuid FROM District WHERE supervisorUuid IS NOT NULL)")
    suspend fun deleteAllOrphanedInterviews(): Int

    /**
     * Months with no stored row are simply absent from the result, and an empty month list returns
     * an empty list.
     */
    @Query("SELECT * FROM MinisteringInterview WHERE individualUuid = :individualUuid AND yearMonth IN (:yearMonths)")
    suspend fun findInterviewsForIndividualUuid(individualUuid: String, yearMonths: List<YearMonth>): List<MinisteringInterview>

    /**
     * Counts joined rows rather than distinct people. For example, 3 individuals each with rows in
     * 2 listed months gives 6. An individual who appears in two matching MinistryIndividual rows
     * is counted twice.
     */
    @Query("""
        SELECT COUNT(i.individualUuid) 
        FROM MinisteringInterview AS i
        INNER JOIN MinistryIndividual AS mi ON mi.unitNumber = :unitNumber AND mi.type = :type AND mi.individualUuid = i.individualUuid
        WHERE i.yearMonth IN (:yearMonths)
        """)
    suspend fun findInterviewCountForUnitAndTypeAndMonths(
        unitNumber: Long,
        type: MinisteringType,
        yearMonths: List<YearMonth>
    ): Int

    /**
     * Covers only individuals in child units of the given unit; individuals in the parent unit
     * itself are excluded.
     */
    @Query("""
        SELECT COUNT(i.individualUuid) 
        FROM MinisteringInterview AS i
        INNER JOIN MinistryIndividual AS mi ON mi.unitNumber IN (SELECT unitNumber FROM Unit WHERE parentUnitNumber = :unitNumber) AND mi.type = :type AND mi.individualUuid = i.individualUuid
        WHERE i.yearMonth IN (:yearMonths)
        """)
    suspend fun findInterviewCountForParentUnitAndTypeAndMonths(
        unitNumber: Long,
        type: MinisteringType,
        yearMonths: List<YearMonth>
    ): Int

    /**
     * Matches by district alone, with no type filter.
     */
    @Query("""
        SELECT COUNT(i.individualUuid) 
        FROM MinisteringInterview AS i
        INNER JOIN MinistryIndividual AS mi ON mi.districtUuid = :districtUuid AND mi.individualUuid = i.individualUuid
        WHERE i.yearMonth IN (:yearMonths)
        """)
    suspend fun findInterviewCountForDistrict(
        districtUuid: String,
        yearMonths: List<YearMonth>
    ): Int

}
