/*
 * Binds the TEMPLE_DETAILS table of the temple_details database to the generic writable manager.
 * That manager takes the table name, key, column list and SQL from these overrides, and gets
 * TempleDetails objects through newRecord. The DatabaseManager passed in is cast to
 * AndroidDatabaseManager, so an instance that is not one throws ClassCastException at
 * construction.
 */
package org.valnoria.ldstools.domain.templedetails

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleDetailsBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleDetails>(databaseManager as AndroidDatabaseManager)
{
  override fun getDatabaseName(): String = "temple_details"

  override fun getTableName(): String = "TEMPLE_DETAILS"

  override fun getAllColumns(): Array<String> = TempleDetailsConst.ALL_COLUMNS

  override fun getPrimaryKey(): String = "_id"

  override fun getDropSql(): String = "DROP TABLE IF EXISTS TEMPLE_DETAILS;"

  /**
   * _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, and the insert SQL binds it
   * explicitly, so each record must carry its own id before insert.
   */
  override fun getCreateSql(): String = "CREATE TABLE IF NOT EXISTS TEMPLE_DETAILS (_id INTEGER NOT NULL PRIMARY KEY,UNIT_NUMBER INTEGER NOT NULL,ABBREV TEXT,NAME TEXT NOT NULL,NAME_ORDERABLE TEXT NOT NULL,LOCATION TEXT,PHYSICAL_ADDRESS TEXT,MAILING_ADDRESS TEXT,LAT REAL DEFAULT 0.0 NOT NULL,LNG REAL DEFAULT 0.0 NOT NULL,STATUS INTEGER,EMAIL TEXT,OFFICE_PHONE TEXT,FAX_PHONE TEXT,CLOTHING_RENTAL_AVAILABLE INTEGER DEFAULT 0,CAFETERIA_AVAILABLE INTEGER DEFAULT 0,VENDING_MACHINES_AVAILABLE INTEGER DEFAULT 0,PATRON_HOUSING_AVAILABLE INTEGER DEFAULT 0,DISTRIBUTION_CENTER_AVAILABLE INTEGER DEFAULT 0,ANNOUNCEMENT_DATE INTEGER,GROUNDBREAKING_DATE INTEGER);"

  override fun getInsertSql(): String = "INSERT INTO TEMPLE_DETAILS (_id,UNIT_NUMBER,ABBREV,NAME,NAME_ORDERABLE,LOCATION,PHYSICAL_ADDRESS,MAILING_ADDRESS,LAT,LNG,STATUS,EMAIL,OFFICE_PHONE,FAX_PHONE,CLOTHING_RENTAL_AVAILABLE,CAFETERIA_AVAILABLE,VENDING_MACHINES_AVAILABLE,PATRON_HOUSING_AVAILABLE,DISTRIBUTION_CENTER_AVAILABLE,ANNOUNCEMENT_DATE,GROUNDBREAKING_DATE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * The SET list includes _id, so the statement takes 22 arguments: the 21 columns in insert
   * order, then the current _id for WHERE.
   */
  override fun getUpdateSql(): String = "UPDATE TEMPLE_DETAILS SET _id=?, UNIT_NUMBER=?, ABBREV=?, NAME=?, NAME_ORDERABLE=?, LOCATION=?, PHYSICAL_ADDRESS=?, MAILING_ADDRESS=?, LAT=?, LNG=?, STATUS=?, EMAIL=?, OFFICE_PHONE=?, FAX_PHONE=?, CLOTHING_RENTAL_AVAILABLE=?, CAFETERIA_AVAILABLE=?, VENDING_MACHINES_AVAILABLE=?, PATRON_HOUSING_AVAILABLE=?, DISTRIBUTION_CENTER_AVAILABLE=?, ANNOUNCEMENT_DATE=?, GROUNDBREAKING_DATE=? WHERE _id = ?"

  override fun newRecord(): TempleDetails = TempleDetails()
}
