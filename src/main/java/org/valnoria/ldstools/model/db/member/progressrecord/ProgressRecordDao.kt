/*
 * Reads and writes ProgressRecord rows through Room. Its main read is an observable, filtered list
 * of MissionaryProgressRecordIndividual for one unit. The public flow method starts a WHERE clause
 * with the unit number and adds optional filters, keeping the bound arguments in the same order as
 * the SQL placeholders are written. It then passes a SupportSQLiteQuery to the Room-generated
 * raw-query method. buildOrFilter produces the status alternatives, buildAndFilter combines them
 * with the fellowshipper, visit and sacrament conditions, and the companion object holds the SQL
 * fragments, joined tables and computed columns they refer to. The other methods are fixed queries
 * for single-record lookup, existence checks, inserts and unit-based deletion.
 */
package org.valnoria.ldstools.model.db.member.progressrecord

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressStatus
import org.valnoria.ldstools.model.db.converter.DateTimeConverters
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.model.db.member.ordinance.Ordinance
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipper
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendance
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisit
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil

@Dao
abstract class ProgressRecordDao {

    /**
     * Formats the cutoff dates bound as arguments for the visit and sacrament filters.
     */
    private val dateTimeConverters = DateTimeConverters()

    /**
     * Room re-emits the Flow whenever any listed table changes, so every table the built query
     * reads, including those used only in subqueries, must appear here.
     */
    @RawQuery(
        observedEntities = [
            ProgressRecord::class,
            Individual::class,
            Household::class,
            Ordinance::class,
            ProgressRecordFellowshipper::class,
            ProgressRecordSacramentAttendance::class,
            ProgressRecordVisit::class
        ]
    )
    abstract fun findMissionaryProgressRecordIndividualsForUnitNumberFlowRawQuery(query: SupportSQLiteQuery): Flow<List<MissionaryProgressRecordIndividual>>

    /**
     * Uses Room's default ABORT strategy, so inserting a record whose primary key already exists
     * throws instead of overwriting.
     */
    @Insert
    abstract suspend fun insert(vararg entity: ProgressRecord)

    fun findMissionaryProgressRecordIndividualsForUnitNumberFlow(
        unitNumber: Long,
        withBaptismDate: Boolean,
        newInvestigators: Boolean,
        potentialInvestigators: Boolean,
        recentConverts: Boolean,
        membersBeingTaught: Boolean,
        fellowshippers: MissionaryProgressFilterUtil.Fellowshipper?,
        visited: MissionaryProgressFilterUtil.Week?,
        attendedSacrament: MissionaryProgressFilterUtil.Sunday?,
    ): Flow<List<MissionaryProgressRecordIndividual>> {

        // Argument order must follow placeholder order: the unit number fills the first ?, and
        // buildAndFilter appends the visit cutoff before the sacrament cutoff, in the same order
        // it writes their fragments.
        val selectionArgs = mutableListOf<Any?>(unitNumber)
        val selection = StringBuilder()
        selection.append("progressRecord.unitNumber = ?")

        // Example: AT_LEAST_ONE fellowshippers, a visit week choice and two status flags give
        // roughly fellowshipperCount > 0 AND lastVisit > ? AND (A OR B), and the final clause
        // becomes progressRecord.unitNumber = ? AND (that).
        val andFilters = buildAndFilter(fellowshippers, visited, selectionArgs, attendedSacrament = attendedSacrament, orFilter = buildOrFilter(withBaptismDate, newInvestigators, potentialInvestigators, recentConverts, membersBeingTaught))

        // With no filters chosen the clause stays just the unit match, returning every record of
        // the unit.
        if (andFilters.isNotBlank()) {
            selection.append(" AND (")
            selection.append(andFilters)
            selection.append(")")
        }

        // DISTINCT drops rows that are identical in every selected column, which the left joins
        // can produce.
        val query = SupportSQLiteQueryBuilder.builder(MPR_QUERY_TABLE)
            .distinct()
            .columns(MPR_QUERY_COLUMNS)
            .selection(selection.toString(), selectionArgs.toTypedArray())
            .orderBy(MPR_QUERY_ORDER_BY)
            .create()

        return findMissionaryProgressRecordIndividualsForUnitNumberFlowRawQuery(query)
    }

    // Joins the AND filters; the OR filter is parenthesized when other filters precede it
    private fun buildAndFilter(
        fellowshippers: MissionaryProgressFilterUtil.Fellowshipper?,
        visited: MissionaryProgressFilterUtil.Week?,
        selectionArgs: MutableList<Any?>,
        attendedSacrament: MissionaryProgressFilterUtil.Sunday?,
        orFilter: String,
    ): String {
        val andFilters = StringBuilder()

        // Any other value, including null, adds no fellowshipper condition.
        when (fellowshippers) {
            MissionaryProgressFilterUtil.Fellowshipper.NONE -> {
                andFilters.appendWithPrefix(" AND ", MPR_NO_FELLOWSHIPPERS)
            }
            MissionaryProgressFilterUtil.Fellowshipper.AT_LEAST_ONE -> {
                andFilters.appendWithPrefix(" AND ", MPR_HAS_FELLOWSHIPPERS)
            }
            else -> {}
        }

        // ALL and null mean no visit filter; otherwise the cutoff is today minus the chosen weeks,
        // so with weeks = 4 only records whose latest visit is strictly after the date four weeks
        // ago pass.
        when (visited) {
            MissionaryProgressFilterUtil.Week.ALL, null -> {}
            else -> {
                andFilters.appendWithPrefix(" AND ", MPR_FILTER_VISITED)
                // A record with no visits has a NULL lastVisit, so the comparison is not true and
                // the record is excluded while this filter is active.
                selectionArgs.add(dateTimeConverters.fromLocalDateToString(LocalDate.now().minusWeeks(visited.weeks)))
            }
        }

        when (attendedSacrament) {
            MissionaryProgressFilterUtil.Sunday.ALL, null -> {}
            else -> {
                andFilters.appendWithPrefix(" AND ", MPR_ATTENDED_SACRAMENT)
                // As with visits, a record with no sacrament attendance has a NULL lastSacrament
                // and fails this filter.
                selectionArgs.add(dateTimeConverters.fromLocalDateToString(LocalDate.now().minusWeeks(attendedSacrament.weeks)))
            }
        }

        // An empty OR filter adds nothing, so with no status flags set, records of every status
        // pass.
        if (orFilter.isNotBlank()) {
            if (andFilters.isEmpty()) {
                andFilters.append(orFilter)
            } else {
                andFilters.append(" AND (")
                andFilters.append(orFilter)
                andFilters.append(")")
            }
        }
        return andFilters.toString()
    }

    /**
     * Each enabled flag contributes one condition, joined with OR, so a record passes if it
     * matches any enabled category; with all flags false the result is an empty string.
     */
    private fun buildOrFilter(
        withBaptismDate: Boolean,
        newInvestigators: Boolean,
        potentialInvestigators: Boolean,
        recentConverts: Boolean,
        membersBeingTaught: Boolean,
    ): String {
        val orFilters = StringBuilder()

        if (withBaptismDate) orFilters.appendWithPrefix(" OR ", MPR_WITH_BAPTISM_DATE)
        if (newInvestigators) orFilters.appendWithPrefix(" OR ", MPR_NEW_INVESTIGATOR)
        if (potentialInvestigators) orFilters.appendWithPrefix(" OR ", MPR_POTENTIAL_INVESTIGATOR)
        if (recentConverts) orFilters.appendWithPrefix(" OR ", MPR_RECENT_CONVERT)
        if (membersBeingTaught) orFilters.appendWithPrefix(" OR ", MPR_MEMBER_BEING_TAUGHT)

        return orFilters.toString()
    }

    @Transaction
    @Query(
        """SELECT progressRecord.*
         FROM ProgressRecord AS progressRecord
         LEFT JOIN individual on progressRecord.memberUuid = individual.uuid
         LEFT JOIN household on progressRecord.unitNumber = household.unitNumber AND household.uuid = individual.householdUuid
         WHERE progressRecord.personId = :personId"""
    )
    /**
     * Only progressRecord columns are selected and the filter is on personId, so the joins do not
     * narrow the result; returns null when no record has that personId.
     */
    abstract suspend fun findMissionaryProgressRecordForPersonId(personId: Long): ProgressRecord?

    @Transaction
    @Query(
        """SELECT progressRecord.*
         FROM ProgressRecord AS progressRecord
         LEFT JOIN individual on progressRecord.memberUuid = individual.uuid
         LEFT JOIN household on progressRecord.unitNumber = household.unitNumber AND household.uuid = individual.householdUuid
         WHERE individual.uuid = :individualUuid AND household.uuid = :householdUuid"""
    )
    /**
     * Conditions on individual and household columns make the left joins behave as inner joins:
     * only records linked to that individual, whose household has the record's unitNumber, match.
     */
    abstract suspend fun findMissionaryProgressRecordForIndividual(individualUuid: String, householdUuid: String): ProgressRecord?

    @Query(
        """SELECT EXISTS 
         (SELECT 1
         FROM ProgressRecord AS progressRecord
         LEFT JOIN individual on progressRecord.memberUuid = individual.uuid
         LEFT JOIN household on progressRecord.unitNumber = household.unitNumber AND household.uuid = individual.householdUuid
         WHERE individual.uuid = :individualUuid AND household.uuid = :householdUuid)"""
    )
    /**
     * Uses the same match rule as findMissionaryProgressRecordForIndividual, but EXISTS yields 0
     * or 1, which Room maps to false or true without loading the row.
     */
    abstract suspend fun hasMissionaryProgressRecordForIndividual(individualUuid: String, householdUuid: String): Boolean

    /**
     * Unlike insert, a row with a conflicting key is removed and replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<ProgressRecord>)

    /**
     * Returns the number of deleted rows; an empty list deletes every record, since SQLite treats
     * NOT IN () as true.
     */
    @Query("DELETE FROM ProgressRecord WHERE unitNumber NOT IN (:unitNumbers)")
    abstract suspend fun deleteRecordsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Returns the number of deleted rows; an empty list matches nothing.
     */
    @Query("DELETE FROM ProgressRecord WHERE unitNumber IN (:unitNumbers)")
    abstract suspend fun deleteRecordsForUnits(unitNumbers: List<Long>): Int


    companion object {
        /**
         * fellowshipperCount, lastVisit and lastSacrament are aliases of computed columns in
         * MPR_QUERY_COLUMNS, which SQLite lets the WHERE clause refer to.
         */
        private const val MPR_HAS_FELLOWSHIPPERS = "fellowshipperCount > 0"
        private const val MPR_NO_FELLOWSHIPPERS = "fellowshipperCount = 0"
        private const val MPR_FILTER_VISITED = "lastVisit > ?"
        private const val MPR_ATTENDED_SACRAMENT = "lastSacrament > ?"
        /**
         * These are not const because their string templates read enum names; the status column
         * must hold enum names for these comparisons to match.
         */
        private val MPR_NEW_INVESTIGATOR = "progressRecord.status = '${MissionaryProgressStatus.NEW_INVESTIGATOR.name}'"
        private val MPR_POTENTIAL_INVESTIGATOR = "progressRecord.status = '${MissionaryProgressStatus.POTENTIAL_INVESTIGATOR.name}'"
        private val MPR_RECENT_CONVERT = "progressRecord.status = '${MissionaryProgressStatus.RECENT_CONVERT.name}'"
        private const val MPR_MEMBER_BEING_TAUGHT = "progressRecord.memberUuid IS NOT NULL"
        private const val MPR_WITH_BAPTISM_DATE = "(progressRecord.baptismGoalYear IS NOT NULL AND progressRecord.baptismGoalMonth IS NOT NULL AND progressRecord.baptismGoalDay IS NOT NULL)"

        /**
         * The BAPTISM check sits in the ordinance ON clause rather than in WHERE, so records with
         * no baptism or no linked individual keep their row, with null baptism columns.
         */
        private val MPR_QUERY_TABLE = """ProgressRecord AS progressRecord
         LEFT JOIN individual
                   ON progressRecord.memberUuid = individual.uuid
         LEFT JOIN household
                   ON progressRecord.unitNumber = household.unitNumber AND household.uuid = individual.householdUuid
         LEFT JOIN ordinance
                   on individual.uuid = ordinance.individualUuid and
                      individual.householdUuid = ordinance.householdUuid AND ordinance.type = 'BAPTISM'"""
        /**
         * Room matches these names and aliases to MissionaryProgressRecordIndividual properties.
         * displayName falls back to the record's own name when no individual is linked, and the
         * subqueries yield the fellowshipper count and the latest sacrament and visit dates, or
         * NULL when there are none.
         */
        private val MPR_QUERY_COLUMNS = arrayOf(
            "progressRecord.personId",
            "progressRecord.unitNumber",
            "individual.uuid AS individualUuid",
            "individual.householdUuid",
            "individual.individualId",
            "COALESCE(individual.displayName, progressRecord.displayName) AS displayName",
            "ordinance.performedYear AS baptismYear",
            "ordinance.performedMonth AS baptismMonth",
            "ordinance.performedDay AS baptismDay",
            "progressRecord.baptismGoalYear",
            "progressRecord.baptismGoalMonth",
            "progressRecord.baptismGoalDay",
            "progressRecord.status",
            """(SELECT COUNT(1)
             FROM progressRecordFellowshipper
             WHERE progressRecord.personId = progressRecordFellowshipper.personId) AS fellowshipperCount""",
            """(SELECT date
             FROM progressRecordSacramentAttendance
             WHERE progressRecord.personId = progressRecordSacramentAttendance.personId
             ORDER BY date DESC
             LIMIT 1) AS lastSacrament""",
            """(SELECT date
             FROM progressRecordVisit
             WHERE progressRecord.personId = progressRecordVisit.personId
             ORDER BY date DESC
             LIMIT 1) AS lastVisit"""
        )
        /**
         * Sorts by the coalesced displayName alias, not by the individual's column alone.
         */
        private const val MPR_QUERY_ORDER_BY = "displayName"
    }
}
