/*
 * Configures read-only access to the HTVT_POTENTIAL_TEACHER_VIEW view in the ldstoolz database:
 * its columns, the create and drop SQL from the concrete manager, and a factory for blank records
 * that the base class fills from queries.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Potential Teacher View
 */
abstract class HtvtPotentialTeacherViewBaseManager : RxKotlinAndroidBaseManagerReadOnly<HtvtPotentialTeacherView> {

    override val allColumns = HtvtPotentialTeacherViewConst.ALL_COLUMNS

    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql = HtvtPotentialTeacherViewManager.DROP_VIEW

    override val createSql = HtvtPotentialTeacherViewManager.CREATE_VIEW

    override val insertSql = ""

    override val updateSql = ""

    /**
     * Throws ClassCastException if the given manager is not an AndroidDatabaseManager.
     */
    constructor(databaseManager: DatabaseManager) : super(databaseManager as AndroidDatabaseManager)

    override fun newRecord() = HtvtPotentialTeacherView()

    override fun getTableName() = "HTVT_POTENTIAL_TEACHER_VIEW"

    override fun getDatabaseName() = "ldstoolz"
}
