/*
 * Room DAO for PersonalMinisteringCompanion rows, which link to assignments through
 * companionshipUuid. Its queries answer whether an individual or household has a ministering
 * assignment, or through which companionships it does. Boolean queries return true when COUNT(1)
 * is nonzero, and the Flow queries re-emit when their tables change.
 */
package org.valnoria.ldstools.database.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringCompanion

@Dao
interface PersonalMinisteringCompanionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companion: Array<PersonalMinisteringCompanion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalMinisteringCompanion>)

    @Query("DELETE FROM PersonalMinisteringCompanion WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int

    /**
     * Chains companion to assignment to individual to household, so it counts assignments made to
     * any individual in the household, one per matching joined row.
     */
    @Query(
        """
            SELECT COUNT(1)
            FROM PersonalMinisteringCompanion pMC
                     JOIN PersonalMinisteringAssignment pMA ON pMC.companionshipUuid = pMA.companionshipUuid
                     JOIN individual i ON pMA.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE h.uuid = :householdUuid
        """
    )
    suspend fun individualsInHouseholdHaveAssignments(householdUuid: String): Boolean

    @Query(
        """
            SELECT COUNT(1)
            FROM PersonalMinisteringCompanion pMC
                     JOIN PersonalMinisteringAssignment pMA ON pMC.companionshipUuid = pMA.companionshipUuid
                     JOIN individual i ON pMA.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE i.uuid = :individualUuid AND h.uuid = :householdUuid
        """
    )
    suspend fun individualHasAssignments(individualUuid: String, householdUuid: String): Boolean


    /**
     * Every PersonalMinisteringCompanion row sharing a matched companionshipUuid yields a row, so
     * one companionship with two companion rows returns its uuid twice.
     */
    @Query(
        """
            SELECT pMC.companionshipUuid FROM PersonalMinisteringCompanion pMC
            JOIN PersonalMinisteringAssignment pMA ON pMC.companionshipUuid = pMA.companionshipUuid
            JOIN Individual i ON pMA.assignmentUuid =  i.uuid
            WHERE i.uuid = :individualUuid AND i.unitNumber = :unitNumber
        """
    )
    fun findCompanionshipUuidsForIndividualFlow(unitNumber: Long, individualUuid: String): Flow<List<String>>

    /**
     * Shares its name with the query above but is told apart by parameter types. It matches
     * assignments made to the individual's household. Because the WHERE clause tests h.uuid, rows
     * with no matching household are dropped despite the LEFT JOIN.
     */
    @Query(
        """
            SELECT pMC.companionshipUuid FROM PersonalMinisteringCompanion pMC
            JOIN PersonalMinisteringAssignment pMA ON pMC.companionshipUuid = pMA.companionshipUuid
            JOIN Individual i ON pMA.assignmentUuid = i.householdUuid
              LEFT JOIN Household h on i.householdUuid = h.uuid
            WHERE i.uuid = :individualUuid AND h.uuid = :householdUuid
        """
    )
    fun findCompanionshipUuidsForIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<String>>

    /**
     * Each assignment is joined to an individual and to a household with that uuid, whenever
     * either exists. unitNumber only takes part in the third condition, which needs both joins to
     * have matched.
     */
    @Query(
        """
            SELECT COUNT(1) FROM PersonalMinisteringCompanion pMC
            JOIN PersonalMinisteringAssignment pMA ON pMC.companionshipUuid = pMA.companionshipUuid
              LEFT JOIN Individual i ON i.uuid = pMA.assignmentUuid LEFT JOIN household h ON h.uuid = pMA.assignmentUuid
            WHERE i.uuid = :individualUuid OR h.uuid = :individualUuid OR (h.uuid = i.householdUuid AND i.unitNumber = :unitNumber)
        """
    )
    fun hasMinisteringAssignmentFlow(unitNumber: Long, individualUuid: String): Flow<Boolean>
}
