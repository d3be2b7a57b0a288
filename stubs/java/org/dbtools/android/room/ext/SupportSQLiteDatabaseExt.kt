// Stand-in for org.dbtools:dbtools-room (SupportSQLiteDatabase.createAllViews, dropAllViews) of the
// version the code calls; the Maven registry serves only 4.9.7, which has no such extensions.
package org.dbtools.android.room.ext

import androidx.sqlite.db.SupportSQLiteDatabase
import org.dbtools.android.room.DatabaseViewQuery

fun SupportSQLiteDatabase.createAllViews(views: List<DatabaseViewQuery>) {
    views.forEach { view ->
        execSQL("CREATE VIEW IF NOT EXISTS `${view.viewName}` AS ${view.viewSql}")
    }
}

/**
 * Drops every view of the database (as listed in sqlite_master).
 */
fun SupportSQLiteDatabase.dropAllViews() {
    val viewNames = query("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("view")).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    viewNames.forEach { execSQL("DROP VIEW IF EXISTS `$it`") }
}
