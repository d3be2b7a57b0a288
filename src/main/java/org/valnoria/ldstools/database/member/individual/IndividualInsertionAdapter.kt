/*
 * Writes a whole IndividualEntity into the Individual table through Room's insertion adapter,
 * which takes the SQL from createQuery and calls bind once per entity. bind fills 57 placeholders
 * strictly in column-list order. Plain fields go straight in and booleans become 1 or 0. Enums and
 * privacy levels pass through MemberEnumConverters, and each of the five partial dates spreads
 * over three year, month and day columns. Every path binds all 57 positions, with NULL where a
 * nullable value is absent. So nothing bound for an earlier entity carries over when Room reuses
 * the compiled statement.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Needs the RoomDatabase so the base adapter can compile and reuse the insert statement against
 * it.
 */
class IndividualInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<IndividualEntity>(database) {
    /**
     * With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary-key
     * constraint deletes the old row and inserts this one in its place. Re-inserting an individual
     * therefore overwrites every listed column instead of failing. The order of the column list
     * fixes what each bind index means.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Individual` (`uuid`,`householdUuid`,`unitNumber`,`individualId`,`member`,`householdOrder`,`head`,`displayName`,`preferredName`,`sortName`,`officialName`,`givenName`,`familyName`,`ageGroup`,`birthLocation`,`birthCountry`,`sex`,`mrn`,`mrnLookup`,`maidenName`,`fatherUuid`,`fatherName`,`motherUuid`,`motherName`,`missionLocation`,`missionLanguage`,`priorUnitNumber`,`priorUnitName`,`bic`,`priesthoodOffice`,`outOfUnit`,`editContact`,`editCoordinates`,`editPhoto`,`viewPhoto`,`viewMembershipInfo`,`recordOrdinance`,`workerId`,`error`,`dirty`,`birthYear`,`birthMonth`,`birthDay`,`fatherBirthYear`,`fatherBirthMonth`,`fatherBirthDay`,`motherBirthYear`,`motherBirthMonth`,`motherBirthDay`,`priorUnitLastYear`,`priorUnitLastMonth`,`priorUnitLastDay`,`moveInYear`,`moveInMonth`,`moveInDay`,`photoPrivacy`,`birthDayAndMonthPrivacy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column list exactly. For example, 41 is birthYear and 56
     * is photoPrivacy. Inserting a column anywhere but the end shifts every later index.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: IndividualEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.householdUuid)
        statement.bindLong(3, entity.unitNumber.toLong())
        statement.bindLong(4, entity.individualId.toLong())
        // member is tri-state: true binds 1, false binds 0 and null binds NULL. An unknown value
        // therefore stays distinct from false.
        val member: Int? = entity.member?.let { if (it) 1 else 0 }
        if (member == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, member.toLong())
        }
        statement.bindLong(6, entity.householdOrder.toLong())
        // Non-null booleans have no NULL case; head = true is stored as 1.
        val head: Int = if (entity.head) 1 else 0
        statement.bindLong(7, head.toLong())
        statement.bindString(8, entity.displayName)
        statement.bindString(9, entity.preferredName)
        statement.bindString(10, entity.sortName)
        statement.bindString(11, entity.officialName)
        statement.bindString(12, entity.givenName)
        statement.bindString(13, entity.familyName)
        // The converter's string form of the enum is stored. If the converter returns null, the
        // column gets NULL instead of a string.
        val ageGroup: String? = MemberEnumConverters.fromAgeGroupToString(entity.ageGroup)
        if (ageGroup == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, ageGroup)
        }
        statement.bindString(15, entity.birthLocation)
        statement.bindString(16, entity.birthCountry)
        // Same rule as ageGroup: a null string from the converter becomes NULL at position 17.
        val sex: String? = MemberEnumConverters.fromSexToString(entity.sex)
        if (sex == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, sex)
        }
        statement.bindString(18, entity.mrn)
        statement.bindString(19, entity.mrnLookup)
        statement.bindString(20, entity.maidenName)
        statement.bindString(21, entity.fatherUuid)
        statement.bindString(22, entity.fatherName)
        statement.bindString(23, entity.motherUuid)
        statement.bindString(24, entity.motherName)
        statement.bindString(25, entity.missionLocation)
        statement.bindString(26, entity.missionLanguage)
        statement.bindLong(27, entity.priorUnitNumber.toLong())
        statement.bindString(28, entity.priorUnitName)
        val bic: Int = if (entity.bic) 1 else 0
        statement.bindLong(29, bic.toLong())
        // Same null-to-NULL rule as the other enums. UpdatePriesthoodOfficeStatement later
        // rewrites this column on its own.
        val priesthoodOffice: String? = MemberEnumConverters.fromPriesthoodOfficeToString(entity.priesthoodOffice)
        if (priesthoodOffice == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, priesthoodOffice)
        }
        // Positions 31 through 37 are plain booleans, each mapped true to 1 and false to 0.
        val outOfUnit: Int = if (entity.outOfUnit) 1 else 0
        statement.bindLong(31, outOfUnit.toLong())
        val editContact: Int = if (entity.editContact) 1 else 0
        statement.bindLong(32, editContact.toLong())
        val editCoordinates: Int = if (entity.editCoordinates) 1 else 0
        statement.bindLong(33, editCoordinates.toLong())
        val editPhoto: Int = if (entity.editPhoto) 1 else 0
        statement.bindLong(34, editPhoto.toLong())
        val viewPhoto: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(35, viewPhoto.toLong())
        val viewMembershipInfo: Int = if (entity.viewMembershipInfo) 1 else 0
        statement.bindLong(36, viewMembershipInfo.toLong())
        val recordOrdinance: Int = if (entity.recordOrdinance) 1 else 0
        statement.bindLong(37, recordOrdinance.toLong())
        // workerId and error are optional text, and null is bound as NULL. UpdateWorkerIdStatement
        // and UpdateErrorStatement change these same columns later.
        val workerId: String? = entity.workerId
        if (workerId == null) {
            statement.bindNull(38)
        } else {
            statement.bindString(38, workerId)
        }
        val error: String? = entity.error
        if (error == null) {
            statement.bindNull(39)
        } else {
            statement.bindString(39, error)
        }
        // dirty is always written as 1 or 0. UpdateDirtyStatement changes only this column
        // afterwards.
        val dirty: Int = if (entity.dirty) 1 else 0
        statement.bindLong(40, dirty.toLong())
        // Each partial date is stored as separate year, month and day columns
        val birthDate: MemberPartialDateImpl? = entity.birthDate
        // Each part of a present date is bound on its own. A birthDate with year 1990, month null
        // and day null becomes 1990, NULL, NULL at positions 41 to 43.
        if (birthDate != null) {
            val year = birthDate.year
            if (year == null) {
                statement.bindNull(41)
            } else {
                statement.bindLong(41, year.toLong())
            }
            val month = birthDate.month
            if (month == null) {
                statement.bindNull(42)
            } else {
                statement.bindLong(42, month.toLong())
            }
            val day = birthDate.day
            if (day == null) {
                statement.bindNull(43)
            } else {
                statement.bindLong(43, day.toLong())
            }
        } else {
            // A missing date binds NULL to all three columns, so a replaced row cannot keep parts
            // of an older date.
            statement.bindNull(41)
            statement.bindNull(42)
            statement.bindNull(43)
        }
        // The father's date fills positions 44 to 46 under the same present and absent rules.
        val fatherBirthDate: MemberPartialDateImpl? = entity.fatherBirthDate
        if (fatherBirthDate != null) {
            val year = fatherBirthDate.year
            if (year == null) {
                statement.bindNull(44)
            } else {
                statement.bindLong(44, year.toLong())
            }
            val month = fatherBirthDate.month
            if (month == null) {
                statement.bindNull(45)
            } else {
                statement.bindLong(45, month.toLong())
            }
            val day = fatherBirthDate.day
            if (day == null) {
                statement.bindNull(46)
            } else {
                statement.bindLong(46, day.toLong())
            }
        } else {
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
        }
        // The mother's date fills positions 47 to 49.
        val motherBirthDate: MemberPartialDateImpl? = entity.motherBirthDate
        if (motherBirthDate != null) {
            val year = motherBirthDate.year
            if (year == null) {
                statement.bindNull(47)
            } else {
                statement.bindLong(47, year.toLong())
            }
            val month = motherBirthDate.month
            if (month == null) {
                statement.bindNull(48)
            } else {
                statement.bindLong(48, month.toLong())
            }
            val day = motherBirthDate.day
            if (day == null) {
                statement.bindNull(49)
            } else {
                statement.bindLong(49, day.toLong())
            }
        } else {
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
        }
        // The prior unit's last date fills positions 50 to 52.
        val priorUnitLastDate: MemberPartialDateImpl? = entity.priorUnitLastDate
        if (priorUnitLastDate != null) {
            val year = priorUnitLastDate.year
            if (year == null) {
                statement.bindNull(50)
            } else {
                statement.bindLong(50, year.toLong())
            }
            val month = priorUnitLastDate.month
            if (month == null) {
                statement.bindNull(51)
            } else {
                statement.bindLong(51, month.toLong())
            }
            val day = priorUnitLastDate.day
            if (day == null) {
                statement.bindNull(52)
            } else {
                statement.bindLong(52, day.toLong())
            }
        } else {
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
        }
        // The move-in date fills positions 53 to 55 and is the last date group.
        val moveInDate: MemberPartialDateImpl? = entity.moveInDate
        if (moveInDate != null) {
            val year = moveInDate.year
            if (year == null) {
                statement.bindNull(53)
            } else {
                statement.bindLong(53, year.toLong())
            }
            val month = moveInDate.month
            if (month == null) {
                statement.bindNull(54)
            } else {
                statement.bindLong(54, month.toLong())
            }
            val day = moveInDate.day
            if (day == null) {
                statement.bindNull(55)
            } else {
                statement.bindLong(55, day.toLong())
            }
        } else {
            statement.bindNull(53)
            statement.bindNull(54)
            statement.bindNull(55)
        }
        // privacy itself is non-null, but each of its two levels may convert to null. It is then
        // bound as NULL at position 56 or 57.
        val privacy: IndividualPrivacyImpl = entity.privacy
        val photoPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(privacy.photoPrivacy)
        if (photoPrivacy == null) {
            statement.bindNull(56)
        } else {
            statement.bindString(56, photoPrivacy)
        }
        val birthDayAndMonthPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(privacy.birthDayAndMonthPrivacy)
        if (birthDayAndMonthPrivacy == null) {
            statement.bindNull(57)
        } else {
            statement.bindString(57, birthDayAndMonthPrivacy)
        }
    }
}
