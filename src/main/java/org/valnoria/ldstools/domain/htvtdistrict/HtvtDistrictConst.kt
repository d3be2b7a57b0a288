/*
 * Holds the table and column names, cursor readers and SQL text for the HTVT_DISTRICT table, which
 * the base record and base manager read instead of spelling them out.
 */
package org.valnoria.ldstools.domain.htvtdistrict

import android.database.Cursor

@Suppress("unused", "SpellCheckingInspection")
object HtvtDistrictConst {

   const val DATABASE = "ldstoolz"

   const val TABLE = "HTVT_DISTRICT"
   const val C_ID = "_id"
   const val C_AUXILIARY_ID = "AUXILIARY_ID"
   const val C_DISTRICT_LEADER_ID = "DISTRICT_LEADER_ID"
   const val C_DISTRICT_NAME = "DISTRICT_NAME"

   /**
    * Qualified names for use where several tables are joined and plain column names would clash.
    */
   const val FULL_TABLE = "$DATABASE.$TABLE"
   const val FULL_C_ID = "$TABLE.$C_ID"
   const val FULL_C_AUXILIARY_ID = "$TABLE.$C_AUXILIARY_ID"
   const val FULL_C_DISTRICT_LEADER_ID = "$TABLE.$C_DISTRICT_LEADER_ID"
   const val FULL_C_DISTRICT_NAME = "$TABLE.$C_DISTRICT_NAME"

   const val PRIMARY_KEY_COLUMN = "_id"

   val ALL_COLUMNS: Array<String> = arrayOf(
      C_ID,
      C_AUXILIARY_ID,
      C_DISTRICT_LEADER_ID,
      C_DISTRICT_NAME
   )

   val ALL_COLUMNS_FULL: Array<String> = arrayOf(
      FULL_C_ID,
      FULL_C_AUXILIARY_ID,
      FULL_C_DISTRICT_LEADER_ID,
      FULL_C_DISTRICT_NAME
   )

   /**
    * Each reader looks up its column by name, so it throws if the cursor lacks that column.
    */
   fun getId(cursor: Cursor): Long {
      return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
   }

   fun getAuxiliaryId(cursor: Cursor): Long {
      return cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))
   }

   fun getDistrictLeaderId(cursor: Cursor): Long {
      return cursor.getLong(cursor.getColumnIndexOrThrow(C_DISTRICT_LEADER_ID))
   }

   /**
    * The null check comes first, so a NULL DISTRICT_NAME is returned as Kotlin null.
    */
   fun getDistrictName(cursor: Cursor): String? {
      return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_DISTRICT_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_DISTRICT_NAME))
   }

   /**
    * DISTRICT_LEADER_ID points at INDIVIDUAL.LDS_INDIVIDUAL_ID, not at the individual's row _id.
    */
   const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
      "$C_ID INTEGER PRIMARY KEY  AUTOINCREMENT," +
      "$C_AUXILIARY_ID INTEGER NOT NULL," +
      "$C_DISTRICT_LEADER_ID INTEGER NOT NULL," +
      "$C_DISTRICT_NAME TEXT," +
      "FOREIGN KEY ($C_AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID)," +
      "FOREIGN KEY ($C_DISTRICT_LEADER_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)" +
      ");"

   const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

   /**
    * _id is omitted so SQLite assigns it, and the three ? follow the positions used by
    * bindInsertStatement.
    */
   const val INSERT_STATEMENT = "INSERT INTO $TABLE " +
      "($C_AUXILIARY_ID," +
      "$C_DISTRICT_LEADER_ID," +
      "$C_DISTRICT_NAME" +
      ") " +
      "VALUES (?,?,?)"

   /**
    * The id placeholder comes last, matching position 4 in bindUpdateStatement.
    */
   const val UPDATE_STATEMENT = "UPDATE $TABLE SET " +
      "$C_AUXILIARY_ID=?, $C_DISTRICT_LEADER_ID=?, $C_DISTRICT_NAME=? " +
      "WHERE $C_ID = ?"

}
