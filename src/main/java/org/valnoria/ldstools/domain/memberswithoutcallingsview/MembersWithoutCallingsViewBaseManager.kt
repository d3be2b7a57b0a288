/*
 * Read-only manager that feeds the view's column list, table and database names, and create and
 * drop SQL into the generic RxKotlin Android read-only base, which builds rows through newRecord.
 * The constructor casts the DatabaseManager to AndroidDatabaseManager, so any other type fails at
 * construction.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MembersWithoutCallingsViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<MembersWithoutCallingsView>(databaseManager as AndroidDatabaseManager) {

    override val allColumns = MembersWithoutCallingsViewConst.ALL_COLUMNS

    /**
     * A fixed placeholder string, because the view has no key column.
     */
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql = MembersWithoutCallingsViewManager.DROP_VIEW

    override val createSql = MembersWithoutCallingsViewManager.CREATE_VIEW

    override val insertSql: String = ""

    override val updateSql: String = ""

    override val databaseName = MembersWithoutCallingsViewConst.DATABASE

    override val tableName = MembersWithoutCallingsViewConst.TABLE

    override fun newRecord(): MembersWithoutCallingsView = MembersWithoutCallingsView()
}
