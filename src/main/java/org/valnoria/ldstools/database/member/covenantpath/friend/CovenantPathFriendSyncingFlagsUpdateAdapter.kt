/*
 * Supplies Room with an UPDATE for CovenantPathFriendSyncingFlags that rewrites dirty and syncing
 * on the row whose recordId and id match the flags object. The DAO's updateSyncing applies it per
 * object and sums the rows changed.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriendSyncingFlags

@Suppress("CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName")
public class CovenantPathFriendSyncingFlagsUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<CovenantPathFriendSyncingFlags>(database) {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `CovenantPathFriend` SET `recordId` = ?,`id` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `id` = ?"

  /**
   * recordId and id are bound twice, at 1 and 2 to SET them to their current values and at 5 and 6
   * for WHERE, so the row's key stays the same.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathFriendSyncingFlags) {
    statement.bindString(1, entity.recordId)
    statement.bindString(2, entity.id)
    val _tmp: Int = if (entity.dirty) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    val _tmp_1: Int = if (entity.syncing) 1 else 0
    statement.bindLong(4, _tmp_1.toLong())
    statement.bindString(5, entity.recordId)
    statement.bindString(6, entity.id)
  }
}
