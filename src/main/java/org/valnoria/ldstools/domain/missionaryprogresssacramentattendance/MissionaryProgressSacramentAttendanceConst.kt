/*
 * Defines the table's name, schema SQL, column names and cursor readers in one place, so the
 * manager and record classes share identical strings. The plain column names serve single-table
 * SQL. The table-qualified FULL_ names and ALL_COLUMNS_FULL serve queries that name the table
 * explicitly, such as joins. The getters turn one cursor row back into typed values by looking up
 * each column by name.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

@Suppress("unused")
object MissionaryProgressSacramentAttendanceConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE"
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE"

    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * Runs two statements: the table, whose CONTACT_ID is declared as referencing _id in
     * MISSIONARY_PROGRESS_CONTACT, and an index on CONTACT_ID for per-contact lookups; IF NOT
     * EXISTS lets both run again without error.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,SACRAMENT_DATE INTEGER,ATTENDED INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCECONTACT_ID_IDX ON MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE (CONTACT_ID);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE;"
    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE (CONTACT_ID,SACRAMENT_DATE,ATTENDED) VALUES (?,?,?)"
    const val UPDATE_STATEMENT = "UPDATE MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE SET CONTACT_ID=?, SACRAMENT_DATE=?, ATTENDED=? WHERE _id = ?"

    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_SACRAMENT_DATE = "SACRAMENT_DATE"
    const val C_ATTENDED = "ATTENDED"

    const val FULL_C_ID = "MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE._id"
    const val FULL_C_CONTACT_ID = "MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.CONTACT_ID"
    const val FULL_C_SACRAMENT_DATE = "MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.SACRAMENT_DATE"
    const val FULL_C_ATTENDED = "MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.ATTENDED"

    /**
     * Order must stay id, contact, date, attended to match the record's getValues.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_CONTACT_ID, C_SACRAMENT_DATE, C_ATTENDED)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_CONTACT_ID, FULL_C_SACRAMENT_DATE, FULL_C_ATTENDED)

    /**
     * getColumnIndexOrThrow throws when the cursor lacks the column, so any query feeding these
     * getters must select it.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * Checks for NULL first, so an empty date column yields null rather than a date converted from
     * whatever getLong returns.
     */
    fun getSacramentDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SACRAMENT_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_SACRAMENT_DATE)))
    }

    /**
     * Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
     */
    fun isAttended(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_ATTENDED)) != 0
    }

}
