/*
 * Holds what the inside-stake friend screen observes, which is paged friends and the search text
 * as StateFlows. It also carries the callbacks the screen invokes on taps and search edits.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

data class FriendsInsideStakeUiState(
    val potentialFriendsFlow: StateFlow<PagingData<UiModel>>,
    val searchTextFlow: StateFlow<String>,
    val onIndividualClicked: (CovenantPathPotentialFriend) -> Unit,
    val onSearchTextChanged: (String) -> Unit,
)
