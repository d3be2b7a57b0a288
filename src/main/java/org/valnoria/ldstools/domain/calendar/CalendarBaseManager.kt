/*
 * Supplies the dbtools writable manager with the CALENDAR table's SQL, primary key, column list
 * and database name, and builds empty Calendar records through newRecord. The create, read, update
 * and delete operations are inherited from the base class.
 */
package org.valnoria.ldstools.domain.calendar

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class CalendarBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Calendar>(databaseManager) {
    override val allColumns: Array<String> = CalendarConst.ALL_COLUMNS

    override val primaryKey: String = "_id"

    override val dropSql: String = "DROP TABLE IF EXISTS CALENDAR;"

    /**
     * Two statements: the table, then an index on CALENDAR_LDS_ID. The boolean flags are stored as
     * INTEGER 0/1, with defaults that match the record's field initialisers.
     */
    override val createSql: String = "CREATE TABLE IF NOT EXISTS CALENDAR (_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "STAKE_UNIT_ID INTEGER NOT NULL," +
            "UNIT_ID INTEGER NOT NULL," +
            "CALENDAR_LDS_ID INTEGER NOT NULL," +
            "NAME TEXT," +
            "DESCRIPTION TEXT," +
            "COLOR TEXT," +
            "DISPLAYED INTEGER DEFAULT 1 NOT NULL," +
            "SUBSCRIBABLE INTEGER DEFAULT 1 NOT NULL," +
            "SUBSCRIBED INTEGER DEFAULT 0 NOT NULL," +
            "BLOCK_EVENT_REMINDERS INTEGER DEFAULT 0 NOT NULL," +
            "NEED_SYNC INTEGER DEFAULT 0 NOT NULL," +
            "FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id)," +
            "FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)" +
            ");" +
            "CREATE INDEX IF NOT EXISTS CALENDARCALENDAR_LDS_ID_IDX ON CALENDAR (CALENDAR_LDS_ID);"

    /**
     * _id is left out so AUTOINCREMENT assigns it; the 11 placeholders must stay in the order used
     * by bindInsertStatement.
     */
    override val insertSql: String = "INSERT INTO CALENDAR (STAKE_UNIT_ID,UNIT_ID,CALENDAR_LDS_ID,NAME,DESCRIPTION,COLOR,DISPLAYED,SUBSCRIBABLE,SUBSCRIBED,BLOCK_EVENT_REMINDERS,NEED_SYNC) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * The 11 SET placeholders are followed by _id as parameter 12, matching bindUpdateStatement.
     */
    override val updateSql: String = "UPDATE CALENDAR SET " +
            "STAKE_UNIT_ID=?, " +
            "UNIT_ID=?, " +
            "CALENDAR_LDS_ID=?, " +
            "NAME=?, " +
            "DESCRIPTION=?, " +
            "COLOR=?, " +
            "DISPLAYED=?, " +
            "SUBSCRIBABLE=?, " +
            "SUBSCRIBED=?, " +
            "BLOCK_EVENT_REMINDERS=?, " +
            "NEED_SYNC=? " +
            "WHERE _id = ?"

    /**
     * Gives the base manager an empty Calendar to fill from a cursor.
     */
    override fun newRecord(): Calendar {
        return Calendar()
    }

    override fun getDatabaseName(): String {
        return "ldstoolz"
    }

    override fun getTableName(): String {
        return "CALENDAR"
    }

}
