package org.valnoria.ldstools.domain.missionaryprogressphone

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * MissionaryProgressPhoneManager manages the queries for the individual missionary progress contact phone numbers.
 */
class MissionaryProgressPhoneManager(databaseManager: DatabaseManager) : MissionaryProgressPhoneBaseManager(databaseManager) {

    /**
     * Selects phone rows by the individual LDS id held on MISSIONARY_PROGRESS_CONTACT, joining on
     * the phone's CONTACT_ID; the single placeholder takes that id.
     */
    private val QUERY_FIND_ALL_BY_LDS_INDIVIDUAL_ID = SQLQueryBuilder()
        .table(MissionaryProgressPhoneConst.TABLE)
        .filter("MISSIONARY_PROGRESS_CONTACT.INDIVIDUAL_LDS_ID", "?")
        .join(
            "MISSIONARY_PROGRESS_CONTACT",
            "MISSIONARY_PROGRESS_CONTACT._id",
            MissionaryProgressPhoneConst.FULL_C_CONTACT_ID
        )
        .buildQuery()

    /**
     * Returns every phone row for one contact, using the CONTACT_ID index; an id with no rows
     * gives an empty list.
     */
    fun findAllByContactId(contactId: Long): List<MissionaryProgressPhone> {
        return findAllBySelection(MissionaryProgressPhoneConst.C_CONTACT_ID + " = ?", SQLQueryBuilder.toSelectionArgs(contactId))
    }

    /**
     * Finds the phone numbers of the missionary progress contact with the given individual LDS id.
     *
     * @param individualLdsId The user ldsIndividualId.
     * @return The matching phone records.
     */
    fun findAllByIndividualLdsId(individualLdsId: Long): List<MissionaryProgressPhone> {
        // One contact can have several phone rows, and several contacts sharing the id would all
        // contribute rows.
        return findAllByRawQuery(QUERY_FIND_ALL_BY_LDS_INDIVIDUAL_ID, SQLQueryBuilder.toSelectionArgs(individualLdsId))
    }
}
