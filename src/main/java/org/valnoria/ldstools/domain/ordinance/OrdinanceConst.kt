/*
 * Holds the names and SQL for the ORDINANCE table, plus cursor readers that turn a row's columns
 * into typed values. The base manager takes its table setup and statements from here.
 * OrdinanceBaseRecord.setContent reads rows through the get functions. Those functions look up
 * columns by name, so a query must project each column they read.
 */
package org.valnoria.ldstools.domain.ordinance

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.OrdinanceType

object OrdinanceConst {

    const val DATABASE = "ldstoolz"

    // Table Name
    const val TABLE = "ORDINANCE"

    // Column Names
    const val C_ID = "_id"
    /**
     * Holds OrdinanceType ordinals, not text.
     */
    const val C_ORDINANCE_TYPE = "TYPE_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_PERFORMED_DATE = "PERFORMED_DATE"
    const val C_PERFORMED_BY = "PERFORMED_BY"

    // Primary key column
    const val PRIMARY_KEY_COLUMN = C_ID

    // Full table name (database.table)
    const val FULL_TABLE = "$DATABASE.$TABLE"

    // Full column names (table.column)
    const val FULL_C_ID = "$TABLE.$C_ID"
    /**
     * Table-qualified names, used in the manager's selections and ordering.
     */
    const val FULL_C_ORDINANCE_TYPE = "$TABLE.$C_ORDINANCE_TYPE"
    const val FULL_C_INDIVIDUAL_ID = "$TABLE.$C_INDIVIDUAL_ID"
    const val FULL_C_PERFORMED_DATE = "$TABLE.$C_PERFORMED_DATE"
    const val FULL_C_PERFORMED_BY = "$TABLE.$C_PERFORMED_BY"

    // Sql create statement
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
            "$C_ID INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "$C_ORDINANCE_TYPE INTEGER," +
            "$C_INDIVIDUAL_ID INTEGER NOT NULL," +
            "$C_PERFORMED_DATE INTEGER," +
            "$C_PERFORMED_BY TEXT," +
            "FOREIGN KEY ($C_INDIVIDUAL_ID) REFERENCES INDIVIDUAL ($PRIMARY_KEY_COLUMN));"

    // Sql drop table statement
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    // Insert statement
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_ORDINANCE_TYPE,$C_INDIVIDUAL_ID,$C_PERFORMED_DATE,$C_PERFORMED_BY) VALUES (?,?,?,?)"

    // Update statement
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_ORDINANCE_TYPE=?, $C_INDIVIDUAL_ID=?, $C_PERFORMED_DATE=?, $C_PERFORMED_BY=? WHERE $PRIMARY_KEY_COLUMN = ?"

    /**
     * Same order as the values that OrdinanceBaseRecord.getValues returns.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_ORDINANCE_TYPE,
            C_INDIVIDUAL_ID,
            C_PERFORMED_DATE,
            C_PERFORMED_BY)

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_ORDINANCE_TYPE,
            FULL_C_INDIVIDUAL_ID,
            FULL_C_PERFORMED_DATE,
            FULL_C_PERFORMED_BY)

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the cursor's
     * projection.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * UNKNOWN is passed to EnumUtil as the default for the ordinal read here.
     */
    fun getOrdinanceType(cursor: Cursor): OrdinanceType {
        return EnumUtil.ordinalToEnum(OrdinanceType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_ORDINANCE_TYPE)), OrdinanceType.UNKNOWN)
    }

    fun getIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    }

    /**
     * Checks isNull first, so a NULL column gives null instead of being read as a number and
     * converted.
     */
    fun getPerformedDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PERFORMED_DATE))) {
            null
        } else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_PERFORMED_DATE)))
    }

    fun getPerformedBy(cursor: Cursor): String? {
        // Uses the same NULL check as the date, so a missing performer stays null.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PERFORMED_BY))) {
            null
        } else cursor.getString(cursor.getColumnIndexOrThrow(C_PERFORMED_BY))
    }
}
