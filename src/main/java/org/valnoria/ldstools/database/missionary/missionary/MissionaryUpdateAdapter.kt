/*
 * Updates a stored Missionary from an entity. createQuery sets all 17 columns and selects the row
 * by uuid, sourceType and unitNumber. bind fills 20 placeholders: the first 17 hold the new values
 * and the last 3 hold the match. Both groups come from the same entity, so the three matching
 * columns are rewritten with the values they already hold, and this update cannot move a row to
 * another uuid, source type or unit. OR ABORT makes a constraint violation end the statement with
 * an error and undo its change.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

internal class MissionaryUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Missionary>(database) {
    override fun createQuery(): String {
        // If the entity's uuid, source type or unit number does not match a stored row, the WHERE
        // clause matches nothing and zero rows change.
        return "UPDATE OR ABORT `Missionary` SET `uuid` = ?,`sourceType` = ?,`unitNumber` = ?,`prosAreaId` = ?,`sex` = ?,`missionaryType` = ?,`preferredName` = ?,`sortName` = ?,`personalEmailAddress` = ?,`personalPhoneNumber` = ?,`areaEmailAddress` = ?,`areaPhoneNumber` = ?,`missionName` = ?,`missionPhone` = ?,`missionAddress` = ?,`missionUnitNumber` = ?,`viewPhoto` = ? WHERE `uuid` = ? AND `sourceType` = ? AND `unitNumber` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Missionary) {
        statement.bindString(1, entity.uuid)
        val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(entity.sourceType)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.unitNumber.toLong())
        // The optional fields bind NULL when absent, so the update clears a stored value if the
        // entity holds null.
        val _tmpProsAreaId: Long? = entity.prosAreaId
        if (_tmpProsAreaId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpProsAreaId)
        }
        val _tmp_1: String? = MissionaryEnumConverters.fromSexToString(entity.sex)
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_1)
        }
        val _tmp_2: String? = MissionaryEnumConverters.fromMissionTypeToString(entity.missionaryType)
        if (_tmp_2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp_2)
        }
        statement.bindString(7, entity.preferredName)
        statement.bindString(8, entity.sortName)
        val _tmpPersonalEmailAddress: String? = entity.personalEmailAddress
        if (_tmpPersonalEmailAddress == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpPersonalEmailAddress)
        }
        val _tmpPersonalPhoneNumber: String? = entity.personalPhoneNumber
        if (_tmpPersonalPhoneNumber == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpPersonalPhoneNumber)
        }
        val _tmpAreaEmailAddress: String? = entity.areaEmailAddress
        if (_tmpAreaEmailAddress == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpAreaEmailAddress)
        }
        val _tmpAreaPhoneNumber: String? = entity.areaPhoneNumber
        if (_tmpAreaPhoneNumber == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpAreaPhoneNumber)
        }
        val _tmpMissionName: String? = entity.missionName
        if (_tmpMissionName == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpMissionName)
        }
        val _tmpMissionPhone: String? = entity.missionPhone
        if (_tmpMissionPhone == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmpMissionPhone)
        }
        val _tmpMissionAddress: String? = entity.missionAddress
        if (_tmpMissionAddress == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpMissionAddress)
        }
        val _tmpMissionUnitNumber: Long? = entity.missionUnitNumber
        if (_tmpMissionUnitNumber == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpMissionUnitNumber)
        }
        // viewPhoto is stored as 1 for true and 0 for false.
        val _tmp_3: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        // Key columns for the WHERE clause
        statement.bindString(18, entity.uuid)
        // The source type is converted again for index 19. A null result binds NULL, and
        // "sourceType = NULL" is never true, so the update then touches no row.
        val _tmp_4: String? = MissionaryEnumConverters.fromAssignmentTypeToString(entity.sourceType)
        if (_tmp_4 == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmp_4)
        }
        // Index 20 is converted with toLong, the same way as index 3, so the match compares like
        // values.
        statement.bindLong(20, entity.unitNumber.toLong())
    }
}
