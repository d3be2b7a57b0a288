/*
 * Room queries listing the individuals or households counted under a statistic type, filtered
 * either by the record's unit or by the person's or household's own unit, plus matching existence
 * checks. List queries return Flows that re-emit on table changes.
 */
package org.valnoria.ldstools.model.db.member.unitstatisticsindividual

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.household.DisplayHousehold
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.data.report.UnitStatisticType

@Dao
interface UnitStatisticsRecordDao {
    /**
     * IGNORE drops a record whose type, unit and uuid already exist.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entity: UnitStatisticsRecord)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<UnitStatisticsRecord>)

    /**
     * The comma join with ON acts as an inner join, so records without a matching individual uuid
     * drop out; the filter uses the record's own unitNumber.
     */
    @Query("SELECT i.* FROM unit_statistics_record u, individual i ON u.uuid = i.uuid WHERE u.type = :type AND u.unitNumber = :unitNumber")
    fun findAllIndividualsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>>

    /**
     * The filter uses the individual's unitNumber instead, so records stored under any unit are
     * listed for people whose own unit is the given number.
     */
    @Query("SELECT i.* FROM unit_statistics_record u, individual i ON u.uuid = i.uuid WHERE u.type = :type AND i.unitNumber = :unitNumber")
    fun findAllIndividualsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>>

    @Query("SELECT EXISTS (SELECT 1 FROM unit_statistics_record WHERE type = :type AND unitNumber = :unitNumber)")
    suspend fun hasEntriesForTypeAndUnit(type: UnitStatisticType, unitNumber: Long): Boolean

    /**
     * Uses the same join and filter as the list query above, so it is true exactly when that list
     * would be non-empty.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM unit_statistics_record u, individual i ON u.uuid = i.uuid WHERE u.type = :type AND i.unitNumber = :unitNumber)")
    suspend fun hasEntriesForTypeAndParentUnit(type: UnitStatisticType, unitNumber: Long): Boolean

    /**
     * Same join on household uuid, so only records whose uuid names a household appear here.
     */
    @Query("SELECT h.* FROM unit_statistics_record u, household h ON u.uuid = h.uuid WHERE u.type = :type AND u.unitNumber = :unitNumber")
    fun findAllHouseholdsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>>

    @Query("SELECT h.* FROM unit_statistics_record u, household h ON u.uuid = h.uuid WHERE u.type = :type AND h.unitNumber = :unitNumber")
    fun findAllHouseholdsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>>
}
