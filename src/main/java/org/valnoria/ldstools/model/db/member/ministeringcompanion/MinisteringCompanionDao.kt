/*
 * Declares the storage operations for MinisteringCompanion rows: inserts, a bulk delete returning
 * an Int, display lookups per district, companionship counts, and assignment checks. Most members
 * suspend. findCompanionshipUuidsForIndividualFlow instead returns a Flow to collect.
 */
package org.valnoria.ldstools.model.db.member.ministeringcompanion

import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.ministering.MemberMinisteringCompanion
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DisplayMinisteringCompanion

interface MinisteringCompanionDao {

    suspend fun insert(vararg companion: MinisteringCompanion)

    suspend fun insertAll(companions: List<MinisteringCompanion>)


    suspend fun deleteAllOrphanedCompanions(): Int


    suspend fun findDisplayCompanionsForDistrict(districtUuid: String): List<DisplayMinisteringCompanion>

    /**
     * The interviewed and uninterviewed variants share the same parameters. yearMonths is a list,
     * so callers can pass several months at once.
     */
    suspend fun findInterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion>

    suspend fun findUninterviewedDisplayCompanionsForDistrict(districtUuid: String, yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion>


    /**
     * The individualUuid here names the person to leave out of the result, not the one to look up.
     */
    suspend fun findMemberCompanionsForCompanionshipExcludeIndividual(companionshipUuid: String, individualUuid: String): List<MemberMinisteringCompanion>


    suspend fun findCompanionshipCountForDistrict(districtUuid: String): Int

    /**
     * The unit and parent-unit variants share the same signature, so swapping them compiles
     * silently.
     */
    suspend fun findCompanionshipCountForUnitAndType(unitNumber: Long, type: MinisteringType): Int

    suspend fun findCompanionshipCountForParentUnitAndType(unitNumber: Long, type: MinisteringType): Int


    suspend fun individualsInHouseholdHasAssignments(householdUuid: String): Boolean

    /**
     * Takes individualUuid before householdUuid, matching individualHasMinisters in the assignment
     * DAO.
     */
    suspend fun individualHasAssignments(individualUuid: String, householdUuid: String): Boolean


    suspend fun findCompanionshipUuidsForIndividual(individualUuid: String, householdUuid: String): List<String>

    /**
     * This is the Flow twin of findCompanionshipUuidsForIndividual, with the same argument order.
     */
    fun findCompanionshipUuidsForIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<String>>
}
