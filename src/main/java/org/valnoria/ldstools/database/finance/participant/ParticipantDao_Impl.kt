package org.valnoria.ldstools.database.finance.participant

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantAddress
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPaymentMethod
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ParticipantDao_Impl(
  __db: RoomDatabase,
) : ParticipantDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfParticipant: EntityInsertionAdapter<Participant>

  private val __insertionAdapterOfParticipantEmail: EntityInsertionAdapter<ParticipantEmail>

  private val __insertionAdapterOfParticipantPhone: EntityInsertionAdapter<ParticipantPhone>

  private val __insertionAdapterOfParticipantPaymentMethod:
      EntityInsertionAdapter<ParticipantPaymentMethod>

  init {
    this.__db = __db
    this.__insertionAdapterOfParticipant = object : EntityInsertionAdapter<Participant>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Participant` (`id`,`unitNumber`,`proxy`,`name`,`referenceId`,`memberMrn`,`memberUuid`,`active`,`countryId`,`country`,`street1`,`street2`,`state`,`stateId`,`county`,`city`,`postalCode`,`formatted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Participant) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        val _tmp: Int = if (entity.proxy) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.name)
        val _tmpReferenceId: String? = entity.referenceId
        if (_tmpReferenceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpReferenceId)
        }
        val _tmpMemberMrn: String? = entity.memberMrn
        if (_tmpMemberMrn == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpMemberMrn)
        }
        val _tmpMemberUuid: String? = entity.memberUuid
        if (_tmpMemberUuid == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpMemberUuid)
        }
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpAddress: ParticipantAddress? = entity.address
        if (_tmpAddress != null) {
          statement.bindLong(9, _tmpAddress.countryId)
          statement.bindString(10, _tmpAddress.country)
          val _tmpStreet1: String? = _tmpAddress.street1
          if (_tmpStreet1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpStreet1)
          }
          val _tmpStreet2: String? = _tmpAddress.street2
          if (_tmpStreet2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpStreet2)
          }
          val _tmpState: String? = _tmpAddress.state
          if (_tmpState == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpState)
          }
          val _tmpStateId: Long? = _tmpAddress.stateId
          if (_tmpStateId == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpStateId)
          }
          val _tmpCounty: String? = _tmpAddress.county
          if (_tmpCounty == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpCounty)
          }
          val _tmpCity: String? = _tmpAddress.city
          if (_tmpCity == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpCity)
          }
          val _tmpPostalCode: String? = _tmpAddress.postalCode
          if (_tmpPostalCode == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpPostalCode)
          }
          val _tmpFormatted: String? = _tmpAddress.formatted
          if (_tmpFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpFormatted)
          }
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
      }
    }
    this.__insertionAdapterOfParticipantEmail = object : EntityInsertionAdapter<ParticipantEmail>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ParticipantEmail` (`participantId`,`unitNumber`,`email`,`privacy`,`type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ParticipantEmail) {
        statement.bindString(1, entity.participantId)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.email)
        val _tmp: String = __PrivacyLevel_enumToString(entity.privacy)
        statement.bindString(4, _tmp)
        val _tmp_1: String = __EmailType_enumToString(entity.type)
        statement.bindString(5, _tmp_1)
      }
    }
    this.__insertionAdapterOfParticipantPhone = object : EntityInsertionAdapter<ParticipantPhone>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ParticipantPhone` (`participantId`,`unitNumber`,`number`,`privacy`,`type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ParticipantPhone) {
        statement.bindString(1, entity.participantId)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.number)
        val _tmp: String = __PrivacyLevel_enumToString(entity.privacy)
        statement.bindString(4, _tmp)
        val _tmp_1: String = __PhoneType_enumToString(entity.type)
        statement.bindString(5, _tmp_1)
      }
    }
    this.__insertionAdapterOfParticipantPaymentMethod = object :
        EntityInsertionAdapter<ParticipantPaymentMethod>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ParticipantPaymentMethod` (`participantId`,`unitNumber`,`paymentMethodId`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ParticipantPaymentMethod) {
        statement.bindString(1, entity.participantId)
        statement.bindLong(2, entity.unitNumber)
        statement.bindLong(3, entity.paymentMethodId)
      }
    }
  }

  public override suspend fun insert(entity: Array<Participant>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipant.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(entity: Array<ParticipantEmail>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantEmail.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(entity: Array<ParticipantPhone>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantPhone.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(entity: Array<ParticipantPaymentMethod>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantPaymentMethod.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllParticipants(entities: Collection<Participant>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipant.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertEmail(vararg entity: ParticipantEmail): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantEmail.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllEmails(entities: Collection<ParticipantEmail>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantEmail.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllPhones(entities: Collection<ParticipantPhone>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantPhone.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllPaymentMethods(entities:
      Collection<ParticipantPaymentMethod>): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfParticipantPaymentMethod.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun findAchInfo(memberUuid: String?): AchInfoImpl? {
    val _sql: String = """
            SELECT P.id AS participantId,
                   (SELECT COUNT(1) FROM PaymentMethod PM JOIN ParticipantPaymentMethod PPM ON PM.id = PPM.paymentMethodId WHERE PPM.participantId = P.id AND PM.type == 'EFT') AS hasAch
            FROM Participant P
            WHERE P.memberUuid = ?
        """.trimIndent()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (memberUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, memberUuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AchInfoImpl?> {
      public override fun call(): AchInfoImpl? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: AchInfoImpl?
          if (_cursor.moveToFirst()) {
            val _tmpParticipantId: String
            _tmpParticipantId = _cursor.getString(0)
            val _tmpHasAch: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(1)
            _tmpHasAch = _tmp != 0
            _result = AchInfoImpl(_tmpParticipantId,_tmpHasAch)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun searchParticipantSummaryPaging(searchText: String):
      PagingSource<Int, ParticipantSummaryImpl> {
    val _sql: String = """
            SELECT P.id,
                   P.unitNumber AS financeUnitNumber,
                   P.memberUuid,
                   P.name,
                   P.formatted                                                                                    AS formattedAddress,
                   (SELECT GROUP_CONCAT(number, ', ')
                    FROM ParticipantPhone PP
                    WHERE P.id = PP.participantId
                      AND P.unitNumber = PP.unitNumber)                                                           AS phoneNumber,
                   (SELECT GROUP_CONCAT(email, ', ')
                    FROM ParticipantEmail PE
                    WHERE P.id = PE.participantId
                      AND P.unitNumber = PE.unitNumber)                                                           AS email,
                   (SELECT COUNT(1) FROM PaymentMethod PM JOIN ParticipantPaymentMethod PPM ON PM.id = PPM.paymentMethodId WHERE PPM.participantId = P.id AND PM.type == 'EFT') AS hasAch
            FROM Participant P
            WHERE name LIKE ? AND active != 0
            ORDER BY name
        """.trimIndent()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, searchText)
    return object : LimitOffsetPagingSource<ParticipantSummaryImpl>(_statement, __db, "ParticipantPhone",
        "ParticipantEmail", "PaymentMethod", "ParticipantPaymentMethod", "Participant") {
      protected override fun convertRows(cursor: Cursor): List<ParticipantSummaryImpl> {
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfFinanceUnitNumber: Int = 1
        val _cursorIndexOfMemberUuid: Int = 2
        val _cursorIndexOfName: Int = 3
        val _cursorIndexOfFormattedAddress: Int = 4
        val _cursorIndexOfPhoneNumber: Int = 5
        val _cursorIndexOfEmail: Int = 6
        val _cursorIndexOfHasAch: Int = 7
        val _result: MutableList<ParticipantSummaryImpl> = ArrayList<ParticipantSummaryImpl>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: ParticipantSummaryImpl
          val _tmpId: String
          _tmpId = cursor.getString(_cursorIndexOfId)
          val _tmpFinanceUnitNumber: Long
          _tmpFinanceUnitNumber = cursor.getLong(_cursorIndexOfFinanceUnitNumber)
          val _tmpMemberUuid: String?
          if (cursor.isNull(_cursorIndexOfMemberUuid)) {
            _tmpMemberUuid = null
          } else {
            _tmpMemberUuid = cursor.getString(_cursorIndexOfMemberUuid)
          }
          val _tmpName: String
          _tmpName = cursor.getString(_cursorIndexOfName)
          val _tmpFormattedAddress: String?
          if (cursor.isNull(_cursorIndexOfFormattedAddress)) {
            _tmpFormattedAddress = null
          } else {
            _tmpFormattedAddress = cursor.getString(_cursorIndexOfFormattedAddress)
          }
          val _tmpPhoneNumber: String?
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber)
          }
          val _tmpEmail: String?
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail)
          }
          val _tmpHasAch: Boolean
          val _tmp: Int
          _tmp = cursor.getInt(_cursorIndexOfHasAch)
          _tmpHasAch = _tmp != 0
          _item = ParticipantSummaryImpl(_tmpId,_tmpFinanceUnitNumber,_tmpMemberUuid,_tmpName,_tmpFormattedAddress,_tmpPhoneNumber,_tmpEmail,_tmpHasAch)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  public override suspend fun findParticipantById(id: String): Participant? {
    val _sql: String = "SELECT * FROM Participant WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Participant?> {
      public override fun call(): Participant? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_cursor, "referenceId")
          val _cursorIndexOfMemberMrn: Int = getColumnIndexOrThrow(_cursor, "memberMrn")
          val _cursorIndexOfMemberUuid: Int = getColumnIndexOrThrow(_cursor, "memberUuid")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _result: Participant?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProxy: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp != 0
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpReferenceId: String?
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId)
            }
            val _tmpMemberMrn: String?
            if (_cursor.isNull(_cursorIndexOfMemberMrn)) {
              _tmpMemberMrn = null
            } else {
              _tmpMemberMrn = _cursor.getString(_cursorIndexOfMemberMrn)
            }
            val _tmpMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfMemberUuid)) {
              _tmpMemberUuid = null
            } else {
              _tmpMemberUuid = _cursor.getString(_cursorIndexOfMemberUuid)
            }
            val _tmpActive: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_1 != 0
            val _tmpAddress: ParticipantAddress?
            if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry)
                && _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2)
                && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfStateId)
                && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfCity)
                && _cursor.isNull(_cursorIndexOfPostalCode) &&
                _cursor.isNull(_cursorIndexOfFormatted)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
              val _tmpStreet1: String?
              if (_cursor.isNull(_cursorIndexOfStreet1)) {
                _tmpStreet1 = null
              } else {
                _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
              }
              val _tmpStreet2: String?
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
              }
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(_cursorIndexOfStateId)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
              }
              val _tmpCounty: String?
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
              }
              val _tmpCity: String?
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
              }
              val _tmpFormatted: String?
              if (_cursor.isNull(_cursorIndexOfFormatted)) {
                _tmpFormatted = null
              } else {
                _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
              }
              _tmpAddress = ParticipantAddress(_tmpCountryId,_tmpCountry,_tmpStreet1,_tmpStreet2,_tmpState,_tmpStateId,_tmpCounty,_tmpCity,_tmpPostalCode,_tmpFormatted)
            }
            _result = Participant(_tmpId,_tmpUnitNumber,_tmpProxy,_tmpName,_tmpReferenceId,_tmpMemberMrn,_tmpMemberUuid,_tmpAddress,_tmpActive)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findPhonesByParticipantId(participantId: String):
      List<ParticipantPhone> {
    val _sql: String = "SELECT * FROM ParticipantPhone WHERE participantId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, participantId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ParticipantPhone>> {
      public override fun call(): List<ParticipantPhone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfParticipantId: Int = getColumnIndexOrThrow(_cursor,
              "participantId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfPrivacy: Int = getColumnIndexOrThrow(_cursor, "privacy")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _result: MutableList<ParticipantPhone> = ArrayList<ParticipantPhone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ParticipantPhone
            val _tmpParticipantId: String
            _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpPrivacy: PrivacyLevel
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfPrivacy)
            _tmpPrivacy = __PrivacyLevel_stringToEnum(_tmp)
            val _tmpType: PhoneType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __PhoneType_stringToEnum(_tmp_1)
            _item = ParticipantPhone(_tmpParticipantId,_tmpUnitNumber,_tmpNumber,_tmpPrivacy,_tmpType)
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

  public override suspend fun findEmailsByParticipantId(participantId: String):
      List<ParticipantEmail> {
    val _sql: String = "SELECT * FROM ParticipantEmail WHERE participantId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, participantId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ParticipantEmail>> {
      public override fun call(): List<ParticipantEmail> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfParticipantId: Int = getColumnIndexOrThrow(_cursor,
              "participantId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfPrivacy: Int = getColumnIndexOrThrow(_cursor, "privacy")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _result: MutableList<ParticipantEmail> = ArrayList<ParticipantEmail>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ParticipantEmail
            val _tmpParticipantId: String
            _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            val _tmpPrivacy: PrivacyLevel
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfPrivacy)
            _tmpPrivacy = __PrivacyLevel_stringToEnum(_tmp)
            val _tmpType: EmailType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __EmailType_stringToEnum(_tmp_1)
            _item = ParticipantEmail(_tmpParticipantId,_tmpUnitNumber,_tmpEmail,_tmpPrivacy,_tmpType)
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

  public override suspend fun deleteAllParticipantsForUnits(unitNumbers: List<Long>): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Participant WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteAllParticipantsForProxyAndNotInUnits(proxy: Boolean,
      unitNumbers: List<Long>): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Participant WHERE proxy = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND unitNumber NOT IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  private fun __PrivacyLevel_enumToString(_value: PrivacyLevel): String = when (_value) {
    PrivacyLevel.LEADERS -> "LEADERS"
    PrivacyLevel.WARD -> "WARD"
    PrivacyLevel.STAKE -> "STAKE"
  }

  private fun __EmailType_enumToString(_value: EmailType): String = when (_value) {
    EmailType.WORK -> "WORK"
    EmailType.HOME -> "HOME"
    EmailType.FAMILY -> "FAMILY"
    EmailType.HOUSEHOLD -> "HOUSEHOLD"
    EmailType.OTHER -> "OTHER"
  }

  private fun __PhoneType_enumToString(_value: PhoneType): String = when (_value) {
    PhoneType.HOME -> "HOME"
    PhoneType.WORK -> "WORK"
    PhoneType.MOBILE -> "MOBILE"
    PhoneType.HOUSEHOLD -> "HOUSEHOLD"
    PhoneType.OTHER -> "OTHER"
  }

  private fun __PrivacyLevel_stringToEnum(_value: String): PrivacyLevel = when (_value) {
    "LEADERS" -> PrivacyLevel.LEADERS
    "WARD" -> PrivacyLevel.WARD
    "STAKE" -> PrivacyLevel.STAKE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __PhoneType_stringToEnum(_value: String): PhoneType = when (_value) {
    "HOME" -> PhoneType.HOME
    "WORK" -> PhoneType.WORK
    "MOBILE" -> PhoneType.MOBILE
    "HOUSEHOLD" -> PhoneType.HOUSEHOLD
    "OTHER" -> PhoneType.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __EmailType_stringToEnum(_value: String): EmailType = when (_value) {
    "WORK" -> EmailType.WORK
    "HOME" -> EmailType.HOME
    "FAMILY" -> EmailType.FAMILY
    "HOUSEHOLD" -> EmailType.HOUSEHOLD
    "OTHER" -> EmailType.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
