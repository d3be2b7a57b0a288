/*
 * Queries per-individual statistic records in unitStatisticsRecords, each tagged with a
 * UnitStatisticType, a unitNumber and a parentUnitNumber. Every lookup comes in a pair: one
 * filters on the record's own unitNumber and the other on parentUnitNumber, so a caller can ask
 * about one unit or about all units under a parent in the same way. Records are joined to the
 * individuals table to build display rows, and the Flow variants re-emit when either table
 * changes.
 */
package org.valnoria.ldstools.database.member.unitstatisticsindividual

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord
import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

@Dao
interface UnitStatisticsRecordDao {

    /**
     * Conflicting records are replaced instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: UnitStatisticsRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<UnitStatisticsRecord>)

    /**
     * The exists subquery yields 0 or 1, which Room maps to the Boolean, and it stops at the first
     * matching record.
     */
    @Query("select exists(select 1 from unitStatisticsRecords where unitNumber = :unitNumber and type = :type)")
    suspend fun hasEntriesForTypeAndUnit(type: UnitStatisticType, unitNumber: Long): Boolean

    @Query("select exists(select 1 from unitStatisticsRecords where parentUnitNumber = :unitNumber and type = :type)")
    suspend fun hasEntriesForTypeAndParentUnit(type: UnitStatisticType, unitNumber: Long): Boolean

    /**
     * Joins on headOfHouseIndividualId, so a record matches every individual whose head of house
     * is the record's individual. Rows follow the record's localSortOrder, not the individuals'
     * sortKey.
     */
    @Query("select * from unitStatisticsRecords inner join individuals on individuals.headOfHouseIndividualId = unitStatisticsRecords.individualId where unitStatisticsRecords.type = :type and unitNumber = :unitNumber order by unitStatisticsRecords.localSortOrder")
    fun findAllHouseholdsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>>

    @Query("select * from unitStatisticsRecords inner join individuals on individuals.headOfHouseIndividualId = unitStatisticsRecords.individualId where unitStatisticsRecords.type = :type and parentUnitNumber = :unitNumber order by unitStatisticsRecords.localSortOrder")
    fun findAllHouseholdsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>>

    /**
     * Joins on the individual's own id, giving one row per matching record, sorted by
     * individuals.sortKey.
     */
    @Query("select * from unitStatisticsRecords inner join individuals on individuals.individualId = unitStatisticsRecords.individualId where unitStatisticsRecords.type = :type and unitNumber = :unitNumber order by individuals.sortKey")
    fun findAllIndividualsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>>

    @Query("select * from unitStatisticsRecords inner join individuals on individuals.individualId = unitStatisticsRecords.individualId where unitStatisticsRecords.type = :type and parentUnitNumber = :unitNumber order by individuals.sortKey")
    fun findAllIndividualsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>>

    /**
     * Grouping by type returns each type once, so the list holds the distinct types that have
     * records for the unit.
     */
    @Query("select type from unitStatisticsRecords where unitNumber = :unitNumber group by type")
    fun findTypesWithMembersByUnitNumberFlow(unitNumber: Long): Flow<List<UnitStatisticType>>

    @Query("select type from unitStatisticsRecords where parentUnitNumber = :unitNumber group by type")
    fun findTypesWithMembersByParentUnitNumberFlow(unitNumber: Long): Flow<List<UnitStatisticType>>

}
