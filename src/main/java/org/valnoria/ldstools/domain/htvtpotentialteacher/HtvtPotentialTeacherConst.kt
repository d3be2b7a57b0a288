package org.valnoria.ldstools.domain.htvtpotentialteacher

import android.database.Cursor

/**
 * Names, SQL and cursor helpers for HTVT_POTENTIAL_TEACHER, shared by the record and its manager.
 * Plain names suit single-table queries, while the FULL_ names are qualified by table so they stay
 * unambiguous in joins.
 */
object HtvtPotentialTeacherConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_POTENTIAL_TEACHER"
    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val FULL_TABLE = "ldstoolz.HTVT_POTENTIAL_TEACHER"
    const val FULL_C_ID = "HTVT_POTENTIAL_TEACHER._id"
    const val FULL_C_AUXILIARY_ID = "HTVT_POTENTIAL_TEACHER.AUXILIARY_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "HTVT_POTENTIAL_TEACHER.LDS_INDIVIDUAL_ID"
    /**
     * Order defines the column positions used by the record's values array; the manager hands out
     * these same array instances.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_AUXILIARY_ID, C_LDS_INDIVIDUAL_ID)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_AUXILIARY_ID, FULL_C_LDS_INDIVIDUAL_ID)
    const val DROP_TABLE = "DROP TABLE IF EXISTS HTVT_POTENTIAL_TEACHER;"
    /**
     * Both columns are NOT NULL. AUXILIARY_ID must match an ORGANIZATION SUB_ORG_ID, and
     * LDS_INDIVIDUAL_ID must match an INDIVIDUAL LDS_INDIVIDUAL_ID. SQLite enforces these only
     * when foreign key checks are turned on.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS HTVT_POTENTIAL_TEACHER (_id INTEGER PRIMARY KEY  AUTOINCREMENT,AUXILIARY_ID INTEGER NOT NULL,LDS_INDIVIDUAL_ID INTEGER NOT NULL,FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID));"
    const val INSERT_STATEMENT = "INSERT INTO HTVT_POTENTIAL_TEACHER (AUXILIARY_ID,LDS_INDIVIDUAL_ID) VALUES (?,?)"
    const val UPDATE_STATEMENT = "UPDATE HTVT_POTENTIAL_TEACHER SET AUXILIARY_ID=?, LDS_INDIVIDUAL_ID=? WHERE _id = ?"
    /**
     * Reads a single column without building a record; like setContent, it throws if the column is
     * not in the cursor.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_ID))
    }

    fun getAuxiliaryId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_AUXILIARY_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_LDS_INDIVIDUAL_ID))
    }
}
