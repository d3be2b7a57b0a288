/*
 * Sets up a read-only manager for the moved-in members view. It supplies the column list, the view
 * create and drop SQL, the record factory and the database and view names that the RxKotlin base
 * manager uses.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/** Base Manager for [MembersMovedInView].  */
abstract class MembersMovedInViewBaseManager(databaseManager: DatabaseManager)
    : RxKotlinAndroidBaseManagerReadOnly<MembersMovedInView>(databaseManager) {

    override val allColumns: Array<String> = MembersMovedInViewConst.ALL_COLUMNS
    /**
     * Views have no primary key, so a placeholder string is supplied.
     */
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql: String = MembersMovedInViewManager.DROP_VIEW
    override val createSql: String = MembersMovedInViewManager.CREATE_VIEW
    /**
     * Insert and update SQL stay empty for this read-only view manager.
     */
    override val insertSql: String = ""
    override val updateSql: String = ""

    override fun newRecord(): MembersMovedInView {
        return MembersMovedInView()
    }

    override fun getDatabaseName(): String {
        return "ldstoolz"
    }

    override fun getTableName(): String {
        return "MEMBERS_MOVED_IN_VIEW"
    }
}
