/*
 * Collects the table's names, SQL text and column lists as constants, plus readers that pull one
 * column from a cursor positioned on a row. The SQL strings repeat those in
 * MissionaryProgressVisitBaseManager, so a schema change must edit both. The readers decode as
 * MissionaryProgressVisitBaseRecord.setContent(Cursor) does: a NULL VISIT_DATE gives null and
 * MEMBER_PRESENT is true when nonzero.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Holder of table information for table: MissionaryProgressVisit.
 */
@Suppress("detekt.all")
object MissionaryProgressVisitConst {

    const val DATABASE = "ldstoolz"

    const val TABLE = "MISSIONARY_PROGRESS_VISIT"

    /**
     * DATABASE and TABLE joined by a dot.
     */
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_VISIT"

    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_VISIT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,VISIT_DATE INTEGER,MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_VISITCONTACT_ID_IDX ON MISSIONARY_PROGRESS_VISIT (CONTACT_ID);"

    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_VISIT;"

    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY_PROGRESS_VISIT (CONTACT_ID,VISIT_DATE,MEMBER_PRESENT) VALUES (?,?,?)"

    const val UPDATE_STATEMENT = "UPDATE MISSIONARY_PROGRESS_VISIT SET CONTACT_ID=?, VISIT_DATE=?, MEMBER_PRESENT=? WHERE _id = ?"

    /**
     * Same order as the record's getValues array.
     */
    val ALL_COLUMNS = arrayOf<String>(
        "_id",
        "CONTACT_ID",
        "VISIT_DATE",
        "MEMBER_PRESENT",
    )

    /**
     * Table-qualified names for queries that join other tables, where a bare _id would be
     * ambiguous.
     */
    val ALL_COLUMNS_FULL = arrayOf<String>(
        "MISSIONARY_PROGRESS_VISIT._id",
        "MISSIONARY_PROGRESS_VISIT.CONTACT_ID",
        "MISSIONARY_PROGRESS_VISIT.VISIT_DATE",
        "MISSIONARY_PROGRESS_VISIT.MEMBER_PRESENT",
    )

    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * C_ names are bare column names, FULL_C_ names the table-qualified forms.
     */
    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_VISIT_DATE = "VISIT_DATE"
    const val C_MEMBER_PRESENT = "MEMBER_PRESENT"

    const val FULL_C_ID = "MISSIONARY_PROGRESS_VISIT._id"
    const val FULL_C_CONTACT_ID = "MISSIONARY_PROGRESS_VISIT.CONTACT_ID"
    const val FULL_C_VISIT_DATE = "MISSIONARY_PROGRESS_VISIT.VISIT_DATE"
    const val FULL_C_MEMBER_PRESENT = "MISSIONARY_PROGRESS_VISIT.MEMBER_PRESENT"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * Returns null for a NULL column instead of converting the number the cursor would return for
     * it.
     */
    fun getVisitDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_VISIT_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_VISIT_DATE)))
        } else { null }
    }

    /**
     * Any nonzero integer counts as present.
     */
    fun isMemberPresent(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_MEMBER_PRESENT)) != 0
    }
}
