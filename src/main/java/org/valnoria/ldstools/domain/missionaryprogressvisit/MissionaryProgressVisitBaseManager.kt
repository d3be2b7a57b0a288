/*
 * Ties the writable DBTools manager base to the MISSIONARY_PROGRESS_VISIT table in the ldstoolz
 * database by supplying its key, column list and SQL text. newRecord gives it an empty
 * MissionaryProgressVisit to fill. The ? placeholders in insertSql and updateSql line up, in
 * order, with the indexes bound by the record's bindInsertStatement and bindUpdateStatement, so
 * column order here must change together with those methods.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Base class for all manager classes mapped to the table: MissionaryProgressVisit.
 * This class is meant to be extended by MissionaryProgressVisitManager for
 * any functionality specific to the MissionaryProgressVisitManager.
 */
abstract class MissionaryProgressVisitBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressVisit>(
    databaseManager
) {
    override fun newRecord(): MissionaryProgressVisit = MissionaryProgressVisit()

    /**
     * Holds the Const array itself rather than a clone, so a write to it changes ALL_COLUMNS for
     * every user.
     */
    override val allColumns: Array<String> = MissionaryProgressVisitConst.ALL_COLUMNS

    override val databaseName: String get() = "ldstoolz"

    override val tableName: String get() = "MISSIONARY_PROGRESS_VISIT"

    override val primaryKey: String get() = "_id"

    override val dropSql: String
        get() = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_VISIT;"

    /**
     * Two statements in one string: the table, whose CONTACT_ID must reference a
     * MISSIONARY_PROGRESS_CONTACT row and whose MEMBER_PRESENT defaults to 0, then an index on
     * CONTACT_ID for per-contact lookups.
     */
    override val createSql: String
        get() =
            "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_VISIT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,VISIT_DATE INTEGER,MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_VISITCONTACT_ID_IDX ON MISSIONARY_PROGRESS_VISIT (CONTACT_ID);"

    override val insertSql: String
        get() = "INSERT INTO MISSIONARY_PROGRESS_VISIT (CONTACT_ID,VISIT_DATE,MEMBER_PRESENT) VALUES (?,?,?)"

    /**
     * The fourth placeholder is the row's _id from the WHERE clause.
     */
    override val updateSql: String
        get() = "UPDATE MISSIONARY_PROGRESS_VISIT SET CONTACT_ID=?, VISIT_DATE=?, MEMBER_PRESENT=? WHERE _id = ?"
}
