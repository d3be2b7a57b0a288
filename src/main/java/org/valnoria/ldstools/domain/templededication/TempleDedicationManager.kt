/*
 * Adds a query for all dedication rows of one temple. It matches TEMPLE_ID through a bound ?
 * argument and orders results by DEDICATION_DATE ascending, with NULL dates first as SQLite sorts
 * them.
 */
package org.valnoria.ldstools.domain.templededication

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class TempleDedicationManager(databaseManager: DatabaseManager) : TempleDedicationBaseManager(databaseManager)
{

  fun findAllByTempleId(templeId: Long): List<TempleDedication>
  {
    return findAllBySelection(
      selection = TempleDedicationConst.C_TEMPLE_ID + "=?",
      selectionArgs = SQLQueryBuilder.toSelectionArgs(templeId),
      orderBy = TempleDedicationConst.C_DEDICATION_DATE
    )
  }

}
