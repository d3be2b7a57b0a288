package org.valnoria.ldstools.repo.covenantpath

import java.util.UUID

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

/**
 * Toggle a friend within a Room transaction: flip the removed flag of an existing entry,
 * or insert a new entry. Always marks the record dirty.
 */
internal suspend fun toggleFriendInTransaction(
    database: MemberDatabase,
    recordId: String,
    person: CovenantPathPotentialFriend,
) {
    // Dirty is set on both branches, even when only the removed flag flips.
    database.covenantPathRecordDao().setDirty(recordId)

    val existingFriend = database.covenantPathFriendDao().findByRecordIdAndIndividualUuid(
        recordId = recordId,
        individualUuid = person.individualUuid,
    )
    // An existing entry is never deleted, only its removed flag is inverted, so toggling twice
    // restores the entry's prior state.
    if (existingFriend != null) {
        database.covenantPathFriendDao().updateRemovedById(
            recordId = recordId,
            id = existingFriend.id,
            removed = !existingFriend.removed,
        )
    } else {
        // New entries get a temporary id until they are synced
        database.covenantPathFriendDao().insert(
            CovenantPathFriend(
                recordId,
                "NEW_FRIEND_${UUID.randomUUID()}",
                person.individualUuid,
                person.displayName,
                person.sortName,
                null,
                null,
                false,
                true,
                false,
            )
        )
    }
}
