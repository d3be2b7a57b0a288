/*
 * Holds the shared UPDATE that sets removed to a bound 0 or 1 for one recordId and id pair, always
 * setting dirty to 1 and syncing to 0.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class UpdateRemovedByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = """
        |
        |            UPDATE CovenantPathFriend
        |            SET removed = ?,
        |                dirty   = 1,
        |                syncing = 0
        |            WHERE recordId = ? AND id = ?
        |        
    """.trimMargin()
}
