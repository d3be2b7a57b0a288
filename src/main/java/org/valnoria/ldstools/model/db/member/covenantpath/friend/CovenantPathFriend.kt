/*
 * Room row for one friend attached to a record, carrying sync bookkeeping in the dirty and syncing
 * flags and a removed soft-delete flag. Ids made by newFriendId start with the shared prefix, and
 * the DAO's queries use that prefix to tell locally created friends from existing ones.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.friend

import androidx.room.Entity
import androidx.room.Index
import java.util.UUID

@Entity(tableName = CovenantPathFriend.TABLE_NAME, primaryKeys = ["recordId", "id"], indices = [Index("recordId"), Index("id"), Index("individualUuid"), Index("removed")])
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
    val isNew: Boolean get() = id.startsWith(NEW_FRIEND_ID_PREFIX)

    companion object {
        const val TABLE_NAME = "CovenantPathFriend"
        const val NEW_FRIEND_ID_PREFIX = "NEW_FRIEND_"

        fun newFriendId() = "${NEW_FRIEND_ID_PREFIX}${UUID.randomUUID()}"
    }
}
