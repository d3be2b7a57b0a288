/*
 * Forwards a friend removal to CovenantPathRepository, passing the friend's recordId and id
 * together with the isUser flag.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository

class RemoveFriendViewModel @ViewModelInject constructor(
    private val covenantPathRepository: CovenantPathRepository
) : ViewModel() {

    fun removeFriend(friend: FriendDetail, isUser: Boolean) {
        // Nothing is returned or kept here, so the dialog gets no success or failure signal back
        // from this call.
        covenantPathRepository.removeFriendAsync(friend.recordId, friend.id, isUser)
    }
}
