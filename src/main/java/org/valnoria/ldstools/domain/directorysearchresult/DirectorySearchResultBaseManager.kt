/*
 * Read-only manager that loads DirectorySearchResult rows from a query rather than a stored table.
 * The query string a subclass supplies is returned where the base class asks for a table name. The
 * drop, create, insert and update SQL are all empty, and the primary key is a fixed placeholder
 * name, because these rows are only read. Each loaded row starts as a fresh record from newRecord.
 */
package org.valnoria.ldstools.domain.directorysearchresult

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Base manager for DirectorySearchResult.
 */
abstract class DirectorySearchResultBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<DirectorySearchResult>(databaseManager) {
    override val tableName: String
        get() = query
    override val primaryKey: String
        get() = "<NO_PRIMARY_KEY_ON_QUERIES>"
    override val databaseName: String
        get() = DirectorySearchResultConst.DATABASE
    override val allColumns: Array<String> = DirectorySearchResultConst.ALL_COLUMNS
    override val dropSql: String
        get() = ""
    override val createSql: String
        get() = ""
    override val insertSql: String
        get() = ""
    override val updateSql: String
        get() = ""

    abstract val query: String

    override fun newRecord(): DirectorySearchResult = DirectorySearchResult()
}
