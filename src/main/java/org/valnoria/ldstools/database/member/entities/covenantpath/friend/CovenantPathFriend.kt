/*
 * Mutable friend record with removed, dirty and syncing state; isNew treats any id starting with
 * NEW_FRIEND_ID_PREFIX as new.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.friend

import java.util.UUID

data class CovenantPathFriend(
    var recordId: String = "",
    var id: String = "",
    var individualUuid: String? = null,
    var displayName: String? = null,
    var sortName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var removed: Boolean = false,
    var dirty: Boolean = false,
    var syncing: Boolean = false,
) {
    fun isNew(): Boolean = id.startsWith(NEW_FRIEND_ID_PREFIX)

    companion object {
        const val TABLE_NAME = "CovenantPathFriend"

        const val NEW_FRIEND_ID_PREFIX = "NEW_FRIEND_"
        // Appends a random UUID string to the prefix, so each call yields a distinct id that isNew
        // recognizes.
        fun newFriendId() = NEW_FRIEND_ID_PREFIX + UUID.randomUUID()
    }
}
