package org.valnoria.ldstools.database.member.quarterlyreportconvert

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertData
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class QuarterlyReportConvertDao_Impl(
  __db: RoomDatabase,
) : QuarterlyReportConvertDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfQuarterlyReportConvertEntity:
      EntityInsertionAdapter<QuarterlyReportConvertEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfQuarterlyReportConvertEntity = object :
        EntityInsertionAdapter<QuarterlyReportConvertEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `QuarterlyReportConvert` (`reportId`,`uuid`,`displayName`,`attendedSacramentMeeting`,`hadCalling`,`birthDate`,`priesthood`,`sex`,`sortName`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: QuarterlyReportConvertEntity) {
        statement.bindString(1, entity.reportId)
        statement.bindString(2, entity.uuid)
        statement.bindString(3, entity.displayName)
        val _tmp: Int? = entity.attendedSacramentMeeting?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.hadCalling?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1.toLong())
        }
        val _tmp_2: String? = DateTimeConverters.fromPartialDateToString(entity.birthDate)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_2)
        }
        val _tmp_3: String? = MemberEnumConverters.fromPriesthoodOfficeToString(entity.priesthood)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_3)
        }
        val _tmp_4: String? = MemberEnumConverters.fromSexToString(entity.sex)
        if (_tmp_4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_4)
        }
        statement.bindString(9, entity.sortName)
      }
    }
  }

  public override suspend fun insert(vararg entity: QuarterlyReportConvertEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportConvertEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: Collection<QuarterlyReportConvertEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportConvertEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllForReportFlow(reportId: String):
      Flow<List<QuarterlyReportConvertData>> {
    val _sql: String = """
            SELECT  qRC.reportId,
                    qRC.uuid,
                    qRC.displayName,
                    qR.unitNumber,
                    i.individualId,
                    i.householdUuid,
                    qRC.priesthood,
                    qRC.sex,
                    qRC.birthDate,
                    qRC.attendedSacramentMeeting,
                    qRC.hadCalling
            FROM QuarterlyReportConvert qRC
                JOIN QuarterlyReport qR ON qR.reportId = qRC.reportId
                LEFT JOIN Individual i ON i.uuid = qRC.uuid AND qr.unitNumber = i.unitNumber
            WHERE qRC.reportId = ? 
            ORDER BY qRC.sortName
        """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("QuarterlyReportConvert",
        "QuarterlyReport", "Individual"), object : Callable<List<QuarterlyReportConvertData>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportConvertData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfIndividualId: Int = 4
          val _cursorIndexOfHouseholdUuid: Int = 5
          val _cursorIndexOfPriesthood: Int = 6
          val _cursorIndexOfSex: Int = 7
          val _cursorIndexOfBirthDate: Int = 8
          val _cursorIndexOfAttendedSacramentMeeting: Int = 9
          val _cursorIndexOfHadCalling: Int = 10
          val _result: MutableList<QuarterlyReportConvertData> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportConvertData
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
            val _tmpPriesthood: PriesthoodOffice?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPriesthood)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPriesthood)
            }
            _tmpPriesthood = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
            val _tmpSex: Sex?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_1)
            val _tmpBirthDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBirthDate)
            }
            _tmpBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpAttendedSacramentMeeting: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfAttendedSacramentMeeting)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAttendedSacramentMeeting)
            }
            _tmpAttendedSacramentMeeting = _tmp_3?.let { it != 0 }
            val _tmpHadCalling: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfHadCalling)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHadCalling)
            }
            _tmpHadCalling = _tmp_4?.let { it != 0 }
            _item =
                QuarterlyReportConvertData(_tmpReportId,_tmpUuid,_tmpHouseholdUuid,_tmpDisplayName,_tmpUnitNumber,_tmpIndividualId,_tmpPriesthood,_tmpSex,_tmpBirthDate,_tmpAttendedSacramentMeeting,_tmpHadCalling)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
