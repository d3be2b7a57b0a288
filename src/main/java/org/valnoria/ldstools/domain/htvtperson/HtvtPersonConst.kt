/*
 * Gathers the HTVT_PERSON table's SQL text, column names and cursor readers in one place so the
 * record and manager classes share them. The cursor readers look columns up by name, so they work
 * on any projection that includes the column.
 */
package org.valnoria.ldstools.domain.htvtperson

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtPersonType

object HtvtPersonConst // Defines table constants

{
    // Database and table name
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_PERSON"
    // The table name is qualified with the DATABASE name.
    const val FULL_TABLE = "ldstoolz.HTVT_PERSON"
    // Create table
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS HTVT_PERSON (_id INTEGER PRIMARY KEY  AUTOINCREMENT,LDS_INDIVIDUAL_ID INTEGER NOT NULL,PERSON_TYPE INTEGER,LDS_PERSON_ID INTEGER NOT NULL);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS HTVT_PERSON;"
    // Insert statement
    const val INSERT_STATEMENT = "INSERT INTO HTVT_PERSON (LDS_INDIVIDUAL_ID,PERSON_TYPE,LDS_PERSON_ID) VALUES (?,?,?)"
    // Update statement
    const val UPDATE_STATEMENT = "UPDATE HTVT_PERSON SET LDS_INDIVIDUAL_ID=?, PERSON_TYPE=?, LDS_PERSON_ID=? WHERE _id = ?"
    // Table columns
    const val C_ID = "_id"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_LDS_PERSON_ID = "LDS_PERSON_ID"
    const val C_PERSON_TYPE = "PERSON_TYPE"

    // This order matches getValues in the record, not the placeholder order of the insert
    // statement.
    val ALL_COLUMNS = arrayOf(C_ID, C_LDS_INDIVIDUAL_ID, C_PERSON_TYPE, C_LDS_PERSON_ID)
    // Table full columns (table name preceding column name)
    const val FULL_C_ID = "HTVT_PERSON._id"
    const val FULL_C_LDS_INDIVIDUAL_ID = "HTVT_PERSON.LDS_INDIVIDUAL_ID"
    const val FULL_C_LDS_PERSON_ID = "HTVT_PERSON.LDS_PERSON_ID"
    const val FULL_C_PERSON_TYPE = "HTVT_PERSON.PERSON_TYPE"

    // These table-qualified names suit queries where a join makes bare column names ambiguous.
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_PERSON_TYPE, FULL_C_LDS_PERSON_ID)
    // Table Primary key column
    const val PRIMARY_KEY_COLUMN = C_ID

    // Column values read from a cursor
    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getPersonType(cursor: Cursor): HtvtPersonType {
        // The stored ordinal is mapped back to HtvtPersonType, with UNKNOWN passed as the fallback
        // value.
        return EnumUtil.ordinalToEnum(HtvtPersonType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PERSON_TYPE)), HtvtPersonType.UNKNOWN)
    }

    fun getLdsPersonId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_PERSON_ID))
    }

}
