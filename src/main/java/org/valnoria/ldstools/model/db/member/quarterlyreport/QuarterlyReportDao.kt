package org.valnoria.ldstools.model.db.member.quarterlyreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Year/quarter bounds are inclusive on both ends: with min 2022-3 and max 2023-2, rows 2022-3,
 * 2022-4, 2023-1 and 2023-2 match.
 */
@Dao
interface QuarterlyReportDao {

    /**
     * Find all QuarterlyReports for unitNumber parent and all its child units, one per year and quarter,
     * sorted by year desc then quarter desc
     */
    @Query(
        """
            SELECT *
            FROM QuarterlyReport
            WHERE unitNumber IN (SELECT unitNumber FROM Unit WHERE parentUnitNumber = :unitNumber OR unitNumber = :unitNumber)
              AND (
                year < :maxYear 
                OR (year = :maxYear AND quarter <= :maxQuarter)
              )
              AND (
                year > :minYear 
                OR (year = :minYear AND quarter >= :minQuarter)
              )              
            GROUP BY year, quarter
            ORDER BY year DESC, quarter DESC
        """
    )
    /**
     * GROUP BY without aggregates keeps one row per year and quarter, taken from whichever
     * matching unit SQLite picks, so its unitNumber, version and available come from an arbitrary
     * unit.
     */
    fun findAllAvailableReportsForParentUnitFlow(
        unitNumber: Long,
        maxYear: Int,
        maxQuarter: Int,
        minYear: Int,
        minQuarter: Int,
    ): Flow<List<QuarterlyReport>>

    /**
     * Find all QuarterlyReports for the unitNumber, sorted by year desc then quarter desc
     */
    @Query(
        """
            SELECT *
            FROM QuarterlyReport
            WHERE unitNumber = :unitNumber
              AND (
                year < :maxYear 
                OR (year = :maxYear AND quarter <= :maxQuarter)
              )
              AND (
                year > :minYear 
                OR (year = :minYear AND quarter >= :minQuarter)
              )
            ORDER BY year DESC, quarter DESC
        """
    )
    fun findAllAvailableReportsForUnitFlow(
        unitNumber: Long,
        maxYear: Int,
        maxQuarter: Int,
        minYear: Int,
        minQuarter: Int,
    ): Flow<List<QuarterlyReport>>

    /**
     * Find all QuarterlyReports for unitNumbers, sorted by year desc then quarter desc
     */
    @Query(
        """
            SELECT *
            FROM QuarterlyReport
            WHERE unitNumber IN (:unitNumbers)
              AND (
                year < :maxYear 
                OR (year = :maxYear AND quarter <= :maxQuarter)
              )
              AND (
                year > :minYear 
                OR (year = :minYear AND quarter >= :minQuarter)
              )              
            ORDER BY year DESC, quarter DESC            
        """
    )
    /**
     * Not a Flow, so this reads once; call it off the main thread.
     */
    fun findAllReportsForUnits(
        unitNumbers: List<Long>,
        maxYear: Int,
        maxQuarter: Int,
        minYear: Int,
        minQuarter: Int,
    ): List<QuarterlyReport>

    /**
     * Returns the number of rows deleted; an empty list deletes nothing.
     */
    @Query("DELETE FROM QuarterlyReport WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteQuartersForUnits(unitNumbers: List<Long>): Int

    /**
     * unitNumbers should be a list of all Units in DB, so that only those un-mapped from current user are deleted
     */
    @Query("DELETE FROM QuarterlyReport WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteQuartersNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Removes this report for every unit, since reportId is shared across units.
     */
    @Query("DELETE FROM QuarterlyReport WHERE reportId = :reportId")
    suspend fun deleteByReportId(reportId: String): Int

    /**
     * REPLACE overwrites an existing row with the same reportId and unitNumber.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<QuarterlyReport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReport)
}
