/*
 * Stores organizations, their type labels and their position links in a Room SQLite database, and
 * reads them back as one-shot suspend results, cold Flows or LiveData. Writes go through three
 * insertion adapters built once in the constructor, and each batch runs inside its own
 * transaction, so a failure part way through leaves none of that batch applied. Each read binds
 * its arguments into a pooled statement before returning. Flow and LiveData readers keep that
 * statement and re-run the same callable whenever a listed table is invalidated, while suspend
 * readers run it once and release it. Most display queries join organization to organizationType
 * on the shared uuid and map four columns by position into DisplayOrganization.
 */
package org.valnoria.ldstools.database.member.organization

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.database.member.entities.organization.Organization
import org.valnoria.ldstools.database.member.entities.organization.OrganizationPosition
import org.valnoria.ldstools.database.member.entities.organization.OrganizationType
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OrganizationDao_Impl(
  __db: RoomDatabase,
) : OrganizationDao {
  /**
   * Database handle shared by every adapter, statement and transaction in this class, fixed at
   * construction.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfOrganization: EntityInsertionAdapter<Organization>

  private val __insertionAdapterOfOrganizationType: EntityInsertionAdapter<OrganizationType>

  private val __insertionAdapterOfOrganizationPosition: EntityInsertionAdapter<OrganizationPosition>
  /**
   * Adapters are built once per DAO instance, and each reuses its compiled INSERT across calls
   * instead of preparing it again.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfOrganization = object : EntityInsertionAdapter<Organization>(__db) {
      // INSERT OR REPLACE means an incoming row that breaks a uniqueness constraint replaces the
      // existing row instead of failing, so importing the same organization again overwrites it.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `organization` (`uuid`,`unitNumber`,`name`,`parentUuid`,`orgOrder`) VALUES (?,?,?,?,?)"

      // Placeholder indexes are 1-based and must follow the column order in createQuery;
      // reordering either side would store values in the wrong columns without any error.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Organization) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.parentUuid)
        statement.bindLong(5, entity.orgOrder)
      }
    }
    this.__insertionAdapterOfOrganizationType = object : EntityInsertionAdapter<OrganizationType>(__db) {
      // Type labels are keyed by the organization's uuid, which is the column every join below
      // matches on.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `organizationType` (`uuid`,`type`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationType) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.type)
      }
    }
    this.__insertionAdapterOfOrganizationPosition = object : EntityInsertionAdapter<OrganizationPosition>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `organizationPosition` (`organizationUuid`,`positionUuid`,`positionOrder`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationPosition) {
        statement.bindString(1, entity.organizationUuid)
        statement.bindString(2, entity.positionUuid)
        // SQLite binds integers as 64-bit values, so positionOrder is widened to Long with its
        // value unchanged.
        statement.bindLong(3, entity.positionOrder.toLong())
      }
    }
  }

  /**
   * The whole vararg array goes through the adapter inside one transaction.
   */
  public override suspend fun insert(vararg organization: Organization) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The transaction is opened inside the callable so it runs on the thread that execute
        // picked. setTransactionSuccessful is reached only if every row was written; otherwise
        // endTransaction rolls back the batch.
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganization.insert(organization)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * List form of insert, with the same replace-on-conflict and all-or-nothing behavior.
   */
  public override suspend fun insertAll(organizations: List<Organization>) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganization.insert(organizations)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes type labels through the type adapter in one transaction; a row that collides with an
   * existing one replaces it.
   */
  public override suspend fun insertOrgType(vararg orgType: OrganizationType) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganizationType.insert(orgType)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * List form of insertOrgType.
   */
  public override suspend fun insertAllOrgTypes(orgTypes: List<OrganizationType>) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganizationType.insert(orgTypes)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Links organizations to positions with their order, replacing any colliding link, all inside
   * one transaction.
   */
  public override suspend fun insertOrgPositions(vararg orgPosition: OrganizationPosition) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganizationPosition.insert(orgPosition)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * List form of insertOrgPositions.
   */
  public override suspend fun insertAllOrgPositions(orgPositions: List<OrganizationPosition>) {
    return execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfOrganizationPosition.insert(orgPositions)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits the direct children of parentUuid with their type label. WHERE parentUuid = NULL is
   * never true in SQL, so a null argument gives an empty list rather than root organizations.
   * GROUP BY org.uuid reduces an organization with several type rows to one row, and SQLite takes
   * the type from one of those rows with no rule for which.
   */
  public override fun findAllOrgsByParentUuidFlow(parentUuid: String?): Flow<List<DisplayOrganization>> {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE parentUuid = ?
            GROUP BY org.uuid
            ORDER BY org.orgOrder
        """
    // The pool slot is sized for exactly one argument, matching the single placeholder.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (parentUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, parentUuid)
    }
    // Re-runs call whenever organization or organizationType is invalidated; the false flag keeps
    // each run outside a transaction.
    return createFlow(__db, false, arrayOf("organization", "organizationType"), object : Callable<List<DisplayOrganization>> {
      // The statement is shared by every emission, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayOrganization> {
        // Runs on every emission against the same bound statement, and reads columns by position 0
        // to 3 in SELECT order.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is presized from the cursor's row count, so it does not have to grow while
          // rows are added.
          val _result: MutableList<DisplayOrganization> = ArrayList<DisplayOrganization>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayOrganization
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpType: String
            _tmpType = _cursor.getString(3)
            _item = DisplayOrganization(_tmpUuid,_tmpUnitNumber,_tmpName,_tmpType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Same shape as the child query, but also filtered by unitNumber and with no GROUP BY. An
   * organization with two type rows therefore appears twice, once for each type.
   */
  public override fun findAllRootOrgsByUnitNumberFlow(unitNumber: Long, parentUuid: String): Flow<List<DisplayOrganization>> {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE unitNumber = ? AND parentUuid = ?
            ORDER BY org.orgOrder
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Bind order follows placeholder order in the SQL: unitNumber first, then parentUuid.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, parentUuid)
    return createFlow(__db, false, arrayOf("organization", "organizationType"), object : Callable<List<DisplayOrganization>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayOrganization> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayOrganization> = ArrayList<DisplayOrganization>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayOrganization
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpType: String
            _tmpType = _cursor.getString(3)
            _item = DisplayOrganization(_tmpUuid,_tmpUnitNumber,_tmpName,_tmpType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns one organization of unitNumber whose type equals orgType, preferring the one whose
   * uuid equals orgUuid. `org.uuid == ?` gives 1 for that row and 0 for the others, DESC puts 1
   * first, and orgOrder breaks ties. Example: with A (orgOrder 2) and B (orgOrder 1), orgUuid = A
   * yields A, and an unknown orgUuid yields B. A null orgUuid makes the comparison NULL on every
   * row, so only orgOrder decides.
   */
  public override fun findFirstOrganizationByUnitAndTypeOrderByUuidLiveData(
    unitNumber: Long,
    orgType: String,
    orgUuid: String?,
  ): LiveData<DisplayOrganization?> {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE org.unitNumber = ?
              AND orgType.type = ?
            ORDER BY org.uuid == ? DESC, org.orgOrder
            LIMIT 1
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, orgType)
    _argIndex = 3
    if (orgUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgUuid)
    }
    // The LiveData recomputes while it is observed and either listed table is invalidated; false
    // means the callable does not run in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("organization", "organizationType"), false, object : Callable<DisplayOrganization?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): DisplayOrganization? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayOrganization?
          if (_cursor.moveToFirst()) {
            _result = DisplayOrganization(_cursor.getString(0),_cursor.getLong(1),_cursor.getString(2),_cursor.getString(3))
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Flow counterpart of the LiveData lookup above, with the same SQL, binding and tie-breaking,
   * emitted as a cold Flow.
   */
  public override fun findFirstOrganizationByUnitAndTypeOrderByUuidFlow(
    unitNumber: Long,
    orgType: String,
    orgUuid: String?,
  ): Flow<DisplayOrganization?> {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE org.unitNumber = ?
              AND orgType.type = ?
            ORDER BY org.uuid == ? DESC, org.orgOrder
            LIMIT 1
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, orgType)
    _argIndex = 3
    if (orgUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgUuid)
    }
    return createFlow(__db, false, arrayOf("organization", "organizationType"), object : Callable<DisplayOrganization?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): DisplayOrganization? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayOrganization?
          if (_cursor.moveToFirst()) {
            _result = DisplayOrganization(_cursor.getString(0),_cursor.getLong(1),_cursor.getString(2),_cursor.getString(3))
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reads the type from orgUuid's own organizationType row through the subquery, then picks the
   * preferred organization of that type within unitNumber. If orgUuid has no type row, the
   * subquery yields NULL, the type test is never true, and null is emitted. If it has several type
   * rows, the scalar subquery uses the first row SQLite returns.
   */
  public override fun findFirstOrganizationByUnitForTypeOrderByUuidFlow(unitNumber: Long, orgUuid: String): Flow<DisplayOrganization?> {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE org.unitNumber = ?
              AND orgType.type = (SELECT type FROM OrganizationType WHERE uuid = ?)
            ORDER BY org.uuid == ? DESC, org.orgOrder
            LIMIT 1
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // orgUuid fills both the subquery slot and the ORDER BY slot, so the organization itself sorts
    // first whenever it belongs to unitNumber.
    _statement.bindString(_argIndex, orgUuid)
    _argIndex = 3
    _statement.bindString(_argIndex, orgUuid)
    return createFlow(__db, false, arrayOf("organization", "organizationType", "OrganizationType"), object : Callable<DisplayOrganization?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): DisplayOrganization? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayOrganization?
          if (_cursor.moveToFirst()) {
            _result = DisplayOrganization(_cursor.getString(0),_cursor.getLong(1),_cursor.getString(2),_cursor.getString(3))
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Builds the IN list at call time, because its length follows birthdayListOrgs, so the SQL text
   * depends on the list size. Rows are ordered by orgOrder, then by name ignoring case. An empty
   * list produces `in ()`, which SQLite accepts as always false, so no rows are returned.
   */
  public override fun findAllOrgsByUnitAndTypesLiveData(unitNumber: Long, birthdayListOrgs: List<String>): LiveData<List<DisplayOrganization>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT org.uuid, org.unitNumber, org.name, orgType.type")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM organization org")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationType orgType ON orgType.uuid = org.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE org.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND orgType.type in (")
    val _inputSize: Int = birthdayListOrgs.size
    // appendPlaceholders writes one comma-separated ? per element; for three types the clause
    // becomes `in (?,?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY org.orgOrder, LOWER(org.name)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One slot for unitNumber plus one per type: three types give four arguments, bound at indexes
    // 1 to 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Types bind from index 2 onward in list order; a repeated type only repeats a value and does
    // not duplicate result rows.
    for (_item: String in birthdayListOrgs) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The callable is typed nullable to fit createLiveData, but call always returns a list, empty
    // when nothing matches.
    return __db.invalidationTracker.createLiveData(arrayOf("organization", "organizationType"), false, object : Callable<List<DisplayOrganization>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayOrganization> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayOrganization> = ArrayList<DisplayOrganization>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayOrganization
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpType: String
            _tmpType = _cursor.getString(3)
            _item_1 = DisplayOrganization(_tmpUuid,_tmpUnitNumber,_tmpName,_tmpType)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Flow variant of the LiveData query above, with the same dynamic IN list, binding order and
   * ordering.
   */
  public override fun findAllOrgsByUnitAndTypesFlow(unitNumber: Long, birthdayListOrgs: List<String>): Flow<List<DisplayOrganization>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT org.uuid, org.unitNumber, org.name, orgType.type")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM organization org")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationType orgType ON orgType.uuid = org.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE org.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND orgType.type in (")
    val _inputSize: Int = birthdayListOrgs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY org.orgOrder, LOWER(org.name)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: String in birthdayListOrgs) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return createFlow(__db, false, arrayOf("organization", "organizationType"), object : Callable<List<DisplayOrganization>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DisplayOrganization> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayOrganization> = ArrayList<DisplayOrganization>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayOrganization
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpType: String
            _tmpType = _cursor.getString(3)
            _item_1 = DisplayOrganization(_tmpUuid,_tmpUnitNumber,_tmpName,_tmpType)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reads full Organization rows, so columns are found by name with getColumnIndexOrThrow, which
   * throws if a column is missing. There is no ORDER BY, so when several organizations of
   * unitNumber share orgType, the result is whichever row SQLite returns first.
   */
  public override suspend fun findOrgByUnitAndOrgType(unitNumber: Long, orgType: String): Organization? {
    val _sql: String = "SELECT org.* FROM organization org JOIN organizationType orgType ON orgType.uuid = org.uuid WHERE org.unitNumber = ? AND orgType.type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, orgType)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // One-shot read: the statement is released in the finally block after its single run, unlike
    // the Flow readers, which keep theirs for later runs.
    return execute(__db, false, _cancellationSignal, object : Callable<Organization?> {
      public override fun call(): Organization? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfParentUuid: Int = getColumnIndexOrThrow(_cursor, "parentUuid")
          val _cursorIndexOfOrgOrder: Int = getColumnIndexOrThrow(_cursor, "orgOrder")
          val _result: Organization?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpParentUuid: String
            _tmpParentUuid = _cursor.getString(_cursorIndexOfParentUuid)
            val _tmpOrgOrder: Long
            _tmpOrgOrder = _cursor.getLong(_cursorIndexOfOrgOrder)
            _result = Organization(_tmpUuid,_tmpUnitNumber,_tmpName,_tmpParentUuid,_tmpOrgOrder)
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

  /**
   * Looks up one organization by uuid together with its type. A null uuid compares as NULL and
   * yields null, and if the organization has several type rows only the first row read is
   * returned.
   */
  public override suspend fun findByUuid(uuid: String?): DisplayOrganization? {
    val _sql: String = """
            SELECT org.uuid, org.unitNumber, org.name, orgType.type
            FROM organization org
                     JOIN organizationType orgType ON orgType.uuid = org.uuid
            WHERE org.uuid = ?
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<DisplayOrganization?> {
      public override fun call(): DisplayOrganization? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayOrganization?
          if (_cursor.moveToFirst()) {
            _result = DisplayOrganization(_cursor.getString(0),_cursor.getLong(1),_cursor.getString(2),_cursor.getString(3))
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

  /**
   * Returns a uuid picked by random() ordering over the whole organization table, or null when the
   * table is empty or the chosen value is NULL.
   */
  public override suspend fun findRandomUuid(): String? {
    val _sql: String = "SELECT uuid FROM organization ORDER BY random() LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // The isNull check maps a NULL column straight to null instead of depending on what
            // getString returns for it.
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

  /**
   * Emits the name of orgUuid within unitNumber, or null when no such row exists; only
   * organization is watched because it is the only table read.
   */
  public override fun findNameFlow(unitNumber: Long, orgUuid: String): Flow<String?> {
    val _sql: String = "SELECT name FROM organization WHERE unitNumber = ? AND uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, orgUuid)
    return createFlow(__db, false, arrayOf("organization"), object : Callable<String?> {
      protected fun finalize() {
        _statement.release()
      }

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
        }
      }
    })
  }

  /**
   * Walks the organization tree below uuid within unitNumber and emits the nodes that have at
   * least one classRoll entry for that unit. The anchor selects uuid's direct children, and the
   * recursive step adds children of any row already found with the same unitNumber. UNION discards
   * duplicate rows, so a repeated node is not expanded again. hasMembers is the literal 1, so
   * every emitted OrgFilter carries true and organizations without roll entries are left out.
   * Example: R with child A and grandchild B, where only B has a roll entry, gives one filter, for
   * B.
   */
  public override fun findAllOrgFiltersForParentUnitAndHasMembersFlow(unitNumber: Long, uuid: String): Flow<List<OrgFilter>> {
    val _sql: String = """
            WITH RECURSIVE orgTree(uuid, unitNumber, name, parentUuid, orgOrder) AS (
                SELECT o.uuid, o.unitNumber, o.name, o.parentUuid, o.orgOrder
                FROM organization o
                WHERE parentUuid = ?
                  AND unitNumber = ?
                UNION
                SELECT o.uuid, o.unitNumber, o.name, o.parentUuid, o.orgOrder
                FROM organization o
                         JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
            )
            SELECT uuid, name, 1 AS hasMembers
            FROM orgTree
            WHERE uuid IN (SELECT DISTINCT classId FROM classRoll WHERE unitNumber = ?)
            ORDER BY parentUuid, orgOrder
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // Placeholders appear in the order parentUuid, anchor unitNumber, classRoll unitNumber, so
    // uuid binds first and unitNumber fills both remaining slots.
    _statement.bindString(_argIndex, uuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    // classRoll is watched alongside organization because roll changes alter the result even when
    // the tree itself does not change.
    return createFlow(__db, false, arrayOf("organization", "classRoll"), object : Callable<List<OrgFilter>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<OrgFilter> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<OrgFilter> = ArrayList<OrgFilter>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OrgFilter
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpName: String
            _tmpName = _cursor.getString(1)
            val _tmpHasMembers: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            // SQLite has no boolean type, so any nonzero integer maps to true.
            _tmpHasMembers = _tmp != 0
            _item = OrgFilter(_tmpUuid,_tmpName,_tmpHasMembers)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Lists every type label stored for uuid; the query filters on uuid alone. A null uuid binds
   * NULL, matches nothing and returns an empty list.
   */
  public override suspend fun findTypesByUnitAndUuid(uuid: String?): List<String> {
    val _sql: String = "SELECT type FROM organizationType WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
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

  /**
   * Deletes organizations whose unitNumber is in unitNumbers and returns the number of rows
   * removed. The SQL is built and compiled inside the callable because the placeholder count
   * follows the list size. Example: with rows for units 1, 2 and 3, the list [1, 3] removes the
   * unit 1 and 3 rows. An empty list produces `IN ()`, which matches nothing and returns 0.
   */
  public override suspend fun deleteForUnits(unitNumbers: List<Long>): Int = execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM organization WHERE unitNumber IN (")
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
      // The transaction wraps only executeUpdateDelete; if that call throws, endTransaction runs
      // without success set and the delete is rolled back.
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
   * Reverse of deleteForUnits: removes the organizations whose unitNumber is not in the list, so
   * [1, 3] removes the unit 2 rows. An empty list produces `NOT IN ()`, which is true for every
   * row, so the whole organization table is cleared.
   */
  public override suspend fun deleteOrganizationsNotInUnits(unitNumbers: List<Long>): Int = execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM organization WHERE unitNumber NOT IN (")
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

  /**
   * No type converters are needed, because every value bound or read here is a String, Long or
   * Int.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
