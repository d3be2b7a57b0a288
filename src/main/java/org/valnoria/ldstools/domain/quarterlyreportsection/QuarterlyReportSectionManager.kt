/*
 * Adds a lookup of all sections that belong to one quarterly report, filtering on PARENT_ID with a
 * bound selection argument.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class QuarterlyReportSectionManager(
        databaseManager: DatabaseManager
) : QuarterlyReportSectionBaseManager(databaseManager) {
    fun findAllByQuarterlyReportId(quarterlyReportId: Long): List<QuarterlyReportSection> {
        val sql = "${QuarterlyReportSectionConst.C_PARENT_ID}=?"
        val values = SQLQueryBuilder.toSelectionArgs(quarterlyReportId)

        return findAllBySelection(sql, values)
    }
}
