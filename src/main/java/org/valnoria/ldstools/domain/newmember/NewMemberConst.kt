/*
 * Collects the NEW_MEMBER table's SQL, database name and column names, both bare and
 * table-qualified. It also provides readers that pull one typed column from a cursor's current
 * row. The SQL strings repeat those in NewMemberBaseManager, so the two must change together.
 */
package org.valnoria.ldstools.domain.newmember

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object NewMemberConst {

    const val TABLE = "NEW_MEMBER"

    const val DROP_TABLE = "DROP TABLE IF EXISTS NEW_MEMBER;"

    /**
     * Only CONFIRMATION_DATE and STATUS allow NULL; UNIT_ID must match an existing UNIT row
     * wherever SQLite foreign key enforcement is turned on.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS NEW_MEMBER (_id INTEGER NOT NULL PRIMARY KEY,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,AGE INTEGER NOT NULL,CONFIRMATION_DATE INTEGER,STATUS TEXT,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"

    const val INSERT_STATEMENT = "INSERT INTO NEW_MEMBER (_id,STAKE_UNIT_ID,UNIT_ID,AGE,CONFIRMATION_DATE,STATUS) VALUES (?,?,?,?,?,?)"

    const val UPDATE_STATEMENT = "UPDATE NEW_MEMBER SET _id=?, STAKE_UNIT_ID=?, UNIT_ID=?, AGE=?, CONFIRMATION_DATE=?, STATUS=? WHERE _id = ?"

    const val DATABASE = "ldstoolz"

    const val FULL_TABLE = "ldstoolz.NEW_MEMBER"

    const val C_ID = "_id"

    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"

    const val C_UNIT_ID = "UNIT_ID"

    const val C_AGE = "AGE"

    const val C_CONFIRMATION_DATE = "CONFIRMATION_DATE"

    const val C_STATUS = "STATUS"

    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * This is a plain val array rather than a const, so its elements can be changed in place; the
     * record and its allColumnsFull hand out clones instead.
     */
    val ALL_COLUMNS = arrayOf("_id", "STAKE_UNIT_ID", "UNIT_ID", "AGE", "CONFIRMATION_DATE", "STATUS")

    const val FULL_C_ID = "NEW_MEMBER._id"

    const val FULL_C_STAKE_UNIT_ID = "NEW_MEMBER.STAKE_UNIT_ID"

    const val FULL_C_UNIT_ID = "NEW_MEMBER.UNIT_ID"

    const val FULL_C_AGE = "NEW_MEMBER.AGE"

    const val FULL_C_CONFIRMATION_DATE = "NEW_MEMBER.CONFIRMATION_DATE"

    const val FULL_C_STATUS = "NEW_MEMBER.STATUS"

    /**
     * Same order as ALL_COLUMNS, prefixed with the table name for queries where a bare column name
     * would be ambiguous, such as joins.
     */
    val ALL_COLUMNS_FULL = arrayOf("NEW_MEMBER._id", "NEW_MEMBER.STAKE_UNIT_ID", "NEW_MEMBER.UNIT_ID", "NEW_MEMBER.AGE", "NEW_MEMBER.CONFIRMATION_DATE", "NEW_MEMBER.STATUS")

/**
 * Each reader looks its column up by name on every call and throws IllegalArgumentException when
 * the cursor lacks it.
 */
fun getId(cursor : Cursor) : Long {
 return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
}

fun getStakeUnitId(cursor : Cursor) : Long {
 return cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
}

fun getUnitId(cursor : Cursor) : Long {
 return cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
}

fun getAge(cursor : Cursor) : Int {
 return cursor.getInt(cursor.getColumnIndexOrThrow("AGE"))
}

fun getConfirmationDate(cursor : Cursor) : DateTime? {
 // A stored NULL returns null; otherwise DBToolsJodaFormatter turns the stored long back into a
 // DateTime.
 return if (cursor.isNull(cursor.getColumnIndexOrThrow("CONFIRMATION_DATE"))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("CONFIRMATION_DATE")))
}

fun getStatus(cursor : Cursor) : String? {
 return if (cursor.isNull(cursor.getColumnIndexOrThrow("STATUS"))) null else cursor.getString(cursor.getColumnIndexOrThrow("STATUS"))
}

}
