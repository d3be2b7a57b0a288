/*
 * Holds a reusable Room statement that sets workerId on the Individual row matching uuid and
 * unitNumber. Bind the value at position 1, uuid at 2 and unitNumber at 3.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateWorkerIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE individual SET workerId = ? WHERE uuid = ? AND unitNumber = ?"
}
