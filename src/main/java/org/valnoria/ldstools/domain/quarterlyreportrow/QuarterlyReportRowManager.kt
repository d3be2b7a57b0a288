package org.valnoria.ldstools.domain.quarterlyreportrow

import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Concrete manager class for the "QUARTERLY_REPORT_ROW" table.
 */
class QuarterlyReportRowManager(databaseManager: DatabaseManager) : QuarterlyReportRowBaseManager(databaseManager)
