/*
 * Builds a dynamic SQL query for the tithing declaration member list and hands it to the DAO's
 * paging query. The returned lambda builds the query again on each call, so every PagingSource it
 * produces, including the new ones made after an invalidation, gets the same filters. The SQL and
 * args grow in step: every ? that is appended has exactly one arg added, in the same order. The
 * proxy flag is bound as 1 or 0. The selected householdId falls back to the member's UUID when it
 * is null.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import androidx.paging.PagingSource
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationMemberEntry
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationMemberQueryUtil

/**
 * Builds the member list query of one unit and year (of the given proxy flag): the search text
 * matches display or sort names, a null status or declarer filters nothing, the stat type keeps
 * all, adult or Melchizedek members; declared keeps members with (true) or without (false) a status,
 * null keeps both; every value is bound as a parameter.
 */
internal fun memberListPagingSourceFactory(
    database: FinanceDatabase,
    isProxy: Boolean,
    unitNumber: UnitNumber,
    year: Int,
    searchText: String,
    sort: TithingDeclarationSort,
    status: TithingDeclarationStatus?,
    memberFilter: TithingDeclarationStatType,
    declarer: Declarer?,
    declared: Boolean? = null,
): () -> PagingSource<Int, DeclarationMemberEntry> = {
    val args = mutableListOf<Any?>(unitNumber.value, year, if (isProxy) 1 else 0)
    val sql = StringBuilder(
        "SELECT m.memberUuid, COALESCE(m.householdId, m.memberUuid) AS householdId, m.unitNumber, m.displayName, " +
            "m.householdHeader, m.status, m.declarer, m.birthDate, m.sex " +
            "FROM TithingDeclarationMember m JOIN TithingDeclarationYear y ON y.unitNumber = m.unitNumber AND y.year = m.year " +
            "WHERE m.unitNumber = ? AND m.year = ? AND y.proxy = ?"
    )
    if (searchText.isNotBlank()) {
        // The search text needs two args for its two placeholders. It is trimmed and wrapped in %,
        // so it matches anywhere in either name; for example, " ann " binds "%ann%" twice.
        sql.append(" AND (m.displayName LIKE ? OR m.sortName LIKE ?)")
        args += "%${searchText.trim()}%"
        args += "%${searchText.trim()}%"
    }
    status?.let {
        // Enum filters are compared by their constant name, so the stored column must hold that
        // name.
        sql.append(" AND m.status = ?")
        args += it.name
    }
    declarer?.let {
        sql.append(" AND m.declarer = ?")
        args += it.name
    }
    declared?.let {
        // This clause adds no arg, because IS NULL and IS NOT NULL take no parameter. If declared
        // is false and a status is also given, no rows match, since m.status = ? never holds for a
        // null status.
        sql.append(if (it) " AND m.status IS NOT NULL" else " AND m.status IS NULL")
    }
    when (memberFilter) {
        TithingDeclarationStatType.ALL -> Unit
        // The adult and Melchizedek filters test integer flag columns for 1 and bind nothing.
        TithingDeclarationStatType.ADULT -> sql.append(" AND m.adult = 1")
        TithingDeclarationStatType.MELCHIZEDEK -> sql.append(" AND m.melchizedek = 1")
    }
    sql.append(
        when (sort) {
            // Household sort groups rows by household header, then by householdId, then by the
            // member's order within the household. NAME sorts by sortName alone.
            TithingDeclarationSort.HOUSEHOLD -> " ORDER BY m.householdHeader, m.householdId, m.householdOrder"
            TithingDeclarationSort.NAME -> " ORDER BY m.sortName"
        }
    )
    database.tithingDeclarationMemberDao()
        .findMembersPaging(TithingDeclarationMemberQueryUtil.QueryData(sql.toString(), args).toSupportSQLiteQuery())
}
