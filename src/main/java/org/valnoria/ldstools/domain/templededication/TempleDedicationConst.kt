/*
 * Describes the TEMPLE_DEDICATION table of the temple_details database. It holds the bare and
 * table-qualified column names, the create, drop, insert and update SQL, and readers that pull
 * each column from the current Cursor row. Each reader looks its column up by name, so a cursor
 * needs only the columns it reads, in any order. Nullable columns come back as null, dates as Joda
 * DateTime and the prayer flag as a Boolean.
 */
package org.valnoria.ldstools.domain.templededication

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object TempleDedicationConst
{
  const val DATABASE = "temple_details"
  const val TABLE = "TEMPLE_DEDICATION"
  const val FULL_TABLE = "temple_details.TEMPLE_DEDICATION"

  const val PRIMARY_KEY_COLUMN = "_id"
  const val C_ID = "_id"
  const val C_TEMPLE_ID = "TEMPLE_ID"
  const val C_DEDICATED_BY = "DEDICATED_BY"
  const val C_DEDICATION_DATE = "DEDICATION_DATE"
  const val C_OPEN_HOUSE_START = "OPEN_HOUSE_START"
  const val C_OPEN_HOUSE_END = "OPEN_HOUSE_END"
  const val C_HAS_PRAYER = "HAS_PRAYER"
  // Same order as the columns in CREATE_TABLE. ALL_COLUMNS_FULL keeps that order with
  // table-qualified names, which stay unambiguous when another table in a query also has an _id
  // column.
  val ALL_COLUMNS: Array<String> = arrayOf(C_ID, C_TEMPLE_ID, C_DEDICATED_BY, C_DEDICATION_DATE, C_OPEN_HOUSE_START, C_OPEN_HOUSE_END, C_HAS_PRAYER)
  const val FULL_C_ID = "TEMPLE_DEDICATION._id"
  const val FULL_C_TEMPLE_ID = "TEMPLE_DEDICATION.TEMPLE_ID"
  const val FULL_C_DEDICATED_BY = "TEMPLE_DEDICATION.DEDICATED_BY"
  const val FULL_C_DEDICATION_DATE = "TEMPLE_DEDICATION.DEDICATION_DATE"
  const val FULL_C_OPEN_HOUSE_START = "TEMPLE_DEDICATION.OPEN_HOUSE_START"
  const val FULL_C_OPEN_HOUSE_END = "TEMPLE_DEDICATION.OPEN_HOUSE_END"
  const val FULL_C_HAS_PRAYER = "TEMPLE_DEDICATION.HAS_PRAYER"
  val ALL_COLUMNS_FULL: Array<String> = arrayOf(FULL_C_ID, FULL_C_TEMPLE_ID, FULL_C_DEDICATED_BY, FULL_C_DEDICATION_DATE, FULL_C_OPEN_HOUSE_START, FULL_C_OPEN_HOUSE_END, FULL_C_HAS_PRAYER)

  const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_DEDICATION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,TEMPLE_ID INTEGER NOT NULL,DEDICATED_BY TEXT,DEDICATION_DATE INTEGER,OPEN_HOUSE_START INTEGER,OPEN_HOUSE_END INTEGER,HAS_PRAYER INTEGER DEFAULT 0);"
  const val DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_DEDICATION;"
  // Binds the six data columns in INSERT order, then the row's _id as the seventh and last
  // argument for the WHERE clause.
  const val UPDATE_STATEMENT = "UPDATE TEMPLE_DEDICATION SET TEMPLE_ID=?, DEDICATED_BY=?, DEDICATION_DATE=?, OPEN_HOUSE_START=?, OPEN_HOUSE_END=?, HAS_PRAYER=? WHERE _id = ?"
  // _id is left out so SQLite assigns the AUTOINCREMENT key on insert.
  const val INSERT_STATEMENT = "INSERT INTO TEMPLE_DEDICATION (TEMPLE_ID,DEDICATED_BY,DEDICATION_DATE,OPEN_HOUSE_START,OPEN_HOUSE_END,HAS_PRAYER) VALUES (?,?,?,?,?,?)"

  // No null check, since _id and TEMPLE_ID are NOT NULL in CREATE_TABLE. getColumnIndexOrThrow
  // throws IllegalArgumentException when the cursor lacks the column.
  fun getId(cursor: Cursor): Long
  {
    return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
  }

  fun getTempleId(cursor: Cursor): Long
  {
    return cursor.getLong(cursor.getColumnIndexOrThrow(C_TEMPLE_ID))
  }

  fun getDedicatedBy(cursor: Cursor): String?
  {
    // takeIf gives null when the column is SQL NULL, so the read after ?. is skipped. Otherwise
    // the index is looked up a second time for getString.
    return cursor.takeIf { !it.isNull(it.getColumnIndexOrThrow(C_DEDICATED_BY)) }
      ?.getString(cursor.getColumnIndexOrThrow(C_DEDICATED_BY))
  }

  fun getDedicationDate(cursor: Cursor): DateTime?
  {
    // The column is stored as an INTEGER, and DBToolsJodaFormatter.longToDateTime turns that long
    // into a DateTime. A NULL column gives null.
    return cursor.takeIf { !it.isNull(it.getColumnIndexOrThrow(C_DEDICATION_DATE)) }
      ?.let { DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DEDICATION_DATE))) }
  }

  fun getOpenHouseStart(cursor: Cursor): DateTime?
  {
    return cursor.takeIf { !it.isNull(it.getColumnIndexOrThrow(C_OPEN_HOUSE_START)) }
      ?.let { DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_OPEN_HOUSE_START))) }
  }

  fun getOpenHouseEnd(cursor: Cursor): DateTime?
  {
    return cursor.takeIf { !it.isNull(it.getColumnIndexOrThrow(C_OPEN_HOUSE_END)) }
      ?.let { DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_OPEN_HOUSE_END))) }
  }

  fun getHasPrayer(cursor: Cursor): Boolean?
  {
    // Any nonzero stored value reads as true, so 1 or 2 give true and 0 gives false. NULL gives
    // null, though CREATE_TABLE defaults new rows to 0.
    return cursor.takeIf { !it.isNull(it.getColumnIndexOrThrow(C_HAS_PRAYER)) }
      ?.let { cursor.getInt(cursor.getColumnIndexOrThrow(C_HAS_PRAYER)) != 0 }
  }

}
