/*
 * Declares the Room read queries behind the member directory, returning households or individuals
 * joined to their unit (and household) for the unit name and privacy. Each query is one of three
 * shared SQL fragments plus a filter and a sort. The plain fragments have no WHERE, so filters add
 * one. The search fragment already ends in a WHERE group, so its filters append with AND. Results
 * come back as paging sources or as flows of whole lists.
 */
package org.valnoria.ldstools.model.db.member.directory

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DirectoryDao {

    /**
     * Room rebuilds each paging source when the queried tables change. The fragment's trailing
     * newline keeps the appended ORDER BY apart from the JOIN.
     */
    @Query(HOUSEHOLD_BASE_QUERY + "ORDER BY $DEFAULT_HOUSEHOLD_ORDER")
    fun findAllHouseholdsPaging(): PagingSource<Int, DirectoryHousehold>

    @Query(HOUSEHOLD_BASE_QUERY + "WHERE household.unitNumber = :unitNumber ORDER BY $DEFAULT_HOUSEHOLD_ORDER")
    fun findAllHouseholdsByUnitNumberPaging(unitNumber: Long): PagingSource<Int, DirectoryHousehold>

    /**
     * Matches households whose unit has the given parent, so one call covers every child unit of
     * that parent.
     */
    @Query(HOUSEHOLD_BASE_QUERY + "WHERE unit.parentUnitNumber = :parentUnitNumber ORDER BY $DEFAULT_HOUSEHOLD_ORDER")
    fun findAllHouseholdsByParentUnitNumberPaging(parentUnitNumber: Long): PagingSource<Int, DirectoryHousehold>

    @Query(INDIVIDUAL_BASE_QUERY + "ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsPaging(): PagingSource<Int, DirectoryIndividual>

    @Query(INDIVIDUAL_BASE_QUERY + "WHERE unit.unitNumber = :unitNumber ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByUnitNumberPaging(unitNumber: Long): PagingSource<Int, DirectoryIndividual>

    @Query(INDIVIDUAL_BASE_QUERY + "WHERE unit.parentUnitNumber = :parentUnitNumber ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByParentUnitNumberPaging(parentUnitNumber: Long): PagingSource<Int, DirectoryIndividual>

    /**
     * queryString goes straight into LIKE, so callers must supply their own % wildcards. Without
     * them, only whole values match.
     */
    @Query("$INDIVIDUAL_SEARCH_BASE_QUERY ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByQueryPaging(queryString: String): PagingSource<Int, DirectorySearchIndividual>

    @Query("$INDIVIDUAL_SEARCH_BASE_QUERY AND unit.unitNumber = :unitNumber ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByQueryAndUnitNumberPaging(queryString: String, unitNumber: Long): PagingSource<Int, DirectorySearchIndividual>

    @Query("$INDIVIDUAL_SEARCH_BASE_QUERY AND unit.parentUnitNumber = :parentUnitNumber ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByQueryAndParentUnitNumberPaging(queryString: String, parentUnitNumber: Long): PagingSource<Int, DirectorySearchIndividual>

    /**
     * Runs the same search as the paging variant, but emits the full sorted list again whenever
     * Room sees the queried tables change.
     */
    @Query("$INDIVIDUAL_SEARCH_BASE_QUERY ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByQueryFlow(queryString: String): Flow<List<DirectorySearchIndividual>>

    /**
     * Opens its own WHERE because the plain individual fragment has none. Only displayName and
     * sortName are matched, within the given parent's child units.
     */
    @Query("$INDIVIDUAL_BASE_QUERY WHERE unit.parentUnitNumber = :parentUnitNumber AND (individual.displayName LIKE :queryString OR individual.sortName LIKE :queryString) ORDER BY $DEFAULT_INDIVIDUAL_ORDER")
    fun findAllIndividualsByNameForProgressRecordFlow(
        parentUnitNumber: Long,
        queryString: String,
    ): Flow<List<DirectoryIndividual>>

    companion object {
        private const val DEFAULT_HOUSEHOLD_ORDER = "household.sortName"
        private const val DEFAULT_INDIVIDUAL_ORDER = "individual.sortName"

        // The inner join drops any household whose unitNumber has no unit row. The aliases let
        // Room match unitName and masterPrivacy to properties by name.
        private const val HOUSEHOLD_BASE_QUERY = """
            SELECT household.uuid,
                   household.displayName,
                   household.sortName,
                   unit.name AS unitName,
                   household.masterPrivacy as masterPrivacy
            FROM household
                     JOIN unit ON household.unitNumber = unit.unitNumber
        """

        // Two inner joins keep only individuals whose household and unit both exist. The
        // household's privacy is copied onto each person.
        private const val INDIVIDUAL_BASE_QUERY = """
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   individual.displayName,
                   individual.sortName,
                   unit.unitNumber,
                   unit.name AS unitName,
                   household.masterPrivacy as masterPrivacy
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON household.unitNumber = unit.unitNumber
            """

        // The parenthesised OR group lets appended AND filters apply to the whole match. Household
        // phone and email come back under their own aliases beside the individual's.
        private const val INDIVIDUAL_SEARCH_BASE_QUERY = """
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   individual.displayName,
                   individual.sortName,
                   unit.unitNumber,
                   unit.name AS unitName,
                   individual.preferredName,
                   individual.phone,
                   individual.phoneLookup,
                   household.phone AS householdPhone,
                   household.phoneLookup AS householdPhoneLookup,
                   individual.email,
                   household.email AS householdEmail,
                   household.address,
                   household.masterPrivacy as masterPrivacy
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON household.unitNumber = unit.unitNumber
            WHERE (individual.preferredName LIKE :queryString OR individual.displayName LIKE :queryString OR
                   individual.sortName LIKE :queryString OR individual.phoneLookup LIKE :queryString OR
                   household.phoneLookup LIKE :queryString OR individual.email LIKE :queryString OR
                   household.email LIKE :queryString OR household.address LIKE :queryString)
        """
    }
}
