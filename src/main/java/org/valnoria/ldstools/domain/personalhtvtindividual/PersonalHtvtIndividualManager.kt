/*
 * Reads individual rows built by joining HTVT_PERSON to INDIVIDUAL, filtered either by household
 * or by individual id. The companion object builds the base SELECT once and wraps it for each kind
 * of lookup. The find methods run those strings with the id bound to the placeholder. The
 * does-have methods only check whether any row came back.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class PersonalHtvtIndividualManager(databaseManager: DatabaseManager) : PersonalHtvtIndividualBaseManager(databaseManager) {
    /**
     * Rebuilds the SQL string from SELECT_CLAUSE each time it is read, instead of caching it.
     */
    override val query: String get() = SELECT_CLAUSE.buildQuery()

    /**
     * A null id returns an empty list without a query; otherwise rows come back ordered by
     * household order.
     */
    fun findByHouseholdId(householdId: Long?): List<PersonalHtvtIndividual> =
        if (householdId != null) {
            findAllByRawQuery(
                BY_HOUSEHOLD_ID,
                SQLQueryBuilder.toSelectionArgs(householdId)
            )
        } else {
            emptyList()
        }

    fun doesHouseholdHavePersonalInfo(householdId: Long): Boolean = findByHouseholdId(householdId).isNotEmpty()

    fun findByIndividualId(individualId: Long?): List<PersonalHtvtIndividual> =
        if (individualId != null) {
            findAllByRawQuery(
                BY_INDIVIDUAL_ID,
                SQLQueryBuilder.toSelectionArgs(individualId)
            )
        } else {
            emptyList()
        }

    /**
     * A null id skips let, and the elvis then yields false; a non-null id is true only when at
     * least one row matches.
     */
    fun doesIndividualHavePersonalInfo(individualId: Long?) = individualId?.let { findByIndividualId(individualId).isNotEmpty() } ?: false

    companion object {

        /**
         * Companion initializers run in declaration order, so this must stay above the two queries
         * that use it. Each INDIVIDUAL column is given the short Const name that setContent looks
         * up.
         */
        val SELECT_CLAUSE: SQLQueryBuilder = SQLQueryBuilder()
            .field("INDIVIDUAL._id", PersonalHtvtIndividualConst.C_INDIVIDUAL_ID)
            .field("INDIVIDUAL.LDS_INDIVIDUAL_ID", PersonalHtvtIndividualConst.C_INDIVIDUAL_LDS_ID)
            .field("INDIVIDUAL.PREFERRED_NAME", PersonalHtvtIndividualConst.C_PREFERRED_NAME)
            .field("INDIVIDUAL.HOUSEHOLD_ID", PersonalHtvtIndividualConst.C_HOUSEHOLD_ID)
            .field("INDIVIDUAL.HOUSEHOLD_ORDER", PersonalHtvtIndividualConst.C_HOUSEHOLD_ORDER)
            .table("HTVT_PERSON")
            .join("INDIVIDUAL", "INDIVIDUAL.LDS_INDIVIDUAL_ID", "HTVT_PERSON.LDS_INDIVIDUAL_ID")

        /**
         * Using SELECT_CLAUSE as the table lets the filter and ordering use the short column
         * names. DISTINCT drops identical rows, which the join yields when several HTVT_PERSON
         * rows share one LDS_INDIVIDUAL_ID.
         */
        val BY_HOUSEHOLD_ID: String = SQLQueryBuilder()
            .table(SELECT_CLAUSE)
            .filter(PersonalHtvtIndividualConst.C_HOUSEHOLD_ID, "?")
            .orderBy(PersonalHtvtIndividualConst.C_HOUSEHOLD_ORDER)
            .distinct(true)
            .buildQuery()

        val BY_INDIVIDUAL_ID: String = SQLQueryBuilder()
            .table(SELECT_CLAUSE)
            .filter(PersonalHtvtIndividualConst.C_INDIVIDUAL_ID, "?")
            .distinct(true)
            .buildQuery()

    }
}
