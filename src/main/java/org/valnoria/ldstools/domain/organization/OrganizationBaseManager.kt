package org.valnoria.ldstools.domain.organization

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager class used for the creation of the ORGANIZATION table
 *
 * The manager provides methods used to query/insert/update/delete records
 * from the ORGANIZATION table.
 *
 * This class provides the most generic code possible.  Do not modify this class!  Customize
 * the Organization class for customized requirements, or use
 * query objects (map data to query objects) if higher performance in aggregation queries
 * is required.  Use manager methods/properties to customize functionality.
 */
@Suppress("ClassName")
abstract class OrganizationBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Organization>(databaseManager) {

    override val allColumns: Array<String> = OrganizationConst.ALL_COLUMNS

    override val primaryKey: String = "_id"

    override val databaseName: String
        get() = "ldstoolz"

    override val tableName: String
        get() = "ORGANIZATION"

    /**
     * IF EXISTS lets the drop run on a database where the table was never created.
     */
    override val dropSql: String = "DROP TABLE IF EXISTS ORGANIZATION;"

    /**
     * Columns with DEFAULT 0 may be left out of an insert, but UNIT_ID, NAME, PARENT_SUB_ORG_ID
     * and SUB_ORG_ID are NOT NULL with no default, so every insert must supply them.
     */
    override val createSql: String = "CREATE TABLE IF NOT EXISTS ORGANIZATION (" +
            "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "UNIT_ID INTEGER NOT NULL," +
            "NAME TEXT NOT NULL," +
            "PARENT_SUB_ORG_ID INTEGER NOT NULL," +
            "PARENT_ORG_TYPE_ID INTEGER DEFAULT 0 NOT NULL," +
            "PARENT_ORG_TYPE_INSTANCE INTEGER DEFAULT 0 NOT NULL," +
            "PARENT_ORGANIZATION_ID INTEGER DEFAULT 0 NOT NULL," +
            "SUB_ORG_ID INTEGER NOT NULL," +
            "ORG_TYPE_ID INTEGER DEFAULT 0 NOT NULL," +
            "ORG_TYPE_INSTANCE INTEGER DEFAULT 0 NOT NULL," +
            "ORG_ORDER INTEGER DEFAULT 0 NOT NULL," +
            "OTHER_CALLINGS INTEGER DEFAULT 0 NOT NULL," +
            "FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)," +
            "FOREIGN KEY (PARENT_SUB_ORG_ID) REFERENCES UNIT_CLASS (CLASS_ID)," +
            "FOREIGN KEY (SUB_ORG_ID) REFERENCES UNIT_CLASS (CLASS_ID)" +
            ");"

    /**
     * The eleven placeholders follow column order without _id, so SQLite assigns the key;
     * bindInsertStatement must bind indexes 1 to 11 in this same order.
     */
    override val insertSql: String = "INSERT INTO ORGANIZATION (UNIT_ID,NAME,PARENT_SUB_ORG_ID,PARENT_ORG_TYPE_ID,PARENT_ORG_TYPE_INSTANCE,PARENT_ORGANIZATION_ID,SUB_ORG_ID,ORG_TYPE_ID,ORG_TYPE_INSTANCE,ORG_ORDER,OTHER_CALLINGS) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * The trailing placeholder for _id makes twelve; bindUpdateStatement binds the id last at
     * index 12, after the same eleven columns as the insert.
     */
    override val updateSql: String = "UPDATE ORGANIZATION SET UNIT_ID=?, NAME=?, PARENT_SUB_ORG_ID=?, PARENT_ORG_TYPE_ID=?, PARENT_ORG_TYPE_INSTANCE=?, PARENT_ORGANIZATION_ID=?, SUB_ORG_ID=?, ORG_TYPE_ID=?, ORG_TYPE_INSTANCE=?, ORG_ORDER=?, OTHER_CALLINGS=? WHERE _id = ?"

    override fun newRecord() = Organization()

}
