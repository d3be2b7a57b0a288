/*
 * Read-only dbtools manager that names the database, the view and its columns, supplies the view's
 * create and drop SQL, and hands out blank MembersWithCallingsView records through newRecord.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MembersWithCallingsViewBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerReadOnly<MembersWithCallingsView>(databaseManager) {

    override val databaseName: String
        get() = "ldstoolz"

    override val tableName: String
        get() = "MEMBERS_WITH_CALLINGS_VIEW"

    override val allColumns: Array<String> = MembersWithCallingsViewConst.ALL_COLUMNS

    // Views have no primary key
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql: String = MembersWithCallingsViewManager.DROP_VIEW

    override val createSql: String = MembersWithCallingsViewManager.CREATE_VIEW

    /**
     * The insert and update statements are left empty because the base class is the read-only
     * variant and these rows are only queried.
     */
    override val insertSql: String = ""

    override val updateSql: String = ""

    override fun newRecord(): MembersWithCallingsView {
        return MembersWithCallingsView()
    }

}
