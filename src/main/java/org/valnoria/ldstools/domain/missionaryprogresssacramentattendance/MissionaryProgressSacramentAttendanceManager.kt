/*
 * Adds a per-contact lookup on top of the generated manager: a query string built once per manager
 * instance, and a finder that runs it with the contact id as its only argument.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("unused")
class MissionaryProgressSacramentAttendanceManager(
    databaseManager: DatabaseManager
) : MissionaryProgressSacramentAttendanceBaseManager(databaseManager) {

    /**
     * Filters CONTACT_ID against a single ? placeholder and sorts by SACRAMENT_DATE, so each run
     * must supply exactly one argument.
     */
    val ALL_ATTENDANCE_BY_CONTACT_ID_QUERY: String = SQLQueryBuilder()
        .table(MissionaryProgressSacramentAttendanceConst.TABLE)
        .filter(MissionaryProgressSacramentAttendanceConst.C_CONTACT_ID, "?")
        .orderBy(MissionaryProgressSacramentAttendanceConst.C_SACRAMENT_DATE, false)
        .buildQuery()

    fun findAllByContactId(contactId: Long): List<MissionaryProgressSacramentAttendance> {
        return findAllByRawQuery(ALL_ATTENDANCE_BY_CONTACT_ID_QUERY, SQLQueryBuilder.toSelectionArgs(contactId))
    }

}
