/*
 * Shared statement that sets lat, lng and dirty, bound at 1 to 3, on the row whose uuid is bound
 * at index 4.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateHouseholdLocationStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Household SET lat = ?, lng = ?, dirty = ? WHERE uuid = ?"
}
