/*
 * Builds two read queries over units, one listing individuals and one listing households. Both are
 * shaped into the same six search result columns, so the two lists share one record type. Each
 * find method clones its base builder before adding filters, so the shared builders stay
 * unfiltered between calls. An id of zero or less leaves its filter off.
 */
package org.valnoria.ldstools.domain.directorysearchresult

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class DirectorySearchResultManager(databaseManager: DatabaseManager) : DirectorySearchResultBaseManager(databaseManager) {
    /**
     * The find methods pass their complete SQL to findAllByRawQuery, so they do not use this
     * value.
     */
    override val query: String
        get() = ""

    /**
     * Individual rows join to their household and then to that household's unit. The unit name
     * becomes the subtitle and C_INDIVIDUAL is the constant 1.
     */
    val INDIVIDUAL_BASE = SQLQueryBuilder.build()
        .field("INDIVIDUAL._id", DirectorySearchResultConst.C_ID)
        .field("INDIVIDUAL.HOUSEHOLD_ID", DirectorySearchResultConst.C_HOUSEHOLD_ID)
        .field("INDIVIDUAL.LDS_INDIVIDUAL_ID", DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID)
        .field("INDIVIDUAL.PREFERRED_NAME", DirectorySearchResultConst.C_TITLE)
        .field("LDS_UNIT.UNIT_NAME", DirectorySearchResultConst.C_SUBTITLE)
        .field("1", DirectorySearchResultConst.C_INDIVIDUAL)
        .table("INDIVIDUAL")
        .join("HOUSEHOLD", "INDIVIDUAL.HOUSEHOLD_ID", "HOUSEHOLD._id")
        .join("LDS_UNIT", "HOUSEHOLD.UNIT_ID", "LDS_UNIT._id")
        .orderBy("INDIVIDUAL.PREFERRED_NAME_ORDERABLE")

    /**
     * Household rows use the head individual's id as C_ID and the constant -1 as the LDS
     * individual id, with C_INDIVIDUAL set to 0.
     */
    val HOUSEHOLD_BASE = SQLQueryBuilder.build()
        .field("HOUSEHOLD.HEAD_INDIVIDUAL_ID", DirectorySearchResultConst.C_ID)
        .field("HOUSEHOLD._id", DirectorySearchResultConst.C_HOUSEHOLD_ID)
        .field("-1", DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID)
        .field("COUPLE_NAME", DirectorySearchResultConst.C_TITLE)
        .field("LDS_UNIT.UNIT_NAME", DirectorySearchResultConst.C_SUBTITLE)
        .field("0", DirectorySearchResultConst.C_INDIVIDUAL)
        .table("HOUSEHOLD")
        .join("LDS_UNIT", "HOUSEHOLD.UNIT_ID", "LDS_UNIT._id")
        .orderBy("HOUSEHOLD.COUPLE_NAME_ORDERABLE")

    fun findAllHouseholds(ldsStakeUnitId: Long, ldsCurrentUnitId: Long): List<DirectorySearchResult> {
        val args = ArrayList<Any>()
        val query = HOUSEHOLD_BASE.clone()

        if (ldsStakeUnitId > 0L) {
            args.add(ldsStakeUnitId)
            query.filter("LDS_UNIT.LDS_STAKE_ID", "?")
        }

        // The unit filter is skipped when the unit id equals the stake id. Example: (10, 25)
        // filters stake 10 and unit 25 with args [10, 25], (10, 10) filters only stake 10, (0, 25)
        // filters only unit 25, and (0, 0) applies no filter and returns every household.
        if (ldsCurrentUnitId > 0L && ldsStakeUnitId != ldsCurrentUnitId) {
            args.add(ldsCurrentUnitId)
            query.filter("LDS_UNIT._id", "?")
        }

        // Args are added in the same order as their filters, so each ? is paired with its own
        // value.
        val result: List<DirectorySearchResult> = findAllByRawQuery(
            query.buildQuery(),
            SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())
        )

        return result
    }

    /**
     * Applies the same filter rules as findAllHouseholds, but to the individual query.
     */
    fun findAllIndividuals(ldsStakeUnitId: Long, ldsCurrentUnitId: Long): List<DirectorySearchResult> {
        val args = ArrayList<Any>()
        val query = INDIVIDUAL_BASE.clone()

        if (ldsStakeUnitId > 0L) {
            args.add(ldsStakeUnitId)
            query.filter("LDS_UNIT.LDS_STAKE_ID", "?")
        }

        if (ldsCurrentUnitId > 0L && ldsStakeUnitId != ldsCurrentUnitId) {
            args.add(ldsCurrentUnitId)
            query.filter("LDS_UNIT._id", "?")
        }

        val result: List<DirectorySearchResult> = findAllByRawQuery(
            query.buildQuery(),
            SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())
        )

        return result
    }
}
