/*
 * Read-only manager for the CUSTOM_LIST_ITEM_VIEW view in the "ldstoolz" database. It builds
 * CustomListItemView records and takes its drop and create SQL from CustomListItemViewManager.
 */
package org.valnoria.ldstools.domain.customlistitemview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The constructor casts databaseManager to AndroidDatabaseManager. Any other DatabaseManager
 * causes a ClassCastException.
 */
abstract class CustomListItemViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<CustomListItemView>(databaseManager as AndroidDatabaseManager) {

    override fun newRecord(): CustomListItemView {
        return CustomListItemView()
    }

    override val databaseName: String get() = "ldstoolz"
    override val tableName: String get() = "CUSTOM_LIST_ITEM_VIEW"
    override val allColumns: Array<String> = CustomListItemViewConst.ALL_COLUMNS
    override val primaryKey: String? = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql: String = CustomListItemViewManager.DROP_VIEW
    override val createSql: String = CustomListItemViewManager.CREATE_VIEW
    /**
     * Insert and update SQL are empty because this manager only reads the view.
     */
    override val insertSql: String = ""
    override val updateSql: String = ""
}
