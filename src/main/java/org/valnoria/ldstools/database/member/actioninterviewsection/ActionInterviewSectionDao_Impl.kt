/*
 * Stores and reads rows of the actionInterviewSection table in a Room database using SQL. Every
 * insert goes through one shared insertion adapter, which binds the five columns in a fixed order.
 * It writes the enum type as its constant name and converts the YearMonth with the date
 * converters. The two readers reverse both conversions. They return Flows that re-run their query
 * whenever the section, person or unit tables change. Each suspend write or delete runs inside its
 * own transaction. Bulk deletes build their IN lists at call time, with one placeholder per list
 * element.
 */
package org.valnoria.ldstools.database.member.actioninterviewsection

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection

/**
 * Implements the DAO over one RoomDatabase, holding only the converters and the insertion adapter,
 * both built once when the object is created.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ActionInterviewSectionDao_Impl(
  __db: RoomDatabase,
) : ActionInterviewSectionDao {
  /**
   * Every query, compiled statement and transaction in this class goes through this one database
   * handle.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by insert binding and both readers, so a month is written and
   * read back by the same pair of methods.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  private val __insertionAdapterOfActionInterviewSection: EntityInsertionAdapter<ActionInterviewSection>

  init {
    this.__db = __db
    // Built once so every insert reuses the same SQL. INSERT OR REPLACE means a row that clashes
    // on a unique key is removed and the new one written in its place, instead of the insert
    // failing.
    this.__insertionAdapterOfActionInterviewSection = object :
        EntityInsertionAdapter<ActionInterviewSection>(__db) {
      override protected fun createQuery(): String =
          "INSERT OR REPLACE INTO `actionInterviewSection` (`id`,`unitNumber`,`type`,`month`,`sectionOrder`) VALUES (?,?,?,?,?)"

      override protected fun bind(statement: SupportSQLiteStatement,
          entity: ActionInterviewSection) {
        // Indexes 1 to 5 follow the column list in createQuery; changing the order on only one
        // side would put values into the wrong columns.
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        // Stored as the constant's name, so stringToEnum below must list exactly the same names
        // for reads to succeed.
        val _tmp: String = __ActionInterviewSectionType_enumToString(entity.type)
        statement.bindString(3, _tmp)
        val _tmpMonth: YearMonth? = entity.month
        val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(_tmpMonth)
        // A null month is stored as SQL NULL; the readers check isNull on that column before
        // converting back.
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // Widened to Long because the statement binds integers only as long values.
        statement.bindLong(5, entity.sectionOrder.toLong())
      }
    }
  }

  /**
   * Runs on Room's transaction dispatcher and wraps the whole array in one transaction. If any
   * element's insert throws, endTransaction runs without the success flag, so none of the elements
   * are kept.
   */
  public override suspend fun insert(actionInterviewSection: Array<out ActionInterviewSection>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfActionInterviewSection.insert(actionInterviewSection)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same single-transaction rule as insert, but taking a List; the adapter accepts either form.
   */
  public override suspend fun insertAll(actionInterviewSections: List<ActionInterviewSection>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfActionInterviewSection.insert(actionInterviewSections)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllSectionsUnitFlow(unitNumber: Long):
      Flow<List<ActionInterviewSection>> {
    // The inner join to actionInterviewPerson keeps only sections that have at least one person.
    // Grouping by type leaves one row per type, and the groups are sorted by the lowest
    // sectionOrder in each. For example, a type whose rows have orders 5 and 2 sorts by 2, ahead
    // of a type whose only row has order 3.
    val _sql: String = "\n        SELECT actionInterviewSection.*\n        FROM actionInterviewSection\n                 JOIN actionInterviewPerson on actionInterviewSection.id = actionInterviewPerson.sectionId\n                 JOIN unit ON unit.unitNumber = actionInterviewSection.unitNumber\n        WHERE unit.unitNumber = ?\n        GROUP BY actionInterviewSection.type\n        HAVING COUNT(1) > 0\n        ORDER BY MIN(actionInterviewSection.sectionOrder);\n        "
    // The statement takes one argument, the unit number, at index 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The Flow re-runs call whenever any of these three tables is invalidated, so changes to
    // persons or units also refresh the list. The false argument means the read does not open a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("actionInterviewSection",
        "actionInterviewPerson", "unit"), object : Callable<List<ActionInterviewSection>> {
      public override fun call(): List<ActionInterviewSection> {
        // Each run of the Flow reuses this same bound statement, which is why it is not released
        // after the query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once per run; a missing column throws rather than
          // reading from a wrong index.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfSectionOrder: Int = getColumnIndexOrThrow(_cursor, "sectionOrder")
          val _result: MutableList<ActionInterviewSection> =
              mutableListOf<ActionInterviewSection>()
          while (_cursor.moveToNext()) {
            val _item: ActionInterviewSection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ActionInterviewSectionType
            _tmpType =
                __ActionInterviewSectionType_stringToEnum(_cursor.getString(_cursorIndexOfType))
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpSectionOrder: Int
            _tmpSectionOrder = _cursor.getInt(_cursorIndexOfSectionOrder)
            // Constructor arguments follow the entity's order: id, unit number, type, month and
            // section order.
            _item = ActionInterviewSection(_tmpId,_tmpUnitNumber,_tmpType,_tmpMonth,_tmpSectionOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally so the cursor is freed even when a type conversion throws partway
          // through the rows.
          _cursor.close()
        }
      }

      // Ties the pooled statement's release to this callable's lifetime, because the Flow may call
      // it many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllSectionsForParentUnitFlow(unitNumber: Long,
      excludeTypes: List<ActionInterviewSectionType>): Flow<List<ActionInterviewSection>> {
    // The SQL is built per call because the NOT IN list needs one placeholder per excluded type.
    // Apart from that list, it matches the unit query but filters on the unit's parentUnitNumber.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT actionInterviewSection.*")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM actionInterviewSection")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN actionInterviewPerson on actionInterviewSection.id = actionInterviewPerson.sectionId")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN unit ON unit.unitNumber = actionInterviewSection.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE unit.parentUnitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND actionInterviewSection.type NOT IN (")
    val _inputSize: Int = excludeTypes.size
    // With an empty excludeTypes this yields NOT IN (), which SQLite accepts and which excludes
    // nothing, so every type is returned.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        GROUP BY actionInterviewSection.type")
    _stringBuilder.append("\n")
    _stringBuilder.append("        HAVING COUNT(1) > 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY MIN(actionInterviewSection.sectionOrder)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // For example, two excluded types give three arguments: the parent unit at index 1 and the
    // types at 2 and 3.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: ActionInterviewSectionType in excludeTypes) {
      // Excluded types are bound by constant name so they compare equal to the text that insert
      // stored.
      val _tmp: String = __ActionInterviewSectionType_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("actionInterviewSection",
        "actionInterviewPerson", "unit"), object : Callable<List<ActionInterviewSection>> {
      public override fun call(): List<ActionInterviewSection> {
        // The values were bound once above, so every re-run filters on the same unit and types the
        // caller passed at subscription.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Same mapping as the unit query: the columns are looked up by name and each row gets
          // the same two conversions.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfSectionOrder: Int = getColumnIndexOrThrow(_cursor, "sectionOrder")
          val _result: MutableList<ActionInterviewSection> =
              mutableListOf<ActionInterviewSection>()
          while (_cursor.moveToNext()) {
            val _item_1: ActionInterviewSection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ActionInterviewSectionType
            _tmpType =
                __ActionInterviewSectionType_stringToEnum(_cursor.getString(_cursorIndexOfType))
            val _tmpMonth: YearMonth?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMonth)
            }
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            val _tmpSectionOrder: Int
            _tmpSectionOrder = _cursor.getInt(_cursorIndexOfSectionOrder)
            _item_1 = ActionInterviewSection(_tmpId,_tmpUnitNumber,_tmpType,_tmpMonth,_tmpSectionOrder)
            _result.add(_item_1)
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
   * Deletes every section whose unit is not listed and returns the number of rows removed. An
   * empty list yields NOT IN (), which matches every row, so all sections are deleted.
   */
  public override suspend fun deleteSectionsNotInUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM actionInterviewSection WHERE unitNumber NOT IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled and bound before the transaction starts; only its execution runs
      // inside the transaction.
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

  /**
   * Deletes the sections of the listed units and returns the count. An empty list gives IN (),
   * which matches nothing, so the result is 0.
   */
  public override suspend fun deleteSectionsForUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM actionInterviewSection WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Same order of steps as the method above: compile, bind each unit number from index 1, then
      // execute in a transaction.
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

  /**
   * Within the listed units, removes sections whose id is not in ids. An empty ids list deletes
   * every section in those units; an empty unitNumbers list deletes nothing.
   */
  public override suspend fun deleteSectionsInUnitNumbersAndNotInIds(ids: List<String>,
      unitNumbers: List<Long>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM actionInterviewSection WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND unitNumber IN (")
      val _inputSize_1: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize_1)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      // Unit numbers start right after the ids. With three ids and two units, the ids take indexes
      // 1 to 3 and the units take 4 and 5.
      _argIndex = 1 + _inputSize
      for (_item_1: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item_1)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The count of deleted rows is discarded, since this method returns Unit.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Uses an exhaustive when over the enum, so a new constant will not compile until a name is
   * added here and in stringToEnum.
   */
  private fun __ActionInterviewSectionType_enumToString(_value: ActionInterviewSectionType): String
      {
    val _tmp: String = when (_value) {
      ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> "CHILDREN_APPROACHING_BAPTISM"
      ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> "UNBAPTIZED_MEMBERS"
      ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> "OVERDUE_AARONIC_ORDINATIONS"
      ActionInterviewSectionType.YM_APPROACHING_MISSION -> "YM_APPROACHING_MISSION"
      ActionInterviewSectionType.MEN_NO_MISSION -> "MEN_NO_MISSION"
      ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> "POTENTIAL_MISSIONARY_COUPLE"
      ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW -> "BISHOP_YOUTH_INTERVIEW"
      ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW -> "COUNSELOR_YOUTH_INTERVIEW"
      ActionInterviewSectionType.YSA_INTERVIEW -> "YSA_INTERVIEW"
      ActionInterviewSectionType.UPCOMING_AARONIC_ORDINATIONS -> "UPCOMING_AARONIC_ORDINATIONS"
      ActionInterviewSectionType.YW_APPROACHING_RELIEF_SOCIETY -> "YW_APPROACHING_RELIEF_SOCIETY"
    }
    return _tmp
  }

  /**
   * Any stored text not listed, such as a name removed from the enum, throws and fails the whole
   * query run rather than skipping that row.
   */
  private fun __ActionInterviewSectionType_stringToEnum(_value: String): ActionInterviewSectionType
      {
    when (_value) {
      "CHILDREN_APPROACHING_BAPTISM" -> return ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM
      "UNBAPTIZED_MEMBERS" -> return ActionInterviewSectionType.UNBAPTIZED_MEMBERS
      "OVERDUE_AARONIC_ORDINATIONS" -> return ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS
      "YM_APPROACHING_MISSION" -> return ActionInterviewSectionType.YM_APPROACHING_MISSION
      "MEN_NO_MISSION" -> return ActionInterviewSectionType.MEN_NO_MISSION
      "POTENTIAL_MISSIONARY_COUPLE" -> return ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE
      "BISHOP_YOUTH_INTERVIEW" -> return ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW
      "COUNSELOR_YOUTH_INTERVIEW" -> return ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW
      "YSA_INTERVIEW" -> return ActionInterviewSectionType.YSA_INTERVIEW
      "UPCOMING_AARONIC_ORDINATIONS" -> return ActionInterviewSectionType.UPCOMING_AARONIC_ORDINATIONS
      "YW_APPROACHING_RELIEF_SOCIETY" -> return ActionInterviewSectionType.YW_APPROACHING_RELIEF_SOCIETY
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    /**
     * Returns an empty list because the only converter this class uses is one it creates itself.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
