/*
 * Declares the Room queries behind the member directory: one paged list of individuals whose SQL
 * is built at run time, and three observable queries that run again when their tables change. The
 * paged path takes a search string, unit, filters, sort and current month. It passes the built SQL
 * through a protected raw-query method, so callers only reach the typed entry point. The two
 * search flows share one SELECT that joins individual to household to unit and folds each person's
 * phones and emails into comma-joined strings. They differ only in result type and an optional
 * LIMIT. The household lookup narrows a shared household SELECT with a subquery on the individual.
 */
package org.valnoria.ldstools.database.member.directory

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity

/**
 * Abstract, so the concrete paging helper can sit beside the abstract query methods that
 * DirectoryDao_Impl fills in.
 */
@Dao
@Suppress("AndroidUnresolvedRoomSqlReference")
abstract class DirectoryDao {

    /**
     * Builds the directory SQL from all five arguments through DirectoryQueryUtil and hands it to
     * the raw-query method. The PagingSource it returns loads pages of that one query and is
     * invalidated when an observed table changes, after which a fresh source must be obtained
     * through this method.
     */
    fun findAllIndividualsByUnitPaging(
        queryString: String,
        unit: ChurchUnit,
        filters: List<DirectoryFilter>,
        sort: DirectorySort,
        currentMonth: Int,
    ): PagingSource<Int, DirectoryIndividual2> =
        findAllIndividualsPaging(
            DirectoryQueryUtil.getDirectoryQuery(
                queryString = queryString,
                unit = unit,
                filters = filters,
                sort = sort,
                currentMonth = currentMonth,
            ).toSupportSQLiteQuery()
        )

    /**
     * observedEntities lists the tables whose writes invalidate the paging source. The phone and
     * email tables are not among them. The method is protected so that only the typed wrapper
     * above can pass SQL in.
     */
    @RawQuery(observedEntities = [IndividualEntity::class, HouseholdEntity::class, ChurchUnit::class])
    protected abstract fun findAllIndividualsPaging(query: SupportSQLiteQuery): PagingSource<Int, DirectoryIndividual2>

    /**
     * The constants are spliced into the annotation through string templates, which works only
     * because they are const val compile-time strings. The single :queryString is tested with LIKE
     * against six columns. An argument such as "%ann%" therefore matches on preferred name,
     * display name, email, phone, sort name or address. Without % it must equal the whole value,
     * ignoring ASCII case.
     */
    @Query(
        """
            $INDIVIDUAL_SEARCH_BASE_QUERY
         ORDER BY $DEFAULT_INDIVIDUAL_ORDER
        """
    )
    abstract fun findAllIndividualsByQueryFlow(queryString: String): Flow<List<DirectorySearchIndividual>>

    /**
     * Finds the household of one individual within a unit. If no individual has that uuid in that
     * unit, the subquery yields NULL, no household matches, and the flow emits null.
     */
    @Query(
        """
            $HOUSEHOLD_BASE_QUERY
         WHERE unit.unitNumber = :unitNumber AND household.uuid = (SELECT householdUuid FROM Individual WHERE unitNumber = :unitNumber AND uuid = :individualUuid)
        """
    )
    abstract fun findHouseholdByIndividualFlow(unitNumber: Long, individualUuid: String): Flow<DirectoryHousehold?>

    /**
     * Same search as above, but capped at :limit rows after sorting by sortName. A negative limit
     * means no cap in SQLite.
     */
    @Query(
        """
            $INDIVIDUAL_SEARCH_BASE_QUERY
         ORDER BY $DEFAULT_INDIVIDUAL_ORDER LIMIT :limit
        """
    )
    abstract fun findAllIndividualsByLimitedQueryFlow(queryString: String, limit: Int): Flow<List<DirectoryIndividual2>>

    companion object {

        // The inner joins drop any individual whose household, or whose household's unit, has no
        // row. Each correlated subquery joins all of one person's rows with GROUP_CONCAT's default
        // comma separator, so two emails give "a,b" and a person with none gets NULL. The aliases
        // phones and emails are then used in WHERE, which SQLite allows for result columns.
        private const val INDIVIDUAL_SEARCH_BASE_QUERY = """
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   individual.displayName,
                   individual.sortName,
                   household.displayName AS familyName,
                   unit.unitNumber,
                   unit.name AS unitName,
                   individual.preferredName,
                   household.address,
                   individual.viewPhoto as viewPhoto,
                   individual.birthMonth,
                   individual.birthDay,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM phone WHERE individualUuid = individual.uuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM email WHERE individualUuid = individual.uuid
                   ) as emails
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON household.unitNumber = unit.unitNumber
            WHERE (individual.preferredName LIKE :queryString OR individual.displayName LIKE :queryString OR
                   emails LIKE :queryString OR phones LIKE :queryString OR
                   individual.sortName LIKE :queryString OR household.address LIKE :queryString)
        """

        // Sort key shared by both search queries, ascending by the stored sortName.
        private const val DEFAULT_INDIVIDUAL_ORDER = "individual.sortName"

        // Shared household projection. The unit join supplies unitName and also drops households
        // whose unitNumber has no unit row.
        private const val HOUSEHOLD_BASE_QUERY = """
            SELECT household.uuid,
                   household.unitNumber,
                   household.displayName,
                   household.sortName,
                   unit.name AS unitName,
                   household.viewPhoto as viewPhoto
            FROM household
                     JOIN unit ON household.unitNumber = unit.unitNumber
        """
    }
}
