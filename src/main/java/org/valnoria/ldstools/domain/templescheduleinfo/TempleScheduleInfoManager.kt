/*
 * Adds a lookup of schedule info by temple id, which is stored as the table's primary key.
 */
package org.valnoria.ldstools.domain.templescheduleinfo

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class TempleScheduleInfoManager(databaseManager: DatabaseManager) : TempleScheduleInfoBaseManager(databaseManager) {

    fun findByTempleId(templeId: Long): TempleScheduleInfo? {
        return findBySelection("_id=?", SQLQueryBuilder.toSelectionArgs(templeId))
    }
}
