/*
 * Binds HtvtTeacher to the writable RxKotlin base manager. Every override returns a name or SQL
 * string from HtvtTeacherConst, so the table name, columns, key and statements are all kept in
 * that one object. newRecord supplies the empty HtvtTeacher instances that rows are loaded into.
 */
package org.valnoria.ldstools.domain.htvtteacher

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtTeacherBaseManager
/**
 * The internal constructor means only code in the same module can create a subclass such as
 * HtvtTeacherManager.
 */
internal constructor(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<HtvtTeacher>(databaseManager) {
    override fun getAllColumns(): Array<String> {
        return HtvtTeacherConst.ALL_COLUMNS
    }

    override fun getDropSql(): String {
        return HtvtTeacherConst.DROP_TABLE
    }

    override fun getCreateSql(): String {
        return HtvtTeacherConst.CREATE_TABLE
    }

    override fun getInsertSql(): String {
        return HtvtTeacherConst.INSERT_STATEMENT
    }

    override fun getUpdateSql(): String {
        return HtvtTeacherConst.UPDATE_STATEMENT
    }

    override fun getPrimaryKey(): String {
        return HtvtTeacherConst.PRIMARY_KEY_COLUMN
    }

    public override fun newRecord(): HtvtTeacher {
        return HtvtTeacher()
    }

    override fun getDatabaseName(): String {
        return HtvtTeacherConst.DATABASE
    }

    override fun getTableName(): String {
        return HtvtTeacherConst.TABLE
    }
}
