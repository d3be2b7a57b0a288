/*
 * Wraps each paged potential friend in a UiModel.Friend, paired with a photo reference flow looked
 * up by its unit number and individual UUID.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

internal fun GetFriendsInsideStakeUiStateUseCase.toFriendUiModels(pagingData: PagingData<CovenantPathPotentialFriend>): PagingData<UiModel.Friend> =
    pagingData.map { potentialFriend ->
        val unitNumber = potentialFriend.unitNumber
        // The flow is created for each item as pages map, and nothing here collects it.
        val photoRefFlow = getIndividualPhotoRefUseCase(unitNumber, potentialFriend.individualUuid)
        UiModel.Friend(potentialFriend, photoRefFlow)
    }
