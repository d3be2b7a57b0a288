/*
 * Adds household queries beyond the base manager.
 */
package org.valnoria.ldstools.domain.htvthousehold

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class HtvtHouseholdManager constructor(
    databaseManager: DatabaseManager
) : HtvtHouseholdBaseManager(databaseManager) {

    /**
     * Counts rows whose AUXILIARY_ID equals organizationId; returns true for one or more and false
     * for zero.
     */
    fun hasHouseholds(organizationId: Long): Boolean {
        return findCountBySelection(
            HtvtHouseholdConst.C_AUXILIARY_ID + " = ?",
            SQLQueryBuilder.toSelectionArgs(organizationId)
        ) > 0
    }
}
