/*
 * Opens a paging source over individuals in the given units, passing the search text wrapped in %
 * on both sides to the DAO query.
 */
package org.valnoria.ldstools.model.repository.individual

import androidx.paging.PagingSource
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.individual.QuickInfoWithCallings

internal fun searchIndividualsInUnitsPaging(
    database: MemberDatabase,
    absoluteUnitNumbers: List<Long>,
    search: String,
): PagingSource<Int, QuickInfoWithCallings> =
    database.individualDao().searchQuickInfoWithCallingsInUnitsPaging(absoluteUnitNumbers, "%$search%")
