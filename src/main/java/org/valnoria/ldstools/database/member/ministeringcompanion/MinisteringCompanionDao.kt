/*
 * Reads and writes ministering-companion rows. Each row ties one individual to a district and a
 * companionship, and several rows can share one companionshipUuid. The count queries use
 * COUNT(DISTINCT companionshipUuid), so a companionship counts once however many members it has,
 * and they are scoped by unit, by parent unit through the unit table, or by district. The display
 * queries join district, individual and household to give one row per companion with its type,
 * name, address and coordinates. Their rows are ordered so that members of one companionship sit
 * together. The Flow variants re-emit whenever the tables they read change.
 */
package org.valnoria.ldstools.database.member.ministeringcompanion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion
import org.valnoria.ldstools.repo.member.ministering.MemberMinisteringCompanion

/**
 * Room DAO; MemberDatabase_Impl hands out MinisteringCompanionDao_Impl, which runs these queries.
 */
@Dao
interface MinisteringCompanionDao {
    /**
     * On a clash with a unique key, REPLACE deletes the stored row and writes the new one, so
     * re-inserting a companion overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg companion: MinisteringCompanion)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<MinisteringCompanion>)

    suspend fun deleteAllOrphanedCompanions(): Int

    /**
     * Counts companionships, not companions: three rows sharing one companionshipUuid add 1. The
     * district must belong to the given unit and have the given type.
     */
    @Query("""
            SELECT COUNT(DISTINCT companionshipUuid)
        FROM ministeringCompanion
                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid
                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber
        WHERE unit.unitNumber = :unitNumber
          AND ministeringDistrict.type = :type
        """)
    suspend fun findCompanionshipCountForUnitAndType(unitNumber: Long, type: MinisteringType): Int

    /**
     * Same count as the unit version, but it matches districts whose unit has the given number as
     * parentUnitNumber, so it totals over that parent's child units.
     */
    @Query("""
            SELECT COUNT(DISTINCT companionshipUuid)
        FROM ministeringCompanion
                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid
                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber
        WHERE unit.parentUnitNumber = :unitNumber
          AND ministeringDistrict.type = :type
        """)
    suspend fun findCompanionshipCountForParentUnitAndType(unitNumber: Long, type: MinisteringType): Int

    /**
     * There is no join to ministeringDistrict, so type plays no part here. A district with no
     * companion rows gives 0.
     */
    @Query("""
            SELECT COUNT(DISTINCT companionshipUuid)
        FROM ministeringCompanion
        WHERE districtUuid = :districtUuid
        """)
    suspend fun findCompanionshipCountForDistrict(districtUuid: String): Int

    /**
     * Returns whole companionships in which any member's displayName matches searchText. The
     * correlated subquery tests the companionship, not the row, so a match on one companion brings
     * in all its companions. LIKE uses searchText exactly as given, so the caller adds wildcards
     * for a substring match, for example '%ann%'. The LEFT JOINs keep companions with no
     * individual or household row. IFNULL turns their householdUuid, displayName and address into
     * empty strings, while individualId, unitNumber, lat and lng may stay null.
     */
    @Query("""
            SELECT mC.companionshipUuid,
                   mC.individualUuid,
                   IFNULL(i.householdUuid, '') AS householdUuid,
                   i.individualId,
                   h.unitNumber,
                   mD.type,
                   IFNULL(i.displayName, '') AS displayName,
                   IFNULL(h.address, '') AS address,
                   h.lat,
                   h.lng
            FROM ministeringCompanion mC
                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
                     LEFT JOIN household h on i.householdUuid = h.uuid
            WHERE mC.districtUuid = :districtUuid
            AND (
                SELECT COUNT(1) FROM individual ind
                    JOIN ministeringCompanion c ON ind.uuid = c.individualUuid
                    WHERE ind.displayName LIKE :searchText AND c.companionshipUuid = mC.companionshipUuid
            ) > 0
            ORDER BY mC.companionshipUuid, i.sortName
        """)
    suspend fun findDisplayCompanionsForDistrict(districtUuid: String, searchText: String): List<DisplayMinisteringCompanion>

    /**
     * Same columns, joins and ordering as the search variant, with no name filter. Every companion
     * in the district is returned.
     */
    @Query("""
            SELECT mC.companionshipUuid,
                   mC.individualUuid,
                   IFNULL(i.householdUuid, '') AS householdUuid,
                   i.individualId,
                   h.unitNumber,
                   mD.type,
                   IFNULL(i.displayName, '') AS displayName,
                   IFNULL(h.address, '') AS address,
                   h.lat,
                   h.lng
            FROM ministeringCompanion mC
                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
                     LEFT JOIN household h on i.householdUuid = h.uuid
            WHERE mC.districtUuid = :districtUuid 
            ORDER BY mC.companionshipUuid, i.sortName
        """)
    suspend fun findDisplayCompanionsForDistrict(districtUuid: String): List<DisplayMinisteringCompanion>

    /**
     * Filters by companionship rather than district, so it returns that companionship's members
     * together with their district's type.
     */
    @Query("""
            SELECT mC.companionshipUuid,
                   mC.individualUuid,
                   IFNULL(i.householdUuid, '') AS householdUuid,
                   i.individualId,
                   h.unitNumber,
                   mD.type,
                   IFNULL(i.displayName, '') AS displayName,
                   IFNULL(h.address, '') AS address,
                   h.lat,
                   h.lng
            FROM ministeringCompanion mC
                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
                     LEFT JOIN household h on i.householdUuid = h.uuid
            WHERE mC.companionshipUuid = :companionshipUuid 
            ORDER BY mC.companionshipUuid, i.sortName
        """)
    suspend fun findDisplayCompanionsForUuid(companionshipUuid: String): List<DisplayMinisteringCompanion>

    @Query("""
            SELECT mC.companionshipUuid,
                   mC.individualUuid,
                   IFNULL(i.householdUuid, '') AS householdUuid,
                   i.individualId,
                   h.unitNumber,
                   mD.type,
                   IFNULL(i.displayName, '') AS displayName,
                   IFNULL(h.address, '') AS address,
                   h.lat,
                   h.lng
            FROM ministeringCompanion mC
                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
                     LEFT JOIN household h on i.householdUuid = h.uuid
            WHERE mC.companionshipUuid = :companionshipUuid 
            ORDER BY mC.companionshipUuid, i.sortName
        """)
    /**
     * Same query as findDisplayCompanionsForUuid, delivered as a Flow that re-runs on table
     * changes. An unknown companionshipUuid emits an empty list.
     */
    fun findDisplayCompanionByUuid(companionshipUuid: String): Flow<List<DisplayMinisteringCompanion>>

    suspend fun findInterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>, searchText: String): List<DisplayMinisteringCompanion>

    suspend fun findInterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion>

    suspend fun findUninterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>, searchText: String): List<DisplayMinisteringCompanion>

    suspend fun findUninterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion>

    /**
     * Room maps the COUNT(1) result to Boolean, so any count above zero reads as true. The inner
     * joins skip companions whose individual or household row is absent.
     */
    @Query("""
            SELECT COUNT(1)
            FROM ministeringCompanion mC
                     JOIN individual i ON mC.individualUuid = i.uuid
                     JOIN household h on i.householdUuid = h.uuid
            WHERE h.uuid = :householdUuid
        """)
    suspend fun individualsInHouseholdHasAssignments(householdUuid: String): Boolean

    /**
     * True only when the individual's stored householdUuid equals the given one. An individual
     * filed under another household reads as false even when it has assignments.
     */
    @Query("""
            SELECT COUNT(1)
            FROM ministeringCompanion mC
                     JOIN individual i ON mC.individualUuid = i.uuid
                     JOIN household h on i.householdUuid = h.uuid
            WHERE i.uuid = :individualUuid AND h.uuid = :householdUuid
        """)
    suspend fun individualHasAssignments(individualUuid: String, householdUuid: String): Boolean

    suspend fun findMemberCompanionsForCompanionshipExcludeIndividual(companionshipUuid: String, individualUuid: String): List<MemberMinisteringCompanion>

    /**
     * DISTINCT returns each companionship once even if the individual appears in it more than
     * once. A householdUuid mismatch gives an empty list.
     */
    @Query("""
            SELECT DISTINCT companionshipUuid
            FROM ministeringCompanion
                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
            WHERE individual.uuid = :individualUuid
              AND individual.householdUuid = :householdUuid
        """)
    suspend fun findCompanionshipUuidsForIndividual(individualUuid: String, householdUuid: String): List<String>

    @Query("""
            SELECT DISTINCT companionshipUuid
            FROM ministeringCompanion
                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
            WHERE individual.uuid = :individualUuid
              AND individual.householdUuid = :householdUuid
        """)
    /**
     * Flow form of the same query, re-emitted when companion or individual rows change.
     */
    fun findCompanionshipUuidsForIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<String>>

    @Query("""
            SELECT DISTINCT companionshipUuid
            FROM ministeringCompanion
                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
            WHERE individual.uuid = :individualUuid
              AND individual.unitNumber = :unitNumber
        """)
    /**
     * This overload scopes by the individual's unitNumber instead of householdUuid. The parameter
     * order, with unitNumber first, is what separates it from the household overload.
     */
    fun findCompanionshipUuidsForIndividualFlow(unitNumber: Long, individualUuid: String): Flow<List<String>>

    @Query("""
            SELECT COUNT(1)
            FROM ministeringCompanion mC
             JOIN individual i ON mC.individualUuid = i.uuid
             WHERE i.uuid = :individualUuid AND i.unitNumber = :unitNumber
        """)
    /**
     * Emits true while the individual, within that unit, has at least one companion row. The
     * nonzero COUNT maps to true.
     */
    fun hasMinisteringAssignmentFlow(unitNumber: Long, individualUuid: String): Flow<Boolean>
}
