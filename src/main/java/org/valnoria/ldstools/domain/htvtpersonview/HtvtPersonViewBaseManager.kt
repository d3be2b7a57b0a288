/*
 * Configures a read-only dbtools manager for the HTVT_PERSON_VIEW view. It takes the database
 * name, view name and column list from HtvtPersonViewConst, creates empty HtvtPersonView records
 * for query results to fill, and takes its create and drop SQL from HtvtPersonViewManager.
 */
package org.valnoria.ldstools.domain.htvtpersonview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtPersonViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HtvtPersonView>(databaseManager) {

    override fun getAllColumns(): Array<String> {
        return HtvtPersonViewConst.ALL_COLUMNS
    }

    override fun getDatabaseName(): String {
        return HtvtPersonViewConst.DATABASE
    }

    override fun getTableName(): String {
        return HtvtPersonViewConst.TABLE
    }

    override fun getPrimaryKey(): String {
        // A view has no key column, so a marker string is returned instead of a column name.
        return "<NO_PRIMARY_KEY_ON_VIEWS>"
    }

    override fun newRecord(): HtvtPersonView {
        return HtvtPersonView()
    }

    override fun getDropSql(): String? {
        return HtvtPersonViewManager.DROP_VIEW
    }

    override fun getCreateSql(): String? {
        return HtvtPersonViewManager.CREATE_VIEW
    }

    override fun getInsertSql(): String {
        return ""
    }

    override fun getUpdateSql(): String {
        return ""
    }
}
