/*
 * Holds a reusable Room statement that sets error on the Individual row matching both uuid and
 * unitNumber. It binds in that order after the value.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateErrorStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE individual SET error = ? WHERE uuid = ? AND unitNumber = ?"
}
