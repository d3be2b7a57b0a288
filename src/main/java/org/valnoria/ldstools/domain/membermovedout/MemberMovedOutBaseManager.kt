/*
 * Connects the generic writable manager to the MEMBER_MOVED_OUT table by giving it the column
 * list, primary key and SQL strings from MemberMovedOutConst. It also supplies fresh
 * MemberMovedOut instances through newRecord for the base class to fill.
 */
package org.valnoria.ldstools.domain.membermovedout

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MemberMovedOutBaseManager : RxKotlinAndroidBaseManagerWritable<MemberMovedOut> {
    
    /**
     * The cast throws ClassCastException unless the given DatabaseManager is also an
     * AndroidDatabaseManager.
     */
    constructor(databaseManager: DatabaseManager) : super(databaseManager as AndroidDatabaseManager)

    override val allColumns: Array<String> = MemberMovedOutConst.ALL_COLUMNS

    override val primaryKey: String = MemberMovedOutConst.PRIMARY_KEY_COLUMN

    override val dropSql: String = MemberMovedOutConst.DROP_TABLE
    override val createSql: String = MemberMovedOutConst.CREATE_TABLE
    override val insertSql: String = MemberMovedOutConst.INSERT_STATEMENT
    override val updateSql: String = MemberMovedOutConst.UPDATE_STATEMENT

    override fun newRecord() = MemberMovedOut()

    override val databaseName: String get() = MemberMovedOutConst.DATABASE
    override val tableName: String get() = MemberMovedOutConst.TABLE

}
