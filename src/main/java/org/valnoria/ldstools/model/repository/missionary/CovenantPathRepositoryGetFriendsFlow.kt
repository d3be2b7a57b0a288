/*
 * Wraps each friend with one shared show-photos flag, keeping list order and size.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriend
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto

internal fun toDisplayFriendPhotos(
    friends: List<DisplayFriend>,
    showPhotos: Boolean,
): List<DisplayFriendPhoto> = friends.map { DisplayFriendPhoto(it, showPhotos) }
