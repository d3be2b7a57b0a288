/*
 * Defines the list rows: headers and friends. Each row carries the header text used to decide
 * where separators go.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

sealed class UiModel(
    val headerText: String,
) {
    data class Header(val text: String) : UiModel(text)

    data class Friend(
        val friend: CovenantPathPotentialFriend,
        val thumbnail: Any?,
    ) : UiModel(
        headerText = AddFriendViewModel.getHeaderText(friend),
    )
}
