/*
 * Emits the class member summaries for a unit. It picks the search flow when the query has text
 * and the plain listing otherwise, then forwards every value of the chosen flow until it
 * completes.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun FlowCollector<Any?>.emitSummary(
    searchText: String,
    repository: ClassQuorumAttendanceRepository,
    database: MemberDatabase,
    pagingConfig: PagingConfig,
    orgUuidFilter: String?,
    unitNumber: Long,
) {
    // Whitespace-only text counts as blank, so a query of just spaces uses the plain listing
    // instead of a search.
    if (searchText.isNotBlank()) {
        repository.searchClassMembers(
            database,
            pagingConfig,
            orgUuidFilter,
            searchText,
            unitNumber,
        )
    } else {
        repository.getClassMembers(
            database,
            pagingConfig,
            orgUuidFilter,
            unitNumber,
        )
    }.also { emitAll(it) }
}
