/*
 * Adds lookups of email rows by owner. One filters on CONTACT_ID directly. The other joins
 * MISSIONARY_PROGRESS_CONTACT on its _id to filter by that table's INDIVIDUAL_LDS_ID. In both, the
 * id is passed as a bound selection argument, not spliced into the SQL.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class MissionaryProgressEmailManager(databaseManager: DatabaseManager) : MissionaryProgressEmailBaseManager(databaseManager) {

    fun findAllByContactId(contactId: Long) = findAllBySelection("${MissionaryProgressEmailConst.C_CONTACT_ID} = ?", SQLQueryBuilder.toSelectionArgs(contactId))

    fun findAllByIndividualLdsId(individualLdsId: Long) =
            findAllByRawQuery(QUERY_FIND_ALL_BY_LDS_INDIVIDUAL_ID, SQLQueryBuilder.toSelectionArgs(individualLdsId))

    /**
     * Built once when the manager is constructed. The single ? placeholder receives
     * individualLdsId from findAllByIndividualLdsId.
     */
    private val QUERY_FIND_ALL_BY_LDS_INDIVIDUAL_ID = SQLQueryBuilder()
            .table(MissionaryProgressEmailConst.TABLE)
            .filter("MISSIONARY_PROGRESS_CONTACT.INDIVIDUAL_LDS_ID", "?")
            .join("MISSIONARY_PROGRESS_CONTACT",
                    "MISSIONARY_PROGRESS_CONTACT._id", MissionaryProgressEmailConst.FULL_C_CONTACT_ID)
            .buildQuery()

}
