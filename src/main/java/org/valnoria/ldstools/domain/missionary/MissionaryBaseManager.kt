/*
 * Supplies the SQL and table metadata that the dbtools writable base manager needs to store
 * Missionary records in the MISSIONARY table of the ldstoolz database. createSql builds the table
 * and an INDIVIDUAL_ID index. insertSql and updateSql use positional placeholders, so their column
 * order fixes the order values must be bound in. newRecord hands the base class a fresh
 * Missionary.
 */
package org.valnoria.ldstools.domain.missionary

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<Missionary>(databaseManager) {
    override val allColumns: Array<String> = MissionaryConst.ALL_COLUMNS
    /**
     * _id is the autoincrement key, so insertSql leaves it out and updateSql binds it last, in the
     * WHERE clause.
     */
    override val primaryKey: String = "_id"
    override val dropSql: String = "DROP TABLE IF EXISTS MISSIONARY;"
    /**
     * Two statements share one string: the table, with STAKE_UNIT_ID and UNIT_ID as foreign keys
     * to UNIT, and an index on INDIVIDUAL_ID. MISSION_UNIT_NUMBER defaults to 0 and can't be null.
     */
    override val createSql: String =
        "CREATE TABLE IF NOT EXISTS MISSIONARY (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "INDIVIDUAL_ID INTEGER NOT NULL," +
                "STAKE_UNIT_ID INTEGER NOT NULL," +
                "UNIT_ID INTEGER NOT NULL," +
                "PROS_AREA_ID INTEGER," +
                "MISSIONARY_GENDER INTEGER," +
                "MISSIONARY_TYPE INTEGER," +
                "DIRECTORY_NAME TEXT," +
                "EMAIL_ADDRESS TEXT," +
                "MISSION_NAME TEXT," +
                "MISSION_PHONE TEXT," +
                "MISSION_ADDRESS TEXT," +
                "MISSION_UNIT_NUMBER INTEGER DEFAULT 0 NOT NULL," +
                "IMAGE_LAST_UPDATE INTEGER," +
                "IMAGE_WIDTH INTEGER," +
                "IMAGE_HEIGHT INTEGER," +
                "FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id)," +
                "FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)" +
                ");" +
                "CREATE INDEX IF NOT EXISTS MISSIONARYINDIVIDUAL_ID_IDX ON MISSIONARY (INDIVIDUAL_ID);"
    /**
     * Fifteen columns and fifteen placeholders, covering everything except _id. Adding a column
     * means adding a placeholder here and a SET entry at the same position in updateSql.
     */
    override val insertSql: String =
        "INSERT INTO MISSIONARY (" +
                "INDIVIDUAL_ID," +
                "STAKE_UNIT_ID," +
                "UNIT_ID," +
                "PROS_AREA_ID," +
                "MISSIONARY_GENDER," +
                "MISSIONARY_TYPE," +
                "DIRECTORY_NAME," +
                "EMAIL_ADDRESS," +
                "MISSION_NAME," +
                "MISSION_PHONE," +
                "MISSION_ADDRESS," +
                "MISSION_UNIT_NUMBER," +
                "IMAGE_LAST_UPDATE," +
                "IMAGE_WIDTH," +
                "IMAGE_HEIGHT" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Uses the same fifteen columns in the same order as insertSql, followed by a sixteenth value
     * for _id.
     */
    override val updateSql: String =
        "UPDATE MISSIONARY SET " +
                "INDIVIDUAL_ID=?, " +
                "STAKE_UNIT_ID=?, " +
                "UNIT_ID=?, " +
                "PROS_AREA_ID=?, " +
                "MISSIONARY_GENDER=?, " +
                "MISSIONARY_TYPE=?, " +
                "DIRECTORY_NAME=?, " +
                "EMAIL_ADDRESS=?, " +
                "MISSION_NAME=?, " +
                "MISSION_PHONE=?, " +
                "MISSION_ADDRESS=?, " +
                "MISSION_UNIT_NUMBER=?, " +
                "IMAGE_LAST_UPDATE=?, " +
                "IMAGE_WIDTH=?, " +
                "IMAGE_HEIGHT=?" +
                " WHERE _id = ?"

    override val databaseName: String
        get() = "ldstoolz"
    /**
     * tableName repeats the MISSIONARY name hard-coded in every SQL string above, so renaming the
     * table means changing all of them together.
     */
    override val tableName: String
        get() = "MISSIONARY"

    override fun newRecord(): Missionary {
        return Missionary()
    }
}
