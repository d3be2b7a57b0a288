package org.valnoria.ldstools.domain.membermovedout

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.dbtools.query.sql.SQLQueryBuilder

/** Manager for [MemberMovedOut].  */
class MemberMovedOutManager(databaseManager: DatabaseManager) : MemberMovedOutBaseManager(databaseManager) {

    /**
     * Get list of moved-out members, newest move-out date first
     *
     * @param unit the unit to filter by
     * @return list of [MemberMovedOut], or null if no unit is given
     */
    fun findAllByUnitId(unit: LdsUnit?): List<MemberMovedOut>? {
        // A null unit yields null rather than an empty list, so callers must tell "no unit" apart
        // from "no rows".
        if (unit != null) {
            // Stake units are matched on STAKE_UNIT_ID, all others on UNIT_ID
            val column = if (unit.isStakeUnit) "STAKE_UNIT_ID" else "UNIT_ID"

            // The unit id is bound as a selection argument through the "?" placeholder rather than
            // spliced into the SQL.
            val query = SQLQueryBuilder.build()
                    .table("MEMBER_MOVED_OUT")
                    .filter(column, "?")
                    .orderBy("MOVE_OUT_DATE", false)
                    .buildQuery()
            return findAllByRawQuery(query, SQLQueryBuilder.toSelectionArgs(unit.id))
        }
        return null
    }
}
