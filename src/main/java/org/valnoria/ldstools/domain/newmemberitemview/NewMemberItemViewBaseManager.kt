/*
 * Configures a read-only manager for the NEW_MEMBER_ITEM_VIEW view in the ldstoolz database. Its
 * columns come from NewMemberItemViewConst and its create and drop SQL from
 * NewMemberItemViewManager, and each row it reads is built as a new NewMemberItemView.
 */
package org.valnoria.ldstools.domain.newmemberitemview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class NewMemberItemViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<NewMemberItemView>(databaseManager) {
    override val allColumns: Array<String> = NewMemberItemViewConst.ALL_COLUMNS
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql = NewMemberItemViewManager.DROP_VIEW
    override val createSql = NewMemberItemViewManager.CREATE_VIEW
    /**
     * Insert and update SQL are empty; the manager extends the read-only base, so rows are only
     * read from the view.
     */
    override val insertSql = ""
    override val updateSql = ""

    override fun newRecord(): NewMemberItemView {
        return NewMemberItemView()
    }

    override fun getDatabaseName() = "ldstoolz"
    override fun getTableName() = "NEW_MEMBER_ITEM_VIEW"
}
