/*
 * Keeps the database and table names, the column names, the SQL strings and the per-column cursor
 * readers for MEMBER_MOVED_OUT, shared by the record and manager classes. The column order in
 * ALL_COLUMNS, INSERT_STATEMENT and UPDATE_STATEMENT must match the binding and value order in
 * MemberMovedOutBaseRecord.
 */
package org.valnoria.ldstools.domain.membermovedout

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

@Suppress("unused")
object MemberMovedOutConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MEMBER_MOVED_OUT"
    const val FULL_TABLE = "ldstoolz.MEMBER_MOVED_OUT"
    const val DROP_TABLE = "DROP TABLE IF EXISTS MEMBER_MOVED_OUT;"

    /**
     * STAKE_UNIT_ID, UNIT_ID and NEXT_UNIT_ID are NOT NULL, matching their non-null Long fields.
     * Both dates are stored as INTEGER. UNIT_ID must refer to an existing UNIT row whenever
     * foreign keys are enforced.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MEMBER_MOVED_OUT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,INDIVIDUAL_NAME TEXT,BIRTH_DATE INTEGER,MOVE_OUT_DATE INTEGER,PRIOR_UNIT TEXT,NEXT_UNIT_NAME TEXT,NEXT_UNIT_ID INTEGER NOT NULL,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"

    const val C_ID = "_id"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
    const val C_BIRTH_DATE = "BIRTH_DATE"
    const val C_MOVE_OUT_DATE = "MOVE_OUT_DATE"
    const val C_PRIOR_UNIT = "PRIOR_UNIT"
    const val C_NEXT_UNIT_NAME = "NEXT_UNIT_NAME"
    const val C_NEXT_UNIT_ID = "NEXT_UNIT_ID"

    /**
     * Table-qualified names for queries that join MEMBER_MOVED_OUT with other tables, where a bare
     * _id would be ambiguous.
     */
    const val FULL_C_ID = "MEMBER_MOVED_OUT._id"
    const val FULL_C_STAKE_UNIT_ID = "MEMBER_MOVED_OUT.STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "MEMBER_MOVED_OUT.UNIT_ID"
    const val FULL_C_INDIVIDUAL_NAME = "MEMBER_MOVED_OUT.INDIVIDUAL_NAME"
    const val FULL_C_BIRTH_DATE = "MEMBER_MOVED_OUT.BIRTH_DATE"
    const val FULL_C_MOVE_OUT_DATE = "MEMBER_MOVED_OUT.MOVE_OUT_DATE"
    const val FULL_C_PRIOR_UNIT = "MEMBER_MOVED_OUT.PRIOR_UNIT"
    const val FULL_C_NEXT_UNIT_NAME = "MEMBER_MOVED_OUT.NEXT_UNIT_NAME"
    const val FULL_C_NEXT_UNIT_ID = "MEMBER_MOVED_OUT.NEXT_UNIT_ID"

    /**
     * Arrays are mutable, so the record hands out clones of these rather than the instances
     * themselves.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_INDIVIDUAL_NAME, C_BIRTH_DATE, C_MOVE_OUT_DATE, C_PRIOR_UNIT, C_NEXT_UNIT_NAME, C_NEXT_UNIT_ID)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_INDIVIDUAL_NAME, FULL_C_BIRTH_DATE, FULL_C_MOVE_OUT_DATE, FULL_C_PRIOR_UNIT, FULL_C_NEXT_UNIT_NAME, FULL_C_NEXT_UNIT_ID)
    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * Has eight placeholders and no _id; the record binds them as 1 to 8 in this column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO MEMBER_MOVED_OUT (STAKE_UNIT_ID,UNIT_ID,INDIVIDUAL_NAME,BIRTH_DATE,MOVE_OUT_DATE,PRIOR_UNIT,NEXT_UNIT_NAME,NEXT_UNIT_ID) VALUES (?,?,?,?,?,?,?,?)"
    /**
     * The ninth placeholder is the _id in the WHERE clause, which bindUpdateStatement binds last.
     */
    const val UPDATE_STATEMENT = "UPDATE MEMBER_MOVED_OUT SET STAKE_UNIT_ID=?, UNIT_ID=?, INDIVIDUAL_NAME=?, BIRTH_DATE=?, MOVE_OUT_DATE=?, PRIOR_UNIT=?, NEXT_UNIT_NAME=?, NEXT_UNIT_ID=? WHERE _id = ?"


    /**
     * Each reader below takes its value from the cursor's current row and throws
     * IllegalArgumentException if the column was not selected. Nullable columns return null
     * instead of a default value.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))
        }
    }

    fun getBirthDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) {
            null
        } else {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE)))
        }
    }

    fun getMoveOutDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_MOVE_OUT_DATE))) {
            null
        } else {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_MOVE_OUT_DATE)))
        }
    }

    fun getPriorUnit(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT))
        }
    }

    fun getNextUnitName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_NEXT_UNIT_NAME))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow(C_NEXT_UNIT_NAME))
        }
    }

    fun getNextUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_NEXT_UNIT_ID))
    }
}
