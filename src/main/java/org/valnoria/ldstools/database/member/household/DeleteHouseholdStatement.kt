/*
 * Reusable shared statement that deletes the Household row whose uuid the caller binds at index 1.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteHouseholdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM Household WHERE uuid = ?"
}
