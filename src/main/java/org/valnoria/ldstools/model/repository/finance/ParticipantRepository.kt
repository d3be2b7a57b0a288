/*
 * Reads participant data from the finance database, either as a single ACH lookup by member id or
 * as a paged search over participant summaries. Both methods fetch the participant DAO through the
 * wrapper's database at call time.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.domain.finance.participant.AchInfo
import org.valnoria.ldstools.domain.finance.participant.ParticipantSummary

class ParticipantRepository @Inject constructor(
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
) {

    /**
     * A null id is passed unchanged to findAchInfo.
     */
    suspend fun getAchInfo(memberUuid: String?) = financeDatabaseWrapper.database.participantDao()
        .findAchInfo(memberUuid)

    fun searchParticipantsPaging(searchText: String): Flow<PagingData<ParticipantSummary>> {
        // Pager calls the factory for a fresh source after each invalidation, reusing the captured
        // searchText; placeholders leave null slots for unloaded rows.
        return Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = true),
            pagingSourceFactory = {
                // Wrap in LIKE wildcards so the search matches anywhere in the text
                financeDatabaseWrapper.database.participantDao().searchParticipantSummaryPaging("%${searchText}%")
            }
        ).flow
            .mapLatest { pagingData ->
                // Expose the database rows as domain summaries
                pagingData.map { it }
            }
    }

}
