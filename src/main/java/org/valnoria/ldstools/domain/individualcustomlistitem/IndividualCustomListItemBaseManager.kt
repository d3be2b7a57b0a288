/*
 * Read-only manager that uses a parenthesised subquery as its table name, so selects run against
 * that query's result. Subclasses supply the query. The empty SQL strings and the placeholder key
 * fit a source that has no table to create or write.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class IndividualCustomListItemBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<IndividualCustomListItem>(databaseManager) {
    override val allColumns: Array<String> = IndividualCustomListItemConst.ALL_COLUMNS

    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_QUERIES>"

    override val dropSql: String = ""

    override val createSql: String = ""

    override val insertSql: String = ""

    override val updateSql: String = ""

    abstract val query: String

    override fun newRecord(): IndividualCustomListItem {
        return IndividualCustomListItem()
    }

    override fun getTableName(): String {
        return query
    }

    override fun getDatabaseName(): String {
        return IndividualCustomListItemConst.DATABASE
    }
}
