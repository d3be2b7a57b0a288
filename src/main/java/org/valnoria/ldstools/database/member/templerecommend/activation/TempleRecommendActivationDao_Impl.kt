/*
 * Implements TempleRecommendActivationDao on a RoomDatabase for the TempleRecommendActivation
 * table, alone or joined with TempleRecommend and Individual. The constructor builds one insertion
 * adapter and five reusable prepared statements. Each suspend writer runs through
 * CoroutinesRoom.execute inside a transaction and binds its arguments in placeholder order. Each
 * reader binds its arguments up front and returns a Flow from CoroutinesRoom.createFlow, which
 * re-runs the query whenever a listed table changes. The internal fields let the Callable classes
 * in this package reach the same database and adapter.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendActivationIndividual
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity

@Suppress("ClassName", "LocalVariableName", "RedundantVisibilityModifier", "PropertyName", "RemoveRedundantBackticks")
public class TempleRecommendActivationDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendActivationDao {
  /**
   * Database used by every statement, transaction and flow here. The Callable classes in this
   * package also read it through their dao reference.
   */
  internal val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE; both insertAll and InsertCallable use it.
   */
  internal val __insertionAdapterOfTempleRecommendActivationEntity: EntityInsertionAdapter<TempleRecommendActivationEntity>

  /**
   * Each SharedSQLiteStatement below hands out a cached compiled statement through acquire() when
   * it is free. It must get that statement back through release() after use so it can be reused.
   */
  internal val __preparedStmtOfDeleteAllForProxy: SharedSQLiteStatement

  internal val __preparedStmtOfUpdateStatusAndActivatedDate: SharedSQLiteStatement

  internal val __preparedStmtOfUpdateStatus: SharedSQLiteStatement

  internal val __preparedStmtOfUpdateFormat: SharedSQLiteStatement

  internal val __preparedStmtOfRemoveRecommendByStatus: SharedSQLiteStatement

  init {
    this.__db = __db
    // A row that breaks a uniqueness constraint on the table replaces the existing row instead of
    // failing the insert.
    this.__insertionAdapterOfTempleRecommendActivationEntity = object :
        EntityInsertionAdapter<TempleRecommendActivationEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleRecommendActivation` (`unitNumber`,`uuid`,`recommendNumber`,`status`,`mobile`,`paper`,`issuedDate`,`printedDate`,`activated`,`proxy`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds the ten fields to placeholders 1 to 10 in the same order as the column list in
      // createQuery. Changing one without the other would shift values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: TempleRecommendActivationEntity) {
        statement.bindLong(1, entity.unitNumber.value)
        val _tmpUuid: String? = entity.uuid.value
        if (_tmpUuid == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
        } else {
          statement.bindString(2, _tmpUuid)
        }
        statement.bindLong(3, entity.recommendNumber.value)
        // Status is stored as the converter's string, or as SQL NULL when the converter returns
        // null.
        val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(entity.status)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // Booleans are stored as 1 or 0, which matches the nonzero test the readers apply.
        val _tmp_1: Int = if (entity.mobile) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.paper) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        // Dates go through the same PartialDate string converter the readers use. The entity
        // readers throw when issuedDate comes back NULL.
        val _tmp_3: String? = DateTimeConverters.fromPartialDateToString(entity.issuedDate)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_3)
        }
        val _tmp_4: String? = DateTimeConverters.fromPartialDateToString(entity.printedDate)
        if (_tmp_4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_4)
        }
        val _tmp_5: Instant? = entity.activated
        // Activation time is stored as epoch milliseconds, so 1970-01-01T00:00:02Z binds 2000; a
        // missing time binds NULL.
        val _tmp_6: Long? = _tmp_5?.toEpochMilliseconds()
        if (_tmp_6 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_6)
        }
        val _tmp_7: Int = if (entity.proxy) 1 else 0
        statement.bindLong(10, _tmp_7.toLong())
      }
    }
    // Deletes every row whose proxy flag equals the bound 0 or 1.
    this.__preparedStmtOfDeleteAllForProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TempleRecommendActivation WHERE proxy = ?"
        return _query
      }
    }
    // Updates the rows matched by uuid and recommendNumber. A pair that matches nothing changes no
    // rows and raises no error.
    this.__preparedStmtOfUpdateStatusAndActivatedDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
        |
        |        UPDATE TempleRecommendActivation
        |        SET status = ?, activated = ?
        |        WHERE uuid = ? AND recommendNumber = ?
        |        
        """.trimMargin()
        return _query
      }
    }
    // Same row match as above, but leaves the activated column untouched.
    this.__preparedStmtOfUpdateStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
        |
        |        UPDATE TempleRecommendActivation
        |        SET status = ?
        |        WHERE uuid = ? AND recommendNumber = ?
        |        
        """.trimMargin()
        return _query
      }
    }
    // Rewrites the mobile and paper flags for one uuid and recommendNumber pair.
    this.__preparedStmtOfUpdateFormat = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
        |
        |        UPDATE TempleRecommendActivation
        |        SET mobile = ?, paper = ?
        |        WHERE uuid = ? AND recommendNumber = ?
        |        
        """.trimMargin()
        return _query
      }
    }
    // Deletes every row for the uuid that carries the given status, across all recommend numbers
    // and units.
    this.__preparedStmtOfRemoveRecommendByStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM TempleRecommendActivation WHERE uuid = ? AND status = ?"
        return _query
      }
    }
  }

  /**
   * The true flag asks Room to run the block on its transaction executor. The explicit transaction
   * makes the batch all-or-nothing, so a failing entity leaves none inserted.
   */
  public override suspend fun insertAll(entities: Collection<TempleRecommendActivationEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleRecommendActivationEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Passing true deletes the rows stored with proxy 1; passing false deletes those stored with 0.
   */
  public override suspend fun deleteAllForProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // Binding happens before the transaction begins. The outer finally releases the statement
      // even if the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllForProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllForProxy.release(_stmt)
      }
    }
  })

  /**
   * Builds the IN list at call time with one placeholder per unit and returns the number of
   * deleted rows. For example, three units give IN (?,?,?) bound at positions 1 to 3. An empty
   * list gives IN (), which SQLite accepts and which matches nothing, so the result is 0.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override suspend fun deleteForUnits(unitNumbers: List<UnitNumber>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM TempleRecommendActivation WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled on each call because the SQL text depends on the list size, so no shared
      // statement fits.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: UnitNumber in unitNumbers) {
        val _tmp: Long = _item.value
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The row count is returned from inside the try, and the finally still ends the
        // transaction after setTransactionSuccessful has run.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets status and activation time together for one uuid and recommendNumber pair. Here
   * recommendNumber is a raw Long, not a RecommendNumber.
   */
  public override suspend fun updateStatusAndActivatedDate(
    individualUuid: IndividualUuid,
    recommendNumber: Long,
    status: TempleRecommendStatus,
    activatedDate: Instant,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatusAndActivatedDate.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(status)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      // Stored as epoch milliseconds, the form the readers turn back into an Instant.
      val _tmp_1: Long? = activatedDate.toEpochMilliseconds()
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1)
      }
      _argIndex = 3
      val _tmp_2: String? = individualUuid.value
      if (_tmp_2 == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(_argIndex, _tmp_2)
      }
      _argIndex = 4
      _stmt.bindLong(_argIndex, recommendNumber)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateStatusAndActivatedDate.release(_stmt)
      }
    }
  })

  /**
   * Changes only the status; binds status at 1, uuid at 2 and recommendNumber at 3.
   */
  public override suspend fun updateStatus(
    individualUuid: IndividualUuid,
    recommendNumber: Long,
    status: TempleRecommendStatus,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(status)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      val _tmp_1: String? = individualUuid.value
      if (_tmp_1 == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, recommendNumber)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateStatus.release(_stmt)
      }
    }
  })

  /**
   * Updates both format flags at once, each stored as 1 or 0.
   */
  public override suspend fun updateFormat(
    individualUuid: IndividualUuid,
    recommendNumber: Long,
    mobile: Boolean,
    paper: Boolean,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateFormat.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (mobile) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmp_1: Int = if (paper) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 3
      val _tmp_2: String? = individualUuid.value
      if (_tmp_2 == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(_argIndex, _tmp_2)
      }
      _argIndex = 4
      _stmt.bindLong(_argIndex, recommendNumber)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateFormat.release(_stmt)
      }
    }
  })

  /**
   * Binds uuid first and status second, the reverse of the update statements, to match this
   * statement's placeholder order.
   */
  public override suspend fun removeRecommendByStatus(
    individualUuid: IndividualUuid,
    status: TempleRecommendStatus,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveRecommendByStatus.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = individualUuid.value
      if (_tmp == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      val _tmp_1: String? = MemberEnumConverters.fromTempleRecommendStatusToString(status)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfRemoveRecommendByStatus.release(_stmt)
      }
    }
  })

  /**
   * Emits every activation row for the individual, each enriched with type and expiration from a
   * TempleRecommend row that shares uuid and recommendNumber. The LEFT JOIN keeps activations with
   * no match; their type and expirationDate come back null.
   */
  public override fun findRecommendDetailsForIndividualFlow(individualUuid: IndividualUuid):
      Flow<List<TempleRecommendDetails>> {
    val _sql: String = """
        |
        |        SELECT 
        |            tRA.unitNumber, 
        |            tRA.uuid,
        |            tRA.recommendNumber,
        |            tR.type,
        |            tRA.status,
        |            tRA.mobile,
        |            tRA.issuedDate,
        |            tR.expiration AS expirationDate,
        |            tRA.proxy
        |        FROM TempleRecommendActivation tRA
        |        LEFT JOIN TempleRecommend tR on tRA.uuid = tR.uuid AND tR.recommendNumber = tRA.recommendNumber
        |        WHERE tRA.uuid = ?
        |        
        """.trimMargin()
    // Acquired and bound once. The same statement is re-run on each emission and released only in
    // finalize().
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid.value)
    // The false flag runs the query outside a transaction. A change to either listed table
    // triggers a re-query and a new list.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf<String>("TempleRecommendActivation", "TempleRecommend"), object :
        Callable<List<TempleRecommendDetails>> {
      @Suppress("SENSELESS_COMPARISON")
      public override fun call(): List<TempleRecommendDetails> {
        // Columns are read by position in the SELECT list: 2 is recommendNumber, 3 type, 4 status,
        // 5 mobile, 6 issuedDate and 7 expirationDate.
        val __cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<TempleRecommendDetails> = mutableListOf<TempleRecommendDetails>()
          while (__cursor.moveToNext()) {
            val _item: TempleRecommendDetails
            val _tmpRecommendNumber: RecommendNumber?
            if (__cursor.isNull(2)) {
              _tmpRecommendNumber = null
            } else {
              _tmpRecommendNumber = RecommendNumber(__cursor.getLong(2))
            }
            val _tmpType: TempleRecommendType?
            val _tmp: String?
            if (__cursor.isNull(3)) {
              _tmp = null
            } else {
              _tmp = __cursor.getString(3)
            }
            // The converter's result is mapped to TempleRecommendType by constant name, so valueOf
            // throws IllegalArgumentException if no constant has that name. A NULL type stays
            // null.
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp)?.let { TempleRecommendType.valueOf(it.name) }
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_1: String?
            if (__cursor.isNull(4)) {
              _tmp_1 = null
            } else {
              _tmp_1 = __cursor.getString(4)
            }
            // Unlike the entity readers, a NULL or unknown status here yields a null status rather
            // than an exception.
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_1)
            val _tmpMobile: Boolean
            val _tmp_2: Int
            _tmp_2 = __cursor.getInt(5)
            _tmpMobile = _tmp_2 != 0
            val _tmpIssuedDate: PartialDate?
            val _tmp_3: String?
            if (__cursor.isNull(6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = __cursor.getString(6)
            }
            _tmpIssuedDate = DateTimeConverters.fromStringToPartialDate(_tmp_3)
            val _tmpExpirationDate: PartialDate?
            val _tmp_4: String?
            if (__cursor.isNull(7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = __cursor.getString(7)
            }
            _tmpExpirationDate = DateTimeConverters.fromStringToPartialDate(_tmp_4)
            _item =
                TempleRecommendDetails(recommendNumber = _tmpRecommendNumber,
                type = _tmpType, status = _tmpStatus, mobile = _tmpMobile, issuedDate =
                _tmpIssuedDate, expirationDate = _tmpExpirationDate)
            _result.add(_item)
          }
          return _result
        } finally {
          __cursor.close()
        }
      }

      // Returns the bound statement to the query pool only once the flow's Callable is garbage
      // collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Looks up one activation by uuid and recommend number. The join also matches unitNumber, so a
   * TempleRecommend row in a different unit leaves type and expirationDate null.
   */
  public override fun findRecommendDetailsForIndividualAndNumberFlow(recommendNumber: RecommendNumber,
      individualUuid: IndividualUuid): Flow<TempleRecommendDetails?> {
    val _sql: String = """
        |
        |        SELECT 
        |            tRA.unitNumber, 
        |            tRA.uuid,
        |            tRA.recommendNumber,
        |            tR.type,
        |            tRA.status,
        |            tRA.mobile,
        |            tRA.issuedDate,
        |            tR.expiration AS expirationDate,
        |            tRA.proxy
        |        FROM TempleRecommendActivation tRA
        |        LEFT JOIN TempleRecommend tR on tRA.uuid = tR.uuid AND tRA.unitNumber = tR.unitNumber AND tRA.recommendNumber = tR.recommendNumber
        |        WHERE tRA.uuid = ? AND tRA.recommendNumber = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // uuid binds to placeholder 1 and recommendNumber to placeholder 2, matching the order in the
    // WHERE clause.
    _statement.bindString(_argIndex, individualUuid.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, recommendNumber.value)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("TempleRecommendActivation",
        "TempleRecommend"), object : Callable<TempleRecommendDetails?> {
      @Suppress("SENSELESS_COMPARISON")
      public override fun call(): TempleRecommendDetails? {
        val __cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: TempleRecommendDetails?
          if (__cursor.moveToFirst()) {
            val _tmpRecommendNumber: RecommendNumber?
            if (__cursor.isNull(2)) {
              _tmpRecommendNumber = null
            } else {
              _tmpRecommendNumber = RecommendNumber(__cursor.getLong(2))
            }
            val _tmpType: TempleRecommendType?
            val _tmp: String?
            if (__cursor.isNull(3)) {
              _tmp = null
            } else {
              _tmp = __cursor.getString(3)
            }
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp)?.let { TempleRecommendType.valueOf(it.name) }
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_1: String?
            if (__cursor.isNull(4)) {
              _tmp_1 = null
            } else {
              _tmp_1 = __cursor.getString(4)
            }
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_1)
            val _tmpMobile: Boolean
            val _tmp_2: Int
            _tmp_2 = __cursor.getInt(5)
            _tmpMobile = _tmp_2 != 0
            val _tmpIssuedDate: PartialDate?
            val _tmp_3: String?
            if (__cursor.isNull(6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = __cursor.getString(6)
            }
            _tmpIssuedDate = DateTimeConverters.fromStringToPartialDate(_tmp_3)
            val _tmpExpirationDate: PartialDate?
            val _tmp_4: String?
            if (__cursor.isNull(7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = __cursor.getString(7)
            }
            _tmpExpirationDate = DateTimeConverters.fromStringToPartialDate(_tmp_4)
            _result =
                TempleRecommendDetails(recommendNumber = _tmpRecommendNumber, type = _tmpType, status
                = _tmpStatus, mobile = _tmpMobile, issuedDate = _tmpIssuedDate, expirationDate =
                _tmpExpirationDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          __cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Starts from TempleRecommend rather than the activation table. It keeps the recommends in the
   * given unit whose activation row is missing or has a different status. For example, a recommend
   * with status A is dropped when its activation has status A. It is kept when the activation has
   * status B, and also when no activation row exists, because tRA.status is then NULL; in that
   * case issuedDate is null too.
   */
  public override fun findRecommendDetailsForIndividualAndUnitNumberFlow(unitNumber: UnitNumber,
      individualUuid: IndividualUuid): Flow<List<TempleRecommendDetails>> {
    val _sql: String = """
        |
        |        SELECT 
        |            tR.unitNumber, 
        |            tR.uuid,
        |            tR.recommendNumber,
        |            tR.type,
        |            tR.status,
        |            tR.mobile,
        |            tRA.issuedDate,
        |            tR.expiration AS expirationDate,
        |            tR.proxy
        |        FROM TempleRecommend tR
        |        LEFT JOIN TempleRecommendActivation tRA on tR.uuid = tRA.uuid AND tR.recommendNumber = tRA.recommendNumber
        |        WHERE tR.uuid = ? AND tR.unitNumber = ? AND (tRA.status != tR.status OR tRA.status IS NULL)
        |        
        """.trimMargin()
    // Under SQL's three-valued logic, a NULL tR.status paired with a non-null activation status
    // makes != yield NULL, so that pair is excluded.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // uuid binds at position 1 and unitNumber at position 2, matching the WHERE clause.
    _statement.bindString(_argIndex, individualUuid.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber.value)
    // Watches both tables, so creating or changing an activation re-runs the query and can remove
    // a recommend from the list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("TempleRecommend",
        "TempleRecommendActivation"), object : Callable<List<TempleRecommendDetails>> {
      @Suppress("SENSELESS_COMPARISON")
      public override fun call(): List<TempleRecommendDetails> {
        val __cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<TempleRecommendDetails> = mutableListOf<TempleRecommendDetails>()
          while (__cursor.moveToNext()) {
            val _item: TempleRecommendDetails
            val _tmpRecommendNumber: RecommendNumber?
            if (__cursor.isNull(2)) {
              _tmpRecommendNumber = null
            } else {
              _tmpRecommendNumber = RecommendNumber(__cursor.getLong(2))
            }
            val _tmpType: TempleRecommendType?
            val _tmp: String?
            if (__cursor.isNull(3)) {
              _tmp = null
            } else {
              _tmp = __cursor.getString(3)
            }
            // Converted by constant name as in the other detail queries; an unmatched name throws
            // IllegalArgumentException.
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp)?.let { TempleRecommendType.valueOf(it.name) }
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_1: String?
            if (__cursor.isNull(4)) {
              _tmp_1 = null
            } else {
              _tmp_1 = __cursor.getString(4)
            }
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_1)
            val _tmpMobile: Boolean
            val _tmp_2: Int
            _tmp_2 = __cursor.getInt(5)
            _tmpMobile = _tmp_2 != 0
            val _tmpIssuedDate: PartialDate?
            val _tmp_3: String?
            if (__cursor.isNull(6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = __cursor.getString(6)
            }
            _tmpIssuedDate = DateTimeConverters.fromStringToPartialDate(_tmp_3)
            val _tmpExpirationDate: PartialDate?
            val _tmp_4: String?
            if (__cursor.isNull(7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = __cursor.getString(7)
            }
            _tmpExpirationDate = DateTimeConverters.fromStringToPartialDate(_tmp_4)
            _item =
                TempleRecommendDetails(recommendNumber = _tmpRecommendNumber, type = _tmpType, status
                = _tmpStatus, mobile = _tmpMobile, issuedDate = _tmpIssuedDate, expirationDate =
                _tmpExpirationDate)
            _result.add(_item)
          }
          return _result
        } finally {
          __cursor.close()
        }
      }

      // Releases the statement only when this Callable is garbage collected, so every re-query
      // keeps the original bindings.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns activations with the given status, each with the person's name, birth parts and sex,
   * in ascending order of the stored issuedDate value. The inner JOIN on uuid and unitNumber drops
   * activations that have no Individual in the same unit.
   */
  public override fun findActivationIndividualsByStatusFlow(status: TempleRecommendStatus):
      Flow<List<TempleRecommendActivationIndividual>> {
    val _sql: String = """
        |
        |        SELECT 
        |            TempleRecommendActivation.unitNumber, 
        |            TempleRecommendActivation.uuid,
        |            Individual.displayName,
        |            TempleRecommendActivation.recommendNumber,
        |            Individual.birthYear,
        |            Individual.birthMonth,
        |            Individual.birthDay,
        |            Individual.sex,
        |            TempleRecommendActivation.status,
        |            TempleRecommendActivation.mobile,
        |            TempleRecommendActivation.issuedDate,
        |            TempleRecommendActivation.printedDate,
        |            TempleRecommendActivation.activated
        |        FROM TempleRecommendActivation
        |            JOIN Individual ON TempleRecommendActivation.uuid = Individual.uuid AND TempleRecommendActivation.unitNumber = Individual.unitNumber
        |        WHERE status = ?
        |        ORDER BY issuedDate ASC
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The status string is bound once. If the converter gives null, NULL is bound, and status =
    // NULL matches no row, so the list is empty.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(status)
    if (_tmp == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmp)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("TempleRecommendActivation",
        "Individual"), object : Callable<List<TempleRecommendActivationIndividual>> {
      @Suppress("SENSELESS_COMPARISON")
      public override fun call(): List<TempleRecommendActivationIndividual> {
        val __cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<TempleRecommendActivationIndividual> =
              mutableListOf<TempleRecommendActivationIndividual>()
          // Columns are read by position 0 to 12 in SELECT order, so reordering the SELECT list
          // means changing every index below.
          while (__cursor.moveToNext()) {
            val _item: TempleRecommendActivationIndividual
            val _tmpUnitNumber: UnitNumber
            _tmpUnitNumber = UnitNumber(__cursor.getLong(0))
            val _tmpUuid: IndividualUuid
            _tmpUuid = IndividualUuid(__cursor.getString(1))
            val _tmpDisplayName: String
            _tmpDisplayName = __cursor.getString(2)
            val _tmpRecommendNumber: Long
            // Read as a raw Long and wrapped in RecommendNumber only when the item is built.
            _tmpRecommendNumber = __cursor.getLong(3)
            // Each birth part is nullable on its own, so a year without a month or day passes
            // through unchanged.
            val _tmpBirthYear: Int?
            if (__cursor.isNull(4)) {
              _tmpBirthYear = null
            } else {
              _tmpBirthYear = __cursor.getInt(4)
            }
            val _tmpBirthMonth: Int?
            if (__cursor.isNull(5)) {
              _tmpBirthMonth = null
            } else {
              _tmpBirthMonth = __cursor.getInt(5)
            }
            val _tmpBirthDay: Int?
            if (__cursor.isNull(6)) {
              _tmpBirthDay = null
            } else {
              _tmpBirthDay = __cursor.getInt(6)
            }
            val _tmpSex: Sex?
            val _tmp_1: String?
            if (__cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = __cursor.getString(7)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_1)
            val _tmpStatus: TempleRecommendStatus
            val _tmp_2: TempleRecommendStatus?
            val _tmp_3: String?
            if (__cursor.isNull(8)) {
              _tmp_3 = null
            } else {
              _tmp_3 = __cursor.getString(8)
            }
            // Status and issuedDate are mandatory here. A NULL or unconvertible value throws
            // IllegalStateException and fails this emission of the flow.
            _tmp_2 = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.TempleRecommendStatus', but it was NULL.")
            } else {
              _tmpStatus = _tmp_2
            }
            val _tmpMobile: Boolean
            val _tmp_4: Int
            _tmp_4 = __cursor.getInt(9)
            _tmpMobile = _tmp_4 != 0
            val _tmpIssuedDate: PartialDate
            val _tmp_5: PartialDate?
            val _tmp_6: String?
            if (__cursor.isNull(10)) {
              _tmp_6 = null
            } else {
              _tmp_6 = __cursor.getString(10)
            }
            _tmp_5 = DateTimeConverters.fromStringToPartialDate(_tmp_6)
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpIssuedDate = _tmp_5
            }
            val _tmpPrintedDate: PartialDate?
            val _tmp_7: String?
            if (__cursor.isNull(11)) {
              _tmp_7 = null
            } else {
              _tmp_7 = __cursor.getString(11)
            }
            _tmpPrintedDate = DateTimeConverters.fromStringToPartialDate(_tmp_7)
            val _tmpActivated: Instant?
            val _tmp_8: Long?
            if (__cursor.isNull(12)) {
              _tmp_8 = null
            } else {
              _tmp_8 = __cursor.getLong(12)
            }
            // Epoch milliseconds become an Instant, so 3000 gives 1970-01-01T00:00:03Z; NULL stays
            // null.
            _tmpActivated = _tmp_8?.let { Instant.fromEpochMilliseconds(it) }
            _item =
                TempleRecommendActivationIndividual(unitNumber = _tmpUnitNumber, uuid =
                _tmpUuid, displayName = _tmpDisplayName, recommendNumber = RecommendNumber(_tmpRecommendNumber),
                birthYear = _tmpBirthYear, birthMonth = _tmpBirthMonth, birthDay = _tmpBirthDay, sex =
                _tmpSex, status = _tmpStatus, mobile = _tmpMobile, issuedDate = _tmpIssuedDate,
                printedDate = _tmpPrintedDate, activated = _tmpActivated)
            _result.add(_item)
          }
          return _result
        } finally {
          __cursor.close()
        }
      }

      // Keeps the bound statement until the Callable is garbage collected, then returns it to the
      // pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as the status-only overload, but also filters displayName with LIKE. query is bound as
   * given, so the caller must supply any % or _ wildcards; for example, %ar% matches any name
   * containing ar. By default SQLite's LIKE ignores case only for ASCII letters.
   */
  public override fun findActivationIndividualsByStatusFlow(status: TempleRecommendStatus,
      query: String): Flow<List<TempleRecommendActivationIndividual>> {
    val _sql: String = """
        |
        |        SELECT 
        |            TempleRecommendActivation.unitNumber, 
        |            TempleRecommendActivation.uuid, 
        |            Individual.displayName, 
        |            TempleRecommendActivation.recommendNumber,
        |            Individual.birthYear,
        |            Individual.birthMonth,
        |            Individual.birthDay,
        |            Individual.sex,
        |            TempleRecommendActivation.status,
        |            TempleRecommendActivation.mobile,
        |            TempleRecommendActivation.issuedDate,
        |            TempleRecommendActivation.printedDate,
        |            TempleRecommendActivation.activated
        |        FROM TempleRecommendActivation
        |            JOIN Individual ON TempleRecommendActivation.uuid = Individual.uuid AND TempleRecommendActivation.unitNumber = Individual.unitNumber
        |        WHERE status = ?
        |        AND (Individual.displayName LIKE ?)
        |        ORDER BY issuedDate ASC
        |        
        """.trimMargin()
    // Two arguments: the status string at position 1 and the search pattern at position 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(status)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("TempleRecommendActivation",
        "Individual"), object : Callable<List<TempleRecommendActivationIndividual>> {
      @Suppress("SENSELESS_COMPARISON")
      public override fun call(): List<TempleRecommendActivationIndividual> {
        // Each emission re-applies both filters to the current Individual and activation rows.
        val __cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<TempleRecommendActivationIndividual> =
              mutableListOf<TempleRecommendActivationIndividual>()
          while (__cursor.moveToNext()) {
            val _item: TempleRecommendActivationIndividual
            val _tmpUnitNumber: UnitNumber
            _tmpUnitNumber = UnitNumber(__cursor.getLong(0))
            val _tmpUuid: IndividualUuid
            _tmpUuid = IndividualUuid(__cursor.getString(1))
            val _tmpDisplayName: String
            _tmpDisplayName = __cursor.getString(2)
            val _tmpRecommendNumber: Long
            _tmpRecommendNumber = __cursor.getLong(3)
            val _tmpBirthYear: Int?
            if (__cursor.isNull(4)) {
              _tmpBirthYear = null
            } else {
              _tmpBirthYear = __cursor.getInt(4)
            }
            val _tmpBirthMonth: Int?
            if (__cursor.isNull(5)) {
              _tmpBirthMonth = null
            } else {
              _tmpBirthMonth = __cursor.getInt(5)
            }
            val _tmpBirthDay: Int?
            if (__cursor.isNull(6)) {
              _tmpBirthDay = null
            } else {
              _tmpBirthDay = __cursor.getInt(6)
            }
            val _tmpSex: Sex?
            val _tmp_1: String?
            if (__cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = __cursor.getString(7)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_1)
            val _tmpStatus: TempleRecommendStatus
            val _tmp_2: TempleRecommendStatus?
            val _tmp_3: String?
            if (__cursor.isNull(8)) {
              _tmp_3 = null
            } else {
              _tmp_3 = __cursor.getString(8)
            }
            _tmp_2 = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
            // A missing or unrecognised status fails the emission rather than being skipped.
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.TempleRecommendStatus', but it was NULL.")
            } else {
              _tmpStatus = _tmp_2
            }
            val _tmpMobile: Boolean
            val _tmp_4: Int
            _tmp_4 = __cursor.getInt(9)
            _tmpMobile = _tmp_4 != 0
            val _tmpIssuedDate: PartialDate
            val _tmp_5: PartialDate?
            val _tmp_6: String?
            if (__cursor.isNull(10)) {
              _tmp_6 = null
            } else {
              _tmp_6 = __cursor.getString(10)
            }
            _tmp_5 = DateTimeConverters.fromStringToPartialDate(_tmp_6)
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpIssuedDate = _tmp_5
            }
            val _tmpPrintedDate: PartialDate?
            val _tmp_7: String?
            if (__cursor.isNull(11)) {
              _tmp_7 = null
            } else {
              _tmp_7 = __cursor.getString(11)
            }
            _tmpPrintedDate = DateTimeConverters.fromStringToPartialDate(_tmp_7)
            val _tmpActivated: Instant?
            val _tmp_8: Long?
            if (__cursor.isNull(12)) {
              _tmp_8 = null
            } else {
              _tmp_8 = __cursor.getLong(12)
            }
            _tmpActivated = _tmp_8?.let { Instant.fromEpochMilliseconds(it) }
            _item =
                TempleRecommendActivationIndividual(unitNumber = _tmpUnitNumber, uuid =
                _tmpUuid, displayName = _tmpDisplayName, recommendNumber = RecommendNumber(_tmpRecommendNumber),
                birthYear = _tmpBirthYear, birthMonth = _tmpBirthMonth, birthDay = _tmpBirthDay, sex =
                _tmpSex, status = _tmpStatus, mobile = _tmpMobile, issuedDate = _tmpIssuedDate,
                printedDate = _tmpPrintedDate, activated = _tmpActivated)
            _result.add(_item)
          }
          return _result
        } finally {
          __cursor.close()
        }
      }

      // Returns the statement to the pool once the flow's Callable becomes unreachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object
}
