/*
 * Partial row used by updateSyncing to write only the dirty and syncing columns of the friend
 * identified by recordId and id.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.friend

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class CovenantPathFriendSyncingFlags(
    @ColumnInfo(name = "recordId")
    val recordId: String,
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "dirty")
    val dirty: Boolean,
    @ColumnInfo(name = "syncing")
    val syncing: Boolean,
)
