/*
 * Gives the read-only base manager what it needs for the individual search view: its columns,
 * create and drop SQL, table and database names, and a factory for empty records.
 */
package org.valnoria.ldstools.domain.individualsearchview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class IndividualSearchViewBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerReadOnly<IndividualSearchView>(databaseManager as AndroidDatabaseManager) {

    override fun getAllColumns(): Array<String> = IndividualSearchViewConst.ALL_COLUMNS

    /**
     * The view has no key column, so a placeholder text stands where a column name would go.
     */
    override fun getPrimaryKey(): String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override fun getDropSql(): String = IndividualSearchViewManager.DROP_VIEW

    override fun getCreateSql(): String = IndividualSearchViewManager.CREATE_VIEW

    /**
     * The insert and update SQL are empty because this manager only reads the view.
     */
    override fun getInsertSql(): String = ""

    override fun getUpdateSql(): String = ""

    override fun newRecord() = IndividualSearchView()

    override fun getDatabaseName(): String = "ldstoolz"

    override fun getTableName(): String = "INDIVIDUAL_SEARCH_VIEW"
}
