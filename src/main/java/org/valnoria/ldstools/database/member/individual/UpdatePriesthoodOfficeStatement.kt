/*
 * Holds a reusable Room statement that sets priesthoodOffice on every Individual row with the
 * given uuid. Bind the stored office value first, then uuid.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePriesthoodOfficeStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Individual SET priesthoodOffice = ? WHERE uuid = ?"
}
