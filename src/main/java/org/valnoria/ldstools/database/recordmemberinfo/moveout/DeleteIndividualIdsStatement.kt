/*
 * Deletes every MoveOutIndividualId row whose moveOutId equals the single bound parameter; other
 * tables are left as they are.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteIndividualIdsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM MoveOutIndividualId WHERE moveOutId = ?"
}
