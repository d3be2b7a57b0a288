/*
 * Room access for per-unit statistics rows: inserts, a Flow of one unit's row, a Flow that totals
 * a parent's child units, and pruning deletes. The Flow queries re-run when the tables they read
 * change, so observers see new figures after inserts and lose stale ones after deletes.
 */
package org.valnoria.ldstools.model.db.member.unitstatistics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitStatisticsDao {
    /**
     * IGNORE leaves a row with a conflicting key untouched, so inserting fresh figures over stored
     * ones does not replace them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entity: UnitStatistics)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<UnitStatistics>)

    /**
     * Emits null while no row exists for the unit, then the row once it is inserted.
     */
    @Query("SELECT * FROM unit_statistics WHERE unitNumber = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

    /**
     * Sums the statistics of the parent unit's child units into one row keyed by the parent's
     * number.
     */
    @Query(
        """
            SELECT unit.parentUnitNumber AS unitNumber,
                   SUM(totalMembers) AS totalMembers,
                   SUM(men) AS men,
                   SUM(highPriests) AS highPriests,
                   SUM(elders) AS elders,
                   SUM(prospectiveElders) AS prospectiveElders,
                   SUM(women) AS women,
                   SUM(youngMen) AS youngMen,
                   SUM(priests) AS priests,
                   SUM(teachers) AS teachers,
                   SUM(deacons) AS deacons,
                   SUM(youngWomen) AS youngWomen,
                   SUM(laurels) AS laurels,
                   SUM(miaMaids) AS miaMaids,
                   SUM(beehive) AS beehive,
                   SUM(children) AS children,
                   SUM(infants) AS infants,
                   SUM(households) AS households,
                   SUM(householdsWithoutMelchizedekPriesthoodHolder) AS householdsWithoutMelchizedekPriesthoodHolder,
                   SUM(householdsWithYouth) AS householdsWithYouth,
                   SUM(householdsWithChildren) AS householdsWithChildren,
                   SUM(householdsWithSingleParentAndYouthOrChildren) AS householdsWithSingleParentAndYouthOrChildren,
                   SUM(adults) AS adults,
                   SUM(marriedAdults) AS marriedAdults,
                   SUM(singleAdults) AS singleAdults,
                   SUM(youngSingleAdults) AS youngSingleAdults,
                   SUM(endowedAdults) AS endowedAdults,
                   SUM(endowedWithRecommend) AS endowedWithRecommend,
                   SUM(endowedWithoutRecommend) AS endowedWithoutRecommend,
                   SUM(recentConverts) AS recentConverts,
                   SUM(adultMaleRecentConverts) AS adultMaleRecentConverts,
                   SUM(adultFemaleRecentConverts) AS adultFemaleRecentConverts,
                   SUM(youngMenRecentConverts) AS youngMenRecentConverts,
                   SUM(youngWomenRecentConverts) AS youngWomenRecentConverts,
                   SUM(childrenAge8to11RecentConverts) AS childrenAge8to11RecentConverts,
                   SUM(recentConvertsEligibleForOrdination) AS recentConvertsEligibleForOrdination,
                   SUM(ordainedRecentConverts) AS ordainedRecentConverts,
                   SUM(unordainedRecentConverts) AS unordainedRecentConverts,
                   SUM(individualsNotIncluded) AS individualsNotIncluded,
                   SUM(membersOfRecordAge9OrOlder) AS membersOfRecordAge9OrOlder,
                   SUM(baptizedNotConfirmed) AS baptizedNotConfirmed,
                   SUM(invalidBirthdate) AS invalidBirthdate
            FROM unitStatistics
                     JOIN unit ON unit.unitNumber = unitStatistics.unitNumber
            WHERE unit.parentUnitNumber = :unitNumber
            GROUP BY unit.parentUnitNumber
        """
    )
    /**
     * For parent 100 with children 101 (totalMembers 40) and 102 (totalMembers 60), the join keeps
     * both rows, GROUP BY makes one group, and the emitted row has unitNumber 100 and totalMembers
     * 100. Children without a statistics row add nothing; if none has one there is no group and
     * the Flow emits null. Each sum is aliased to a field name so Room can fill a UnitStatistics
     * from the result.
     */
    fun findByParentUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?>

    /**
     * Deletes rows whose parentUnitNumber is listed and returns how many were removed.
     */
    @Query("DELETE FROM unit_statistics WHERE parentUnitNumber IN (:unitNumbers)")
    suspend fun deleteStatisticsForUnits(unitNumbers: List<Long>): Int

    /**
     * Keeps only rows for listed units and returns the count removed; with an empty list, NOT IN
     * matches every row and all are deleted.
     */
    @Query("DELETE FROM unit_statistics WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteStatisticsNotInUnits(unitNumbers: List<Long>): Int
}
