/*
 * Reusable shared statement that sets dirty to 0 on the Household row whose uuid the caller binds
 * at index 1.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearHouseholdDirtyStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Household SET dirty = 0 WHERE uuid = ?"
}
