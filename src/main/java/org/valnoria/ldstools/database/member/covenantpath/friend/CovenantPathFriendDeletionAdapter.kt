/*
 * Supplies Room with the DELETE statement for CovenantPathFriend, matching a row by its recordId
 * and id. The DAO's delete runs it once per entity and sums the affected rows.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend

@Suppress("CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName")
public class CovenantPathFriendDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<CovenantPathFriend>(database) {
  public override fun createQuery(): String =
      "DELETE FROM `CovenantPathFriend` WHERE `recordId` = ? AND `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathFriend) {
    statement.bindString(1, entity.recordId)
    statement.bindString(2, entity.id)
  }
}
