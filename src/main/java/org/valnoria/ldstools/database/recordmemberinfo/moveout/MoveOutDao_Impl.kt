package org.valnoria.ldstools.database.recordmemberinfo.moveout

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.domain.recordmemberinfo.move.MoveSummaryAddress
import org.valnoria.ldstools.domain.recordmemberinfo.movein.HouseholdInfo
import org.valnoria.ldstools.domain.recordmemberinfo.moveout.MoveOutRecordSummaryData

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MoveOutDao_Impl(
  __db: RoomDatabase,
) : MoveOutDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMoveOutRecord: EntityInsertionAdapter<MoveOutRecord>

  private val __insertionAdapterOfMoveOutIndividualId: EntityInsertionAdapter<MoveOutIndividualId>

  private val __insertionAdapterOfMoveOutFoundIndividual: EntityInsertionAdapter<MoveOutFoundIndividual>

  private val __insertionAdapterOfMoveOutFoundUnit: EntityInsertionAdapter<MoveOutFoundUnit>

  private val __insertionAdapterOfMoveOutFoundAddress: EntityInsertionAdapter<MoveOutFoundAddress>

  private val __insertionAdapterOfMoveOutFoundMailingAddress: EntityInsertionAdapter<MoveOutFoundMailingAddress>

  private val __updateAdapterOfMoveOutRecord: EntityDeletionOrUpdateAdapter<MoveOutRecord>

  private val __preparedStmtOfDeleteMoveOutRequest: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundIndividualsForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundUnitsForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundAddressesForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteSelectedIndividualsForMoveOutId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllMoveRequestsOlderThanDate: SharedSQLiteStatement

  private val __preparedStmtOfUpdateTargetHousehold: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCompleted: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRecordTitleAndSubtitleCount: SharedSQLiteStatement
  init {
    this.__db = __db
    // The adapters bind through this DAO's enum helpers and the shared date converters.
    this.__insertionAdapterOfMoveOutRecord = MoveOutRecordInsertionAdapter(__db, this)
    this.__insertionAdapterOfMoveOutIndividualId = MoveOutIndividualIdInsertionAdapter(__db)
    this.__insertionAdapterOfMoveOutFoundIndividual = MoveOutFoundIndividualInsertionAdapter(__db, this)
    this.__insertionAdapterOfMoveOutFoundUnit = MoveOutFoundUnitInsertionAdapter(__db)
    this.__insertionAdapterOfMoveOutFoundAddress = MoveOutFoundAddressInsertionAdapter(__db)
    this.__insertionAdapterOfMoveOutFoundMailingAddress = MoveOutFoundMailingAddressInsertionAdapter(__db)
    this.__updateAdapterOfMoveOutRecord = MoveOutRecordUpdateAdapter(__db, this)
    this.__preparedStmtOfDeleteMoveOutRequest = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutRecord WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE MoveOutRecord SET error = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateWorkerId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE MoveOutRecord SET workerId = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllFoundIndividualsForRecordId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutFoundIndividual WHERE moveOutId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllFoundUnitsForRecordId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutFoundUnit WHERE moveOutId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllFoundAddressesForRecordId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutFoundAddress WHERE moveOutId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllFoundMailingAddressesForRecordId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutFoundMailingAddress WHERE moveOutId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteSelectedIndividualsForMoveOutId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MoveOutIndividualId WHERE moveOutId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllMoveRequestsOlderThanDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM MoveOutRecord WHERE date < ? AND completed = 1 AND error IS NULL"
        return _query
      }
    }
    this.__preparedStmtOfUpdateTargetHousehold = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
            |
            |        UPDATE MoveOutRecord 
            |            SET targetHouseholdUuid = ?, 
            |                        destinationType = 'JOIN_HOUSEHOLD',
            |                        targetUnitNumber = NULL, 
            |                        targetUnitName = NULL
            |        WHERE id = ?
            |        
            """.trimMargin()
        return _query
      }
    }
    this.__preparedStmtOfUpdateCompleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE MoveOutRecord SET completed = ?, error = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateRecordTitleAndSubtitleCount = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "UPDATE MoveOutRecord SET title = ?, subtitleCount = ? WHERE id = ?"
        return _query
      }
    }
  }

  public override suspend fun insertMoveOutRecord(entity: Array<MoveOutRecord>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutRecord.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllMoveOutRecords(entities: Collection<MoveOutRecord>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutRecord.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertIndividualId(entity: Array<MoveOutIndividualId>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutIndividualId.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllIndividualIds(entities: Collection<MoveOutIndividualId>): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutIndividualId.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundIndividual(entity: Array<MoveOutFoundIndividual>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundIndividual.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundIndividuals(entities: Collection<MoveOutFoundIndividual>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundIndividual.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundUnit(entity: Array<MoveOutFoundUnit>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundUnit.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundUnits(entities: Collection<MoveOutFoundUnit>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundUnit.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundAddress(entity: Array<MoveOutFoundAddress>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundAddress.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundAddresses(entities: Collection<MoveOutFoundAddress>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundAddress.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundMailingAddress(entity: Array<MoveOutFoundMailingAddress>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundMailingAddress.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundMailingAddresses(entities: Collection<MoveOutFoundMailingAddress>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveOutFoundMailingAddress.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateRecord(record: MoveOutRecord): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int = __updateAdapterOfMoveOutRecord.handle(record)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteMoveOutRequest(id: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMoveOutRequest.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteMoveOutRequest.release(_stmt)
      }
    }
  })

  public override suspend fun updateError(id: String, error: RecordValidationType): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __RecordValidationType_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  public override suspend fun updateWorkerId(id: String, workerId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      if (workerId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, workerId)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundIndividualsForRecordId(moveOutId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteAllFoundIndividualsForRecordId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, moveOutId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFoundIndividualsForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundUnitsForRecordId(moveOutId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteAllFoundUnitsForRecordId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, moveOutId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFoundUnitsForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundAddressesForRecordId(moveOutId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteAllFoundAddressesForRecordId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, moveOutId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFoundAddressesForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundMailingAddressesForRecordId(moveOutId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, moveOutId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteSelectedIndividualsForMoveOutId(moveOutId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteSelectedIndividualsForMoveOutId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, moveOutId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteSelectedIndividualsForMoveOutId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllMoveRequestsOlderThanDate(date: LocalDate): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteAllMoveRequestsOlderThanDate.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllMoveRequestsOlderThanDate.release(_stmt)
      }
    }
  })

  public override suspend fun updateTargetHousehold(id: String, householdUuid: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateTargetHousehold.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, householdUuid)
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateTargetHousehold.release(_stmt)
      }
    }
  })

  public override suspend fun updateCompleted(
    id: String,
    completed: Boolean,
    error: RecordValidationType?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCompleted.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (completed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      if (error == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, __RecordValidationType_enumToString(error))
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCompleted.release(_stmt)
      }
    }
  })

  public override suspend fun updateRecordTitleAndSubtitleCount(
    id: String,
    title: String,
    count: Int,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecordTitleAndSubtitleCount.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, title)
      _argIndex = 2
      _stmt.bindLong(_argIndex, count.toLong())
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateRecordTitleAndSubtitleCount.release(_stmt)
      }
    }
  })

  public override suspend fun findMoveOutRecord(id: String): MoveOutRecord {
    val _sql: String = "SELECT * FROM MoveOutRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MoveOutRecord>
        {
      public override fun call(): MoveOutRecord {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfDestinationType: Int = getColumnIndexOrThrow(_cursor, "destinationType")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitleCount: Int = getColumnIndexOrThrow(_cursor, "subtitleCount")
          val _cursorIndexOfAddressHash: Int = getColumnIndexOrThrow(_cursor, "addressHash")
          val _cursorIndexOfAddressVerified: Int = getColumnIndexOrThrow(_cursor, "addressVerified")
          val _cursorIndexOfMailingAddressHash: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressHash")
          val _cursorIndexOfMailingAddressVerified: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressVerified")
          val _cursorIndexOfTargetMrn: Int = getColumnIndexOrThrow(_cursor, "targetMrn")
          val _cursorIndexOfTargetLookupHash: Int = getColumnIndexOrThrow(_cursor, "targetLookupHash")
          val _cursorIndexOfTargetHouseholdUuid: Int = getColumnIndexOrThrow(_cursor,
              "targetHouseholdUuid")
          val _cursorIndexOfTargetUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetUnitNumber")
          val _cursorIndexOfTargetUnitName: Int = getColumnIndexOrThrow(_cursor, "targetUnitName")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfMailingCountryId: Int = getColumnIndexOrThrow(_cursor,
              "mailing_countryId")
          val _cursorIndexOfMailingCountry: Int = getColumnIndexOrThrow(_cursor, "mailing_country")
          val _cursorIndexOfMailingStreet1: Int = getColumnIndexOrThrow(_cursor, "mailing_street1")
          val _cursorIndexOfMailingStreet2: Int = getColumnIndexOrThrow(_cursor, "mailing_street2")
          val _cursorIndexOfMailingCity: Int = getColumnIndexOrThrow(_cursor, "mailing_city")
          val _cursorIndexOfMailingCounty: Int = getColumnIndexOrThrow(_cursor, "mailing_county")
          val _cursorIndexOfMailingStateId: Int = getColumnIndexOrThrow(_cursor, "mailing_stateId")
          val _cursorIndexOfMailingState: Int = getColumnIndexOrThrow(_cursor, "mailing_state")
          val _cursorIndexOfMailingPostalCode: Int = getColumnIndexOrThrow(_cursor,
              "mailing_postalCode")
          val _cursorIndexOfMailingFormatted: Int = getColumnIndexOrThrow(_cursor,
              "mailing_formatted")
          val _cursorIndexOfMailingLat: Int = getColumnIndexOrThrow(_cursor, "mailing_lat")
          val _cursorIndexOfMailingLng: Int = getColumnIndexOrThrow(_cursor, "mailing_lng")
          val _cursorIndexOfTargetLookupName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_name")
          val _cursorIndexOfTargetLookupBirthDate: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_birthDate")
          val _cursorIndexOfTargetLookupCountryId: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryId")
          val _cursorIndexOfTargetLookupCountryName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryName")
          val _cursorIndexOfTargetLookupSex: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_sex")
          val _cursorIndexOfTargetLookupUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitNumber")
          val _cursorIndexOfTargetLookupUnitName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitName")
          val _result: MoveOutRecord
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: kotlinx.datetime.LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpDate = DateTimeConverters.fromStringToLocalDateKt(_tmp) ?:
                error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDestinationType: DestinationType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfDestinationType)
            _tmpDestinationType = __DestinationType_stringToEnum(_tmp_1)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitleCount: Int
            _tmpSubtitleCount = _cursor.getInt(_cursorIndexOfSubtitleCount)
            val _tmpAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfAddressHash)) {
              _tmpAddressHash = null
            } else {
              _tmpAddressHash = _cursor.getString(_cursorIndexOfAddressHash)
            }
            val _tmpAddressVerified: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAddressVerified)
            _tmpAddressVerified = _tmp_2 != 0
            val _tmpMailingAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfMailingAddressHash)) {
              _tmpMailingAddressHash = null
            } else {
              _tmpMailingAddressHash = _cursor.getString(_cursorIndexOfMailingAddressHash)
            }
            val _tmpMailingAddressVerified: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfMailingAddressVerified)
            _tmpMailingAddressVerified = _tmp_3 != 0
            val _tmpTargetMrn: String?
            if (_cursor.isNull(_cursorIndexOfTargetMrn)) {
              _tmpTargetMrn = null
            } else {
              _tmpTargetMrn = _cursor.getString(_cursorIndexOfTargetMrn)
            }
            val _tmpTargetLookupHash: String?
            if (_cursor.isNull(_cursorIndexOfTargetLookupHash)) {
              _tmpTargetLookupHash = null
            } else {
              _tmpTargetLookupHash = _cursor.getString(_cursorIndexOfTargetLookupHash)
            }
            val _tmpTargetHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfTargetHouseholdUuid)) {
              _tmpTargetHouseholdUuid = null
            } else {
              _tmpTargetHouseholdUuid = _cursor.getString(_cursorIndexOfTargetHouseholdUuid)
            }
            val _tmpTargetUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfTargetUnitNumber)) {
              _tmpTargetUnitNumber = null
            } else {
              _tmpTargetUnitNumber = _cursor.getLong(_cursorIndexOfTargetUnitNumber)
            }
            val _tmpTargetUnitName: String?
            if (_cursor.isNull(_cursorIndexOfTargetUnitName)) {
              _tmpTargetUnitName = null
            } else {
              _tmpTargetUnitName = _cursor.getString(_cursorIndexOfTargetUnitName)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = __RecordValidationType_stringToEnum(_tmp_4)
            }
            val _tmpCompleted: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp_5 != 0
            var _tmpAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry) &&
                _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) &&
                _cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfState) &&
                _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfFormatted)
                && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
              val _tmpStreet1: String
              _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
              val _tmpStreet2: String?
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
              }
              val _tmpCity: String
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
              val _tmpCounty: String?
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(_cursorIndexOfStateId)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
              }
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
              }
              val _tmpFormatted: String
              _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
              val _tmpLat: Double?
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
              }
              val _tmpLng: Double?
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null
              } else {
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
              }
              _tmpAddress = MoveAddress(_tmpCountryId, _tmpCountry, _tmpStreet1, _tmpStreet2,
                  _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode, _tmpFormatted,
                  _tmpLat, _tmpLng)
            }
            var _tmpMailingAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfMailingCountryId) &&
                _cursor.isNull(_cursorIndexOfMailingCountry) &&
                _cursor.isNull(_cursorIndexOfMailingStreet1) &&
                _cursor.isNull(_cursorIndexOfMailingStreet2) &&
                _cursor.isNull(_cursorIndexOfMailingCity) &&
                _cursor.isNull(_cursorIndexOfMailingCounty) &&
                _cursor.isNull(_cursorIndexOfMailingStateId) &&
                _cursor.isNull(_cursorIndexOfMailingState) &&
                _cursor.isNull(_cursorIndexOfMailingPostalCode) &&
                _cursor.isNull(_cursorIndexOfMailingFormatted)
                && _cursor.isNull(_cursorIndexOfMailingLat) &&
                _cursor.isNull(_cursorIndexOfMailingLng)) {
              _tmpMailingAddress = null
            } else {
              val _tmpCountryId_1: Long
              _tmpCountryId_1 = _cursor.getLong(_cursorIndexOfMailingCountryId)
              val _tmpCountry_1: String
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfMailingCountry)
              val _tmpStreet1_1: String
              _tmpStreet1_1 = _cursor.getString(_cursorIndexOfMailingStreet1)
              val _tmpStreet2_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingStreet2)) {
                _tmpStreet2_1 = null
              } else {
                _tmpStreet2_1 = _cursor.getString(_cursorIndexOfMailingStreet2)
              }
              val _tmpCity_1: String
              _tmpCity_1 = _cursor.getString(_cursorIndexOfMailingCity)
              val _tmpCounty_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingCounty)) {
                _tmpCounty_1 = null
              } else {
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfMailingCounty)
              }
              val _tmpStateId_1: Long?
              if (_cursor.isNull(_cursorIndexOfMailingStateId)) {
                _tmpStateId_1 = null
              } else {
                _tmpStateId_1 = _cursor.getLong(_cursorIndexOfMailingStateId)
              }
              val _tmpState_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingState)) {
                _tmpState_1 = null
              } else {
                _tmpState_1 = _cursor.getString(_cursorIndexOfMailingState)
              }
              val _tmpPostalCode_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingPostalCode)) {
                _tmpPostalCode_1 = null
              } else {
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfMailingPostalCode)
              }
              val _tmpFormatted_1: String
              _tmpFormatted_1 = _cursor.getString(_cursorIndexOfMailingFormatted)
              val _tmpLat_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLat)) {
                _tmpLat_1 = null
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfMailingLat)
              }
              val _tmpLng_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLng)) {
                _tmpLng_1 = null
              } else {
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfMailingLng)
              }
              _tmpMailingAddress = MoveAddress(_tmpCountryId_1, _tmpCountry_1, _tmpStreet1_1,
                  _tmpStreet2_1, _tmpCity_1, _tmpCounty_1, _tmpStateId_1, _tmpState_1,
                  _tmpPostalCode_1, _tmpFormatted_1, _tmpLat_1, _tmpLng_1)
            }
            var _tmpTargetLookup: TargetHouseholdLookupData?
            if (_cursor.isNull(_cursorIndexOfTargetLookupName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupBirthDate) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryId) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupSex) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitNumber) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
              _tmpTargetLookup = null
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfTargetLookupName)
              val _tmpBirthDate: kotlinx.datetime.LocalDate
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupBirthDate)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTargetLookupBirthDate)
              }
              _tmpBirthDate = DateTimeConverters.fromStringToLocalDateKt(_tmp_6) ?:
                  error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
              val _tmpCountryId_2: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryId)) {
                _tmpCountryId_2 = null
              } else {
                _tmpCountryId_2 = _cursor.getLong(_cursorIndexOfTargetLookupCountryId)
              }
              val _tmpCountryName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryName)) {
                _tmpCountryName = null
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfTargetLookupCountryName)
              }
              val _tmpSex: Sex?
              if (_cursor.isNull(_cursorIndexOfTargetLookupSex)) {
                _tmpSex = null
              } else {
                val _tmp_7: String
                _tmp_7 = _cursor.getString(_cursorIndexOfTargetLookupSex)
                _tmpSex = __Sex_stringToEnum(_tmp_7)
              }
              val _tmpUnitNumber: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitNumber)) {
                _tmpUnitNumber = null
              } else {
                _tmpUnitNumber = _cursor.getLong(_cursorIndexOfTargetLookupUnitNumber)
              }
              val _tmpUnitName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
                _tmpUnitName = null
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfTargetLookupUnitName)
              }
              _tmpTargetLookup = TargetHouseholdLookupData(_tmpName, _tmpBirthDate, _tmpCountryId_2,
                  _tmpCountryName, _tmpSex, _tmpUnitNumber, _tmpUnitName)
            }
            _result = MoveOutRecord(_tmpId, _tmpUnitNumber, _tmpDate, _tmpHouseholdUuid,
                _tmpDestinationType, _tmpTitle, _tmpSubtitleCount.toInt(), _tmpAddress,
                _tmpAddressHash, _tmpAddressVerified, _tmpMailingAddress, _tmpMailingAddressHash,
                _tmpMailingAddressVerified, _tmpTargetMrn, _tmpTargetLookup, _tmpTargetLookupHash,
                _tmpTargetHouseholdUuid, _tmpTargetUnitNumber, _tmpTargetUnitName, _tmpWorkerId,
                _tmpError, _tmpCompleted)
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord>.")
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun findMoveOutRecordFlow(id: String): Flow<MoveOutRecord?> {
    val _sql: String = "SELECT * FROM MoveOutRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutRecord"), object :
        Callable<MoveOutRecord?> {
      public override fun call(): MoveOutRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfDestinationType: Int = getColumnIndexOrThrow(_cursor, "destinationType")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitleCount: Int = getColumnIndexOrThrow(_cursor, "subtitleCount")
          val _cursorIndexOfAddressHash: Int = getColumnIndexOrThrow(_cursor, "addressHash")
          val _cursorIndexOfAddressVerified: Int = getColumnIndexOrThrow(_cursor, "addressVerified")
          val _cursorIndexOfMailingAddressHash: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressHash")
          val _cursorIndexOfMailingAddressVerified: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressVerified")
          val _cursorIndexOfTargetMrn: Int = getColumnIndexOrThrow(_cursor, "targetMrn")
          val _cursorIndexOfTargetLookupHash: Int = getColumnIndexOrThrow(_cursor, "targetLookupHash")
          val _cursorIndexOfTargetHouseholdUuid: Int = getColumnIndexOrThrow(_cursor,
              "targetHouseholdUuid")
          val _cursorIndexOfTargetUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetUnitNumber")
          val _cursorIndexOfTargetUnitName: Int = getColumnIndexOrThrow(_cursor, "targetUnitName")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfMailingCountryId: Int = getColumnIndexOrThrow(_cursor,
              "mailing_countryId")
          val _cursorIndexOfMailingCountry: Int = getColumnIndexOrThrow(_cursor, "mailing_country")
          val _cursorIndexOfMailingStreet1: Int = getColumnIndexOrThrow(_cursor, "mailing_street1")
          val _cursorIndexOfMailingStreet2: Int = getColumnIndexOrThrow(_cursor, "mailing_street2")
          val _cursorIndexOfMailingCity: Int = getColumnIndexOrThrow(_cursor, "mailing_city")
          val _cursorIndexOfMailingCounty: Int = getColumnIndexOrThrow(_cursor, "mailing_county")
          val _cursorIndexOfMailingStateId: Int = getColumnIndexOrThrow(_cursor, "mailing_stateId")
          val _cursorIndexOfMailingState: Int = getColumnIndexOrThrow(_cursor, "mailing_state")
          val _cursorIndexOfMailingPostalCode: Int = getColumnIndexOrThrow(_cursor,
              "mailing_postalCode")
          val _cursorIndexOfMailingFormatted: Int = getColumnIndexOrThrow(_cursor,
              "mailing_formatted")
          val _cursorIndexOfMailingLat: Int = getColumnIndexOrThrow(_cursor, "mailing_lat")
          val _cursorIndexOfMailingLng: Int = getColumnIndexOrThrow(_cursor, "mailing_lng")
          val _cursorIndexOfTargetLookupName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_name")
          val _cursorIndexOfTargetLookupBirthDate: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_birthDate")
          val _cursorIndexOfTargetLookupCountryId: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryId")
          val _cursorIndexOfTargetLookupCountryName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryName")
          val _cursorIndexOfTargetLookupSex: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_sex")
          val _cursorIndexOfTargetLookupUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitNumber")
          val _cursorIndexOfTargetLookupUnitName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitName")
          val _result: MoveOutRecord?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: kotlinx.datetime.LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpDate = DateTimeConverters.fromStringToLocalDateKt(_tmp) ?:
                error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDestinationType: DestinationType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfDestinationType)
            _tmpDestinationType = __DestinationType_stringToEnum(_tmp_1)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitleCount: Int
            _tmpSubtitleCount = _cursor.getInt(_cursorIndexOfSubtitleCount)
            val _tmpAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfAddressHash)) {
              _tmpAddressHash = null
            } else {
              _tmpAddressHash = _cursor.getString(_cursorIndexOfAddressHash)
            }
            val _tmpAddressVerified: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAddressVerified)
            _tmpAddressVerified = _tmp_2 != 0
            val _tmpMailingAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfMailingAddressHash)) {
              _tmpMailingAddressHash = null
            } else {
              _tmpMailingAddressHash = _cursor.getString(_cursorIndexOfMailingAddressHash)
            }
            val _tmpMailingAddressVerified: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfMailingAddressVerified)
            _tmpMailingAddressVerified = _tmp_3 != 0
            val _tmpTargetMrn: String?
            if (_cursor.isNull(_cursorIndexOfTargetMrn)) {
              _tmpTargetMrn = null
            } else {
              _tmpTargetMrn = _cursor.getString(_cursorIndexOfTargetMrn)
            }
            val _tmpTargetLookupHash: String?
            if (_cursor.isNull(_cursorIndexOfTargetLookupHash)) {
              _tmpTargetLookupHash = null
            } else {
              _tmpTargetLookupHash = _cursor.getString(_cursorIndexOfTargetLookupHash)
            }
            val _tmpTargetHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfTargetHouseholdUuid)) {
              _tmpTargetHouseholdUuid = null
            } else {
              _tmpTargetHouseholdUuid = _cursor.getString(_cursorIndexOfTargetHouseholdUuid)
            }
            val _tmpTargetUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfTargetUnitNumber)) {
              _tmpTargetUnitNumber = null
            } else {
              _tmpTargetUnitNumber = _cursor.getLong(_cursorIndexOfTargetUnitNumber)
            }
            val _tmpTargetUnitName: String?
            if (_cursor.isNull(_cursorIndexOfTargetUnitName)) {
              _tmpTargetUnitName = null
            } else {
              _tmpTargetUnitName = _cursor.getString(_cursorIndexOfTargetUnitName)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = __RecordValidationType_stringToEnum(_tmp_4)
            }
            val _tmpCompleted: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp_5 != 0
            var _tmpAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry) &&
                _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) &&
                _cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfState) &&
                _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfFormatted)
                && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
              val _tmpStreet1: String
              _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
              val _tmpStreet2: String?
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
              }
              val _tmpCity: String
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
              val _tmpCounty: String?
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(_cursorIndexOfStateId)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
              }
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
              }
              val _tmpFormatted: String
              _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
              val _tmpLat: Double?
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
              }
              val _tmpLng: Double?
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null
              } else {
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
              }
              _tmpAddress = MoveAddress(_tmpCountryId, _tmpCountry, _tmpStreet1, _tmpStreet2,
                  _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode, _tmpFormatted,
                  _tmpLat, _tmpLng)
            }
            var _tmpMailingAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfMailingCountryId) &&
                _cursor.isNull(_cursorIndexOfMailingCountry) &&
                _cursor.isNull(_cursorIndexOfMailingStreet1) &&
                _cursor.isNull(_cursorIndexOfMailingStreet2) &&
                _cursor.isNull(_cursorIndexOfMailingCity) &&
                _cursor.isNull(_cursorIndexOfMailingCounty) &&
                _cursor.isNull(_cursorIndexOfMailingStateId) &&
                _cursor.isNull(_cursorIndexOfMailingState) &&
                _cursor.isNull(_cursorIndexOfMailingPostalCode) &&
                _cursor.isNull(_cursorIndexOfMailingFormatted)
                && _cursor.isNull(_cursorIndexOfMailingLat) &&
                _cursor.isNull(_cursorIndexOfMailingLng)) {
              _tmpMailingAddress = null
            } else {
              val _tmpCountryId_1: Long
              _tmpCountryId_1 = _cursor.getLong(_cursorIndexOfMailingCountryId)
              val _tmpCountry_1: String
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfMailingCountry)
              val _tmpStreet1_1: String
              _tmpStreet1_1 = _cursor.getString(_cursorIndexOfMailingStreet1)
              val _tmpStreet2_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingStreet2)) {
                _tmpStreet2_1 = null
              } else {
                _tmpStreet2_1 = _cursor.getString(_cursorIndexOfMailingStreet2)
              }
              val _tmpCity_1: String
              _tmpCity_1 = _cursor.getString(_cursorIndexOfMailingCity)
              val _tmpCounty_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingCounty)) {
                _tmpCounty_1 = null
              } else {
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfMailingCounty)
              }
              val _tmpStateId_1: Long?
              if (_cursor.isNull(_cursorIndexOfMailingStateId)) {
                _tmpStateId_1 = null
              } else {
                _tmpStateId_1 = _cursor.getLong(_cursorIndexOfMailingStateId)
              }
              val _tmpState_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingState)) {
                _tmpState_1 = null
              } else {
                _tmpState_1 = _cursor.getString(_cursorIndexOfMailingState)
              }
              val _tmpPostalCode_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingPostalCode)) {
                _tmpPostalCode_1 = null
              } else {
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfMailingPostalCode)
              }
              val _tmpFormatted_1: String
              _tmpFormatted_1 = _cursor.getString(_cursorIndexOfMailingFormatted)
              val _tmpLat_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLat)) {
                _tmpLat_1 = null
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfMailingLat)
              }
              val _tmpLng_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLng)) {
                _tmpLng_1 = null
              } else {
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfMailingLng)
              }
              _tmpMailingAddress = MoveAddress(_tmpCountryId_1, _tmpCountry_1, _tmpStreet1_1,
                  _tmpStreet2_1, _tmpCity_1, _tmpCounty_1, _tmpStateId_1, _tmpState_1,
                  _tmpPostalCode_1, _tmpFormatted_1, _tmpLat_1, _tmpLng_1)
            }
            var _tmpTargetLookup: TargetHouseholdLookupData?
            if (_cursor.isNull(_cursorIndexOfTargetLookupName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupBirthDate) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryId) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupSex) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitNumber) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
              _tmpTargetLookup = null
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfTargetLookupName)
              val _tmpBirthDate: kotlinx.datetime.LocalDate
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupBirthDate)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTargetLookupBirthDate)
              }
              _tmpBirthDate = DateTimeConverters.fromStringToLocalDateKt(_tmp_6) ?:
                  error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
              val _tmpCountryId_2: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryId)) {
                _tmpCountryId_2 = null
              } else {
                _tmpCountryId_2 = _cursor.getLong(_cursorIndexOfTargetLookupCountryId)
              }
              val _tmpCountryName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryName)) {
                _tmpCountryName = null
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfTargetLookupCountryName)
              }
              val _tmpSex: Sex?
              if (_cursor.isNull(_cursorIndexOfTargetLookupSex)) {
                _tmpSex = null
              } else {
                val _tmp_7: String
                _tmp_7 = _cursor.getString(_cursorIndexOfTargetLookupSex)
                _tmpSex = __Sex_stringToEnum(_tmp_7)
              }
              val _tmpUnitNumber: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitNumber)) {
                _tmpUnitNumber = null
              } else {
                _tmpUnitNumber = _cursor.getLong(_cursorIndexOfTargetLookupUnitNumber)
              }
              val _tmpUnitName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
                _tmpUnitName = null
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfTargetLookupUnitName)
              }
              _tmpTargetLookup = TargetHouseholdLookupData(_tmpName, _tmpBirthDate, _tmpCountryId_2,
                  _tmpCountryName, _tmpSex, _tmpUnitNumber, _tmpUnitName)
            }
            _result = MoveOutRecord(_tmpId, _tmpUnitNumber, _tmpDate, _tmpHouseholdUuid,
                _tmpDestinationType, _tmpTitle, _tmpSubtitleCount.toInt(), _tmpAddress,
                _tmpAddressHash, _tmpAddressVerified, _tmpMailingAddress, _tmpMailingAddressHash,
                _tmpMailingAddressVerified, _tmpTargetMrn, _tmpTargetLookup, _tmpTargetLookupHash,
                _tmpTargetHouseholdUuid, _tmpTargetUnitNumber, _tmpTargetUnitName, _tmpWorkerId,
                _tmpError, _tmpCompleted)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllIndividualIdsForMoveOutRecord(id: String): List<String> {
    val _sql: String =
        "SELECT individualUuid FROM MoveOutIndividualId WHERE moveOutId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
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

  public override fun findAllIndividualIdsForMoveOutRecordFlow(id: String): Flow<List<String>> {
    val _sql: String =
        "SELECT individualUuid FROM MoveOutIndividualId WHERE moveOutId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutIndividualId"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllPendingMoveOuts(): List<MoveOutRecord> {
    val _sql: String = "SELECT * FROM MoveOutRecord WHERE workerId IS NOT NULL"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MoveOutRecord>> {
      public override fun call(): List<MoveOutRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfDestinationType: Int = getColumnIndexOrThrow(_cursor, "destinationType")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitleCount: Int = getColumnIndexOrThrow(_cursor, "subtitleCount")
          val _cursorIndexOfAddressHash: Int = getColumnIndexOrThrow(_cursor, "addressHash")
          val _cursorIndexOfAddressVerified: Int = getColumnIndexOrThrow(_cursor, "addressVerified")
          val _cursorIndexOfMailingAddressHash: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressHash")
          val _cursorIndexOfMailingAddressVerified: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressVerified")
          val _cursorIndexOfTargetMrn: Int = getColumnIndexOrThrow(_cursor, "targetMrn")
          val _cursorIndexOfTargetLookupHash: Int = getColumnIndexOrThrow(_cursor, "targetLookupHash")
          val _cursorIndexOfTargetHouseholdUuid: Int = getColumnIndexOrThrow(_cursor,
              "targetHouseholdUuid")
          val _cursorIndexOfTargetUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetUnitNumber")
          val _cursorIndexOfTargetUnitName: Int = getColumnIndexOrThrow(_cursor, "targetUnitName")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfMailingCountryId: Int = getColumnIndexOrThrow(_cursor,
              "mailing_countryId")
          val _cursorIndexOfMailingCountry: Int = getColumnIndexOrThrow(_cursor, "mailing_country")
          val _cursorIndexOfMailingStreet1: Int = getColumnIndexOrThrow(_cursor, "mailing_street1")
          val _cursorIndexOfMailingStreet2: Int = getColumnIndexOrThrow(_cursor, "mailing_street2")
          val _cursorIndexOfMailingCity: Int = getColumnIndexOrThrow(_cursor, "mailing_city")
          val _cursorIndexOfMailingCounty: Int = getColumnIndexOrThrow(_cursor, "mailing_county")
          val _cursorIndexOfMailingStateId: Int = getColumnIndexOrThrow(_cursor, "mailing_stateId")
          val _cursorIndexOfMailingState: Int = getColumnIndexOrThrow(_cursor, "mailing_state")
          val _cursorIndexOfMailingPostalCode: Int = getColumnIndexOrThrow(_cursor,
              "mailing_postalCode")
          val _cursorIndexOfMailingFormatted: Int = getColumnIndexOrThrow(_cursor,
              "mailing_formatted")
          val _cursorIndexOfMailingLat: Int = getColumnIndexOrThrow(_cursor, "mailing_lat")
          val _cursorIndexOfMailingLng: Int = getColumnIndexOrThrow(_cursor, "mailing_lng")
          val _cursorIndexOfTargetLookupName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_name")
          val _cursorIndexOfTargetLookupBirthDate: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_birthDate")
          val _cursorIndexOfTargetLookupCountryId: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryId")
          val _cursorIndexOfTargetLookupCountryName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryName")
          val _cursorIndexOfTargetLookupSex: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_sex")
          val _cursorIndexOfTargetLookupUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitNumber")
          val _cursorIndexOfTargetLookupUnitName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitName")
          val _result: MutableList<MoveOutRecord> = ArrayList<MoveOutRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutRecord
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: kotlinx.datetime.LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpDate = DateTimeConverters.fromStringToLocalDateKt(_tmp) ?:
                error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDestinationType: DestinationType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfDestinationType)
            _tmpDestinationType = __DestinationType_stringToEnum(_tmp_1)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitleCount: Int
            _tmpSubtitleCount = _cursor.getInt(_cursorIndexOfSubtitleCount)
            val _tmpAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfAddressHash)) {
              _tmpAddressHash = null
            } else {
              _tmpAddressHash = _cursor.getString(_cursorIndexOfAddressHash)
            }
            val _tmpAddressVerified: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAddressVerified)
            _tmpAddressVerified = _tmp_2 != 0
            val _tmpMailingAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfMailingAddressHash)) {
              _tmpMailingAddressHash = null
            } else {
              _tmpMailingAddressHash = _cursor.getString(_cursorIndexOfMailingAddressHash)
            }
            val _tmpMailingAddressVerified: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfMailingAddressVerified)
            _tmpMailingAddressVerified = _tmp_3 != 0
            val _tmpTargetMrn: String?
            if (_cursor.isNull(_cursorIndexOfTargetMrn)) {
              _tmpTargetMrn = null
            } else {
              _tmpTargetMrn = _cursor.getString(_cursorIndexOfTargetMrn)
            }
            val _tmpTargetLookupHash: String?
            if (_cursor.isNull(_cursorIndexOfTargetLookupHash)) {
              _tmpTargetLookupHash = null
            } else {
              _tmpTargetLookupHash = _cursor.getString(_cursorIndexOfTargetLookupHash)
            }
            val _tmpTargetHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfTargetHouseholdUuid)) {
              _tmpTargetHouseholdUuid = null
            } else {
              _tmpTargetHouseholdUuid = _cursor.getString(_cursorIndexOfTargetHouseholdUuid)
            }
            val _tmpTargetUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfTargetUnitNumber)) {
              _tmpTargetUnitNumber = null
            } else {
              _tmpTargetUnitNumber = _cursor.getLong(_cursorIndexOfTargetUnitNumber)
            }
            val _tmpTargetUnitName: String?
            if (_cursor.isNull(_cursorIndexOfTargetUnitName)) {
              _tmpTargetUnitName = null
            } else {
              _tmpTargetUnitName = _cursor.getString(_cursorIndexOfTargetUnitName)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = __RecordValidationType_stringToEnum(_tmp_4)
            }
            val _tmpCompleted: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp_5 != 0
            var _tmpAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry) &&
                _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) &&
                _cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfState) &&
                _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfFormatted)
                && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
              val _tmpStreet1: String
              _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
              val _tmpStreet2: String?
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
              }
              val _tmpCity: String
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
              val _tmpCounty: String?
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(_cursorIndexOfStateId)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
              }
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
              }
              val _tmpFormatted: String
              _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
              val _tmpLat: Double?
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
              }
              val _tmpLng: Double?
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null
              } else {
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
              }
              _tmpAddress = MoveAddress(_tmpCountryId, _tmpCountry, _tmpStreet1, _tmpStreet2,
                  _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode, _tmpFormatted,
                  _tmpLat, _tmpLng)
            }
            var _tmpMailingAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfMailingCountryId) &&
                _cursor.isNull(_cursorIndexOfMailingCountry) &&
                _cursor.isNull(_cursorIndexOfMailingStreet1) &&
                _cursor.isNull(_cursorIndexOfMailingStreet2) &&
                _cursor.isNull(_cursorIndexOfMailingCity) &&
                _cursor.isNull(_cursorIndexOfMailingCounty) &&
                _cursor.isNull(_cursorIndexOfMailingStateId) &&
                _cursor.isNull(_cursorIndexOfMailingState) &&
                _cursor.isNull(_cursorIndexOfMailingPostalCode) &&
                _cursor.isNull(_cursorIndexOfMailingFormatted)
                && _cursor.isNull(_cursorIndexOfMailingLat) &&
                _cursor.isNull(_cursorIndexOfMailingLng)) {
              _tmpMailingAddress = null
            } else {
              val _tmpCountryId_1: Long
              _tmpCountryId_1 = _cursor.getLong(_cursorIndexOfMailingCountryId)
              val _tmpCountry_1: String
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfMailingCountry)
              val _tmpStreet1_1: String
              _tmpStreet1_1 = _cursor.getString(_cursorIndexOfMailingStreet1)
              val _tmpStreet2_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingStreet2)) {
                _tmpStreet2_1 = null
              } else {
                _tmpStreet2_1 = _cursor.getString(_cursorIndexOfMailingStreet2)
              }
              val _tmpCity_1: String
              _tmpCity_1 = _cursor.getString(_cursorIndexOfMailingCity)
              val _tmpCounty_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingCounty)) {
                _tmpCounty_1 = null
              } else {
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfMailingCounty)
              }
              val _tmpStateId_1: Long?
              if (_cursor.isNull(_cursorIndexOfMailingStateId)) {
                _tmpStateId_1 = null
              } else {
                _tmpStateId_1 = _cursor.getLong(_cursorIndexOfMailingStateId)
              }
              val _tmpState_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingState)) {
                _tmpState_1 = null
              } else {
                _tmpState_1 = _cursor.getString(_cursorIndexOfMailingState)
              }
              val _tmpPostalCode_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingPostalCode)) {
                _tmpPostalCode_1 = null
              } else {
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfMailingPostalCode)
              }
              val _tmpFormatted_1: String
              _tmpFormatted_1 = _cursor.getString(_cursorIndexOfMailingFormatted)
              val _tmpLat_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLat)) {
                _tmpLat_1 = null
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfMailingLat)
              }
              val _tmpLng_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLng)) {
                _tmpLng_1 = null
              } else {
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfMailingLng)
              }
              _tmpMailingAddress = MoveAddress(_tmpCountryId_1, _tmpCountry_1, _tmpStreet1_1,
                  _tmpStreet2_1, _tmpCity_1, _tmpCounty_1, _tmpStateId_1, _tmpState_1,
                  _tmpPostalCode_1, _tmpFormatted_1, _tmpLat_1, _tmpLng_1)
            }
            var _tmpTargetLookup: TargetHouseholdLookupData?
            if (_cursor.isNull(_cursorIndexOfTargetLookupName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupBirthDate) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryId) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupSex) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitNumber) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
              _tmpTargetLookup = null
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfTargetLookupName)
              val _tmpBirthDate: kotlinx.datetime.LocalDate
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupBirthDate)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTargetLookupBirthDate)
              }
              _tmpBirthDate = DateTimeConverters.fromStringToLocalDateKt(_tmp_6) ?:
                  error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
              val _tmpCountryId_2: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryId)) {
                _tmpCountryId_2 = null
              } else {
                _tmpCountryId_2 = _cursor.getLong(_cursorIndexOfTargetLookupCountryId)
              }
              val _tmpCountryName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryName)) {
                _tmpCountryName = null
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfTargetLookupCountryName)
              }
              val _tmpSex: Sex?
              if (_cursor.isNull(_cursorIndexOfTargetLookupSex)) {
                _tmpSex = null
              } else {
                val _tmp_7: String
                _tmp_7 = _cursor.getString(_cursorIndexOfTargetLookupSex)
                _tmpSex = __Sex_stringToEnum(_tmp_7)
              }
              val _tmpUnitNumber: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitNumber)) {
                _tmpUnitNumber = null
              } else {
                _tmpUnitNumber = _cursor.getLong(_cursorIndexOfTargetLookupUnitNumber)
              }
              val _tmpUnitName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
                _tmpUnitName = null
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfTargetLookupUnitName)
              }
              _tmpTargetLookup = TargetHouseholdLookupData(_tmpName, _tmpBirthDate, _tmpCountryId_2,
                  _tmpCountryName, _tmpSex, _tmpUnitNumber, _tmpUnitName)
            }
            _item = MoveOutRecord(_tmpId, _tmpUnitNumber, _tmpDate, _tmpHouseholdUuid,
                _tmpDestinationType, _tmpTitle, _tmpSubtitleCount.toInt(), _tmpAddress,
                _tmpAddressHash, _tmpAddressVerified, _tmpMailingAddress, _tmpMailingAddressHash,
                _tmpMailingAddressVerified, _tmpTargetMrn, _tmpTargetLookup, _tmpTargetLookupHash,
                _tmpTargetHouseholdUuid, _tmpTargetUnitNumber, _tmpTargetUnitName, _tmpWorkerId,
                _tmpError, _tmpCompleted)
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

  public override suspend fun findWorkerId(id: String): String? {
    val _sql: String = "SELECT workerId FROM MoveOutRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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

  public override suspend fun hasFoundUnits(id: String, addressHash: String?): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM MoveOutFoundUnit JOIN MoveOutRecord ON MoveOutFoundUnit.moveOutId = MoveOutRecord.id WHERE MoveOutRecord.id = ? AND MoveOutRecord.addressHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    if (addressHash == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, addressHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun hasFoundUnitsForUnchangedAddress(id: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM MoveOutFoundUnit JOIN MoveOutRecord ON MoveOutFoundUnit.moveOutId = MoveOutRecord.id WHERE MoveOutRecord.id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun hasAddresses(id: String, addressHash: String?): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM MoveOutFoundAddress JOIN MoveOutRecord ON MoveOutFoundAddress.moveOutId = MoveOutRecord.id WHERE MoveOutRecord.id = ? AND MoveOutRecord.addressHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    if (addressHash == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, addressHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun hasMailingAddresses(id: String, addressHash: String?): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM MoveOutFoundMailingAddress JOIN MoveOutRecord ON MoveOutFoundMailingAddress.moveOutId = MoveOutRecord.id WHERE MoveOutRecord.id = ? AND MoveOutRecord.mailingAddressHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    if (addressHash == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, addressHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun hasMailingAddressesIgnoreHash(id: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM MoveOutFoundMailingAddress JOIN MoveOutRecord ON MoveOutFoundMailingAddress.moveOutId = MoveOutRecord.id WHERE MoveOutRecord.id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun findMoveOutFoundAddressesFlow(moveOutId: String): Flow<List<MoveOutFoundAddress>>
      {
    val _sql: String = "SELECT * FROM MoveOutFoundAddress WHERE moveOutId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, moveOutId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutFoundAddress"), object :
        Callable<List<MoveOutFoundAddress>> {
      public override fun call(): List<MoveOutFoundAddress> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMoveOutId: Int = getColumnIndexOrThrow(_cursor, "moveOutId")
          val _cursorIndexOfAddressId: Int = getColumnIndexOrThrow(_cursor, "addressId")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _result: MutableList<MoveOutFoundAddress> =
              ArrayList<MoveOutFoundAddress>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutFoundAddress
            val _tmpMoveOutId: String
            _tmpMoveOutId = _cursor.getString(_cursorIndexOfMoveOutId)
            val _tmpAddressId: String
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpCountry: String
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            val _tmpStreet1: String
            _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
            val _tmpStreet2: String?
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
            }
            val _tmpCity: String
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
            val _tmpCounty: String?
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
            }
            val _tmpStateId: Long?
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null
            } else {
              _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpPostalCode: String?
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            }
            val _tmpFormatted: String
            _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpAddress: MoveAddress = MoveAddress(_tmpCountryId, _tmpCountry, _tmpStreet1,
                _tmpStreet2, _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode,
                _tmpFormatted, _tmpLat, _tmpLng)
            _item = MoveOutFoundAddress(_tmpMoveOutId, _tmpAddressId, _tmpAddress)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findMoveOutFoundMailingAddressesFlow(moveOutId: String):
      Flow<List<MoveOutFoundMailingAddress>> {
    val _sql: String = "SELECT * FROM MoveOutFoundMailingAddress WHERE moveOutId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, moveOutId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutFoundMailingAddress"), object :
        Callable<List<MoveOutFoundMailingAddress>> {
      public override fun call(): List<MoveOutFoundMailingAddress> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMoveOutId: Int = getColumnIndexOrThrow(_cursor, "moveOutId")
          val _cursorIndexOfAddressId: Int = getColumnIndexOrThrow(_cursor, "addressId")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _result: MutableList<MoveOutFoundMailingAddress> =
              ArrayList<MoveOutFoundMailingAddress>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutFoundMailingAddress
            val _tmpMoveOutId: String
            _tmpMoveOutId = _cursor.getString(_cursorIndexOfMoveOutId)
            val _tmpAddressId: String
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpCountry: String
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            val _tmpStreet1: String
            _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
            val _tmpStreet2: String?
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
            }
            val _tmpCity: String
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
            val _tmpCounty: String?
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
            }
            val _tmpStateId: Long?
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null
            } else {
              _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpPostalCode: String?
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            }
            val _tmpFormatted: String
            _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpMailingAddress: MoveAddress = MoveAddress(_tmpCountryId, _tmpCountry,
                _tmpStreet1, _tmpStreet2, _tmpCity, _tmpCounty, _tmpStateId, _tmpState,
                _tmpPostalCode, _tmpFormatted, _tmpLat, _tmpLng)
            _item =
                MoveOutFoundMailingAddress(_tmpMoveOutId, _tmpAddressId, _tmpMailingAddress)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findMoveOutSummariesFlow(): Flow<List<MoveOutRecordSummaryData>> {
    val _sql: String = """
            |SELECT id,
            |                  date,
            |                  householdUuid,
            |                  title,
            |                  subtitleCount,
            |                  countryId,
            |                  country,
            |                  street1,
            |                  street2,
            |                  city,
            |                  county,
            |                  stateId,
            |                  state,
            |                  postalCode,
            |                  formatted,
            |                  lat,
            |                  lng,
            |                  workerId,
            |                  error,
            |                  completed
            |            FROM MoveOutRecord
            |            ORDER BY completed, 
            |                     CASE
            |                         WHEN error IS NOT NULL AND error != 'MULTIPLE_FOUND' THEN 0
            |                         WHEN error == 'MULTIPLE_FOUND' THEN 5
            |                         ELSE 10
            |                         END,
            |                     workerId IS NULL, 
            |                     date
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutRecord"), object :
        Callable<List<MoveOutRecordSummaryData>> {
      public override fun call(): List<MoveOutRecordSummaryData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveOutRecordSummaryData> =
              ArrayList<MoveOutRecordSummaryData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutRecordSummaryData
            val _tmpId: String
            _tmpId = _cursor.getString(0)
            val _tmpDate: LocalDate
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(3)
            val _tmpSubtitleCount: Int
            _tmpSubtitleCount = _cursor.getInt(4)
            val _tmpWorkerId: String?
            if (_cursor.isNull(17)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(17)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(18)) {
              _tmpError = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(18)
              _tmpError = __RecordValidationType_stringToEnum(_tmp_2)
            }
            val _tmpCompleted: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(19)
            _tmpCompleted = _tmp_3 != 0
            var _tmpAddress: MoveSummaryAddress?
            if (_cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) &&
                _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) &&
                _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) &&
                _cursor.isNull(15) && _cursor.isNull(16)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(5)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(6)
              val _tmpStreet1: String
              _tmpStreet1 = _cursor.getString(7)
              val _tmpStreet2: String?
              if (_cursor.isNull(8)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(8)
              }
              val _tmpCity: String
              _tmpCity = _cursor.getString(9)
              val _tmpCounty: String?
              if (_cursor.isNull(10)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(10)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(11)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(11)
              }
              val _tmpState: String?
              if (_cursor.isNull(12)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(12)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(13)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(13)
              }
              val _tmpFormatted: String
              _tmpFormatted = _cursor.getString(14)
              val _tmpLat: Double?
              if (_cursor.isNull(15)) {
                _tmpLat = null
              } else {
                _tmpLat = _cursor.getDouble(15)
              }
              val _tmpLng: Double?
              if (_cursor.isNull(16)) {
                _tmpLng = null
              } else {
                _tmpLng = _cursor.getDouble(16)
              }
              _tmpAddress = MoveSummaryAddress(_tmpCountryId, _tmpCountry, _tmpStreet1,
                  _tmpStreet2, _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode,
                  _tmpFormatted, _tmpLat, _tmpLng)
            }
            _item = MoveOutRecordSummaryData(_tmpId, _tmpDate, _tmpHouseholdUuid, _tmpTitle,
                _tmpSubtitleCount, _tmpAddress, _tmpWorkerId, _tmpError, _tmpCompleted)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllFoundUnitsForRecord(moveOutId: String): List<MoveOutFoundUnit> {
    val _sql: String =
        "SELECT * FROM MoveOutFoundUnit WHERE moveOutId = ? ORDER BY sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, moveOutId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveOutFoundUnit>> {
      public override fun call(): List<MoveOutFoundUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMoveOutId: Int = getColumnIndexOrThrow(_cursor, "moveOutId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _result: MutableList<MoveOutFoundUnit> =
              ArrayList<MoveOutFoundUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutFoundUnit
            val _tmpMoveOutId: String
            _tmpMoveOutId = _cursor.getString(_cursorIndexOfMoveOutId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            _item = MoveOutFoundUnit(_tmpMoveOutId, _tmpUnitNumber, _tmpName, _tmpSort)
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

  public override suspend fun findFoundIndividualHouseholdInfo(id: String,
      targetLookupHash: String?): List<HouseholdInfo> {
    val _sql: String = """
            |
            |            SELECT MoveOutFoundIndividual.householdUuid, COUNT(individualUuid) AS individualCount
            |            FROM MoveOutFoundIndividual
            |                     JOIN MoveOutRecord ON MoveOutFoundIndividual.moveOutId = MoveOutRecord.id
            |            WHERE MoveOutRecord.id = ?
            |              AND targetLookupHash = ?
            |            GROUP BY MoveOutFoundIndividual.householdUuid
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    if (targetLookupHash == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, targetLookupHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HouseholdInfo>>
        {
      public override fun call(): List<HouseholdInfo> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<HouseholdInfo> =
              ArrayList<HouseholdInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HouseholdInfo
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(0)
            val _tmpIndividualCount: Int
            _tmpIndividualCount = _cursor.getInt(1)
            _item = HouseholdInfo(_tmpHouseholdUuid, _tmpIndividualCount)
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

  public override suspend fun findHouseholdNameForRecordId(id: String): String? {
    val _sql: String =
        "SELECT familyName FROM MoveOutFoundIndividual mOFI JOIN MoveOutRecord mOR ON mOFI.moveOutId = mOR.id AND mOFI.householdUuid = mOR.targetHouseholdUuid WHERE mOR.id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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

  public override fun findFoundIndividualsForMoveOutIdFlow(moveOutId: String):
      Flow<List<MoveOutFoundIndividual>> {
    val _sql: String =
        "SELECT * FROM MoveOutFoundIndividual WHERE moveOutId = ? ORDER BY householdUuid, head DESC, birthDate ASC, displayName"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, moveOutId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveOutFoundIndividual"), object :
        Callable<List<MoveOutFoundIndividual>> {
      public override fun call(): List<MoveOutFoundIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMoveOutId: Int = getColumnIndexOrThrow(_cursor, "moveOutId")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _result: MutableList<MoveOutFoundIndividual> =
              ArrayList<MoveOutFoundIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutFoundIndividual
            val _tmpMoveOutId: String
            _tmpMoveOutId = _cursor.getString(_cursorIndexOfMoveOutId)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHead)
            _tmpHead = _tmp != 0
            val _tmpAgeGroup: AgeGroup?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup)
              _tmpAgeGroup = __AgeGroup_stringToEnum(_tmp_1)
            }
            val _tmpBirthDate: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmpMrn: String?
            if (_cursor.isNull(_cursorIndexOfMrn)) {
              _tmpMrn = null
            } else {
              _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
            }
            val _tmpSex: Sex?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
              _tmpSex = __Sex_stringToEnum(_tmp_2)
            }
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            _item = MoveOutFoundIndividual(_tmpMoveOutId, _tmpHouseholdUuid, _tmpIndividualUuid,
                _tmpDisplayName, _tmpFamilyName, _tmpHead, _tmpAgeGroup,
                DateTimeConverters.fromStringToPartialDate(_tmpBirthDate), _tmpMrn, _tmpSex,
                _tmpOutOfUnit)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllPendingMoveOutsWithError(error: RecordValidationType):
      List<MoveOutRecord> {
    val _sql: String = "SELECT * FROM MoveOutRecord WHERE error = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __RecordValidationType_enumToString(error))
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveOutRecord>>
        {
      public override fun call(): List<MoveOutRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfDestinationType: Int = getColumnIndexOrThrow(_cursor, "destinationType")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitleCount: Int = getColumnIndexOrThrow(_cursor, "subtitleCount")
          val _cursorIndexOfAddressHash: Int = getColumnIndexOrThrow(_cursor, "addressHash")
          val _cursorIndexOfAddressVerified: Int = getColumnIndexOrThrow(_cursor, "addressVerified")
          val _cursorIndexOfMailingAddressHash: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressHash")
          val _cursorIndexOfMailingAddressVerified: Int = getColumnIndexOrThrow(_cursor,
              "mailingAddressVerified")
          val _cursorIndexOfTargetMrn: Int = getColumnIndexOrThrow(_cursor, "targetMrn")
          val _cursorIndexOfTargetLookupHash: Int = getColumnIndexOrThrow(_cursor, "targetLookupHash")
          val _cursorIndexOfTargetHouseholdUuid: Int = getColumnIndexOrThrow(_cursor,
              "targetHouseholdUuid")
          val _cursorIndexOfTargetUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetUnitNumber")
          val _cursorIndexOfTargetUnitName: Int = getColumnIndexOrThrow(_cursor, "targetUnitName")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, "street1")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, "county")
          val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, "formatted")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfMailingCountryId: Int = getColumnIndexOrThrow(_cursor,
              "mailing_countryId")
          val _cursorIndexOfMailingCountry: Int = getColumnIndexOrThrow(_cursor, "mailing_country")
          val _cursorIndexOfMailingStreet1: Int = getColumnIndexOrThrow(_cursor, "mailing_street1")
          val _cursorIndexOfMailingStreet2: Int = getColumnIndexOrThrow(_cursor, "mailing_street2")
          val _cursorIndexOfMailingCity: Int = getColumnIndexOrThrow(_cursor, "mailing_city")
          val _cursorIndexOfMailingCounty: Int = getColumnIndexOrThrow(_cursor, "mailing_county")
          val _cursorIndexOfMailingStateId: Int = getColumnIndexOrThrow(_cursor, "mailing_stateId")
          val _cursorIndexOfMailingState: Int = getColumnIndexOrThrow(_cursor, "mailing_state")
          val _cursorIndexOfMailingPostalCode: Int = getColumnIndexOrThrow(_cursor,
              "mailing_postalCode")
          val _cursorIndexOfMailingFormatted: Int = getColumnIndexOrThrow(_cursor,
              "mailing_formatted")
          val _cursorIndexOfMailingLat: Int = getColumnIndexOrThrow(_cursor, "mailing_lat")
          val _cursorIndexOfMailingLng: Int = getColumnIndexOrThrow(_cursor, "mailing_lng")
          val _cursorIndexOfTargetLookupName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_name")
          val _cursorIndexOfTargetLookupBirthDate: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_birthDate")
          val _cursorIndexOfTargetLookupCountryId: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryId")
          val _cursorIndexOfTargetLookupCountryName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_countryName")
          val _cursorIndexOfTargetLookupSex: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_sex")
          val _cursorIndexOfTargetLookupUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitNumber")
          val _cursorIndexOfTargetLookupUnitName: Int = getColumnIndexOrThrow(_cursor,
              "targetLookup_unitName")
          val _result: MutableList<MoveOutRecord> = ArrayList<MoveOutRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveOutRecord
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: kotlinx.datetime.LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpDate = DateTimeConverters.fromStringToLocalDateKt(_tmp) ?:
                error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDestinationType: DestinationType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfDestinationType)
            _tmpDestinationType = __DestinationType_stringToEnum(_tmp_1)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitleCount: Int
            _tmpSubtitleCount = _cursor.getInt(_cursorIndexOfSubtitleCount)
            val _tmpAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfAddressHash)) {
              _tmpAddressHash = null
            } else {
              _tmpAddressHash = _cursor.getString(_cursorIndexOfAddressHash)
            }
            val _tmpAddressVerified: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAddressVerified)
            _tmpAddressVerified = _tmp_2 != 0
            val _tmpMailingAddressHash: String?
            if (_cursor.isNull(_cursorIndexOfMailingAddressHash)) {
              _tmpMailingAddressHash = null
            } else {
              _tmpMailingAddressHash = _cursor.getString(_cursorIndexOfMailingAddressHash)
            }
            val _tmpMailingAddressVerified: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfMailingAddressVerified)
            _tmpMailingAddressVerified = _tmp_3 != 0
            val _tmpTargetMrn: String?
            if (_cursor.isNull(_cursorIndexOfTargetMrn)) {
              _tmpTargetMrn = null
            } else {
              _tmpTargetMrn = _cursor.getString(_cursorIndexOfTargetMrn)
            }
            val _tmpTargetLookupHash: String?
            if (_cursor.isNull(_cursorIndexOfTargetLookupHash)) {
              _tmpTargetLookupHash = null
            } else {
              _tmpTargetLookupHash = _cursor.getString(_cursorIndexOfTargetLookupHash)
            }
            val _tmpTargetHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfTargetHouseholdUuid)) {
              _tmpTargetHouseholdUuid = null
            } else {
              _tmpTargetHouseholdUuid = _cursor.getString(_cursorIndexOfTargetHouseholdUuid)
            }
            val _tmpTargetUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfTargetUnitNumber)) {
              _tmpTargetUnitNumber = null
            } else {
              _tmpTargetUnitNumber = _cursor.getLong(_cursorIndexOfTargetUnitNumber)
            }
            val _tmpTargetUnitName: String?
            if (_cursor.isNull(_cursorIndexOfTargetUnitName)) {
              _tmpTargetUnitName = null
            } else {
              _tmpTargetUnitName = _cursor.getString(_cursorIndexOfTargetUnitName)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = __RecordValidationType_stringToEnum(_tmp_4)
            }
            val _tmpCompleted: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp_5 != 0
            var _tmpAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry) &&
                _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) &&
                _cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfState) &&
                _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfFormatted)
                && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpAddress = null
            } else {
              val _tmpCountryId: Long
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
              val _tmpCountry: String
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
              val _tmpStreet1: String
              _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1)
              val _tmpStreet2: String?
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
              }
              val _tmpCity: String
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
              val _tmpCounty: String?
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty)
              }
              val _tmpStateId: Long?
              if (_cursor.isNull(_cursorIndexOfStateId)) {
                _tmpStateId = null
              } else {
                _tmpStateId = _cursor.getLong(_cursorIndexOfStateId)
              }
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpPostalCode: String?
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
              }
              val _tmpFormatted: String
              _tmpFormatted = _cursor.getString(_cursorIndexOfFormatted)
              val _tmpLat: Double?
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
              }
              val _tmpLng: Double?
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null
              } else {
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
              }
              _tmpAddress = MoveAddress(_tmpCountryId, _tmpCountry, _tmpStreet1, _tmpStreet2,
                  _tmpCity, _tmpCounty, _tmpStateId, _tmpState, _tmpPostalCode, _tmpFormatted,
                  _tmpLat, _tmpLng)
            }
            var _tmpMailingAddress: MoveAddress?
            if (_cursor.isNull(_cursorIndexOfMailingCountryId) &&
                _cursor.isNull(_cursorIndexOfMailingCountry) &&
                _cursor.isNull(_cursorIndexOfMailingStreet1) &&
                _cursor.isNull(_cursorIndexOfMailingStreet2) &&
                _cursor.isNull(_cursorIndexOfMailingCity) &&
                _cursor.isNull(_cursorIndexOfMailingCounty) &&
                _cursor.isNull(_cursorIndexOfMailingStateId) &&
                _cursor.isNull(_cursorIndexOfMailingState) &&
                _cursor.isNull(_cursorIndexOfMailingPostalCode) &&
                _cursor.isNull(_cursorIndexOfMailingFormatted)
                && _cursor.isNull(_cursorIndexOfMailingLat) &&
                _cursor.isNull(_cursorIndexOfMailingLng)) {
              _tmpMailingAddress = null
            } else {
              val _tmpCountryId_1: Long
              _tmpCountryId_1 = _cursor.getLong(_cursorIndexOfMailingCountryId)
              val _tmpCountry_1: String
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfMailingCountry)
              val _tmpStreet1_1: String
              _tmpStreet1_1 = _cursor.getString(_cursorIndexOfMailingStreet1)
              val _tmpStreet2_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingStreet2)) {
                _tmpStreet2_1 = null
              } else {
                _tmpStreet2_1 = _cursor.getString(_cursorIndexOfMailingStreet2)
              }
              val _tmpCity_1: String
              _tmpCity_1 = _cursor.getString(_cursorIndexOfMailingCity)
              val _tmpCounty_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingCounty)) {
                _tmpCounty_1 = null
              } else {
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfMailingCounty)
              }
              val _tmpStateId_1: Long?
              if (_cursor.isNull(_cursorIndexOfMailingStateId)) {
                _tmpStateId_1 = null
              } else {
                _tmpStateId_1 = _cursor.getLong(_cursorIndexOfMailingStateId)
              }
              val _tmpState_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingState)) {
                _tmpState_1 = null
              } else {
                _tmpState_1 = _cursor.getString(_cursorIndexOfMailingState)
              }
              val _tmpPostalCode_1: String?
              if (_cursor.isNull(_cursorIndexOfMailingPostalCode)) {
                _tmpPostalCode_1 = null
              } else {
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfMailingPostalCode)
              }
              val _tmpFormatted_1: String
              _tmpFormatted_1 = _cursor.getString(_cursorIndexOfMailingFormatted)
              val _tmpLat_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLat)) {
                _tmpLat_1 = null
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfMailingLat)
              }
              val _tmpLng_1: Double?
              if (_cursor.isNull(_cursorIndexOfMailingLng)) {
                _tmpLng_1 = null
              } else {
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfMailingLng)
              }
              _tmpMailingAddress = MoveAddress(_tmpCountryId_1, _tmpCountry_1, _tmpStreet1_1,
                  _tmpStreet2_1, _tmpCity_1, _tmpCounty_1, _tmpStateId_1, _tmpState_1,
                  _tmpPostalCode_1, _tmpFormatted_1, _tmpLat_1, _tmpLng_1)
            }
            var _tmpTargetLookup: TargetHouseholdLookupData?
            if (_cursor.isNull(_cursorIndexOfTargetLookupName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupBirthDate) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryId) &&
                _cursor.isNull(_cursorIndexOfTargetLookupCountryName) &&
                _cursor.isNull(_cursorIndexOfTargetLookupSex) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitNumber) &&
                _cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
              _tmpTargetLookup = null
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfTargetLookupName)
              val _tmpBirthDate: kotlinx.datetime.LocalDate
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupBirthDate)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTargetLookupBirthDate)
              }
              _tmpBirthDate = DateTimeConverters.fromStringToLocalDateKt(_tmp_6) ?:
                  error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
              val _tmpCountryId_2: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryId)) {
                _tmpCountryId_2 = null
              } else {
                _tmpCountryId_2 = _cursor.getLong(_cursorIndexOfTargetLookupCountryId)
              }
              val _tmpCountryName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupCountryName)) {
                _tmpCountryName = null
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfTargetLookupCountryName)
              }
              val _tmpSex: Sex?
              if (_cursor.isNull(_cursorIndexOfTargetLookupSex)) {
                _tmpSex = null
              } else {
                val _tmp_7: String
                _tmp_7 = _cursor.getString(_cursorIndexOfTargetLookupSex)
                _tmpSex = __Sex_stringToEnum(_tmp_7)
              }
              val _tmpUnitNumber: Long?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitNumber)) {
                _tmpUnitNumber = null
              } else {
                _tmpUnitNumber = _cursor.getLong(_cursorIndexOfTargetLookupUnitNumber)
              }
              val _tmpUnitName: String?
              if (_cursor.isNull(_cursorIndexOfTargetLookupUnitName)) {
                _tmpUnitName = null
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfTargetLookupUnitName)
              }
              _tmpTargetLookup = TargetHouseholdLookupData(_tmpName, _tmpBirthDate, _tmpCountryId_2,
                  _tmpCountryName, _tmpSex, _tmpUnitNumber, _tmpUnitName)
            }
            _item = MoveOutRecord(_tmpId, _tmpUnitNumber, _tmpDate, _tmpHouseholdUuid,
                _tmpDestinationType, _tmpTitle, _tmpSubtitleCount.toInt(), _tmpAddress,
                _tmpAddressHash, _tmpAddressVerified, _tmpMailingAddress, _tmpMailingAddressHash,
                _tmpMailingAddressVerified, _tmpTargetMrn, _tmpTargetLookup, _tmpTargetLookupHash,
                _tmpTargetHouseholdUuid, _tmpTargetUnitNumber, _tmpTargetUnitName, _tmpWorkerId,
                _tmpError, _tmpCompleted)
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

  internal fun __DestinationType_enumToString(_value: DestinationType): String =
      when (_value) {
    DestinationType.ADDRESS_UNCHANGING -> "ADDRESS_UNCHANGING"
    DestinationType.ADDRESS_KNOWN -> "ADDRESS_KNOWN"
    DestinationType.JOIN_HOUSEHOLD -> "JOIN_HOUSEHOLD"
  }

  internal fun __RecordValidationType_enumToString(_value: RecordValidationType): String = when (_value)
      {
    RecordValidationType.INVALID_SUBMISSION_UNIT -> "INVALID_SUBMISSION_UNIT"
    RecordValidationType.NO_TOKEN -> "NO_TOKEN"
    RecordValidationType.ALREADY_MOVED -> "ALREADY_MOVED"
    RecordValidationType.RESTRICTED -> "RESTRICTED"
    RecordValidationType.PROMPT_STANDARDIZE -> "PROMPT_STANDARDIZE"
    RecordValidationType.UNIT_UNKNOWN -> "UNIT_UNKNOWN"
    RecordValidationType.MULTIPLE_FOUND -> "MULTIPLE_FOUND"
    RecordValidationType.ALREADY_RECORDED -> "ALREADY_RECORDED"
    RecordValidationType.INELIGIBLE -> "INELIGIBLE"
    RecordValidationType.INVALID_ORDINANCE -> "INVALID_ORDINANCE"
    RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD -> "INVALID_OFFICIATOR_PRIESTHOOD"
    RecordValidationType.UNKNOWN -> "UNKNOWN"
    RecordValidationType.RESTRICTED_LOCAL -> "RESTRICTED_LOCAL"
    RecordValidationType.RETRIES_EXCEEDED -> "RETRIES_EXCEEDED"
    RecordValidationType.NOT_FOUND -> "NOT_FOUND"
    RecordValidationType.INVALID_MRN -> "INVALID_MRN"
    RecordValidationType.NO_PERMISSION -> "NO_PERMISSION"
  }

  internal fun __Sex_enumToString(_value: Sex): String = when (_value) {
    Sex.FEMALE -> "FEMALE"
    Sex.MALE -> "MALE"
  }

  internal fun __AgeGroup_enumToString(_value: AgeGroup): String = when (_value) {
    AgeGroup.UNKNOWN -> "UNKNOWN"
    AgeGroup.CHILD -> "CHILD"
    AgeGroup.YOUTH -> "YOUTH"
    AgeGroup.ADULT -> "ADULT"
  }

  private fun __DestinationType_stringToEnum(_value: String): DestinationType = when (_value) {
    "ADDRESS_UNCHANGING" -> DestinationType.ADDRESS_UNCHANGING
    "ADDRESS_KNOWN" -> DestinationType.ADDRESS_KNOWN
    "JOIN_HOUSEHOLD" -> DestinationType.JOIN_HOUSEHOLD
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __RecordValidationType_stringToEnum(_value: String): RecordValidationType = when (_value)
      {
    "INVALID_SUBMISSION_UNIT" -> RecordValidationType.INVALID_SUBMISSION_UNIT
    "NO_TOKEN" -> RecordValidationType.NO_TOKEN
    "ALREADY_MOVED" -> RecordValidationType.ALREADY_MOVED
    "RESTRICTED" -> RecordValidationType.RESTRICTED
    "PROMPT_STANDARDIZE" -> RecordValidationType.PROMPT_STANDARDIZE
    "UNIT_UNKNOWN" -> RecordValidationType.UNIT_UNKNOWN
    "MULTIPLE_FOUND" -> RecordValidationType.MULTIPLE_FOUND
    "ALREADY_RECORDED" -> RecordValidationType.ALREADY_RECORDED
    "INELIGIBLE" -> RecordValidationType.INELIGIBLE
    "INVALID_ORDINANCE" -> RecordValidationType.INVALID_ORDINANCE
    "INVALID_OFFICIATOR_PRIESTHOOD" -> RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD
    "UNKNOWN" -> RecordValidationType.UNKNOWN
    "RESTRICTED_LOCAL" -> RecordValidationType.RESTRICTED_LOCAL
    "RETRIES_EXCEEDED" -> RecordValidationType.RETRIES_EXCEEDED
    "NOT_FOUND" -> RecordValidationType.NOT_FOUND
    "INVALID_MRN" -> RecordValidationType.INVALID_MRN
    "NO_PERMISSION" -> RecordValidationType.NO_PERMISSION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __Sex_stringToEnum(_value: String): Sex = when (_value) {
    "FEMALE" -> Sex.FEMALE
    "MALE" -> Sex.MALE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __AgeGroup_stringToEnum(_value: String): AgeGroup = when (_value) {
    "UNKNOWN" -> AgeGroup.UNKNOWN
    "CHILD" -> AgeGroup.CHILD
    "YOUTH" -> AgeGroup.YOUTH
    "ADULT" -> AgeGroup.ADULT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
