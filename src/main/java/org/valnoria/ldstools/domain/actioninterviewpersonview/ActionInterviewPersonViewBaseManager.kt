/*
 * Gives the read-only base manager what it needs to query the view: how to build an empty record,
 * the column projection, the database and view names, and the SQL that drops and creates the view.
 */
package org.valnoria.ldstools.domain.actioninterviewpersonview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("RemoveCurlyBracesFromTemplate", "UNUSED_PARAMETER", "UNUSED_EXPRESSION")
abstract class ActionInterviewPersonViewBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerReadOnly<ActionInterviewPersonView>(databaseManager) {

    override fun newRecord() = ActionInterviewPersonView()

    override val allColumns: Array<String> = ActionInterviewPersonViewConst.ALL_COLUMNS
    // views have no primary key
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val databaseName: String
        get() = ActionInterviewPersonViewConst.DATABASE
    override val tableName: String
        get() = ActionInterviewPersonViewConst.TABLE
    /**
     * The drop and create statements come from ActionInterviewPersonViewManager instead of being
     * defined here.
     */
    override val dropSql: String = ActionInterviewPersonViewManager.DROP_VIEW
    override val createSql: String = ActionInterviewPersonViewManager.CREATE_VIEW
    override val insertSql: String = ""
    override val updateSql: String = ""
}
