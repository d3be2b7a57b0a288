/*
 * Implements FinanceCategoryDao on Room. One insertion adapter writes FinanceCategory rows, and
 * each query method binds its arguments into a pooled RoomSQLiteQuery, reads a cursor and maps
 * each row into a FinanceCategory or a DisplayFinanceCategoryImpl. Suspend methods run once
 * through CoroutinesRoom.execute and release their statement when that run ends. Flow methods
 * instead give a callable to CoroutinesRoom.createFlow, which reruns it whenever a listed table
 * changes. Writes and reads share the same mappings: booleans stored as 0 or 1, a nullable tax
 * flag kept as SQL NULL, CategoryType stored as its constant name, and positionGroups passed
 * through FinanceTypeConverters.
 */
package org.valnoria.ldstools.database.finance.category

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic
import org.valroro.membertools.shared.sync.data.CategoryType
import org.valnoria.ldstools.database.finance.FinanceTypeConverters
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.finance.entities.category.PositionsGroup

/**
 * The class is built around the one RoomDatabase passed to the constructor. The insertion adapter
 * and every query run against that database, so invalidation tracking and transactions all belong
 * to it.
 */
@Suppress("UNCHECKED_CAST")
public class FinanceCategoryDao_Impl(
  __db: RoomDatabase,
) : FinanceCategoryDao {
  /**
   * Shared by the adapter and every method; each suspend or Flow method hands it to CoroutinesRoom
   * so the work runs on Room's executors.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertAll, so the INSERT statement and the column
   * binding order are defined in exactly one place.
   */
  private val __insertionAdapterOfFinanceCategory: EntityInsertionAdapter<FinanceCategory>

  /**
   * The adapter needs the database in its constructor, so __db is assigned first and then passed
   * to the adapter.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfFinanceCategory = object : EntityInsertionAdapter<FinanceCategory>(__db) {
      // The 15 placeholders follow the column list in order, and bind below fills them by the same
      // 1-based positions. Adding or reordering a column means changing both. Because of OR
      // REPLACE, a row that conflicts on a primary or unique key is deleted and the new one
      // inserted in its place, so inserting a category that already exists overwrites it instead
      // of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FinanceCategory` (`id`,`refId`,`accountId`,`unitNumber`,`parentId`,`name`,`tax`,`taxable`,`type`,`active`,`submitReimbursement`,`expense`,`createSubcategory`,`positionGroups`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called by the adapter once per entity, on the same compiled statement. Every position from
      // 1 to 15 is bound on every call, so no value from the previous entity is left behind.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FinanceCategory) {
        // The id, name, accountId and unitNumber come from non-null properties and are bound
        // directly, with no null branch.
        statement.bindString(1, entity.id)
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpRefId)
        }
        statement.bindLong(3, entity.accountId)
        statement.bindLong(4, entity.unitNumber)
        val _tmpParentId: String? = entity.parentId
        if (_tmpParentId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpParentId)
        }
        statement.bindString(6, entity.name)
        // tax has three states. true binds 1, false binds 0 and null binds SQL NULL. Queries that
        // filter with tax != 0 therefore skip both the false rows and the null rows, because NULL
        // != 0 is not true in SQL.
        val _tmp: Int? = entity.tax?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        // Non-null booleans are stored as integers, for example taxable = true becomes 1. Reads
        // turn any nonzero value back into true.
        val _tmp_1: Int = if (entity.taxable) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // The enum is stored by its constant name, for example CategoryType.BUDGET is written as
        // the text BUDGET. Reads depend on __CategoryType_stringToEnum knowing that same name.
        val _tmp_2: String = __CategoryType_enumToString(entity.type)
        statement.bindString(9, _tmp_2)
        val _tmp_3: Int = if (entity.active) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.submitReimbursement) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.expense) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.createSubcategory) 1 else 0
        statement.bindLong(13, _tmp_6.toLong())
        // The converter's result may be null, and in that case column 14 is bound as SQL NULL and
        // not as text.
        val _tmp_7: String? = FinanceTypeConverters.fromPositionsGroupToString(entity.positionGroups)
        if (_tmp_7 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_7)
        }
        // sortOrder is an Int widened to Long because SQLite binding only takes 64-bit integers.
        // Reads narrow it again with getInt.
        statement.bindLong(15, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * Writes all given items in one transaction on Room's write path (the true argument). Either
   * every item is stored or, if one insert throws, none of them are.
   */
  public override suspend fun insert(vararg `item`: FinanceCategory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful is reached only when the insert returns normally. If it throws,
      // endTransaction in finally rolls back the rows already written in this call.
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinanceCategory.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern as insert, but takes a List. An empty list opens and commits an empty
   * transaction and changes nothing.
   */
  public override suspend fun insertAll(entities: List<FinanceCategory>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinanceCategory.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns a Flow of active categories that accept reimbursement, limited to the account of the
   * payment request with the given id. It emits again whenever FinanceCategory or PaymentRequest
   * changes. If no PaymentRequest has that id, the join matches nothing and every emission is an
   * empty list.
   */
  public override fun findAllByRequestIdAndSubmitReimbursementFlow(requestId: String, searchText: String): Flow<List<DisplayFinanceCategoryImpl>> {
    // FC2 is the optional parent in the same account. A row passes the search when its own name or
    // its parent's name matches. The order groups each child under its parent. COALESCE sorts by
    // the parent name, or by the row's own name when it has no parent. Then FC2.name IS NOT NULL
    // puts the parent (0) before its children (1), and FC1.name orders siblings. Example: a parent
    // Activities with a child Supplies, and a top-level Building, sort as Activities, Supplies,
    // Building.
    val _sql: String = "\n            SELECT FC1.id, FC1.refId, FC1.accountId, FC1.unitNumber, FC1.parentId, FC1.name, FC2.name AS parentName, FC1.tax\n            FROM FinanceCategory FC1\n                     JOIN PaymentRequest PR ON FC1.accountId = PR.accountId\n                     LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id AND FC1.accountId = FC2.accountId\n            WHERE PR.id = ? AND FC1.submitReimbursement != 0 AND FC1.active != 0\n                     AND (FC1.name LIKE ? OR FC2.name LIKE ?)\n            ORDER BY COALESCE(FC2.name, FC1.name), FC2.name IS NOT NULL, FC1.name\n        "
    // The count of 3 must match the number of ? placeholders in _sql, and the statement comes from
    // Room's shared pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    _argIndex = 2
    // searchText fills both LIKE placeholders unchanged. It matches only through the wildcards the
    // caller includes; without % or _ it is an exact comparison that ignores ASCII letter case.
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    // The table array tells Room which tables' invalidations rerun call(). The false means each
    // run is a read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceCategory", "PaymentRequest"), object : Callable<List<DisplayFinanceCategoryImpl>> {
      // The statement is reused by every emission, so it is released only when the callable is collected
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayFinanceCategoryImpl> {
        // Each emission opens a new cursor on the same bound statement. The arguments are fixed
        // when the Flow is created, so a new search text needs a new Flow.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Fixed positions follow the order of the SELECT list (id 0 to tax 7) and are not looked
          // up by name. Changing that list means changing these indices too.
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfRefId: Int = 1
          val _cursorIndexOfAccountId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfParentId: Int = 4
          val _cursorIndexOfName: Int = 5
          val _cursorIndexOfParentName: Int = 6
          val _cursorIndexOfTax: Int = 7
          // Sized to the row count so the list does not grow while it is filled. With no rows it
          // stays empty and is still emitted.
          val _result: MutableList<DisplayFinanceCategoryImpl> = ArrayList<DisplayFinanceCategoryImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayFinanceCategoryImpl
            val _tmpId: String
            // id and name are read without a null check because the entity declares them non-null.
            // A NULL in those columns would not come through as a Kotlin null here.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpParentName: String?
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            }
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            // Keeps the three states of tax. NULL stays null, 0 becomes false and any other number
            // becomes true.
            _tmpTax = _tmp?.let { it != 0 }
            _item = DisplayFinanceCategoryImpl(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId, _tmpName, _tmpParentName, _tmpTax)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement has to stay valid for later emissions.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Loads once the active tax categories in the account of the given payment request, with an
   * optional parent name. The query has no ORDER BY, so the order of the list is whatever SQLite
   * returns.
   */
  public override suspend fun findTaxCategoriesByRequestId(requestId: String): List<DisplayFinanceCategoryImpl> {
    // Unlike the two search queries, this one has no name filter. Its parent join matches on id
    // alone, without also comparing accountId.
    val _sql: String = "\n            SELECT FC1.id, FC1.refId, FC1.accountId, FC1.unitNumber, FC1.parentId, FC1.name, FC2.name AS parentName, FC1.tax\n            FROM FinanceCategory FC1\n                     JOIN PaymentRequest PR ON FC1.accountId = PR.accountId\n                     LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id\n            WHERE PR.id = ?\n              AND FC1.tax != 0\n              AND FC1.active != 0\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs call() once on Room's query executor and resumes the suspended caller with its list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<DisplayFinanceCategoryImpl>> {
      public override fun call(): List<DisplayFinanceCategoryImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfRefId: Int = 1
          val _cursorIndexOfAccountId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfParentId: Int = 4
          val _cursorIndexOfName: Int = 5
          val _cursorIndexOfParentName: Int = 6
          val _cursorIndexOfTax: Int = 7
          val _result: MutableList<DisplayFinanceCategoryImpl> = ArrayList<DisplayFinanceCategoryImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayFinanceCategoryImpl
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpParentName: String?
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            }
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp?.let { it != 0 }
            _item = DisplayFinanceCategoryImpl(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId, _tmpName, _tmpParentName, _tmpTax)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This statement is used for only one run, so it goes back to the pool along with the
          // cursor. A second call to call() on the same statement would fail.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow of active categories marked for expenses in the account of the expense with the
   * given id, filtered by the same name or parent-name search. It emits again when FinanceCategory
   * or Expense changes.
   */
  public override fun searchCategoriesForExpenseFlow(expenseId: String, searchText: String): Flow<List<DisplayFinanceCategoryImpl>> {
    // This query orders first by FC1.sortOrder, so the stored order comes before the name
    // grouping. Children sort under their parent only within rows that have the same sortOrder.
    // Example: a child with sortOrder 1 comes before a parent with sortOrder 2.
    val _sql: String = "\n            SELECT FC1.id, FC1.refId, FC1.accountId, FC1.unitNumber, FC1.parentId, FC1.name, FC2.name AS parentName, FC1.tax\n            FROM FinanceCategory FC1\n                    JOIN Expense E ON FC1.accountId = E.accountId\n                    LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id AND FC1.accountId = FC2.accountId\n            WHERE E.id = ? AND FC1.active != 0 AND FC1.expense != 0\n                    AND (FC1.name LIKE ? OR FC2.name LIKE ?)\n            ORDER BY FC1.sortOrder, FC2.name IS NOT NULL, FC1.name\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    // Listening to Expense as well means a change to that expense's account reruns the query with
    // the new join result.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceCategory", "Expense"), object : Callable<List<DisplayFinanceCategoryImpl>> {
      // The statement is reused by every emission, so it is released only when the callable is collected
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayFinanceCategoryImpl> {
        // The cursor has the same eight columns, in the same order, as the payment request search,
        // so the mapping below is identical to that one.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfRefId: Int = 1
          val _cursorIndexOfAccountId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfParentId: Int = 4
          val _cursorIndexOfName: Int = 5
          val _cursorIndexOfParentName: Int = 6
          val _cursorIndexOfTax: Int = 7
          val _result: MutableList<DisplayFinanceCategoryImpl> = ArrayList<DisplayFinanceCategoryImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayFinanceCategoryImpl
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpParentName: String?
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            }
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp?.let { it != 0 }
            _item = DisplayFinanceCategoryImpl(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId, _tmpName, _tmpParentName, _tmpTax)
            _result.add(_item)
          }
          return _result
        } finally {
          // As in the other Flow methods, only the cursor is closed per emission.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Loads once the full FinanceCategory rows for one account whose tax flag is set and nonzero and
   * that are active. It filters on accountId directly, with no join.
   */
  public override suspend fun findTaxCategoriesByAccountId(accountId: Long): List<FinanceCategory> {
    // SELECT * gives no fixed column order, so the indices below are looked up by name and not
    // hard-coded.
    val _sql: String = "SELECT * FROM FinanceCategory WHERE accountId = ? AND tax != 0 AND active != 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, accountId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FinanceCategory>> {
      public override fun call(): List<FinanceCategory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each lookup throws IllegalArgumentException if the column is missing, so a schema
          // without one of these 15 columns fails the whole call before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "refId")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfTax: Int = getColumnIndexOrThrow(_cursor, "tax")
          val _cursorIndexOfTaxable: Int = getColumnIndexOrThrow(_cursor, "taxable")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubmitReimbursement: Int = getColumnIndexOrThrow(_cursor, "submitReimbursement")
          val _cursorIndexOfExpense: Int = getColumnIndexOrThrow(_cursor, "expense")
          val _cursorIndexOfCreateSubcategory: Int = getColumnIndexOrThrow(_cursor, "createSubcategory")
          val _cursorIndexOfPositionGroups: Int = getColumnIndexOrThrow(_cursor, "positionGroups")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          // Every row is turned into a complete entity. Unlike the display queries, all 15 columns
          // are decoded.
          val _result: MutableList<FinanceCategory> = ArrayList<FinanceCategory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FinanceCategory
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp?.let { it != 0 }
            val _tmpTaxable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaxable)
            _tmpTaxable = _tmp_1 != 0
            val _tmpType: CategoryType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            // Rebuilds the enum from its stored name. A type text outside the five known names
            // throws and ends the whole query, not just that row.
            _tmpType = __CategoryType_stringToEnum(_tmp_2)
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpSubmitReimbursement: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSubmitReimbursement)
            _tmpSubmitReimbursement = _tmp_4 != 0
            val _tmpExpense: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfExpense)
            _tmpExpense = _tmp_5 != 0
            val _tmpCreateSubcategory: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfCreateSubcategory)
            _tmpCreateSubcategory = _tmp_6 != 0
            val _tmpPositionGroups: PositionsGroup?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfPositionGroups)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPositionGroups)
            }
            // The converter also gets a null when the column is NULL, and it decides what the
            // entity receives in that case.
            _tmpPositionGroups = FinanceTypeConverters.fromStringToPositionsGroup(_tmp_7)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // The arguments follow the constructor's parameter order, which is also the column
            // order of the insert, so a new field has to be added in the same place in both.
            _item = FinanceCategory(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId,
                _tmpName, _tmpTax, _tmpTaxable, _tmpType, _tmpActive, _tmpSubmitReimbursement,
                _tmpExpense, _tmpCreateSubcategory, _tmpPositionGroups, _tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released after this single run, as in the other suspend queries.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow of every category in the expense's account that has createSubcategory set,
   * sorted by name. There is no active filter, so inactive categories are included.
   */
  public override fun findAllByExpenseIdAndCreateSubcategoryFlow(expenseId: String): Flow<List<FinanceCategory>> {
    // FC.* keeps only the FinanceCategory columns out of the join, so the name lookups below
    // cannot pick up an Expense column.
    val _sql: String = "\n            SELECT FC.*\n            FROM FinanceCategory FC\n                    JOIN Expense E on FC.accountId = E.accountId\n            WHERE E.id = ?\n                    AND FC.createSubcategory != 0\n            ORDER BY FC.name\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // Changes to either table rerun the query on the same bound expenseId.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceCategory", "Expense"), object : Callable<List<FinanceCategory>> {
      // The statement is reused by every emission, so it is released only when the callable is collected
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<FinanceCategory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name again on every emission, because each run opens a new
          // cursor.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "refId")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfTax: Int = getColumnIndexOrThrow(_cursor, "tax")
          val _cursorIndexOfTaxable: Int = getColumnIndexOrThrow(_cursor, "taxable")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubmitReimbursement: Int = getColumnIndexOrThrow(_cursor, "submitReimbursement")
          val _cursorIndexOfExpense: Int = getColumnIndexOrThrow(_cursor, "expense")
          val _cursorIndexOfCreateSubcategory: Int = getColumnIndexOrThrow(_cursor, "createSubcategory")
          val _cursorIndexOfPositionGroups: Int = getColumnIndexOrThrow(_cursor, "positionGroups")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<FinanceCategory> = ArrayList<FinanceCategory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FinanceCategory
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp?.let { it != 0 }
            val _tmpTaxable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaxable)
            _tmpTaxable = _tmp_1 != 0
            val _tmpType: CategoryType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            // Same conversion as the one-shot query. An unknown stored type throws out of this
            // emission.
            _tmpType = __CategoryType_stringToEnum(_tmp_2)
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpSubmitReimbursement: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSubmitReimbursement)
            _tmpSubmitReimbursement = _tmp_4 != 0
            val _tmpExpense: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfExpense)
            _tmpExpense = _tmp_5 != 0
            val _tmpCreateSubcategory: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfCreateSubcategory)
            _tmpCreateSubcategory = _tmp_6 != 0
            val _tmpPositionGroups: PositionsGroup?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfPositionGroups)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPositionGroups)
            }
            _tmpPositionGroups = FinanceTypeConverters.fromStringToPositionsGroup(_tmp_7)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Builds the full entity in the same argument order as findTaxCategoriesByAccountId.
            _item = FinanceCategory(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId,
                _tmpName, _tmpTax, _tmpTaxable, _tmpType, _tmpActive, _tmpSubmitReimbursement,
                _tmpExpense, _tmpCreateSubcategory, _tmpPositionGroups, _tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement stays for later emissions.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Looks up one category by id within one account. It returns null when no row has both values,
   * for example the right id under a different accountId.
   */
  public override suspend fun findCategoryById(id: String, accountId: Long): FinanceCategory? {
    // Both columns are compared, so the same id stored under several accounts gives one row per
    // account, and this method still returns only one of them.
    val _sql: String = "SELECT * FROM FinanceCategory WHERE id = ? AND accountId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    _statement.bindLong(_argIndex, accountId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FinanceCategory?> {
      public override fun call(): FinanceCategory? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "refId")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfTax: Int = getColumnIndexOrThrow(_cursor, "tax")
          val _cursorIndexOfTaxable: Int = getColumnIndexOrThrow(_cursor, "taxable")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubmitReimbursement: Int = getColumnIndexOrThrow(_cursor, "submitReimbursement")
          val _cursorIndexOfExpense: Int = getColumnIndexOrThrow(_cursor, "expense")
          val _cursorIndexOfCreateSubcategory: Int = getColumnIndexOrThrow(_cursor, "createSubcategory")
          val _cursorIndexOfPositionGroups: Int = getColumnIndexOrThrow(_cursor, "positionGroups")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          // moveToFirst decides the result. With no row it is false and the method returns null.
          // With more rows, only the first one is decoded and the rest are ignored.
          val _result: FinanceCategory?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRefId: String?
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpTax: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp?.let { it != 0 }
            val _tmpTaxable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaxable)
            _tmpTaxable = _tmp_1 != 0
            val _tmpType: CategoryType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            // A stored type outside the five names throws here, instead of producing null.
            _tmpType = __CategoryType_stringToEnum(_tmp_2)
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpSubmitReimbursement: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSubmitReimbursement)
            _tmpSubmitReimbursement = _tmp_4 != 0
            val _tmpExpense: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfExpense)
            _tmpExpense = _tmp_5 != 0
            val _tmpCreateSubcategory: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfCreateSubcategory)
            _tmpCreateSubcategory = _tmp_6 != 0
            val _tmpPositionGroups: PositionsGroup?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfPositionGroups)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPositionGroups)
            }
            _tmpPositionGroups = FinanceTypeConverters.fromStringToPositionsGroup(_tmp_7)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _result = FinanceCategory(_tmpId, _tmpRefId, _tmpAccountId, _tmpUnitNumber, _tmpParentId,
                _tmpName, _tmpTax, _tmpTaxable, _tmpType, _tmpActive, _tmpSubmitReimbursement,
                _tmpExpense, _tmpCreateSubcategory, _tmpPositionGroups, _tmpSortOrder)
          } else {
            // Reached only when the cursor has no rows. This is the only way the method returns
            // null without throwing.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released even when decoding throws, because it is in the same finally
          // block as the cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps each constant to its own name for storage. The when lists all five constants with no
   * else, so a new CategoryType constant needs a branch here before the code compiles.
   */
  private fun __CategoryType_enumToString(_value: CategoryType): String = when (_value) {
    CategoryType.BUDGET -> "BUDGET"
    CategoryType.FAST_OFFERING -> "FAST_OFFERING"
    CategoryType.REIMBURSED_EXPENSES -> "REIMBURSED_EXPENSES"
    CategoryType.MISSIONARY_FUND -> "MISSIONARY_FUND"
    CategoryType.OTHER -> "OTHER"
  }

  /**
   * Reverse of __CategoryType_enumToString. It matches exact case, so BUDGET maps to
   * CategoryType.BUDGET while budget throws IllegalArgumentException with the bad value in the
   * message.
   */
  private fun __CategoryType_stringToEnum(_value: String): CategoryType = when (_value) {
    "BUDGET" -> CategoryType.BUDGET
    "FAST_OFFERING" -> CategoryType.FAST_OFFERING
    "REIMBURSED_EXPENSES" -> CategoryType.REIMBURSED_EXPENSES
    "MISSIONARY_FUND" -> CategoryType.MISSIONARY_FUND
    "OTHER" -> CategoryType.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Gives Room the list of converter classes it must supply to this DAO. It is empty because the
   * FinanceTypeConverters functions in this class are called directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
