/*
 * Writes ReturnedMissionaryEntity objects into the ReturnedMissionary table through Room's
 * insertion adapter. The base class compiles the statement from createQuery and calls bind once
 * per entity to fill its nine parameters. Photo privacy is converted with the dao's enum-to-string
 * helper.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

class ReturnedMissionaryInsertionAdapter(
    database: RoomDatabase,
    private val dao: ReturnedMissionaryDao_Impl,
) : EntityInsertionAdapter<ReturnedMissionaryEntity>(database) {
    /**
     * OR REPLACE removes an existing row that conflicts on a primary or unique key before
     * inserting, so writing the same entity again overwrites it.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `ReturnedMissionary` (`missionEraUuid`,`individualUuid`,`displayName`,`preferredName`,`sortName`,`marriedName`,`optedInDate`,`photoPrivacy`,`viewPhoto`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: ReturnedMissionaryEntity,
    ) {
        // Both uuids are unwrapped from their value classes, and a null inner value throws
        // IllegalStateException so the entity is not written.
        val _tmpMissionEraUuid: String = checkNotNull(entity.missionEraUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column."
        }
        statement.bindString(1, _tmpMissionEraUuid)
        val _tmpIndividualUuid: String = checkNotNull(entity.individualUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column."
        }
        statement.bindString(2, _tmpIndividualUuid)
        statement.bindString(3, entity.displayName)
        statement.bindString(4, entity.preferredName)
        statement.bindString(5, entity.sortName)
        // Optional fields become SQL NULL: a null marriedName, or an optedInDate that the
        // converter turns into null.
        val _tmpMarriedName: String? = entity.marriedName
        if (_tmpMarriedName == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpMarriedName)
        }
        val _tmpOptedInDate: String? = DateTimeConverters.fromPartialDateToString(entity.optedInDate)
        if (_tmpOptedInDate == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpOptedInDate)
        }
        statement.bindString(8, dao.__PrivacyLevel_enumToString(entity.photoPrivacy))
        // viewPhoto is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(9, _tmp.toLong())
    }
}
