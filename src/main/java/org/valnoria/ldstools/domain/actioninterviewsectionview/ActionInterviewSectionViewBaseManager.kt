/*
 * Supplies the read-only manager base with what it needs for the section view. Column list,
 * database and view names come from ActionInterviewSectionViewConst, and the create and drop SQL
 * from ActionInterviewSectionViewManager. Rows it reads become fresh ActionInterviewSectionView
 * instances.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class ActionInterviewSectionViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<ActionInterviewSectionView>(databaseManager) {
    override val allColumns: Array<String>
        get() = ActionInterviewSectionViewConst.ALL_COLUMNS

    /**
     * Not a column of the view; records likewise report 0 as every row's key.
     */
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql: String
        get() = ActionInterviewSectionViewManager.DROP_VIEW

    override val createSql: String
        get() = ActionInterviewSectionViewManager.CREATE_VIEW

    /**
     * No insert or update statement text is given for this view.
     */
    override val insertSql: String
        get() = ""

    override val updateSql: String
        get() = ""

    override fun newRecord() = ActionInterviewSectionView()

    override val databaseName: String
        get() = ActionInterviewSectionViewConst.DATABASE

    override val tableName: String
        get() = ActionInterviewSectionViewConst.TABLE
}
