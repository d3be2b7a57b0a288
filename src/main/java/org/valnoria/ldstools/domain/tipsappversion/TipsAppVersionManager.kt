/*
 * Looks up a stored tips app version by matching the version_number column against the given
 * string, passed as a bound selection argument.
 */
package org.valnoria.ldstools.domain.tipsappversion

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class TipsAppVersionManager(databaseManager: DatabaseManager) : TipsAppVersionBaseManager(databaseManager) {

    fun findTipsAppVersion(versionName: String): TipsAppVersion? {
        return findBySelection("version_number=?", SQLQueryBuilder.toSelectionArgs(versionName))
    }
}
