/*
 * Connects the HTVT_COMPANIONSHIP table to the writable Rx manager base by filling in its abstract
 * hooks: table and database names, column list, primary key, and the create, drop, insert and
 * update SQL, all read from HtvtCompanionshipConst. newRecord hands out a fresh record whose id is
 * 0.
 */
package org.valnoria.ldstools.domain.htvtcompanionship

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager base class for database table HTVT_COMPANIONSHIP
 */
abstract class HtvtCompanionshipBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<HtvtCompanionship>(databaseManager) {

    override val allColumns: Array<String>
        get() = HtvtCompanionshipConst.ALL_COLUMNS
    override val primaryKey: String?
        get() = HtvtCompanionshipConst.PRIMARY_KEY_COLUMN

    override val dropSql: String
        get() = HtvtCompanionshipConst.DROP_TABLE

    override val createSql: String
        get() = HtvtCompanionshipConst.CREATE_TABLE

    /**
     * The insert lists DISTRICT_ID then START_DATE, the order that bindInsertStatement binds to
     * positions 1 and 2; _id is omitted so AUTOINCREMENT assigns it.
     */
    override val insertSql: String
        get() = HtvtCompanionshipConst.INSERT_STATEMENT

    override val updateSql: String?
        get() = HtvtCompanionshipConst.UPDATE_STATEMENT

    override fun newRecord(): HtvtCompanionship = HtvtCompanionship()

    override fun getDatabaseName(): String? = HtvtCompanionshipConst.DATABASE

    override val tableName: String
        get() = HtvtCompanionshipConst.TABLE
}
