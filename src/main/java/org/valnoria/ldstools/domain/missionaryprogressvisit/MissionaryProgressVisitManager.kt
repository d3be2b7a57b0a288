/*
 * Adds a lookup of all visits for one contact to the generated manager.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager class for table: MissionaryProgressVisit.
 * Use this class for any manipulations against the MissionaryProgressVisit table.
 */
class MissionaryProgressVisitManager(
    databaseManager: DatabaseManager
) : MissionaryProgressVisitBaseManager(databaseManager) {

    /**
     * Built once per manager instance: selects rows whose CONTACT_ID equals the bound parameter,
     * ordered by VISIT_DATE.
     */
    val ALL_VISITS_BY_CONTACT_ID_QUERY: String = SQLQueryBuilder()
        .table(MissionaryProgressVisitConst.TABLE)
        .filter(MissionaryProgressVisitConst.C_CONTACT_ID, "?")
        .orderBy(MissionaryProgressVisitConst.C_VISIT_DATE, false)
        .buildQuery()

    /**
     * contactId is turned into the selection arguments that fill the query's single ? placeholder.
     */
    fun findAllByContactId(contactId: Long): List<MissionaryProgressVisit> {
        return findAllByRawQuery(ALL_VISITS_BY_CONTACT_ID_QUERY, SQLQueryBuilder.toSelectionArgs(contactId))
    }
}
