package org.valnoria.ldstools.domain.birthdaylistview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Class used to manage database queries and manipulations for BirthdayListViewBaseRecord class objects. This is an
 * abstract base class. Your code will use the non-abstract BirthdayListViewManager class since it is the non-base class
 * version, but you should not make any changes to this base class. If you want to add new functionality, open the
 * BirthdayListViewManager class.
 */
abstract class BirthdayListViewBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerReadOnly<BirthdayListView>(databaseManager) {
    override val databaseName: String
        get() = "ldstoolz"

    override val tableName: String
        get() = "BIRTHDAY_LIST_VIEW"

    /**
     * These columns must match what CREATE_VIEW selects, or reads by column name will fail.
     */
    override val allColumns: Array<String> = BirthdayListViewConst.ALL_COLUMNS

    /**
     * A view has no primary key; this placeholder only fills the property the base manager
     * requires.
     */
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    /**
     * Return a new, empty BirthdayListView object
     *
     * @return new, empty BirthdayListView object
     */
    override fun newRecord(): BirthdayListView {
        return BirthdayListView()
    }

    /**
     * Drop and create SQL for the view come from BirthdayListViewManager, so a change to the
     * view's definition is made there.
     */
    override val dropSql: String? = BirthdayListViewManager.DROP_VIEW

    override val createSql: String? = BirthdayListViewManager.CREATE_VIEW

    override val insertSql: String? = ""

    override val updateSql: String? = ""
}
