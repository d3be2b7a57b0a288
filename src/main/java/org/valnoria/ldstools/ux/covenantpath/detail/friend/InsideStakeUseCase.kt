/*
 * Builds the searchable, paged friend list for one record. Search text and the current unit choose
 * a repository paging query, and each result gets a photo reference and header separators. The
 * list is then cached and exposed as state. The returned state bundles that list with the search
 * text flow and callbacks for typing and toggling a friend.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend
import org.valnoria.mobile.ext.stateInDefault

class InsideStakeUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        recordId: String,
        isUser: Boolean,
        currentUnitFlow: StateFlow<BackdropUnit?>,
    ): FriendsInsideStakeUiState {
        // Starts empty, so no query runs and the list stays empty until the user types.
        val searchTextFlow = MutableStateFlow("")
        // flatMapLatest drops the previous paging query whenever either the text or the unit
        // changes.
        val potentialFriendsFlow = searchTextFlow
            .combine(currentUnitFlow) { text, currentUnit -> text to currentUnit }
            .flatMapLatest { (text, currentUnit) ->
                if (text.isNotEmpty() && currentUnit is BackdropUnit.Ecclesiastical) {
                    covenantPathRepository.searchForFriendsPagingFlow(
                        name = text,
                        unitNumber = currentUnit.unitNumber,
                    )
                } else {
                    // Empty text, or a null or non-ecclesiastical unit, shows an empty list
                    // instead of searching.
                    flowOf(PagingData.empty())
                }
            }
            .mapLatest {
                // Each friend's thumbnail is looked up with its own unit number and member UUID.
                it.map { friend ->
                    UiModel.Friend(
                        friend = friend,
                        thumbnail = getIndividualPhotoRefUseCase(
                            unitNumber = friend.unitNumber,
                            memberUuid = friend.individualUuid,
                        )
                    )
                }
            }
            .mapLatest { pagingData ->
                pagingData.insertSeparators { before: UiModel.Friend?, after: UiModel.Friend? ->
                    if (after == null) {
                        // Nothing is added after the last item, so no trailing header appears.
                        null
                    } else if (before == null) {
                        // The first item always gets a header.
                        UiModel.Header(after.headerText)
                    } else if (before.headerText != after.headerText) {
                        // A header goes wherever neighbouring header texts differ. For example,
                        // headers A, A, B produce headers before the first and third items. A text
                        // seen again later, not adjacent, gets a second header.
                        UiModel.Header(after.headerText)
                    } else {
                        null
                    }
                }
            }

        // cachedIn keeps loaded pages alive in the scope, so new collectors reuse them. The state
        // starts as an empty page.
        val uiStateFlow = potentialFriendsFlow.cachedIn(coroutineScope).stateInDefault(
            scope = coroutineScope,
            initialValue = PagingData.empty()
        )

        // The click callback captures recordId and isUser, so every toggle applies to this record.
        return FriendsInsideStakeUiState(
            potentialFriendsFlow = uiStateFlow,
            searchTextFlow = searchTextFlow,
            onIndividualClicked = { friend: CovenantPathPotentialFriend ->
                covenantPathRepository.toggleFriendAsync(recordId, friend, isUser)
            },
            onSearchTextChanged = { newValue ->
                searchTextFlow.value = newValue
            }
        )
    }

}
