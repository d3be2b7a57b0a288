/*
 * Pairs a listed friend with a flag for whether its photo is enabled.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

data class DisplayFriendPhoto(
    val friend: DisplayFriend,
    val photoEnabled: Boolean,
)
