/*
 * Supplies Room queries that list individuals who can be picked as candidates, each returned as a
 * Flow that Room re-emits when the queried tables change. Every list query joins Individual to
 * Unit to add the unit name and proxy flag, then filters either by priesthood office or by
 * permissions held in IndividualPermission. Each filter comes in two scopes: one unit, or every
 * unit whose parentUnitNumber equals the given number. Search variants add a LIKE match over name
 * and mrn columns, and the household queries look only at the members of one individual's
 * household.
 */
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
// The queries of the candidate lists, as the DAO's generated code runs them.
private const val findAllWithPriesthoodOfficesForUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE priesthoodOffice IN (:priesthoodOffices) AND Unit.unitNumber = :unitNumber
            ORDER BY sortName
        """

/**
 * Matches Unit.parentUnitNumber rather than Unit.unitNumber, so the passed number names a parent
 * and the rows come from its child units.
 */
private const val findAllWithPriesthoodOfficesForParentUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE priesthoodOffice IN (:priesthoodOffices) AND Unit.parentUnitNumber = :unitNumber
            ORDER BY sortName
        """

/**
 * The subquery filters permissions by the unit they were granted in, not by the individual's own
 * unit, so an individual from another unit holding a matching permission here is listed with that
 * other unit's name. Using uuid IN keeps each individual to one row even when several permissions
 * match.
 */
private const val findAllWithPermissionsForUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE uuid IN
                  (SELECT individualUuid FROM IndividualPermission WHERE unitNumber = :unitNumber AND permission IN (:permissions))
            ORDER BY sortName
        """

/**
 * The aliases ip and u keep the subquery's Unit apart from the outer Unit join, so child units are
 * found through the permission's unit.
 */
private const val findAllWithPermissionsForParentUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE uuid IN
                  (SELECT individualUuid
                   FROM IndividualPermission ip
                            JOIN Unit u ON ip.unitNumber = u.unitNumber
                   WHERE u.parentUnitNumber = :unitNumber
                     AND permission IN (:permissions))
            ORDER BY sortName
        """

/**
 * Counts the other members of the individual's household who hold one of the offices; Room turns
 * the count into a Boolean, zero being false. For example, a household of three with one other
 * elder gives 1, so true. If the individual is not found in the given unit, the subquery yields
 * NULL, nothing equals NULL, and the result is false.
 */
private const val hasHouseholdReceiverFlag = """
            SELECT COUNT(1) 
            FROM Individual 
            WHERE householdUuid = (SELECT householdUuid FROM Individual WHERE uuid = :individualUuid AND unitNumber = :unitNumber) 
              AND priesthoodOffice IN (:priesthoodOffices)
              AND uuid != :individualUuid
        """

/**
 * Unlike the count query, the household subquery is not limited by unit; the individual is left
 * out, and rows follow householdOrder rather than sortName.
 */
private const val findAllCandidatesForIndividualHousehold = """
            SELECT uuid,
                   householdUuid,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   individualId,
                   displayName,
                   birthYear,
                   birthMonth,
                   birthDay,
                   priesthoodOffice,
                   mrn,
                   head, 
                   unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE priesthoodOffice IN (:priesthoodOffices)
              AND Individual.unitNumber = :unitNumber
              AND Individual.householdUuid = (SELECT householdUuid FROM Individual WHERE uuid = :individualUuid)
              AND Individual.uuid != :individualUuid
            ORDER BY Individual.householdOrder
        """

/**
 * The queryString is used unchanged as the LIKE pattern, so the caller supplies the wildcards:
 * "%smi%" matches "Smith", while a pattern without % only matches a whole value. SQLite's LIKE
 * ignores case for ASCII letters.
 */
private const val searchAllWithPriesthoodOfficesForUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE priesthoodOffice IN (:priesthoodOffices) AND Unit.unitNumber = :unitNumber
              AND (
                    preferredName LIKE :queryString OR displayName LIKE :queryString OR
                    sortName LIKE :queryString OR mrn LIKE :queryString OR mrnLookup LIKE :queryString
                )
            ORDER BY sortName
        """

/**
 * Parent-unit scope of the office search, filtering by Unit.parentUnitNumber as in the list query
 * above.
 */
private const val searchAllWithPriesthoodOfficesForParentUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE priesthoodOffice IN (:priesthoodOffices) AND Unit.parentUnitNumber = :unitNumber
              AND (
                    preferredName LIKE :queryString OR displayName LIKE :queryString OR
                    sortName LIKE :queryString OR mrn LIKE :queryString OR mrnLookup LIKE :queryString
                )
            ORDER BY sortName
        """

/**
 * Permission search for one unit; as in the list query, the permission's unit decides, not the
 * individual's unit.
 */
private const val searchAllWithPermissionsForUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE uuid IN
                  (SELECT individualUuid FROM IndividualPermission WHERE unitNumber = :unitNumber AND permission IN (:permissions))
              AND (
                    preferredName LIKE :queryString OR displayName LIKE :queryString OR
                    sortName LIKE :queryString OR mrn LIKE :queryString OR mrnLookup LIKE :queryString
                )
            ORDER BY sortName
        """

/**
 * Permission search over child units, with the same aliased subquery as the non-search parent-unit
 * query.
 */
private const val searchAllWithPermissionsForParentUnit = """
            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy
            FROM Individual
                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber
            WHERE uuid IN
                  (SELECT individualUuid
                   FROM IndividualPermission ip
                            JOIN Unit u ON ip.unitNumber = u.unitNumber
                   WHERE u.parentUnitNumber = :unitNumber
                     AND permission IN (:permissions))
              AND (
                    preferredName LIKE :queryString OR displayName LIKE :queryString OR
                    sortName LIKE :queryString OR mrn LIKE :queryString OR mrnLookup LIKE :queryString
                )
            ORDER BY sortName
        """

/**
 * Room expands each List or Set parameter into one bound value per element for IN (...). It binds
 * arguments by name, so the order of parameters need not follow the query.
 */
@Dao
interface OrdinanceCandidateDao {
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPriesthoodOfficesForUnit)
    fun findAllCandidatesForUnitAndPriesthoodOfficesFlow(unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>>

    /**
     * Takes a parent unit number; see the query for how child units are chosen.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPriesthoodOfficesForParentUnit)
    fun findAllCandidatesForParentUnitAndPriesthoodOfficesFlow(unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>>

    /**
     * Any one matching permission is enough for an individual to be included.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPermissionsForUnit)
    fun findAllCandidatesForUnitAndPermissionsFlow(unitNumber: Long, permissions: Set<Permission>): Flow<List<ListIndividual>>

    /**
     * Parent-unit scope of the permission filter.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllWithPermissionsForParentUnit)
    fun findAllCandidatesForParentUnitAndPermissionsFlow(unitNumber: Long, permissions: Set<Permission>): Flow<List<ListIndividual>>

    /**
     * Emits true while at least one other household member holds a listed office.
     */
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(hasHouseholdReceiverFlag)
    fun candidateHasHouseholdOfficiatorsFlow(individualUuid: String, unitNumber: Long, priesthoodOffices: List<PriesthoodOffice>): Flow<Boolean>

    /**
     * Parameters come in a different order from their use in the query, which is fine because Room
     * binds them by name.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(findAllCandidatesForIndividualHousehold)
    fun findAllCandidatesForIndividualsHouseholdFlow(
        unitNumber: Long,
        individualUuid: String,
        priesthoodOffices: List<PriesthoodOffice>,
    ): Flow<List<ListIndividual>>

    /**
     * queryString must already hold any % wildcards.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPriesthoodOfficesForUnit)
    fun searchAllCandidatesForUnitAndPriesthoodOfficesFlow(
        unitNumber: Long,
        priesthoodOffices: List<PriesthoodOffice>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    /**
     * Search within the child units of the given parent.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPriesthoodOfficesForParentUnit)
    fun searchAllCandidatesForParentUnitAndPriesthoodOfficesFlow(
        unitNumber: Long,
        priesthoodOffices: List<PriesthoodOffice>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    /**
     * Search among holders of the permissions granted in this unit.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPermissionsForUnit)
    fun searchAllCandidatesForUnitAndPermissionsFlow(
        unitNumber: Long,
        permissions: Set<Permission>,
        queryString: String,
    ): Flow<List<ListIndividual>>

    /**
     * Search among holders of permissions granted in the child units.
     */
    @Transaction
    @SkipQueryVerification // Disable SQL verification at compile time
    @Query(searchAllWithPermissionsForParentUnit)
    fun searchAllCandidatesForParentUnitAndPermissionsFlow(
        unitNumber: Long,
        permissions: Set<Permission>,
        queryString: String,
    ): Flow<List<ListIndividual>>
}
