/*
 * Adapts the generic writable Rx manager to the ACTION_INTERVIEW_PERSON table. It supplies a
 * record factory plus the database name, table name, columns, key and SQL strings, all read from
 * ActionInterviewPersonConst. The base library drives reads and writes with these values, so a
 * schema change belongs in the constants rather than here.
 */
package org.valnoria.ldstools.domain.actioninterviewperson

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class ActionInterviewPersonBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<ActionInterviewPerson>(databaseManager) {

    /**
     * Each call builds a blank record whose id is 0, so isNewRecord reports it as new.
     */
    override fun newRecord(): ActionInterviewPerson = ActionInterviewPerson()
    override fun getDatabaseName(): String = ActionInterviewPersonConst.DATABASE
    override fun getTableName(): String = ActionInterviewPersonConst.TABLE
    override fun getAllColumns(): Array<String> = ActionInterviewPersonConst.ALL_COLUMNS
    override fun getPrimaryKey(): String = ActionInterviewPersonConst.PRIMARY_KEY_COLUMN
    override fun getDropSql(): String = ActionInterviewPersonConst.DROP_TABLE
    override fun getCreateSql(): String = ActionInterviewPersonConst.CREATE_TABLE
    override fun getInsertSql(): String = ActionInterviewPersonConst.INSERT_STATEMENT
    override fun getUpdateSql(): String = ActionInterviewPersonConst.UPDATE_STATEMENT
}
