/*
 * Room reads of stored tithing declaration counts for a single stat type, summed over one unit or
 * several and one year or several. Each read is a Flow that Room re-runs when
 * TithingDeclarationStats changes, and insertAll writes the rows. Every query aliases its columns
 * to the DeclarationStats field names so Room can map the results.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity

@Dao
interface TithingDeclarationStatsDao {
    /**
     * Selects the year argument rather than the column, so the single ungrouped row still carries
     * the requested year when no stats row matches.
     */
    @Query("SELECT :year as year, sum(potential) as potential, sum(full) as full, sum(part) as part, sum(non) as non, sum(leaderDeclared) as leaderDeclared FROM TithingDeclarationStats WHERE unitNumber in :unitNumbers AND year=:year AND type=:type")
    fun findCombinedDeclarationStatsForUnitsFlow(unitNumbers: List<UnitNumber>, year: Int, type: TithingDeclarationStatType): Flow<DeclarationStats>

    /**
     * Grouped by year, so each requested year that has rows yields one summed entry across all the
     * listed units; years with no rows are absent from the list.
     */
    @Query("SELECT year, sum(potential) as potential, sum(full) as full, sum(part) as part, sum(non) as non, sum(leaderDeclared) as leaderDeclared FROM TithingDeclarationStats WHERE unitNumber in :unitNumbers AND year in :years AND type=:type GROUP BY year")
    fun findCombinedDeclarationStatsForYearsFlow(unitNumbers: List<UnitNumber>, years: List<Int>, type: TithingDeclarationStatType): Flow<List<DeclarationStats>>

    @Query("SELECT year, sum(potential) as potential, sum(full) as full, sum(part) as part, sum(non) as non, sum(leaderDeclared) as leaderDeclared FROM TithingDeclarationStats WHERE unitNumber=:unitNumber AND year in :years AND type=:type GROUP BY year")
    fun findDeclarationStatsForYearsFlow(unitNumber: UnitNumber, years: List<Int>, type: TithingDeclarationStatType): Flow<List<DeclarationStats>>

    /**
     * Same shape as the combined query above but for one unit, again taking year from the
     * argument.
     */
    @Query("SELECT :year as year, sum(potential) as potential, sum(full) as full, sum(part) as part, sum(non) as non, sum(leaderDeclared) as leaderDeclared FROM TithingDeclarationStats WHERE unitNumber=:unitNumber AND year=:year AND type=:type")
    fun findDeclarationStatsFlow(unitNumber: UnitNumber, year: Int, type: TithingDeclarationStatType): Flow<DeclarationStats>

    /**
     * REPLACE overwrites any existing row with the same unit, year and type key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stats: Collection<TithingDeclarationStatsEntity>)
}
