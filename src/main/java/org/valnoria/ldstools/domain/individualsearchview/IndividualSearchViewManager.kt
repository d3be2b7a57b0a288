/*
 * Builds and queries a SQL view that flattens individuals, their households and units into one row
 * per searchable field, so a single search_text column can be matched. The companion assembles the
 * view from per-field SELECTs combined with UNION. The search method filters that view by stake,
 * unit and each search word, and reads rows through the inherited raw-query lookup.
 */
package org.valnoria.ldstools.domain.individualsearchview

import org.dbtools.query.shared.CompareType
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class IndividualSearchViewManager(databaseManager: DatabaseManager) : IndividualSearchViewBaseManager(databaseManager) {
    /**
     * Cloned on every call so that filters added by one search never accumulate on this shared
     * base query.
     */
    private val QUERY_BASE = SQLQueryBuilder.build()
            .table("INDIVIDUAL_SEARCH_VIEW")
            .orderBy("NAME_ORDERABLE")

    fun findAllBySearchTextAndUnitId(searchText: String, stakeUnitId: Long, unitId: Long): List<IndividualSearchView> {
        // Arguments are positional, so each add must stay paired with the filter that adds its "?"
        // and keep the same order.
        val bindArgs = ArrayList<Any>()
        
        val query = QUERY_BASE.clone()
        if (stakeUnitId > 0) {
            bindArgs.add(stakeUnitId)
            query.filter("STAKE_UNIT_ID", "?")
        }
        // Skips the unit filter when it equals the stake id, so stakeUnitId 7 with unitId 7
        // filters only on STAKE_UNIT_ID; a zero or negative id disables that id's filter.
        if (unitId > 0 && stakeUnitId != unitId) {
            bindArgs.add(unitId)
            query.filter("UNIT_ID", "?")
        }

        // every space-separated word has to appear somewhere in the search text
        val searchTextTokens = searchText.split(" ").toTypedArray()
        // For "ann 555" this binds LIKE "%ann%" and "%555%"; consecutive spaces give an empty
        // token, which is bound as "%%".
        for (searchTextToken in searchTextTokens) {
            bindArgs.add("%$searchTextToken%")
            query.filter("search_text", CompareType.LIKE, "?")
        }

        return findAllByRawQuery(query.buildQuery(), SQLQueryBuilder.toSelectionArgs(*bindArgs.toTypedArray()))
    }

    companion object {
        val DROP_VIEW = "DROP VIEW IF EXISTS INDIVIDUAL_SEARCH_VIEW;"

        ///
        /// Fields
        ///
        private val SHARED_COLUMNS = "SELECT INDIVIDUAL._id AS _id, LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, LDS_UNIT._id AS UNIT_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, INDIVIDUAL.INDIVIDUAL_TYPE_ID AS INDIVIDUAL_TYPE_ID, HOUSEHOLD._id AS HOUSEHOLD_ID, INDIVIDUAL.HOUSEHOLD_ORDER AS HOUSEHOLD_ORDER, INDIVIDUAL.PREFERRED_NAME AS suggest_text_1, INDIVIDUAL.PREFERRED_NAME_ORDERABLE AS NAME_ORDERABLE, "
        /**
         * Inner joins leave out individuals without a matching household or unit.
         */
        private val SHARED_JOIN_HOUSEHOLD_AND_UNIT = " FROM HOUSEHOLD JOIN INDIVIDUAL ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id"

        private val INDIVIDUAL_NAME_COLS = SHARED_COLUMNS + "COUPLE_NAME AS suggest_text_2, INDIVIDUAL.PREFERRED_NAME AS search_text"
        private val INDIVIDUAL_PHONE_COLS = SHARED_COLUMNS + "INDIVIDUAL.PHONE AS suggest_text_2, INDIVIDUAL.PHONE AS search_text"
        private val HOME_PHONE_COLS = SHARED_COLUMNS + "HOUSEHOLD.PHONE AS suggest_text_2, HOUSEHOLD.PHONE AS search_text"
        private val HOME_ADDRESS_COLS = SHARED_COLUMNS + "HOUSEHOLD.ADDRESS1 AS search_text, HOUSEHOLD.ADDRESS1 AS search_text"
        private val HOME_ADDRESS2_COLS = SHARED_COLUMNS + "HOUSEHOLD.ADDRESS2 AS search_text, HOUSEHOLD.ADDRESS2 AS search_text"
        
        val INDIVIDUAL_NAME_QUERY = INDIVIDUAL_NAME_COLS + SHARED_JOIN_HOUSEHOLD_AND_UNIT
        val INDIVIDUAL_PHONE_QUERY = INDIVIDUAL_PHONE_COLS + SHARED_JOIN_HOUSEHOLD_AND_UNIT
        private val INDIVIDUAL_HOME_PHONE_QUERY = HOME_PHONE_COLS + SHARED_JOIN_HOUSEHOLD_AND_UNIT
        private val INDIVIDUAL_HOME_ADDRESS_QUERY = HOME_ADDRESS_COLS + SHARED_JOIN_HOUSEHOLD_AND_UNIT
        /**
         * Only households with both ADDRESS2 and ADDRESS3 set contribute an ADDRESS2 row.
         */
        val WHERE_ADDRESS2_AND_ADDRESS3 = " WHERE HOUSEHOLD.ADDRESS2 IS NOT NULL AND HOUSEHOLD.ADDRESS3 IS NOT NULL"
        val INDIVIDUAL_HOME_ADDRESS2_QUERY = HOME_ADDRESS2_COLS + SHARED_JOIN_HOUSEHOLD_AND_UNIT + WHERE_ADDRESS2_AND_ADDRESS3
        
        /**
         * UNION drops identical rows, for example when an individual's phone equals the household
         * phone. IF NOT EXISTS keeps an existing view, so a changed definition only takes effect
         * after DROP_VIEW runs.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS INDIVIDUAL_SEARCH_VIEW AS " +
                INDIVIDUAL_NAME_QUERY + " UNION " +
                INDIVIDUAL_PHONE_QUERY + " UNION " +
                INDIVIDUAL_HOME_PHONE_QUERY + " UNION " +
                INDIVIDUAL_HOME_ADDRESS_QUERY + " UNION " +
                INDIVIDUAL_HOME_ADDRESS2_QUERY
    }
}
