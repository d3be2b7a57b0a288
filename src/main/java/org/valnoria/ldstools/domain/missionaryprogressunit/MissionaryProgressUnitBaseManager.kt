/*
 * Supplies the generic writable manager with this table's SQL, column list, primary key, database
 * name and record factory, so the inherited query and write methods can work on
 * MissionaryProgressUnit rows. Each member returns either a constant from
 * MissionaryProgressUnitConst or a new record. The SQL text and column order are kept in that
 * object. The class stays abstract and leaves table-specific queries to its subclass.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.CREATE_TABLE
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.C_ID
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.DATABASE
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.DROP_TABLE
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.INSERT_STATEMENT
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.TABLE
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.UPDATE_STATEMENT

/**
 * Abstract DALM manager that is managing the [MissionaryProgressUnit]
 */
abstract class MissionaryProgressUnitBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressUnit>(databaseManager)
{
    /**
     * Returns the shared constant array itself, whereas the record's allColumns returns a clone.
     */
    override val allColumns: Array<String>
        get() = ALL_COLUMNS

    override val primaryKey: String
        get() = C_ID

    override val dropSql: String
        get() = DROP_TABLE

    override val createSql: String
        get() = CREATE_TABLE

    /**
     * Insert binds only two parameters and omits _id, so the database assigns the key.
     */
    override val insertSql: String
        get() = INSERT_STATEMENT

    override val updateSql: String
        get() = UPDATE_STATEMENT

    /**
     * Default database name; the subclass's lookups pass "sync-ldstoolz" explicitly instead.
     */
    override fun getDatabaseName(): String
    {
        return DATABASE
    }

    /**
     * Produces an empty record whose id is 0, which isNewRecord treats as unsaved.
     */
    override fun newRecord(): MissionaryProgressUnit
    {
        return MissionaryProgressUnit()
    }

    override fun getTableName(): String
    {
        return TABLE
    }

}
