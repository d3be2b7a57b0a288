/*
 * Adds one query to the tip manager: all tips whose version_id equals the given value.
 */
package org.valnoria.ldstools.domain.tip

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("UNUSED_PARAMETER", "unused")
class TipManager(databaseManager: DatabaseManager) : TipBaseManager(databaseManager) {

    /**
     * The id is passed as a selection argument rather than concatenated into the SQL.
     */
    fun findAllByVersionId(versionId: Long): List<Tip> =
        findAllBySelection(
            TipConst.C_VERSION_ID + " = ?",
            SQLQueryBuilder.toSelectionArgs(versionId)
        )
}
