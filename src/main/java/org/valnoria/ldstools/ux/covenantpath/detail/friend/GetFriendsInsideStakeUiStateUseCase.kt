/*
 * Builds the paged, header-grouped friend list from a search-text flow and a unit flow, and passes
 * friend toggles to the covenant path repository. Each new search and unit pair selects a fresh
 * paging source. Its items become UI models with photo references and are then grouped under
 * headers. Both dependencies are internal, so this package's extension functions can reach them.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

class GetFriendsInsideStakeUiStateUseCase @Inject constructor(
    internal val covenantPathRepository: CovenantPathRepository,
    internal val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    /**
     * combine emits only after both flows have emitted once, then again on each change.
     * flatMapLatest drops the previous paging flow, so only the newest pair's results reach the
     * maps.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(searchFlow: Flow<String>, unitFlow: Flow<BackdropUnit>): Flow<PagingData<UiModel>> =
        combine(searchFlow, unitFlow) { search, unit -> Pair(search, unit) }
            .flatMapLatest { friendsFlowForUnit(it) }
            .map { toFriendUiModels(it) }
            .map { withHeaders(it) }

    /**
     * Returns at once. Whatever the toggle produces is handled inside the repository.
     */
    fun toggleFriendAsync(key: String, potentialFriend: CovenantPathPotentialFriend, isFriend: Boolean) {
        covenantPathRepository.toggleFriendAsync(key, potentialFriend, isFriend)
    }
}
