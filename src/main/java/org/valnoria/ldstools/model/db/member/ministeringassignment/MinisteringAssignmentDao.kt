/*
 * Declares the storage operations for MinisteringAssignment rows: inserts, a bulk delete, minister
 * lookups, display lookups of assigned households and individuals, and Boolean existence checks.
 * Members marked suspend run once inside a coroutine. The non-suspend members ending in Flow
 * return a stream that the caller collects. Lookups are keyed by a household or individual uuid, a
 * companionship uuid, or a unit number with or without a filter string.
 */
package org.valnoria.ldstools.model.db.member.ministeringassignment

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.ministering.AssignedMinister
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.Ministers

interface MinisteringAssignmentDao {

    /**
     * The vararg and List overloads take the same row type, so callers pick whichever shape they
     * already hold.
     */
    suspend fun insert(vararg assignment: MinisteringAssignment)

    suspend fun insertAll(assignments: List<MinisteringAssignment>)


    /**
     * Returns an Int, not Unit, so callers can inspect the result of the delete.
     */
    suspend fun deleteAllOrphanedAssignments(): Int


    /**
     * Not suspend: the call returns a Flow at once, and work happens only when the Flow is
     * collected.
     */
    fun findAssignedMinistersForHouseholdFlow(householdUuid: String): Flow<List<AssignedMinister>>

    /**
     * Takes householdUuid before individualUuid, the reverse of individualHasMinisters, so check
     * the argument order when switching between them.
     */
    suspend fun findAssignedMinistersForIndividual(householdUuid: String, individualUuid: String): List<AssignedMinister>

    fun findAssignedMinistersForIndividualFlow(householdUuid: String, individualUuid: String): Flow<List<AssignedMinister>>


    /**
     * The three household lookups return the same display type and differ only in the key: unit
     * plus filter, companionship, or unit alone.
     */
    suspend fun findAssignedHouseholdsByUnitNumberAndFilter(
        unitNumber: Long,
        filter: String,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>

    suspend fun findAssignedHouseholdsByCompanionshipUuid(
        companionshipUuid: String,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>

    suspend fun findAssignedHouseholdsByUnitNumber(
        unitNumber: Long,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>


    suspend fun findAssignedIndividualsByUnitNumberAndFilter(
        unitNumber: Long,
        filter: String,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>

    suspend fun findAssignedIndividualsByCompanionshipUuid(
        companionshipUuid: String,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>

    suspend fun findAssignedIndividualsByUnitNumber(
        unitNumber: Long,
    ): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>


    suspend fun householdHasMinisters(householdUuid: String): Boolean

    /**
     * If the caller omits districtUuid, the literal string "PERSONAL_DISTRICT_UUID" is passed.
     */
    suspend fun householdHasMinistersExcludePersonal(
        householdUuid: String,
        districtUuid: String = "PERSONAL_DISTRICT_UUID"
    ): Boolean

    suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean

    /**
     * Takes individualUuid first, then householdUuid.
     */
    suspend fun individualHasMinisters(individualUuid: String, householdUuid: String): Boolean

    suspend fun findMinisters(companionshipUuid: String): List<Ministers>
}
