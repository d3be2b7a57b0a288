/*
 * Binds a QuarterlyReportReminderEntity to an INSERT OR REPLACE on QuarterlyReportReminder, so a
 * row that conflicts on a key is overwritten.
 */
package org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity

class QuarterlyReportReminderInsertAdapter(
    scope: RoomDatabase,
) :
    EntityInsertionAdapter<QuarterlyReportReminderEntity>(scope) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `QuarterlyReportReminder` (`unitNumber`,`lastReminder`) VALUES (?,?)"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: QuarterlyReportReminderEntity,
    ) {
        statement.bindLong(1, entity.unitNumber)
        // A null converter result binds NULL, though the DAO's reader rejects a row whose
        // lastReminder is null.
        val _tmp: String? =
            DateTimeConverters.fromLocalDateToString(entity.lastReminder)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
    }
}
