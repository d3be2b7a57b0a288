/*
 * Writes Missionary entities with INSERT OR REPLACE. createQuery supplies a 17-column insert, and
 * bind fills its placeholders from one entity for each row written. On a primary-key or uniqueness
 * conflict, SQLite deletes the conflicting stored row and inserts the new one. All 17 columns then
 * take the entity's values, and a null field clears what was stored. Apart from the conflict
 * clause, the statement and its bind order are identical to the insert-or-ignore adapter. Both the
 * SQL and the indexes must change together when a column is added.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

internal class MissionaryInsertOrReplaceAdapter(database: RoomDatabase) : EntityInsertionAdapter<Missionary>(database) {
    override fun createQuery(): String {
        // The placeholders map one to one onto the named columns: uuid is index 1, sourceType 2,
        // unitNumber 3, and so on up to viewPhoto at 17.
        return "INSERT OR REPLACE INTO `Missionary` (`uuid`,`sourceType`,`unitNumber`,`prosAreaId`,`sex`,`missionaryType`,`preferredName`,`sortName`,`personalEmailAddress`,`personalPhoneNumber`,`areaEmailAddress`,`areaPhoneNumber`,`missionName`,`missionPhone`,`missionAddress`,`missionUnitNumber`,`viewPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, value: Missionary) {
        statement.bindString(1, value.uuid)
        // The converter's string is stored for sourceType, and a null result is written as SQL
        // NULL.
        val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(value.sourceType)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        // unitNumber is bound as a Long because SQLite integer binding takes Long only.
        statement.bindLong(3, value.unitNumber.toLong())
        val _tmpProsAreaId: Long? = value.prosAreaId
        if (_tmpProsAreaId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpProsAreaId)
        }
        // sex and missionaryType follow the same converter pattern, at indexes 5 and 6.
        val _tmp_1: String? = MissionaryEnumConverters.fromSexToString(value.sex)
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_1)
        }
        val _tmp_2: String? = MissionaryEnumConverters.fromMissionTypeToString(value.missionaryType)
        if (_tmp_2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp_2)
        }
        statement.bindString(7, value.preferredName)
        statement.bindString(8, value.sortName)
        // The optional contact and mission fields from index 9 to 16 bind NULL when absent. On
        // replace, this wipes any earlier stored value.
        val _tmpPersonalEmailAddress: String? = value.personalEmailAddress
        if (_tmpPersonalEmailAddress == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpPersonalEmailAddress)
        }
        val _tmpPersonalPhoneNumber: String? = value.personalPhoneNumber
        if (_tmpPersonalPhoneNumber == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpPersonalPhoneNumber)
        }
        val _tmpAreaEmailAddress: String? = value.areaEmailAddress
        if (_tmpAreaEmailAddress == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpAreaEmailAddress)
        }
        val _tmpAreaPhoneNumber: String? = value.areaPhoneNumber
        if (_tmpAreaPhoneNumber == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpAreaPhoneNumber)
        }
        val _tmpMissionName: String? = value.missionName
        if (_tmpMissionName == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpMissionName)
        }
        val _tmpMissionPhone: String? = value.missionPhone
        if (_tmpMissionPhone == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmpMissionPhone)
        }
        val _tmpMissionAddress: String? = value.missionAddress
        if (_tmpMissionAddress == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpMissionAddress)
        }
        val _tmpMissionUnitNumber: Long? = value.missionUnitNumber
        if (_tmpMissionUnitNumber == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpMissionUnitNumber)
        }
        // viewPhoto is stored as the integer 1 or 0, since SQLite has no boolean type.
        val _tmp_3: Int = if (value.viewPhoto) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
    }
}
