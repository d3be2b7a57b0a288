/*
 * Reusable statement that sets one MoveInRecord's workerId; the parameters are the workerId, then
 * the id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetWorkerIdQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE MoveInRecord SET workerId = ? WHERE id = ?"
}
