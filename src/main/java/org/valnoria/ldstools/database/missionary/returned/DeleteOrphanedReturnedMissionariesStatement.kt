/*
 * Reusable DELETE that removes every ReturnedMissionary row whose missionEraUuid matches no uuid
 * in MissionEra.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOrphanedReturnedMissionariesStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        val query = "DELETE FROM ReturnedMissionary WHERE missionEraUuid NOT IN (SELECT uuid FROM MissionEra)"
        return query
    }
}
