/*
 * Wraps each DisplayFriend in its own DisplayFriendPhoto, giving a list of the same length and
 * order.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriend
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto

private fun List<DisplayFriend>.toDisplayFriendPhotos(): List<DisplayFriendPhoto> = this.map { friend ->
    DisplayFriendPhoto(
        friend,
    )
}
