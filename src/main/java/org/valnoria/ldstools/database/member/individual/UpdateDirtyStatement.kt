/*
 * Holds a reusable Room statement that sets dirty on every Individual row whose uuid matches,
 * across all unit numbers. It binds the value first, then uuid.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDirtyStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE individual SET dirty = ? WHERE uuid = ?"
}
