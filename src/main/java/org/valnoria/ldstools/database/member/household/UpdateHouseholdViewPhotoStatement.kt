/*
 * Shared statement that sets viewPhoto, bound at 1, on the Household row whose uuid is bound at 2.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateHouseholdViewPhotoStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Household SET viewPhoto = ? WHERE uuid = ?"
}
