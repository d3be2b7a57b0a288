package org.valnoria.ldstools.database.recordmemberinfo.movein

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
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInIndividualId
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord
import org.valnoria.ldstools.domain.recordmemberinfo.move.MoveSummaryAddress
import org.valnoria.ldstools.domain.recordmemberinfo.movein.HouseholdInfo
import org.valnoria.ldstools.domain.recordmemberinfo.movein.MoveInRecordSummaryData

/**
 * Written in the style of Room's generated DAOs, against the tables that
 * RecordMemberInfoDatabase_Impl creates and the statements and adapters beside this file. Where
 * MoveInDao's queries name columns those tables lack (moveDate, dateStarted, selected,
 * householdFamilyName, fullName), the queries here read the columns that hold the same values
 * (date, the MoveInIndividualId links, familyName, displayName), as MoveOutDao_Impl does.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MoveInDao_Impl(
  __db: RoomDatabase,
) : MoveInDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMoveInRecord: EntityInsertionAdapter<MoveInRecord>

  private val __insertionAdapterOfMoveInIndividualId: EntityInsertionAdapter<MoveInIndividualId>

  private val __insertionAdapterOfMoveInFoundIndividual: EntityInsertionAdapter<MoveInFoundIndividual>

  private val __insertionAdapterOfMoveInFoundUnit: EntityInsertionAdapter<MoveInFoundUnit>

  private val __insertionAdapterOfMoveInFoundAddress: EntityInsertionAdapter<MoveInFoundAddress>

  private val __insertionAdapterOfMoveInFoundMailingAddress: EntityInsertionAdapter<MoveInFoundMailingAddress>

  private val __updateAdapterOfMoveInRecord: EntityDeletionOrUpdateAdapter<MoveInRecord>

  private val __preparedStmtOfUpdateCompleted: SharedSQLiteStatement

  private val __preparedStmtOfUpdateTargetHouseholdUuid: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteMoveInRequest: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllMoveRequestsOlderThanDate: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundIndividualsForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundUnitsForRecord: SharedSQLiteStatement

  private val __preparedStmtOfDeleteSelectedIndividualsForMoveInId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundAddressesForRecordId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId: SharedSQLiteStatement
  init {
    this.__db = __db
    // The adapters bind through this DAO's enum helpers and the shared date converters.
    this.__insertionAdapterOfMoveInRecord = MoveInRecordInsertAdapter(__db, this)
    this.__insertionAdapterOfMoveInIndividualId = MoveInIndividualIdInsertAdapter(__db)
    this.__insertionAdapterOfMoveInFoundIndividual = MoveInFoundIndividualInsertAdapter(__db, this)
    this.__insertionAdapterOfMoveInFoundUnit = MoveInFoundUnitInsertAdapter(__db)
    this.__insertionAdapterOfMoveInFoundAddress = MoveInFoundAddressInsertAdapter(__db)
    this.__insertionAdapterOfMoveInFoundMailingAddress = MoveInFoundMailingAddressInsertionAdapter(__db)
    this.__updateAdapterOfMoveInRecord = MoveInRecordUpdateAdapter(__db, this)
    this.__preparedStmtOfUpdateCompleted = UpdateMoveInRecordCompletion(__db)
    this.__preparedStmtOfUpdateTargetHouseholdUuid = UpdateMoveInRecordTargetHouseholdAndDate(__db)
    this.__preparedStmtOfUpdateError = SetErrorQuery(__db)
    this.__preparedStmtOfUpdateWorkerId = SetWorkerIdQuery(__db)
    this.__preparedStmtOfDeleteMoveInRequest = DeleteMoveInRecordById(__db)
    this.__preparedStmtOfDeleteAllMoveRequestsOlderThanDate = DeleteMoveInRecordBeforeDate(__db)
    this.__preparedStmtOfDeleteAllFoundIndividualsForRecordId = DeleteMoveInFoundIndividualByMoveInId(__db)
    this.__preparedStmtOfDeleteAllFoundUnitsForRecord = DeleteMoveInFoundUnitByMoveInId(__db)
    this.__preparedStmtOfDeleteSelectedIndividualsForMoveInId = DeleteMoveInIndividualIdByMoveInId(__db)
    this.__preparedStmtOfDeleteAllFoundAddressesForRecordId = DeleteMoveInFoundAddressByMoveInId(__db)
    this.__preparedStmtOfDeleteAllFoundMailingAddressesForRecordId = DeleteMoveInFoundMailingAddressByMoveInId(__db)
  }

  public override suspend fun insertMoveInRecord(vararg entity: MoveInRecord): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInRecord.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllMoveInRecords(entities: Collection<MoveInRecord>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInRecord.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertIndividualId(vararg entity: MoveInIndividualId): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInIndividualId.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllIndividualIds(entities: Collection<MoveInIndividualId>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInIndividualId.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundIndividual(vararg entity: MoveInFoundIndividual): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundIndividual.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundIndividuals(entities: Collection<MoveInFoundIndividual>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundIndividual.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundUnit(entity: MoveInFoundUnit): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundUnit.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundUnits(entity: Collection<MoveInFoundUnit>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundUnit.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundAddress(vararg entity: MoveInFoundAddress): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundAddress.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundAddresses(entities: Collection<MoveInFoundAddress>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundAddress.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFoundMailingAddress(vararg entity: MoveInFoundMailingAddress): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundMailingAddress.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAllFoundMailingAddresses(entities: Collection<MoveInFoundMailingAddress>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMoveInFoundMailingAddress.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateRecord(updatedRecord: MoveInRecord): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int = __updateAdapterOfMoveInRecord.handle(updatedRecord)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateCompleted(
    id: String?,
    completed: Boolean,
    error: RecordValidationType?,
  ): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCompleted.acquire()
      _stmt.bindLong(1, if (completed) 1L else 0L)
      if (error == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, __RecordValidationType_enumToString(error))
      }
      if (id == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindString(3, id)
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
        __preparedStmtOfUpdateCompleted.release(_stmt)
      }
    }
  })

  public override suspend fun updateTargetHouseholdUuid(
    id: String?,
    householdUuid: String?,
    date: LocalDate,
  ): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTargetHouseholdUuid.acquire()
      if (householdUuid == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, householdUuid)
      }
      val _tmp: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmp == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, _tmp)
      }
      if (id == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindString(3, id)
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
        __preparedStmtOfUpdateTargetHouseholdUuid.release(_stmt)
      }
    }
  })

  public override suspend fun updateError(id: String?, error: RecordValidationType): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      _stmt.bindString(1, __RecordValidationType_enumToString(error))
      if (id == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, id)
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
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  public override suspend fun updateWorkerId(id: String?, workerId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      if (workerId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, workerId)
      }
      if (id == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, id)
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
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteMoveInRequest(id: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMoveInRequest.acquire()
      if (id == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, id)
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
        __preparedStmtOfDeleteMoveInRequest.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllMoveRequestsOlderThanDate(date: LocalDate): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllMoveRequestsOlderThanDate.acquire()
      val _tmp: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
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

  public override suspend fun deleteAllFoundIndividualsForRecordId(moveInId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFoundIndividualsForRecordId.acquire()
      if (moveInId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, moveInId)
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
        __preparedStmtOfDeleteAllFoundIndividualsForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundUnitsForRecord(moveInId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFoundUnitsForRecord.acquire()
      if (moveInId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, moveInId)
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
        __preparedStmtOfDeleteAllFoundUnitsForRecord.release(_stmt)
      }
    }
  })

  public override suspend fun deleteSelectedIndividualsForMoveInId(moveInId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSelectedIndividualsForMoveInId.acquire()
      if (moveInId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, moveInId)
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
        __preparedStmtOfDeleteSelectedIndividualsForMoveInId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundAddressesForRecordId(moveInId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFoundAddressesForRecordId.acquire()
      if (moveInId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, moveInId)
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
        __preparedStmtOfDeleteAllFoundAddressesForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllFoundMailingAddressesForRecordId(moveInId: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId.acquire()
      if (moveInId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, moveInId)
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
        __preparedStmtOfDeleteAllFoundMailingAddressesForRecordId.release(_stmt)
      }
    }
  })

  public override suspend fun findMoveInRecord(id: String?): MoveInRecord? {
    val _sql: String = "SELECT * FROM MoveInRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MoveInRecord?> {
      public override fun call(): MoveInRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MoveInRecord?
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MoveInRecord(_cursor)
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

  public override suspend fun findMoveInRecordForId(id: String?): MoveInRecord? {
    val _sql: String = "SELECT * FROM MoveInRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MoveInRecord?> {
      public override fun call(): MoveInRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MoveInRecord?
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MoveInRecord(_cursor)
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

  public override fun findMoveInRecordForIdFlow(id: String?): Flow<MoveInRecord?> {
    val _sql: String = "SELECT * FROM MoveInRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInRecord"), object : Callable<MoveInRecord?> {
      public override fun call(): MoveInRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MoveInRecord?
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MoveInRecord(_cursor)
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

  public override fun findMoveInSummariesFlow(): Flow<List<MoveInRecordSummaryData>> {
    val _sql: String = """
            |SELECT MoveInRecord.id,
            |       MoveInRecord.date,
            |       head.familyName,
            |       head.displayName,
            |       (SELECT COUNT(*) FROM MoveInIndividualId WHERE MoveInIndividualId.moveInId = MoveInRecord.id) AS individualCount,
            |       MoveInRecord.countryId,
            |       MoveInRecord.country,
            |       MoveInRecord.street1,
            |       MoveInRecord.street2,
            |       MoveInRecord.city,
            |       MoveInRecord.county,
            |       MoveInRecord.stateId,
            |       MoveInRecord.state,
            |       MoveInRecord.postalCode,
            |       MoveInRecord.formatted,
            |       MoveInRecord.lat,
            |       MoveInRecord.lng,
            |       MoveInRecord.mrn,
            |       MoveInRecord.lookup_name,
            |       MoveInRecord.targetHouseholdUuid,
            |       MoveInRecord.workerId,
            |       MoveInRecord.error,
            |       MoveInRecord.completed
            |FROM MoveInRecord
            |         LEFT JOIN MoveInFoundIndividual head ON head.moveInId = MoveInRecord.id
            |    AND head.householdUuid = MoveInRecord.targetHouseholdUuid
            |    AND head.head = 1
            |GROUP BY MoveInRecord.id
            |ORDER BY MoveInRecord.completed,
            |         CASE
            |             WHEN MoveInRecord.error IS NOT NULL AND MoveInRecord.error != 'MULTIPLE_FOUND' THEN 0
            |             WHEN MoveInRecord.error == 'MULTIPLE_FOUND' THEN 5
            |             ELSE 10
            |             END,
            |         MoveInRecord.workerId IS NULL,
            |         MoveInRecord.date
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInRecord", "MoveInFoundIndividual", "MoveInIndividualId"), object : Callable<List<MoveInRecordSummaryData>> {
      public override fun call(): List<MoveInRecordSummaryData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInRecordSummaryData> = ArrayList<MoveInRecordSummaryData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInRecordSummaryData = __summaryCursorConverter(_cursor)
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

  public override suspend fun findMoveInSummary(id: String?): MoveInRecordSummaryData? {
    val _sql: String = """
            |SELECT MoveInRecord.id,
            |       MoveInRecord.date,
            |       head.familyName,
            |       head.displayName,
            |       (SELECT COUNT(*) FROM MoveInIndividualId WHERE MoveInIndividualId.moveInId = MoveInRecord.id) AS individualCount,
            |       MoveInRecord.countryId,
            |       MoveInRecord.country,
            |       MoveInRecord.street1,
            |       MoveInRecord.street2,
            |       MoveInRecord.city,
            |       MoveInRecord.county,
            |       MoveInRecord.stateId,
            |       MoveInRecord.state,
            |       MoveInRecord.postalCode,
            |       MoveInRecord.formatted,
            |       MoveInRecord.lat,
            |       MoveInRecord.lng,
            |       MoveInRecord.mrn,
            |       MoveInRecord.lookup_name,
            |       MoveInRecord.targetHouseholdUuid,
            |       MoveInRecord.workerId,
            |       MoveInRecord.error,
            |       MoveInRecord.completed
            |FROM MoveInRecord
            |         LEFT JOIN MoveInFoundIndividual head ON head.moveInId = MoveInRecord.id
            |    AND head.householdUuid = MoveInRecord.targetHouseholdUuid
            |    AND head.head = 1
            |WHERE MoveInRecord.id = ?
            |GROUP BY MoveInRecord.id
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MoveInRecordSummaryData?> {
      public override fun call(): MoveInRecordSummaryData? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MoveInRecordSummaryData?
          if (_cursor.moveToFirst()) {
            _result = __summaryCursorConverter(_cursor)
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

  public override suspend fun findAllPendingMoveIns(): List<MoveInRecord> {
    val _sql: String = "SELECT * FROM MoveInRecord WHERE completed = 0 ORDER BY date"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveInRecord>> {
      public override fun call(): List<MoveInRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInRecord> = ArrayList<MoveInRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInRecord = __entityCursorConverter_MoveInRecord(_cursor)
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

  public override suspend fun findAllPendingMoveInsWithError(error: RecordValidationType?): List<MoveInRecord> {
    val _sql: String = "SELECT * FROM MoveInRecord WHERE completed = 0 AND error = ? ORDER BY date"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (error == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, __RecordValidationType_enumToString(error))
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveInRecord>> {
      public override fun call(): List<MoveInRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInRecord> = ArrayList<MoveInRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInRecord = __entityCursorConverter_MoveInRecord(_cursor)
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

  public override suspend fun findAllIndividualIdsForMoveInRecord(id: String?): List<String> {
    val _sql: String = "SELECT individualUuid FROM MoveInIndividualId WHERE moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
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

  public override suspend fun findIndividualUuidForMoveInHousehold(moveInId: String, householdUuid: String?): List<String> {
    val _sql: String = "SELECT individualUuid FROM MoveInFoundIndividual WHERE moveInId = ? AND householdUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    _statement.bindString(1, moveInId)
    if (householdUuid == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, householdUuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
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

  public override fun findAllFoundIndividualsForMoveInIdFlow(moveInId: String?): Flow<List<MoveInFoundIndividual>> {
    val _sql: String = "SELECT * FROM MoveInFoundIndividual WHERE moveInId = ? ORDER BY familyName COLLATE LOCALIZED ASC, displayName COLLATE LOCALIZED ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (moveInId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, moveInId)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInFoundIndividual"), object : Callable<List<MoveInFoundIndividual>> {
      public override fun call(): List<MoveInFoundIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInFoundIndividual> = ArrayList<MoveInFoundIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInFoundIndividual = __entityCursorConverter_MoveInFoundIndividual(_cursor)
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

  public override fun findAllFoundIndividualsForIdAndHouseholdFlow(moveInId: String?, householdUuid: String?): Flow<List<MoveInFoundIndividual>> {
    val _sql: String = "SELECT * FROM MoveInFoundIndividual WHERE moveInId = ? AND householdUuid = ? ORDER BY familyName COLLATE LOCALIZED ASC, displayName COLLATE LOCALIZED ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (moveInId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, moveInId)
    }
    if (householdUuid == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, householdUuid)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInFoundIndividual"), object : Callable<List<MoveInFoundIndividual>> {
      public override fun call(): List<MoveInFoundIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInFoundIndividual> = ArrayList<MoveInFoundIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInFoundIndividual = __entityCursorConverter_MoveInFoundIndividual(_cursor)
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

  public override suspend fun findSelectedIndividualsForRecordId(moveInId: String?): List<MoveInFoundIndividual> {
    val _sql: String = "SELECT MoveInFoundIndividual.* FROM MoveInFoundIndividual JOIN MoveInIndividualId ON MoveInIndividualId.moveInId = MoveInFoundIndividual.moveInId AND MoveInIndividualId.individualUuid = MoveInFoundIndividual.individualUuid WHERE MoveInFoundIndividual.moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (moveInId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, moveInId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveInFoundIndividual>> {
      public override fun call(): List<MoveInFoundIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInFoundIndividual> = ArrayList<MoveInFoundIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInFoundIndividual = __entityCursorConverter_MoveInFoundIndividual(_cursor)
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

  public override suspend fun findFoundIndividualHouseholdInfo(id: String?, lookupHash: String): List<HouseholdInfo> {
    val _sql: String = """
            |
            |    SELECT MoveInFoundIndividual.householdUuid, COUNT(individualUuid) AS individualCount
            |    FROM MoveInFoundIndividual
            |             JOIN MoveInRecord ON MoveInFoundIndividual.moveInId = MoveInRecord.id
            |    WHERE MoveInRecord.id = ?
            |      AND lookupHash = ?
            |    GROUP BY MoveInFoundIndividual.householdUuid
            |
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    _statement.bindString(2, lookupHash)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HouseholdInfo>> {
      public override fun call(): List<HouseholdInfo> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<HouseholdInfo> = ArrayList<HouseholdInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HouseholdInfo = HouseholdInfo(_cursor.getString(0), _cursor.getInt(1))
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

  public override suspend fun getFoundIndividualsCount(id: String?, lookupHash: String?): Int {
    val _sql: String = "SELECT COUNT(1) FROM MoveInFoundIndividual JOIN MoveInRecord ON MoveInFoundIndividual.moveInId = MoveInRecord.id WHERE MoveInRecord.id = ? AND MoveInRecord.lookupHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    if (lookupHash == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, lookupHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findWorkerId(id: String?): String? {
    val _sql: String = "SELECT workerId FROM MoveInRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            _result = if (_cursor.isNull(0)) null else _cursor.getString(0)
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

  public override suspend fun findFoundUnitForMoveInId(moveInId: String): MoveInFoundUnit? {
    val _sql: String = "SELECT * FROM MoveInFoundUnit WHERE moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, moveInId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MoveInFoundUnit?> {
      public override fun call(): MoveInFoundUnit? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MoveInFoundUnit?
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MoveInFoundUnit(_cursor)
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

  public override suspend fun findHouseholdUuidForMoveInId(moveInId: String): String? {
    val _sql: String = "SELECT targetHouseholdUuid FROM MoveInRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, moveInId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            _result = if (_cursor.isNull(0)) null else _cursor.getString(0)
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

  public override suspend fun hasAddresses(id: String?, addressHash: String?): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MoveInFoundAddress JOIN MoveInRecord ON MoveInFoundAddress.moveInId = MoveInRecord.id WHERE MoveInRecord.id = ? AND MoveInRecord.addressHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    if (addressHash == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, addressHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0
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

  public override suspend fun hasMailingAddresses(id: String?, addressHash: String?): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MoveInFoundMailingAddress JOIN MoveInRecord ON MoveInFoundMailingAddress.moveInId = MoveInRecord.id WHERE MoveInRecord.id = ? AND MoveInRecord.mailingAddressHash = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    if (addressHash == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, addressHash)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0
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

  public override suspend fun hasMailingAddressesIgnoreHash(id: String?): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MoveInFoundMailingAddress WHERE moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0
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

  public override fun findMoveInFoundAddressesFlow(moveInId: String?): Flow<List<MoveInFoundAddress?>?>? {
    val _sql: String = "SELECT * FROM MoveInFoundAddress WHERE moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (moveInId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, moveInId)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInFoundAddress"), object : Callable<List<MoveInFoundAddress>> {
      public override fun call(): List<MoveInFoundAddress> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInFoundAddress> = ArrayList<MoveInFoundAddress>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInFoundAddress = MoveInFoundAddress(_cursor.getString(getColumnIndexOrThrow(_cursor, "moveInId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "addressId")), __readMoveAddress(_cursor, "") ?: error("Expected NON-NULL 'MoveAddress', but it was NULL."))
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

  public override fun findMoveInFoundMailingAddressesFlow(moveInId: String?): Flow<List<MoveInFoundMailingAddress?>?>? {
    val _sql: String = "SELECT * FROM MoveInFoundMailingAddress WHERE moveInId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (moveInId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, moveInId)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MoveInFoundMailingAddress"), object : Callable<List<MoveInFoundMailingAddress>> {
      public override fun call(): List<MoveInFoundMailingAddress> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MoveInFoundMailingAddress> = ArrayList<MoveInFoundMailingAddress>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MoveInFoundMailingAddress = MoveInFoundMailingAddress(_cursor.getString(getColumnIndexOrThrow(_cursor, "moveInId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "addressId")), __readMoveAddress(_cursor, "") ?: error("Expected NON-NULL 'MoveAddress', but it was NULL."))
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

  /**
   * Reads the address columns that start with prefix ("" or "mailing_"); null when every one of
   * them is NULL, as Room reads an embedded object.
   */
  private fun __readMoveAddress(_cursor: Cursor, prefix: String): MoveAddress? {
    val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, prefix + "countryId")
    val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, prefix + "country")
    val _cursorIndexOfStreet1: Int = getColumnIndexOrThrow(_cursor, prefix + "street1")
    val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, prefix + "street2")
    val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, prefix + "city")
    val _cursorIndexOfCounty: Int = getColumnIndexOrThrow(_cursor, prefix + "county")
    val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, prefix + "stateId")
    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, prefix + "state")
    val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, prefix + "postalCode")
    val _cursorIndexOfFormatted: Int = getColumnIndexOrThrow(_cursor, prefix + "formatted")
    val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, prefix + "lat")
    val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, prefix + "lng")
    if (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountry) &&
        _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) &&
        _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) &&
        _cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfState) &&
        _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfFormatted) &&
        _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
      return null
    }
    return MoveAddress(
        _cursor.getLong(_cursorIndexOfCountryId),
        _cursor.getString(_cursorIndexOfCountry),
        _cursor.getString(_cursorIndexOfStreet1),
        if (_cursor.isNull(_cursorIndexOfStreet2)) null else _cursor.getString(_cursorIndexOfStreet2),
        _cursor.getString(_cursorIndexOfCity),
        if (_cursor.isNull(_cursorIndexOfCounty)) null else _cursor.getString(_cursorIndexOfCounty),
        if (_cursor.isNull(_cursorIndexOfStateId)) null else _cursor.getLong(_cursorIndexOfStateId),
        if (_cursor.isNull(_cursorIndexOfState)) null else _cursor.getString(_cursorIndexOfState),
        if (_cursor.isNull(_cursorIndexOfPostalCode)) null else _cursor.getString(_cursorIndexOfPostalCode),
        _cursor.getString(_cursorIndexOfFormatted),
        if (_cursor.isNull(_cursorIndexOfLat)) null else _cursor.getDouble(_cursorIndexOfLat),
        if (_cursor.isNull(_cursorIndexOfLng)) null else _cursor.getDouble(_cursorIndexOfLng))
  }

  private fun __entityCursorConverter_MoveInRecord(_cursor: Cursor): MoveInRecord {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
    val _cursorIndexOfDestinationType: Int = getColumnIndexOrThrow(_cursor, "destinationType")
    val _cursorIndexOfAddressHash: Int = getColumnIndexOrThrow(_cursor, "addressHash")
    val _cursorIndexOfAddressVerified: Int = getColumnIndexOrThrow(_cursor, "addressVerified")
    val _cursorIndexOfMailingAddressHash: Int = getColumnIndexOrThrow(_cursor, "mailingAddressHash")
    val _cursorIndexOfMailingAddressVerified: Int = getColumnIndexOrThrow(_cursor,
        "mailingAddressVerified")
    val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
    val _cursorIndexOfLookupHash: Int = getColumnIndexOrThrow(_cursor, "lookupHash")
    val _cursorIndexOfTargetHouseholdUuid: Int = getColumnIndexOrThrow(_cursor,
        "targetHouseholdUuid")
    val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
    val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
    val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
    val _cursorIndexOfLookupName: Int = getColumnIndexOrThrow(_cursor, "lookup_name")
    val _cursorIndexOfLookupBirthDate: Int = getColumnIndexOrThrow(_cursor, "lookup_birthDate")
    val _cursorIndexOfLookupCountryId: Int = getColumnIndexOrThrow(_cursor, "lookup_countryId")
    val _cursorIndexOfLookupCountryName: Int = getColumnIndexOrThrow(_cursor, "lookup_countryName")
    val _cursorIndexOfLookupPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor,
        "lookup_priorUnitNumber")
    val _cursorIndexOfLookupPriorUnitName: Int = getColumnIndexOrThrow(_cursor,
        "lookup_priorUnitName")
    val _cursorIndexOfLookupSex: Int = getColumnIndexOrThrow(_cursor, "lookup_sex")
    val _tmpDate: LocalDate = DateTimeConverters.fromStringToLocalDate(
        if (_cursor.isNull(_cursorIndexOfDate)) null else _cursor.getString(_cursorIndexOfDate)) ?:
        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
    var _tmpLookupData: HouseholdLookupData?
    if (_cursor.isNull(_cursorIndexOfLookupName) && _cursor.isNull(_cursorIndexOfLookupBirthDate) &&
        _cursor.isNull(_cursorIndexOfLookupCountryId) &&
        _cursor.isNull(_cursorIndexOfLookupCountryName) &&
        _cursor.isNull(_cursorIndexOfLookupPriorUnitNumber) &&
        _cursor.isNull(_cursorIndexOfLookupPriorUnitName) && _cursor.isNull(_cursorIndexOfLookupSex)) {
      _tmpLookupData = null
    } else {
      val _tmpBirthDate: LocalDate = DateTimeConverters.fromStringToLocalDate(
          if (_cursor.isNull(_cursorIndexOfLookupBirthDate)) null else
          _cursor.getString(_cursorIndexOfLookupBirthDate)) ?:
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
      _tmpLookupData = HouseholdLookupData(
          _cursor.getString(_cursorIndexOfLookupName),
          _tmpBirthDate,
          if (_cursor.isNull(_cursorIndexOfLookupCountryId)) null else
          _cursor.getLong(_cursorIndexOfLookupCountryId),
          if (_cursor.isNull(_cursorIndexOfLookupCountryName)) null else
          _cursor.getString(_cursorIndexOfLookupCountryName),
          if (_cursor.isNull(_cursorIndexOfLookupPriorUnitNumber)) null else
          _cursor.getLong(_cursorIndexOfLookupPriorUnitNumber),
          if (_cursor.isNull(_cursorIndexOfLookupPriorUnitName)) null else
          _cursor.getString(_cursorIndexOfLookupPriorUnitName),
          if (_cursor.isNull(_cursorIndexOfLookupSex)) null else
          __Sex_stringToEnum(_cursor.getString(_cursorIndexOfLookupSex)))
    }
    return MoveInRecord(
        _cursor.getString(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfUnitNumber),
        _tmpDate,
        __DestinationType_stringToEnum(_cursor.getString(_cursorIndexOfDestinationType)),
        __readMoveAddress(_cursor, ""),
        if (_cursor.isNull(_cursorIndexOfAddressHash)) null else
        _cursor.getString(_cursorIndexOfAddressHash),
        _cursor.getInt(_cursorIndexOfAddressVerified) != 0,
        __readMoveAddress(_cursor, "mailing_"),
        if (_cursor.isNull(_cursorIndexOfMailingAddressHash)) null else
        _cursor.getString(_cursorIndexOfMailingAddressHash),
        _cursor.getInt(_cursorIndexOfMailingAddressVerified) != 0,
        if (_cursor.isNull(_cursorIndexOfMrn)) null else _cursor.getString(_cursorIndexOfMrn),
        _tmpLookupData,
        _cursor.getString(_cursorIndexOfLookupHash),
        if (_cursor.isNull(_cursorIndexOfTargetHouseholdUuid)) null else
        _cursor.getString(_cursorIndexOfTargetHouseholdUuid),
        if (_cursor.isNull(_cursorIndexOfWorkerId)) null else _cursor.getString(_cursorIndexOfWorkerId),
        if (_cursor.isNull(_cursorIndexOfError)) null else
        __RecordValidationType_stringToEnum(_cursor.getString(_cursorIndexOfError)),
        _cursor.getInt(_cursorIndexOfCompleted) != 0)
  }

  private fun __entityCursorConverter_MoveInFoundIndividual(_cursor: Cursor): MoveInFoundIndividual {
    val _cursorIndexOfMoveInId: Int = getColumnIndexOrThrow(_cursor, "moveInId")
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
    val _tmpBirthDate: PartialDate? = DateTimeConverters.fromStringToPartialDate(
        if (_cursor.isNull(_cursorIndexOfBirthDate)) null else _cursor.getString(_cursorIndexOfBirthDate))
    return MoveInFoundIndividual(
        _cursor.getString(_cursorIndexOfMoveInId),
        _cursor.getString(_cursorIndexOfHouseholdUuid),
        _cursor.getString(_cursorIndexOfIndividualUuid),
        _cursor.getString(_cursorIndexOfDisplayName),
        _cursor.getString(_cursorIndexOfFamilyName),
        _cursor.getInt(_cursorIndexOfHead) != 0,
        if (_cursor.isNull(_cursorIndexOfAgeGroup)) null else
        __AgeGroup_stringToEnum(_cursor.getString(_cursorIndexOfAgeGroup)),
        _tmpBirthDate,
        if (_cursor.isNull(_cursorIndexOfMrn)) null else _cursor.getString(_cursorIndexOfMrn),
        if (_cursor.isNull(_cursorIndexOfSex)) null else
        __Sex_stringToEnum(_cursor.getString(_cursorIndexOfSex)),
        _cursor.getInt(_cursorIndexOfOutOfUnit) != 0)
  }

  private fun __entityCursorConverter_MoveInFoundUnit(_cursor: Cursor): MoveInFoundUnit {
    val _cursorIndexOfMoveInId: Int = getColumnIndexOrThrow(_cursor, "moveInId")
    val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
    val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
    return MoveInFoundUnit(
        _cursor.getString(_cursorIndexOfMoveInId),
        _cursor.getLong(_cursorIndexOfUnitNumber),
        _cursor.getString(_cursorIndexOfName),
        if (_cursor.isNull(_cursorIndexOfPhone)) null else _cursor.getString(_cursorIndexOfPhone),
        if (_cursor.isNull(_cursorIndexOfEmail)) null else _cursor.getString(_cursorIndexOfEmail))
  }

  /**
   * Reads one row of the summary query by position: id, date, the head's familyName and
   * displayName, individualCount, the twelve address columns, mrn, lookup_name,
   * targetHouseholdUuid, workerId, error, completed.
   */
  private fun __summaryCursorConverter(_cursor: Cursor): MoveInRecordSummaryData {
    val _tmpDate: LocalDate = DateTimeConverters.fromStringToLocalDate(
        if (_cursor.isNull(1)) null else _cursor.getString(1)) ?:
        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
    var _tmpAddress: MoveSummaryAddress? = null
    if (!(5..16).all { _cursor.isNull(it) }) {
      _tmpAddress = MoveSummaryAddress(
          _cursor.getLong(5),
          _cursor.getString(6),
          _cursor.getString(7),
          if (_cursor.isNull(8)) null else _cursor.getString(8),
          _cursor.getString(9),
          if (_cursor.isNull(10)) null else _cursor.getString(10),
          if (_cursor.isNull(11)) null else _cursor.getLong(11),
          if (_cursor.isNull(12)) null else _cursor.getString(12),
          if (_cursor.isNull(13)) null else _cursor.getString(13),
          _cursor.getString(14),
          if (_cursor.isNull(15)) null else _cursor.getDouble(15),
          if (_cursor.isNull(16)) null else _cursor.getDouble(16))
    }
    return MoveInRecordSummaryData(
        _cursor.getString(0),
        _tmpDate,
        if (_cursor.isNull(2)) null else _cursor.getString(2),
        if (_cursor.isNull(3)) null else _cursor.getString(3),
        _cursor.getInt(4),
        _tmpAddress,
        if (_cursor.isNull(17)) null else _cursor.getString(17),
        if (_cursor.isNull(18)) null else _cursor.getString(18),
        if (_cursor.isNull(19)) null else _cursor.getString(19),
        if (_cursor.isNull(20)) null else _cursor.getString(20),
        if (_cursor.isNull(21)) null else __RecordValidationType_stringToEnum(_cursor.getString(21)),
        _cursor.getInt(22) != 0)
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
