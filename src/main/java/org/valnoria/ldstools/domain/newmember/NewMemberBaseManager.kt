/*
 * Describes the NEW_MEMBER table to the writable Rx manager base. It supplies the SQL the manager
 * runs, the column list and primary key, the database and table names, and a factory for blank
 * NewMember records.
 */
package org.valnoria.ldstools.domain.newmember

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class NewMemberBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<NewMember>(databaseManager) {

    override val allColumns: Array<String> = NewMemberConst.ALL_COLUMNS

    override val primaryKey: String = "_id"

    override val dropSql: String = "DROP TABLE IF EXISTS NEW_MEMBER;"

    override val createSql: String = "CREATE TABLE IF NOT EXISTS NEW_MEMBER (_id INTEGER NOT NULL PRIMARY KEY,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,AGE INTEGER NOT NULL,CONFIRMATION_DATE INTEGER,STATUS TEXT,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"

    /**
     * Placeholder order must match the positions bound in NewMemberBaseRecord.bindInsertStatement
     * and the ALL_COLUMNS order.
     */
    override val insertSql: String = "INSERT INTO NEW_MEMBER (_id,STAKE_UNIT_ID,UNIT_ID,AGE,CONFIRMATION_DATE,STATUS) VALUES (?,?,?,?,?,?)"

    /**
     * Seven placeholders: six SET values, then a seventh that selects the row by _id, which
     * bindUpdateStatement binds last.
     */
    override val updateSql: String = "UPDATE NEW_MEMBER SET _id=?, STAKE_UNIT_ID=?, UNIT_ID=?, AGE=?, CONFIRMATION_DATE=?, STATUS=? WHERE _id = ?"

    override fun newRecord(): NewMember {
        return NewMember()
    }

    override val databaseName: String
        get() = "ldstoolz"

    override val tableName: String
        get() = "NEW_MEMBER"

}
