/*
 * Chooses the paging source for friend search results from one search term and unit pair. Only a
 * non-empty term paired with an ecclesiastical unit queries the repository.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

internal fun GetFriendsInsideStakeUiStateUseCase.friendsFlowForUnit(
    pair: Pair<String, BackdropUnit>,
): Flow<PagingData<CovenantPathPotentialFriend>> {
    val (search, unit) = pair
    // Example: an empty term, or any unit that is not ecclesiastical, falls through to
    // flowOf(PagingData.empty()), so the list shows no friends.
    return if (search.isNotEmpty() && unit is BackdropUnit.Ecclesiastical) {
        covenantPathRepository.searchForFriendsPagingFlow(
            name = search,
            unitNumber = unit.unitNumber,
        )
    } else flowOf(PagingData.empty())
}
