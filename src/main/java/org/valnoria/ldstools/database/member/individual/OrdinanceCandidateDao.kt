package org.valnoria.ldstools.database.member.individual

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.entities.individual.ListIndividual

/**
 * Candidate lists filtered by unit number and by either priesthood offices or permissions. The
 * ParentUnit variants take the same unitNumber argument and differ only in their query.
 */
@Dao
interface OrdinanceCandidateDao {
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPriesthoodOfficesForUnit)
    fun findAllCandidatesForUnitAndPriesthoodOfficesFlow(unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPriesthoodOfficesForParentUnit)
    fun findAllCandidatesForParentUnitAndPriesthoodOfficesFlow(unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPermissionsForUnit)
    fun findAllCandidatesForUnitAndPermissionsFlow(unitNumber: Long, permissions: Set<Permission>): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPermissionsForParentUnit)
    fun findAllCandidatesForParentUnitAndPermissionsFlow(unitNumber: Long, permissions: Set<Permission>): Flow<List<ListIndividual>>

    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(hasHouseholdReceiverFlag)
    fun candidateHasHouseholdOfficiatorsFlow(individualUuid: String, unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<Boolean>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllCandidatesForIndividualHousehold)
    fun findAllCandidatesForIndividualsHouseholdFlow(
        unitNumber: Long,
        individualUuid: String,
        priesthoodOffices: List<PriesthoodOffice>,
    ): Flow<List<ListIndividual>>

    /**
     * The search variants add queryString to the matching filter. Each Flow emits a new list
     * whenever Room sees a change to the tables it observes.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPriesthoodOfficesForUnit)
    fun searchAllCandidatesForUnitAndPriesthoodOfficesFlow(
        unitNumber: Long,
        priesthoodOffices: List<PriesthoodOffice>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPriesthoodOfficesForParentUnit)
    fun searchAllCandidatesForParentUnitAndPriesthoodOfficesFlow(
        unitNumber: Long,
        priesthoodOffices: List<PriesthoodOffice>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPermissionsForUnit)
    fun searchAllCandidatesForUnitAndPermissionsFlow(
        unitNumber: Long,
        permissions: Set<Permission>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPermissionsForParentUnit)
    fun searchAllCandidatesForParentUnitAndPermissionsFlow(
        unitNumber: Long,
        permissions: Set<Permission>,
        queryString: String,
    ): Flow<List<ListIndividual>>
}
