/*
 * Queries the links between ministering companionships and the households and individuals they are
 * assigned to. Assignment rows from reports live in ministeringAssignment, with companions in
 * ministeringCompanion, while personal ministering uses PersonalAssignedMinister. The minister
 * queries read one source or the other but return the same AssignedMinister shape. The count
 * queries return Boolean, which Room derives from the single integer result: true when it is not
 * zero.
 */
package org.valnoria.ldstools.database.member.ministeringassignment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment
import org.valnoria.ldstools.repo.member.ministering.AssignedMinister
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.Ministers

/**
 * Room DAO; MemberDatabase_Impl hands out MinisteringAssignmentDao_Impl, which runs these queries.
 */
@Dao
interface MinisteringAssignmentDao {
    suspend fun insert(vararg assignment: MinisteringAssignment)

    suspend fun insertAll(assignments: List<MinisteringAssignment>)

    suspend fun deleteAllOrphanedAssignments(): Int

    /**
     * The inner join to household keeps only assignments whose assignmentUuid is a household. A
     * household assigned to two companionships appears twice, once per companionship.
     */
    @Query("""
            SELECT h.unitNumber,
               h.uuid,
               h.displayName,
               h.sortName,
               h.address,
               h.lat,
               h.lng,
               mA.companionshipUuid AS ministersCompanionshipUuid
        FROM ministeringAssignment mA
                 JOIN household h ON mA.assignmentUuid = h.uuid
        WHERE h.unitNumber = :unitNumber
        ORDER BY h.sortName
        """)
    suspend fun findAssignedHouseholdsByUnitNumber(unitNumber: Long): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>

    /**
     * The caller supplies any wildcards: a filter of %smith% matches any displayName containing
     * smith, and SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("""
            SELECT h.unitNumber,
               h.uuid,
               h.displayName,
               h.sortName,
               h.address,
               h.lat,
               h.lng,
               mA.companionshipUuid AS ministersCompanionshipUuid
        FROM ministeringAssignment mA
                 JOIN household h ON mA.assignmentUuid = h.uuid
        WHERE h.unitNumber = :unitNumber
          AND h.displayName LIKE :filter
        ORDER BY h.sortName
        """)
    suspend fun findAssignedHouseholdsByUnitNumberAndFilter(unitNumber: Long, filter: String): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>

    /**
     * Covers assignments to individuals, joined on to the household for the unit number and
     * address; an individual without a household row is dropped.
     */
    @Query("""
            SELECT h.unitNumber,
               i.uuid,
               i.householdUuid,
               i.individualId,
               i.preferredName,
               i.displayName,
               i.sortName AS sortName,
               i.head,
               i.birthYear,
               i.birthMonth,
               i.birthDay,
               h.address,
               h.lat,
               h.lng,
               mA.companionshipUuid AS ministersCompanionshipUuid
        FROM ministeringAssignment mA
                 JOIN individual i ON mA.assignmentUuid = i.uuid
                 JOIN household h ON i.householdUuid = h.uuid
        WHERE h.unitNumber = :unitNumber
        ORDER BY i.sortName
        """)
    suspend fun findAssignedIndividualsByUnitNumber(unitNumber: Long): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>

    @Query("""
            SELECT h.unitNumber,
               i.uuid,
               i.householdUuid,
               i.individualId,
               i.preferredName,
               i.displayName,
               i.sortName AS sortName,
               i.head,
               i.birthYear,
               i.birthMonth,
               i.birthDay,
               h.address,
               h.lat,
               h.lng,
               mA.companionshipUuid AS ministersCompanionshipUuid
        FROM ministeringAssignment mA
                 JOIN individual i ON mA.assignmentUuid = i.uuid
                 JOIN household h ON i.householdUuid = h.uuid
        WHERE h.unitNumber = :unitNumber
          AND i.displayName LIKE :filter
        ORDER BY i.sortName
        """)
    suspend fun findAssignedIndividualsByUnitNumberAndFilter(unitNumber: Long, filter: String): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>

    /**
     * LEFT JOINs keep every companion of the companionship. A companion missing from the
     * individual table still yields a row, with NULL individualUuid, householdUuid, individualId,
     * unitNumber and preferredName.
     */
    @Query("""
            SELECT i.uuid AS individualUuid,
               h.uuid AS householdUuid,
               i.individualId,
               h.unitNumber,
               i.preferredName
        FROM ministeringCompanion mC
                 LEFT JOIN individual i ON mC.individualUuid = i.uuid
                 LEFT JOIN household h ON i.householdUuid = h.uuid
        WHERE mC.companionshipUuid = :companionshipUuid
        """)
    suspend fun findMinisters(companionshipUuid: String): List<Ministers>

    suspend fun findAssignedHouseholdsByCompanionshipUuid(companionshipUuid: String): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>

    suspend fun findAssignedIndividualsByCompanionshipUuid(companionshipUuid: String): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>

    /**
     * Counts only assignments made to the household itself; assignments to its members are checked
     * by individualsInHouseholdHaveMinisters.
     */
    @Query("SELECT COUNT(1) FROM ministeringAssignment WHERE assignmentUuid = :householdUuid")
    suspend fun householdHasMinisters(householdUuid: String): Boolean

    /**
     * Counts assignments to individuals living in the household that have at least one companion.
     * The join to ministeringCompanion adds a row per companion, which only raises the count.
     * Assignments to the household itself are not counted.
     */
    @Query("""
            SELECT COUNT(1)
            FROM ministeringAssignment mA
                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid
                     JOIN individual i ON mA.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE h.uuid = :householdUuid
        """)
    suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean

    /**
     * Both uuids must match, so an individual whose householdUuid differs from the given household
     * yields false.
     */
    @Query("""
            SELECT COUNT(1)
            FROM ministeringAssignment mA
                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid
                     JOIN individual i ON mA.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE i.uuid = :individualUuid AND h.uuid = :householdUuid
        """)
    suspend fun individualHasMinisters(individualUuid: String, householdUuid: String): Boolean

    fun findAssignedMinistersForHouseholdFromReportsFlow(householdUuid: String): Flow<List<AssignedMinister>>

    fun findAssignedMinistersForHouseholdFromPersonalMinisteringFlow(householdUuid: String): Flow<List<AssignedMinister>>

    /**
     * One query covers ministers assigned to the household and ministers assigned to the
     * individual. DISTINCT drops repeats only when every column matches, so a minister assigned to
     * both through assignments of different type stays as two rows. The NULL columns fill
     * AssignedMinister's assigned-person fields, which this query does not supply.
     */
    @Query("""
            SELECT DISTINCT mC.companionshipUuid,
                            i.uuid AS individualUuid,
                            i.householdUuid,
                            i.individualId,
                            h.unitNumber,
                            i.displayName,
                            i.sortName AS sortName,
                            mA.type,
                            mA.assignmentType AS assignmentType,
                            NULL AS assignedIndividual,
                            NULL AS assignedSort
            FROM ministeringCompanion mC
                     JOIN individual i ON mC.individualUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid
            WHERE mA.assignmentUuid = :householdUuid
               OR mA.assignmentUuid = :individualUuid
            ORDER BY assignmentType, sortName
        """)
    /**
     * Sorted by assignmentType, then by the minister's sortName, using the select aliases.
     */
    fun findAssignedMinistersForIndividualFromReportsFlow(householdUuid: String, individualUuid: String): Flow<List<AssignedMinister>>

    fun findAssignedMinistersForIndividualFromReportsFlow(unitNumber: Long, individualUuid: String): Flow<List<AssignedMinister>>

    /**
     * Same column shape as the report query, but pAM.assignmentUuid stands in as
     * companionshipUuid. So that column holds the uuid of the assigned household or individual
     * rather than a companionship, and pAM.ministerUuid gives the minister.
     */
    @Query("""
            SELECT DISTINCT pAM.assignmentUuid AS companionshipUuid,
                            i.uuid AS individualUuid,
                            i.householdUuid,
                            i.individualId,
                            h.unitNumber,
                            i.displayName,
                            i.sortName AS sortName,
                            pAM.type,
                            pAM.assignmentType AS assignmentType,
                            NULL AS assignedIndividual,
                            NULL AS assignedSort
            FROM PersonalAssignedMinister pAM
                     JOIN individual i ON pAM.ministerUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE pAM.assignmentUuid = :householdUuid
               OR pAM.assignmentUuid = :individualUuid
            ORDER BY assignmentType, sortName
        """)
    /**
     * Both uuids are matched against the same assignmentUuid column, so entries made for either
     * the household or the individual are returned.
     */
    fun findAssignedMinistersForIndividualFromPersonalMinisteringFlow(householdUuid: String, individualUuid: String): Flow<List<AssignedMinister>>

    fun findAssignedMinistersForIndividualFromPersonalMinisteringFlow(unitNumber: Long, individualUuid: String): Flow<List<AssignedMinister>>

    fun hasMinisteringSistersAndOrBrothersFlow(unitNumber: Long, individualUuid: String): Flow<Boolean>
}
