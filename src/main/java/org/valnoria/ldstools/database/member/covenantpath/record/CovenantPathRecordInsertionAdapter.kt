/*
 * Writes a CovenantPathRecord into its table as one row of 25 columns. createQuery supplies the
 * insert statement, and bind fills its 25 parameters from one entity. Enums and LocalDate fields
 * become strings through the converter objects, booleans become 1 or 0, and the partial
 * confirmation date is split into three separate columns. The parameter indexes in bind must
 * follow the column list in the query exactly, so adding or moving a column means changing both.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

class CovenantPathRecordInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<CovenantPathRecord>(database) {
    /**
     * INSERT OR REPLACE means that when a new row's key conflicts with an existing row, the old
     * row is deleted and this one is inserted in its place instead of failing. The 25 placeholders
     * line up one to one with the 25 listed columns.
     */
    protected override fun createQuery() = "INSERT OR REPLACE INTO `CovenantPathRecord` (`id`,`type`,`unitNumber`,`individualUuid`,`displayName`,`sortName`,`sortOrder`,`baptismGoalDate`,`endowmentEligibilityDate`,`sealedToParents`,`sealedToSpouse`,`address`,`lat`,`lng`,`firstTaught`,`nextAppointment`,`priesthoodEligibility`,`editRecord`,`editPrinciples`,`optedOut`,`dirty`,`syncing`,`confirmationYear`,`confirmationMonth`,`confirmationDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Binds parameters by 1-based index. Each nullable field is checked first and bound as SQL
     * NULL when absent, because the bind calls take a value, not null.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathRecord) {
        statement.bindString(1, entity.id)
        // The converter may return null, in which case the type column is stored as NULL rather
        // than as a string.
        val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(entity.type)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.unitNumber)
        val _tmpIndividualUuid: String? = entity.individualUuid
        if (_tmpIndividualUuid == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpIndividualUuid)
        }
        statement.bindString(5, entity.displayName)
        statement.bindString(6, entity.sortName)
        statement.bindLong(7, entity.sortOrder.toLong())
        val _tmpBaptismGoalDate: LocalDate? = entity.baptismGoalDate
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(_tmpBaptismGoalDate)
        if (_tmp_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmp_1)
        }
        val _tmpEndowmentEligibilityDate: LocalDate? = entity.endowmentEligibilityDate
        val _tmp_2: String? = DateTimeConverters.fromLocalDateToString(_tmpEndowmentEligibilityDate)
        if (_tmp_2 == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmp_2)
        }
        // A nullable Boolean is stored in three states: true becomes 1, false becomes 0 and null
        // stays NULL, so an unknown answer stays distinct from false.
        val _tmpSealedToParents: Boolean? = entity.sealedToParents
        val _tmp_3: Int?
        if (_tmpSealedToParents == null) {
            _tmp_3 = null
        } else {
            _tmp_3 = if (_tmpSealedToParents) 1 else 0
        }
        if (_tmp_3 == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmp_3.toLong())
        }
        val _tmpSealedToSpouse: Boolean? = entity.sealedToSpouse
        val _tmp_4: Int?
        if (_tmpSealedToSpouse == null) {
            _tmp_4 = null
        } else {
            _tmp_4 = if (_tmpSealedToSpouse) 1 else 0
        }
        if (_tmp_4 == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmp_4.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpAddress)
        }
        // Coordinates are bound as REAL values. lat and lng are checked separately, so one can be
        // NULL while the other is set.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, _tmpLng)
        }
        val _tmpFirstTaught: LocalDate? = entity.firstTaught
        val _tmp_5: String? = DateTimeConverters.fromLocalDateToString(_tmpFirstTaught)
        if (_tmp_5 == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmp_5)
        }
        val _tmpNextAppointment: LocalDate? = entity.nextAppointment
        val _tmp_6: String? = DateTimeConverters.fromLocalDateToString(_tmpNextAppointment)
        if (_tmp_6 == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmp_6)
        }
        val _tmp_7: String? = MemberEnumConverters.fromPriesthoodToString(entity.priesthoodEligibility)
        if (_tmp_7 == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmp_7)
        }
        // These flags are non-null, so they always store 1 or 0. dirty and syncing are the same
        // columns that the opted-out statement and UpdateSyncingCallable change.
        val _tmp_8: Int = if (entity.editRecord) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.editPrinciples) 1 else 0
        statement.bindLong(19, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.optedOut) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.dirty) 1 else 0
        statement.bindLong(21, _tmp_11.toLong())
        val _tmp_12: Int = if (entity.syncing) 1 else 0
        statement.bindLong(22, _tmp_12.toLong())
        // The partial confirmation date is spread across columns 23 to 25, one per part, and each
        // part may be missing on its own. For example, year 2019 with no month or day binds 2019,
        // NULL, NULL.
        val _tmpConfirmationDate: MemberPartialDateImpl? = entity.confirmationDate
        if (_tmpConfirmationDate != null) {
            val _tmpConfirmationDate_year: Int? = _tmpConfirmationDate.year
            if (_tmpConfirmationDate_year == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, _tmpConfirmationDate_year.toLong())
            }
            val _tmpConfirmationDate_month: Int? = _tmpConfirmationDate.month
            if (_tmpConfirmationDate_month == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(24, _tmpConfirmationDate_month.toLong())
            }
            val _tmpConfirmationDate_day: Int? = _tmpConfirmationDate.day
            if (_tmpConfirmationDate_day == null) {
                statement.bindNull(25)
            } else {
                statement.bindLong(25, _tmpConfirmationDate_day.toLong())
            }
        } else {
            // A missing confirmation date binds all three parts as NULL, which stores the same row
            // as a date whose year, month and day are all null.
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
        }
    }
}
