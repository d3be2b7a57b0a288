/*
 * Adapts the read-only manager base class to rows produced by a query rather than a stored table.
 * The subclass supplies the SQL through query, and getTableName hands that SQL back wherever the
 * base class asks for a table name. Column names come from the constant object, and each new
 * record comes from newRecord.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class PersonalHtvtIndividualBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerReadOnly<PersonalHtvtIndividual>(databaseManager) {

    override val allColumns: Array<String> get() = PersonalHtvtIndividualConst.ALL_COLUMNS

    override fun newRecord(): PersonalHtvtIndividual = PersonalHtvtIndividual()
    override fun getDatabaseName(): String = PersonalHtvtIndividualConst.DATABASE
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_QUERIES>"

    override fun getTableName(): String = query

    abstract val query: String

    override val dropSql: String = ""
    override val createSql: String = ""
    override val insertSql: String = ""
    override val updateSql: String = ""
}
