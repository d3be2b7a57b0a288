package org.valnoria.ldstools.database.missionary.referral

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap

@Suppress("ClassName", "RemoveExplicitTypeArguments", "SimplifyFunctionWithSingle", "FunctionName", "UNCHECKED_CAST")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ReferralMapDao_Impl(
  __db: RoomDatabase,
) : ReferralMapDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfReferralMap: EntityInsertionAdapter<ReferralMap>
  init {
    this.__db = __db
    this.__insertionAdapterOfReferralMap = object : EntityInsertionAdapter<ReferralMap>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ReferralMap` (`referralUuid`,`missionaryUuid`,`sourceType`,`unitNumber`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReferralMap) {
        statement.bindString(1, entity.referralUuid)
        statement.bindString(2, entity.missionaryUuid)
        val _tmpSourceType: String? = MissionaryEnumConverters.fromAssignmentTypeToString(entity.sourceType)
        if (_tmpSourceType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpSourceType)
        }
        statement.bindLong(4, entity.unitNumber)
      }
    }
  }

  public override suspend fun insert(vararg map: ReferralMap): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReferralMap.insert(map)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  },)

  public override suspend fun insertAll(maps: List<ReferralMap>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReferralMap.insert(maps)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  },)

  public override suspend fun findAllMissionariesForReferral(referralUuid: String): List<Missionary> {
    val _sql: String = """
            |
            |            SELECT m.* 
            |            FROM Missionary m 
            |                JOIN ReferralMap rM ON m.uuid = rM.missionaryUuid AND m.sourceType = rM.sourceType AND m.unitNumber = rM.unitNumber 
            |            WHERE rM.referralUuid = ? 
            |            ORDER BY m.sortName
            |            
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, referralUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Missionary>> {
      public override fun call(): List<Missionary> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _result: MutableList<Missionary> = ArrayList<Missionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Missionary
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSourceType)
            }
            val _tmp_1: SourceType? = MissionaryEnumConverters.fromStringToAssignmentType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_1
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_3: Sex? = MissionaryEnumConverters.fromStringToSex(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_3
            }
            val _tmpMissionaryType: MissionType
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_5: MissionType? = MissionaryEnumConverters.fromStringToMissionType(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_5
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_6 != 0
            _item = Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
