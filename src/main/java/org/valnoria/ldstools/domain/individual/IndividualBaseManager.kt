/*
 * Supplies the fixed metadata and SQL that the dbtools writable Rx manager uses to store
 * Individual records in the INDIVIDUAL table of the "ldstoolz" database. Each override returns a
 * constant or a new empty record and keeps no state, so this class only describes the schema while
 * the inherited manager performs the reads and writes. The create, insert and update strings must
 * name the same columns for rows to round-trip.
 */
package org.valnoria.ldstools.domain.individual

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class IndividualBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<Individual>(databaseManager) {
    /**
     * Gives the inherited manager a blank Individual to fill from a query row.
     */
    override fun newRecord(): Individual {
        return Individual()
    }

    override fun getDatabaseName(): String {
        return "ldstoolz"
    }

    override fun getTableName(): String {
        return "INDIVIDUAL"
    }

    /**
     * Column names come from IndividualConst rather than being listed here, so adding a column
     * means changing that array as well as the SQL strings below.
     */
    override fun getAllColumns(): Array<String> {
        return IndividualConst.ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        return "_id"
    }

    override fun getDropSql(): String {
        return "DROP TABLE IF EXISTS INDIVIDUAL;"
    }

    /**
     * Holds two statements separated by a semicolon: the table, with foreign keys to HOUSEHOLD and
     * MARRIAGE, then an index on LDS_INDIVIDUAL_ID for lookups by that id. The four flag columns
     * default to 0, and every other NOT NULL column has no default, so each must be given a value
     * on insert.
     */
    override fun getCreateSql(): String {
        return "CREATE TABLE IF NOT EXISTS INDIVIDUAL (_id INTEGER PRIMARY KEY  AUTOINCREMENT,LDS_INDIVIDUAL_ID INTEGER NOT NULL,HOUSEHOLD_ID INTEGER NOT NULL,INDIVIDUAL_TYPE_ID INTEGER,HOUSEHOLD_ORDER INTEGER NOT NULL,PREFERRED_NAME TEXT NOT NULL,PREFERRED_NAME_ORDERABLE TEXT NOT NULL,FULL_NAME TEXT NOT NULL,GIVEN_NAME TEXT,BIRTH_DATE INTEGER,BIRTH_DAY INTEGER NOT NULL,BIRTH_MONTH INTEGER NOT NULL,BIRTH_LOCATION TEXT,BIRTH_COUNTRY TEXT,GENDER INTEGER,MRN TEXT,PHONE TEXT,PHONE_LOOKUP TEXT,EMAIL TEXT,IMAGE_ID TEXT,IMAGE_SUBMITTED_DATE_ID INTEGER NOT NULL,IMAGE_LAST_UPDATE INTEGER,IMAGE_STATUS_ID INTEGER,IMAGE_WIDTH INTEGER,IMAGE_HEIGHT INTEGER,LIVES_WITH_SPOUSE INTEGER DEFAULT 0 NOT NULL,MARRIAGE_ID INTEGER NOT NULL,MAIDEN_NAME TEXT,FATHER_NAME TEXT,FATHER_BIRTH_DATE INTEGER,MOTHER_NAME TEXT,MOTHER_BIRTH_DATE INTEGER,MISSION_LOCATION TEXT,MISSION_LANGUAGE TEXT,PRIOR_UNIT_NUMBER INTEGER NOT NULL,PRIOR_UNIT_NAME TEXT,PRIOR_UNIT_LAST_DATE INTEGER,RECORDS_MOVED_IN_DATE INTEGER,FROM_ADDRESS_UNKNOWN INTEGER DEFAULT 0 NOT NULL,BORN_IN_COVENANT INTEGER DEFAULT 0 NOT NULL,NOT_ACCOUNTABLE INTEGER DEFAULT 0 NOT NULL,PRIESTHOOD_OFFICE INTEGER,FOREIGN KEY (HOUSEHOLD_ID) REFERENCES HOUSEHOLD (_id),FOREIGN KEY (MARRIAGE_ID) REFERENCES MARRIAGE (_id));CREATE INDEX IF NOT EXISTS INDIVIDUALLDS_INDIVIDUAL_ID_IDX ON INDIVIDUAL (LDS_INDIVIDUAL_ID);"
    }

    /**
     * _id is left out of the column list so that SQLite's AUTOINCREMENT assigns it, and values
     * bind to the placeholders in the listed order.
     */
    override fun getInsertSql(): String {
        return "INSERT INTO INDIVIDUAL (LDS_INDIVIDUAL_ID,HOUSEHOLD_ID,INDIVIDUAL_TYPE_ID,HOUSEHOLD_ORDER,PREFERRED_NAME,PREFERRED_NAME_ORDERABLE,FULL_NAME,GIVEN_NAME,BIRTH_DATE,BIRTH_DAY,BIRTH_MONTH,BIRTH_LOCATION,BIRTH_COUNTRY,GENDER,MRN,PHONE,PHONE_LOOKUP,EMAIL,IMAGE_ID,IMAGE_SUBMITTED_DATE_ID,IMAGE_LAST_UPDATE,IMAGE_STATUS_ID,IMAGE_WIDTH,IMAGE_HEIGHT,LIVES_WITH_SPOUSE,MARRIAGE_ID,MAIDEN_NAME,FATHER_NAME,FATHER_BIRTH_DATE,MOTHER_NAME,MOTHER_BIRTH_DATE,MISSION_LOCATION,MISSION_LANGUAGE,PRIOR_UNIT_NUMBER,PRIOR_UNIT_NAME,PRIOR_UNIT_LAST_DATE,RECORDS_MOVED_IN_DATE,FROM_ADDRESS_UNKNOWN,BORN_IN_COVENANT,NOT_ACCOUNTABLE,PRIESTHOOD_OFFICE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Sets the same columns as the insert, and the record's _id binds to the final placeholder in
     * the WHERE clause, after all the column values.
     */
    override fun getUpdateSql(): String {
        return "UPDATE INDIVIDUAL SET LDS_INDIVIDUAL_ID=?, HOUSEHOLD_ID=?, INDIVIDUAL_TYPE_ID=?, HOUSEHOLD_ORDER=?, PREFERRED_NAME=?, PREFERRED_NAME_ORDERABLE=?, FULL_NAME=?, GIVEN_NAME=?, BIRTH_DATE=?, BIRTH_DAY=?, BIRTH_MONTH=?, BIRTH_LOCATION=?, BIRTH_COUNTRY=?, GENDER=?, MRN=?, PHONE=?, PHONE_LOOKUP=?, EMAIL=?, IMAGE_ID=?, IMAGE_SUBMITTED_DATE_ID=?, IMAGE_LAST_UPDATE=?, IMAGE_STATUS_ID=?, IMAGE_WIDTH=?, IMAGE_HEIGHT=?, LIVES_WITH_SPOUSE=?, MARRIAGE_ID=?, MAIDEN_NAME=?, FATHER_NAME=?, FATHER_BIRTH_DATE=?, MOTHER_NAME=?, MOTHER_BIRTH_DATE=?, MISSION_LOCATION=?, MISSION_LANGUAGE=?, PRIOR_UNIT_NUMBER=?, PRIOR_UNIT_NAME=?, PRIOR_UNIT_LAST_DATE=?, RECORDS_MOVED_IN_DATE=?, FROM_ADDRESS_UNKNOWN=?, BORN_IN_COVENANT=?, NOT_ACCOUNTABLE=?, PRIESTHOOD_OFFICE=? WHERE _id = ?"
    }
}
