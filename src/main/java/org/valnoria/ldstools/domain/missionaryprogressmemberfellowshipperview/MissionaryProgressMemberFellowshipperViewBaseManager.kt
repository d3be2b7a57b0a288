/*
 * Read-only manager for the MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW view in ldstoolz. It
 * gives the inherited query code the view's name, its columns, a record factory and the SQL to
 * create and drop the view.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressMemberFellowshipperViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<MissionaryProgressMemberFellowshipperView>(databaseManager) {

    override fun getTableName(): String = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW"

    override fun getAllColumns(): Array<String> = MissionaryProgressMemberFellowshipperViewConst.ALL_COLUMNS

    override fun getDatabaseName(): String = "ldstoolz"

    override fun getPrimaryKey(): String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    /**
     * Returns a new empty record on each call, so instances are never shared between rows.
     */
    override fun newRecord(): MissionaryProgressMemberFellowshipperView = MissionaryProgressMemberFellowshipperView()

    /**
     * DROP_VIEW and CREATE_VIEW come from MissionaryProgressMemberFellowshipperViewManager, not
     * from the Const object that supplies the columns.
     */
    override fun getDropSql(): String = MissionaryProgressMemberFellowshipperViewManager.DROP_VIEW

    override fun getCreateSql(): String = MissionaryProgressMemberFellowshipperViewManager.CREATE_VIEW

    override fun getInsertSql(): String = ""

    override fun getUpdateSql(): String = ""
}
