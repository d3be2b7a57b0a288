/*
 * Base for a read-only manager of members-without-callings query rows. Subclasses supply the SQL
 * in query, and each row is built as a new MembersWithoutCallingsViewQuery.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MembersWithoutCallingsViewQueryBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<MembersWithoutCallingsViewQuery>(databaseManager) {
    override val allColumns: Array<String> = MembersWithoutCallingsViewQueryConst.ALL_COLUMNS

    override val primaryKey = "<NO_PRIMARY_KEY_ON_QUERIES>"
    override val dropSql = ""
    override val createSql = ""
    override val insertSql = ""
    override val updateSql = ""
    /**
     * Each concrete manager must provide this SQL. getTableName returns it, so reads run against
     * the query instead of a stored table.
     */
    abstract val query: String

    override fun newRecord() = MembersWithoutCallingsViewQuery()

    override fun getTableName() = query

    override fun getDatabaseName() = MembersWithoutCallingsViewQueryConst.DATABASE
}
