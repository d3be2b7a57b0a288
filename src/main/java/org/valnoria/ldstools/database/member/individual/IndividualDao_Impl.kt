package org.valnoria.ldstools.database.member.individual

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.individual.EditIndividual

// Room-backed implementation of the individual DAO: insert, update and reset operations.
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfIndividualEntity: EntityInsertionAdapter<IndividualEntity>

  private val __updateAdapterOfEditIndividualAsIndividualEntity:
      EntityDeletionOrUpdateAdapter<EditIndividual>

  private val __updateAdapterOfIndividualEntity: EntityDeletionOrUpdateAdapter<IndividualEntity>

  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfResetDirtyFlag: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePriesthoodOffice: SharedSQLiteStatement

  private val __preparedStmtOfUpdateViewPhoto: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfIndividualEntity = object :
        EntityInsertionAdapter<IndividualEntity>(__db) {
      // INSERT OR REPLACE means a row whose individualUuid or another unique key already exists is
      // deleted and rewritten, so every column takes the value from the new entity rather than
      // merging with the stored row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `member_individual` (`individualUuid`,`unitNumber`,`dirty`,`headOfHouse`,`email`,`phone`,`privacySharePhone`,`privacySharePhoto`,`priesthoodOffice`,`calling`,`notes`,`dateOfBirthVisible`,`dateOfBirth`,`anniversary`,`endowmentDate`,`viewPhoto`,`hiddenFromNameTagDisplay`,`error`,`workerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes follow the column order in the INSERT text: changing the column list without
      // renumbering these calls shifts every later value into the wrong column.
      protected override fun bind(statement: SupportSQLiteStatement, entity: IndividualEntity) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        // Booleans are stored as integers, 1 for true and 0 for false, since SQLite has no boolean
        // type.
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        if (entity.headOfHouse == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.headOfHouse)
        }
        if (entity.email == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.email)
        }
        if (entity.phone == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.phone)
        }
        val _tmp_1: Int = if (entity.privacySharePhone) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.privacySharePhoto) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        // A null from the converter is written as SQL NULL rather than as a string, so the column
        // must allow NULL for an entity with no office.
        val _tmp_3: String? =
            MemberEnumConverters.fromPriesthoodOfficeToString(entity.priesthoodOffice)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_3)
        }
        val _tmp_4: String? = MemberEnumConverters.fromCalling(entity.calling)
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_4)
        }
        if (entity.notes == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.notes)
        }
        val _tmp_5: Int = if (entity.dateOfBirthVisible) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: String? = MemberEnumConverters.fromLocalDate(entity.dateOfBirth)
        if (_tmp_6 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_6)
        }
        // Anniversary and endowment dates are widened to Long for binding; a null value is stored
        // as NULL, not as zero.
        if (entity.anniversary == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.anniversary.toLong())
        }
        if (entity.endowmentDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, entity.endowmentDate.toLong())
        }
        val _tmp_7: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.hiddenFromNameTagDisplay) 1 else 0
        statement.bindLong(17, _tmp_8.toLong())
        if (entity.error == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.error)
        }
        if (entity.workerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.workerId)
        }
      }
    }
    this.__updateAdapterOfEditIndividualAsIndividualEntity = object :
        EntityDeletionOrUpdateAdapter<EditIndividual>(__db) {
      // The SET list rewrites all nineteen columns, including individualUuid itself, and the row
      // is chosen by the uuid bound at index 20; OR REPLACE lets the write proceed by removing
      // another row that would clash on a unique key.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `member_individual` SET `individualUuid` = ?,`unitNumber` = ?,`dirty` = ?,`headOfHouse` = ?,`email` = ?,`phone` = ?,`privacySharePhone` = ?,`privacySharePhoto` = ?,`priesthoodOffice` = ?,`calling` = ?,`notes` = ?,`dateOfBirthVisible` = ?,`dateOfBirth` = ?,`anniversary` = ?,`endowmentDate` = ?,`viewPhoto` = ?,`hiddenFromNameTagDisplay` = ?,`error` = ?,`workerId` = ? WHERE `individualUuid` = ?"

      // An EditIndividual is written through the full-row statement, so every field it carries
      // overwrites the stored one, not just the privacy values the calling method is named for.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EditIndividual) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        if (entity.headOfHouse == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.headOfHouse)
        }
        if (entity.email == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.email)
        }
        if (entity.phone == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.phone)
        }
        val _tmp_1: Int = if (entity.privacySharePhone) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.privacySharePhoto) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: String? =
            MemberEnumConverters.fromPriesthoodOfficeToString(entity.priesthoodOffice)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_3)
        }
        val _tmp_4: String? = MemberEnumConverters.fromCalling(entity.calling)
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_4)
        }
        if (entity.notes == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.notes)
        }
        val _tmp_5: Int = if (entity.dateOfBirthVisible) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: String? = MemberEnumConverters.fromLocalDate(entity.dateOfBirth)
        if (_tmp_6 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_6)
        }
        if (entity.anniversary == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.anniversary.toLong())
        }
        if (entity.endowmentDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, entity.endowmentDate.toLong())
        }
        val _tmp_7: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.hiddenFromNameTagDisplay) 1 else 0
        statement.bindLong(17, _tmp_8.toLong())
        if (entity.error == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.error)
        }
        if (entity.workerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.workerId)
        }
        // Index 20 feeds the WHERE clause; it repeats the uuid bound at index 1, so the row keeps
        // its key and the update matches by that same key.
        statement.bindString(20, entity.individualUuid)
      }
    }
    this.__updateAdapterOfIndividualEntity = object :
        EntityDeletionOrUpdateAdapter<IndividualEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `member_individual` SET `individualUuid` = ?,`unitNumber` = ?,`dirty` = ?,`headOfHouse` = ?,`email` = ?,`phone` = ?,`privacySharePhone` = ?,`privacySharePhoto` = ?,`priesthoodOffice` = ?,`calling` = ?,`notes` = ?,`dateOfBirthVisible` = ?,`dateOfBirth` = ?,`anniversary` = ?,`endowmentDate` = ?,`viewPhoto` = ?,`hiddenFromNameTagDisplay` = ?,`error` = ?,`workerId` = ? WHERE `individualUuid` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: IndividualEntity) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        if (entity.headOfHouse == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.headOfHouse)
        }
        if (entity.email == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.email)
        }
        if (entity.phone == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.phone)
        }
        val _tmp_1: Int = if (entity.privacySharePhone) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.privacySharePhoto) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: String? =
            MemberEnumConverters.fromPriesthoodOfficeToString(entity.priesthoodOffice)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_3)
        }
        val _tmp_4: String? = MemberEnumConverters.fromCalling(entity.calling)
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_4)
        }
        if (entity.notes == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.notes)
        }
        val _tmp_5: Int = if (entity.dateOfBirthVisible) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: String? = MemberEnumConverters.fromLocalDate(entity.dateOfBirth)
        if (_tmp_6 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_6)
        }
        if (entity.anniversary == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.anniversary.toLong())
        }
        if (entity.endowmentDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, entity.endowmentDate.toLong())
        }
        val _tmp_7: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.hiddenFromNameTagDisplay) 1 else 0
        statement.bindLong(17, _tmp_8.toLong())
        if (entity.error == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.error)
        }
        if (entity.workerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.workerId)
        }
        // Same as for EditIndividual: the uuid at index 20 selects the row, and if no row has it
        // the update changes nothing and raises no error.
        statement.bindString(20, entity.individualUuid)
      }
    }
    // Shared statements are compiled once and handed out by acquire; each caller must release
    // after use so the same statement can be reused by the next call.
    this.__preparedStmtOfUpdateWorkerId = object : SharedSQLiteStatement(__db) {
      // The worker id and error updates match on both uuid and unit number, so a uuid stored under
      // a different unit is left untouched and the returned count is zero.
      public override fun createQuery(): String =
          "UPDATE member_individual SET workerId = ? WHERE individualUuid = ? AND unitNumber = ?"
    }
    this.__preparedStmtOfUpdateError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE member_individual SET error = ? WHERE individualUuid = ? AND unitNumber = ?"
    }
    this.__preparedStmtOfResetDirtyFlag = object : SharedSQLiteStatement(__db) {
      // Despite the name, this writes whatever flag is passed in, so a caller can set dirty to
      // true as well as clear it.
      public override fun createQuery(): String =
          "UPDATE member_individual SET dirty = ? WHERE individualUuid = ?"
    }
    this.__preparedStmtOfUpdatePriesthoodOffice = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE member_individual SET priesthoodOffice = ? WHERE individualUuid = ?"
    }
    this.__preparedStmtOfUpdateViewPhoto = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE member_individual SET viewPhoto = ? WHERE individualUuid = ?"
    }
  }

  /**
   * Running inside one transaction means all entities in the vararg are written together or, if
   * one fails, none are.
   */
  public override suspend fun insert(vararg individual: IndividualEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfIndividualEntity.insert(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(individuals: List<IndividualEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfIndividualEntity.insert(individuals)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle returns a row count, which this method drops; use updatePhoneEmailAndPrivacy to learn
   * whether a row matched.
   */
  public override suspend fun updatePrivacy(individual: EditIndividual): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfEditIndividualAsIndividualEntity.handle(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateIndividual(individual: IndividualEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfIndividualEntity.handle(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This blocking variant must not be called from inside a suspending transaction, which
   * assertNotSuspendingTransaction checks before any write begins.
   */
  public override fun updatePhoneEmailAndPrivacy(editIndividual: EditIndividual): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfEditIndividualAsIndividualEntity.handle(editIndividual)
      __db.setTransactionSuccessful()
      // Returns the number of rows updated: 0 when no row has the given uuid, otherwise 1.
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override suspend fun updateWorkerId(
    individualUuid: String,
    unitNumber: Long,
    workerId: String?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Parameters are bound before the transaction opens; the outer finally still releases the
      // statement if the write or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      // A null workerId is bound as SQL NULL, which clears the stored worker id.
      if (workerId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, workerId)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        __db.beginTransaction()
        try {
          // The result is the number of rows changed, so 0 tells the caller that no row matched
          // both uuid and unit number.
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

  public override suspend fun updateError(
    individualUuid: String,
    unitNumber: Long,
    error: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      // The error text is non-null here, so this statement can set an error but never clear it to
      // NULL.
      _stmt.bindString(_argIndex, error)
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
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

  public override suspend fun resetDirtyFlag(individualUuid: String, dirty: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfResetDirtyFlag.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfResetDirtyFlag.release(_stmt)
      }
    }
  })

  public override suspend fun updatePriesthoodOffice(uuid: String,
      priesthoodOffice: PriesthoodOffice): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePriesthoodOffice.acquire()
      var _argIndex: Int = 1
      // Writes NULL into the column when the converter has no string for the given office.
      val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(priesthoodOffice)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePriesthoodOffice.release(_stmt)
      }
    }
  })

  public override suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateViewPhoto.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (viewPhoto) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateViewPhoto.release(_stmt)
      }
    }
  })

  public companion object {
    // No type converter instances are needed, since MemberEnumConverters is called directly on its
    // object.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
