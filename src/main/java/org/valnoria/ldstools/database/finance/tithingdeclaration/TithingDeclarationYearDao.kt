/*
 * Declares the Room queries on the TithingDeclarationYears table, which these queries filter by
 * unitNumber, year and isProxy, and which also holds completedDate. Reads either return Flows that
 * emit again when the table changes or suspend for a single result. Inserts replace rows on
 * conflict, and each delete returns the number of rows it removed.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.UnitDeclaration
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity

@Dao
interface TithingDeclarationYearDao {

    /*
    FINDS
     */

    @Query("SELECT DISTINCT year FROM TithingDeclarationYears WHERE unitNumber = :unitNumber")
    fun findAvailableYearsForUnitFlow(unitNumber: UnitNumber): Flow<List<Int>>

    /**
     * DISTINCT collapses a year shared by several units into one entry; there is no ORDER BY, so
     * the order of the list is not fixed.
     */
    @Query("SELECT DISTINCT year FROM TithingDeclarationYears WHERE unitNumber IN (:unitNumbers)")
    suspend fun findAvailableYearsForUnits(unitNumbers: List<UnitNumber>): List<Int>

    @Query("SELECT DISTINCT year FROM TithingDeclarationYears")
    fun findAvailableYearsFlow(): Flow<List<Int>>

    /**
     * DISTINCT merges rows that differ only in isProxy, which gives one UnitDeclaration per unit
     * for the year.
     */
    @Query("SELECT DISTINCT year, unitNumber FROM TithingDeclarationYears WHERE year = :year AND unitNumber IN (:unitNumbers)")
    fun findUnitDeclarationsFlow(year: Int, unitNumbers: List<UnitNumber>): Flow<List<UnitDeclaration>>

    @Query("SELECT isProxy FROM TithingDeclarationYears WHERE year = :year AND unitNumber = :unitNumber")
    suspend fun isProxyForYear(year: Int, unitNumber: UnitNumber): Boolean

    /**
     * The result is nullable, so the flow can emit null when the stored date is null or when no
     * row matches.
     */
    @Query("SELECT completedDate FROM TithingDeclarationYears WHERE year = :year AND unitNumber = :unitNumber")
    fun findCompletedDateFlow(year: Int, unitNumber: UnitNumber): Flow<PartialDate?>

    /*
    INSERTS
     */

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(vararg entity: TithingDeclarationYearEntity)

    /*
    DELETES
     */

    @Query("DELETE FROM TithingDeclarationYears WHERE isProxy = :proxy")
    suspend fun deleteAllForProxy(proxy: Boolean): Int

    /**
     * Each delete touches only one isProxy value, so proxy and non-proxy rows can be cleared
     * separately; the returned Int is the count of deleted rows.
     */
    @Query("DELETE FROM TithingDeclarationYears WHERE isProxy = :proxy AND year IN (:years)")
    suspend fun deleteAllForYearsAndProxy(years: List<Int>, proxy: Boolean): Int

    @Query("DELETE FROM TithingDeclarationYears WHERE isProxy = :proxy AND unitNumber IN (:unitNumbers)")
    suspend fun deleteAllForUnitNumbersAndProxy(unitNumbers: List<UnitNumber>, proxy: Boolean): Int

    @Query("DELETE FROM TithingDeclarationYears WHERE year = :year AND unitNumber = :unitNumber AND isProxy = :proxy")
    suspend fun deleteForUnitNumberYearAndProxy(unitNumber: UnitNumber, year: Int, proxy: Boolean): Int

}
