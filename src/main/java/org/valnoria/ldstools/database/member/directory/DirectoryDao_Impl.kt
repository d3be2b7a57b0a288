/*
 * Implements the directory DAO on a RoomDatabase, turning each query into either a paging source
 * or a Flow of mapped rows. The paged method wraps the caller's raw query in a
 * LimitOffsetPagingSource and maps rows by column name, because the shape of that SQL is only
 * known at run time. Each Flow method writes its SQL with ? placeholders and binds the arguments
 * once into a pooled statement. CoroutinesRoom then gets a Callable that runs the query again
 * whenever a listed table changes. These Callables read columns by fixed position in SELECT order
 * and close the cursor after each run; the statement goes back to the pool only when the Callable
 * is finalized.
 */
package org.valnoria.ldstools.database.member.directory

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class DirectoryDao_Impl(
  __db: RoomDatabase,
) : DirectoryDao() {
  /**
   * Database that every query runs against; its invalidation tracker drives both the paging source
   * and the flows.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * tables names the tables whose changes invalidate this source. LimitOffsetPagingSource adds its
   * own LIMIT and OFFSET around the given query and calls convertRows once for each page it loads.
   */
  protected override fun findAllIndividualsPaging(query: SupportSQLiteQuery):
      PagingSource<Int, DirectoryIndividual2> = object :
      LimitOffsetPagingSource<DirectoryIndividual2>(supportSQLiteQuery = query, db = __db, tables =
      arrayOf("Individual", "Household", "Unit")) {
    // Looks up each column by name and gets -1 when the query did not select it. What happens then
    // depends on the column. A missing non-null text column throws IllegalStateException through
    // error(). A missing id or unit number becomes 0, a missing viewPhoto becomes false, and a
    // missing nullable column becomes null.
    protected override fun convertRows(cursor: Cursor): List<DirectoryIndividual2> {
      val _cursorIndexOfUuid: Int = getColumnIndex(cursor, "uuid")
      val _cursorIndexOfHouseholdUuid: Int = getColumnIndex(cursor, "householdUuid")
      val _cursorIndexOfIndividualId: Int = getColumnIndex(cursor, "individualId")
      val _cursorIndexOfDisplayName: Int = getColumnIndex(cursor, "displayName")
      val _cursorIndexOfSortName: Int = getColumnIndex(cursor, "sortName")
      val _cursorIndexOfFamilyName: Int = getColumnIndex(cursor, "familyName")
      val _cursorIndexOfUnitNumber: Int = getColumnIndex(cursor, "unitNumber")
      val _cursorIndexOfUnitName: Int = getColumnIndex(cursor, "unitName")
      val _cursorIndexOfPreferredName: Int = getColumnIndex(cursor, "preferredName")
      val _cursorIndexOfPhones: Int = getColumnIndex(cursor, "phones")
      val _cursorIndexOfEmails: Int = getColumnIndex(cursor, "emails")
      val _cursorIndexOfAddress: Int = getColumnIndex(cursor, "address")
      val _cursorIndexOfBirthDay: Int = getColumnIndex(cursor, "birthDay")
      val _cursorIndexOfBirthMonth: Int = getColumnIndex(cursor, "birthMonth")
      val _cursorIndexOfViewPhoto: Int = getColumnIndex(cursor, "viewPhoto")
      // Sized to the row count of this page's cursor, which holds one page, not the whole result.
      val _result: MutableList<DirectoryIndividual2> = ArrayList<DirectoryIndividual2>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _tmpUuid: String
        if (_cursorIndexOfUuid == -1) {
          error("Missing value for a NON-NULL column 'uuid', found NULL value instead.")
        } else {
          _tmpUuid = cursor.getString(_cursorIndexOfUuid)
        }
        val _tmpHouseholdUuid: String
        if (_cursorIndexOfHouseholdUuid == -1) {
          error("Missing value for a NON-NULL column 'householdUuid', found NULL value instead.")
        } else {
          _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid)
        }
        val _tmpIndividualId: Long
        if (_cursorIndexOfIndividualId == -1) {
          // An absent individualId column yields 0 rather than an error, so a query without it
          // still loads.
          _tmpIndividualId = 0
        } else {
          _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId)
        }
        val _tmpDisplayName: String
        if (_cursorIndexOfDisplayName == -1) {
          error("Missing value for a NON-NULL column 'displayName', found NULL value instead.")
        } else {
          _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName)
        }
        val _tmpSortName: String
        if (_cursorIndexOfSortName == -1) {
          error("Missing value for a NON-NULL column 'sortName', found NULL value instead.")
        } else {
          _tmpSortName = cursor.getString(_cursorIndexOfSortName)
        }
        val _tmpFamilyName: String
        if (_cursorIndexOfFamilyName == -1) {
          error("Missing value for a NON-NULL column 'familyName', found NULL value instead.")
        } else {
          _tmpFamilyName = cursor.getString(_cursorIndexOfFamilyName)
        }
        val _tmpUnitNumber: Long
        if (_cursorIndexOfUnitNumber == -1) {
          _tmpUnitNumber = 0
        } else {
          _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber)
        }
        val _tmpUnitName: String
        if (_cursorIndexOfUnitName == -1) {
          error("Missing value for a NON-NULL column 'unitName', found NULL value instead.")
        } else {
          _tmpUnitName = cursor.getString(_cursorIndexOfUnitName)
        }
        val _tmpPreferredName: String
        if (_cursorIndexOfPreferredName == -1) {
          error("Missing value for a NON-NULL column 'preferredName', found NULL value instead.")
        } else {
          _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpPhones: String?
        if (_cursorIndexOfPhones == -1 || cursor.isNull(_cursorIndexOfPhones)) {
          _tmpPhones = null
        } else {
          _tmpPhones = cursor.getString(_cursorIndexOfPhones)
        }
        val _tmpEmails: String?
        if (_cursorIndexOfEmails == -1 || cursor.isNull(_cursorIndexOfEmails)) {
          _tmpEmails = null
        } else {
          _tmpEmails = cursor.getString(_cursorIndexOfEmails)
        }
        val _tmpAddress: String?
        if (_cursorIndexOfAddress == -1 || cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = cursor.getString(_cursorIndexOfAddress)
        }
        val _tmpBirthDay: Long?
        if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
          _tmpBirthDay = null
        } else {
          _tmpBirthDay = cursor.getLong(_cursorIndexOfBirthDay)
        }
        val _tmpBirthMonth: Long?
        if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
          _tmpBirthMonth = null
        } else {
          _tmpBirthMonth = cursor.getLong(_cursorIndexOfBirthMonth)
        }
        val _tmpViewPhoto: Boolean
        if (_cursorIndexOfViewPhoto == -1) {
          _tmpViewPhoto = false
        } else {
          // The flag is stored as an integer, and any non-zero value reads as true: 1 gives true,
          // 0 gives false.
          _tmpViewPhoto = cursor.getInt(_cursorIndexOfViewPhoto) != 0
        }
        _result.add(DirectoryIndividual2(
          uuid = _tmpUuid,
          householdUuid = _tmpHouseholdUuid,
          individualId = _tmpIndividualId,
          displayName = _tmpDisplayName,
          sortName = _tmpSortName,
          familyName = _tmpFamilyName,
          unitNumber = _tmpUnitNumber,
          unitName = _tmpUnitName,
          preferredName = _tmpPreferredName,
          phones = _tmpPhones,
          emails = _tmpEmails,
          address = _tmpAddress,
          birthDay = _tmpBirthDay,
          birthMonth = _tmpBirthMonth,
          viewPhoto = _tmpViewPhoto,
        ))
      }
      return _result
    }
  }

  /**
   * Search flow in which the one queryString feeds all six LIKE placeholders.
   */
  public override fun findAllIndividualsByQueryFlow(queryString: String):
      Flow<List<DirectorySearchIndividual>> {
    val _sql: String = """
        
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   individual.displayName,
                   individual.sortName,
                   household.displayName AS familyName,
                   unit.unitNumber,
                   unit.name AS unitName,
                   individual.preferredName,
                   household.address,
                   individual.viewPhoto as viewPhoto,
                   individual.birthMonth,
                   individual.birthDay,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM phone WHERE individualUuid = individual.uuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM email WHERE individualUuid = individual.uuid
                   ) as emails
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON household.unitNumber = unit.unitNumber
            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR
                   emails LIKE ? OR phones LIKE ? OR
                   individual.sortName LIKE ? OR household.address LIKE ?)
         ORDER BY individual.sortName
        """.trimIndent()
    // acquire takes a statement from Room's shared pool with room for 6 arguments. It is bound
    // once here and reused for every later run of the flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    // Slots 1 to 6 follow the order of the LIKE tests: preferredName, displayName, emails, phones,
    // sortName and address.
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindString(_argIndex, queryString)
    // false means the query does not run inside a transaction. The five tables include phone and
    // email, so adding a phone or email row also makes the flow emit again. Each emission is a new
    // list built by call().
    return CoroutinesRoom.createFlow(__db, false, arrayOf("phone", "email", "individual",
        "household", "unit"), object : Callable<List<DirectorySearchIndividual>> {
      public override fun call(): List<DirectorySearchIndividual> {
        // Runs each time the flow queries again, with the same bound statement and no cancellation
        // signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DirectorySearchIndividual> =
              ArrayList<DirectorySearchIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpUuid: String
            // Reads by position, with indexes 0 to 14 following the SELECT list. So address is 9,
            // viewPhoto 10, birthMonth 11 and birthDay 12, even though the constructor takes them
            // in another order.
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(3)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(4)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(5)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(6)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(7)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(8)
            val _tmpAddress: String?
            if (_cursor.isNull(9)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(9)
            }
            val _tmpViewPhoto: Boolean
            // Position 10 is viewPhoto, read as non-zero means true; it is read without a null
            // check.
            _tmpViewPhoto = _cursor.getInt(10) != 0
            val _tmpBirthMonth: Long?
            if (_cursor.isNull(11)) {
              _tmpBirthMonth = null
            } else {
              _tmpBirthMonth = _cursor.getLong(11)
            }
            val _tmpBirthDay: Long?
            if (_cursor.isNull(12)) {
              _tmpBirthDay = null
            } else {
              _tmpBirthDay = _cursor.getLong(12)
            }
            val _tmpPhones: String?
            if (_cursor.isNull(13)) {
              _tmpPhones = null
            } else {
              _tmpPhones = _cursor.getString(13)
            }
            val _tmpEmails: String?
            if (_cursor.isNull(14)) {
              _tmpEmails = null
            } else {
              _tmpEmails = _cursor.getString(14)
            }
            _result.add(DirectorySearchIndividual(
              uuid = _tmpUuid,
              householdUuid = _tmpHouseholdUuid,
              individualId = _tmpIndividualId,
              displayName = _tmpDisplayName,
              sortName = _tmpSortName,
              familyName = _tmpFamilyName,
              unitNumber = _tmpUnitNumber,
              unitName = _tmpUnitName,
              preferredName = _tmpPreferredName,
              address = _tmpAddress,
              viewPhoto = _tmpViewPhoto,
              birthDay = _tmpBirthDay,
              birthMonth = _tmpBirthMonth,
              phones = _tmpPhones,
              emails = _tmpEmails,
            ))
          }
          return _result
        } finally {
          // Closing in finally releases the cursor even if mapping throws. The statement stays
          // bound for the next run.
          _cursor.close()
        }
      }

      // Returns the statement to the pool only once the Callable is garbage collected, because
      // every later run of the flow needs it still bound.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same search as above with a seventh placeholder for LIMIT, mapping rows into
   * DirectoryIndividual2 instead.
   */
  public override fun findAllIndividualsByLimitedQueryFlow(queryString: String, limit: Int):
      Flow<List<DirectoryIndividual2>> {
    val _sql: String = """
        
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   individual.displayName,
                   individual.sortName,
                   household.displayName AS familyName,
                   unit.unitNumber,
                   unit.name AS unitName,
                   individual.preferredName,
                   household.address,
                   individual.viewPhoto as viewPhoto,
                   individual.birthMonth,
                   individual.birthDay,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM phone WHERE individualUuid = individual.uuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM email WHERE individualUuid = individual.uuid
                   ) as emails
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON household.unitNumber = unit.unitNumber
            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR
                   emails LIKE ? OR phones LIKE ? OR
                   individual.sortName LIKE ? OR household.address LIKE ?)
         ORDER BY individual.sortName LIMIT ?
        """.trimIndent()
    // Seven slots: six for queryString and one for limit.
    val _statement: RoomSQLiteQuery = acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindString(_argIndex, queryString)
    _argIndex = 7
    // limit is bound as a number. A limit of 5 returns at most the first five rows by sortName,
    // and a negative value means no cap in SQLite.
    _statement.bindLong(_argIndex, limit.toLong())
    // Same five tables as the unlimited search, so a change to any of them runs the query again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("phone", "email", "individual",
        "household", "unit"), object : Callable<List<DirectoryIndividual2>> {
      public override fun call(): List<DirectoryIndividual2> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DirectoryIndividual2> =
              ArrayList<DirectoryIndividual2>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpUuid: String
            // Column positions match the unlimited search, since both use the same SELECT list.
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(3)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(4)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(5)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(6)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(7)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(8)
            val _tmpAddress: String?
            if (_cursor.isNull(9)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(9)
            }
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(10) != 0
            val _tmpBirthMonth: Long?
            if (_cursor.isNull(11)) {
              _tmpBirthMonth = null
            } else {
              _tmpBirthMonth = _cursor.getLong(11)
            }
            val _tmpBirthDay: Long?
            if (_cursor.isNull(12)) {
              _tmpBirthDay = null
            } else {
              _tmpBirthDay = _cursor.getLong(12)
            }
            val _tmpPhones: String?
            if (_cursor.isNull(13)) {
              _tmpPhones = null
            } else {
              _tmpPhones = _cursor.getString(13)
            }
            val _tmpEmails: String?
            if (_cursor.isNull(14)) {
              _tmpEmails = null
            } else {
              _tmpEmails = _cursor.getString(14)
            }
            // Arguments are named, so the order of reads above need not match the constructor's
            // order.
            _result.add(DirectoryIndividual2(
              uuid = _tmpUuid,
              householdUuid = _tmpHouseholdUuid,
              individualId = _tmpIndividualId,
              displayName = _tmpDisplayName,
              sortName = _tmpSortName,
              familyName = _tmpFamilyName,
              unitNumber = _tmpUnitNumber,
              unitName = _tmpUnitName,
              preferredName = _tmpPreferredName,
              phones = _tmpPhones,
              emails = _tmpEmails,
              address = _tmpAddress,
              birthDay = _tmpBirthDay,
              birthMonth = _tmpBirthMonth,
              viewPhoto = _tmpViewPhoto,
            ))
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
   * Household lookup flow keyed by unit and individual.
   */
  public override fun findHouseholdByIndividualFlow(unitNumber: Long, individualUuid: String):
      Flow<DirectoryHousehold?> {
    val _sql: String = """
        
            SELECT household.uuid,
                   household.unitNumber,
                   household.displayName,
                   household.sortName,
                   unit.name AS unitName,
                   household.viewPhoto as viewPhoto
            FROM household
                     JOIN unit ON household.unitNumber = unit.unitNumber
         WHERE unit.unitNumber = ? AND household.uuid = (SELECT householdUuid FROM Individual WHERE unitNumber = ? AND uuid = ?)
        """.trimIndent()
    // Three slots: slot 1 is the outer unit.unitNumber test, slot 2 the subquery's unitNumber and
    // slot 3 the individual's uuid. The same unitNumber fills both of the first two slots, so the
    // person and the household must come from one unit.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, individualUuid)
    // The table list uses "Individual" as the subquery spells it. The flow runs again when
    // household, unit or individual rows change.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("household", "unit", "Individual"),
        object : Callable<DirectoryHousehold?> {
      public override fun call(): DirectoryHousehold? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DirectoryHousehold?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpViewPhoto: Boolean
            // Position 5 is viewPhoto, where non-zero means true.
            _tmpViewPhoto = _cursor.getInt(5) != 0
            _result = DirectoryHousehold(
              uuid = _tmpUuid,
              unitNumber = _tmpUnitNumber,
              displayName = _tmpDisplayName,
              sortName = _tmpSortName,
              unitName = _tmpUnitName,
              viewPhoto = _tmpViewPhoto,
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed after every emission, and the statement is kept for the next one.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters, as the empty list shows.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
