/*
 * Configures a read-only manager over the position view: its column list, the SQL that creates and
 * drops the view, its database name, and how blank records are made.
 */
package org.valnoria.ldstools.domain.userldspositionview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UserLdsPositionViewBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerReadOnly<UserLdsPositionView>(databaseManager) {

    override val allColumns: Array<String> = UserLdsPositionViewConst.ALL_COLUMNS

    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql = UserLdsPositionViewManager.DROP_VIEW

    /**
     * Create and drop SQL come from the concrete manager's companion object.
     */
    override val createSql = UserLdsPositionViewManager.CREATE_VIEW

    /**
     * Insert and update SQL are empty because this manager only reads the view.
     */
    override val insertSql = ""

    override val updateSql = ""

    override fun newRecord(): UserLdsPositionView = UserLdsPositionView()

    override val tableName: String = UserLdsPositionViewConst.TABLE

    override fun getDatabaseName(): String = UserLdsPositionViewConst.DATABASE

}
