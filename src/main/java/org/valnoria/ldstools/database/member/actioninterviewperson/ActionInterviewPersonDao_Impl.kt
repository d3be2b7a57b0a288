/*
 * Stores rows that link individuals to action-and-interview sections and reads them back, joined
 * with individual, household, unit and section data, as observable lists for display. Inserts
 * share one insertion adapter and run inside a database transaction; a row that conflicts with an
 * existing one replaces it, and the action and status enums are written as their constant names.
 * Each reader binds a unit number and a section type to the same SQL join, then hands a Callable
 * to CoroutinesRoom.createFlow, which reruns it whenever any of the five joined tables changes.
 * The readers differ only in whether they filter on the unit itself or on its parent unit, and in
 * their ORDER BY clause; all of them map the same 19 cursor columns into
 * DisplayActionInterviewIndividual. The private mappers at the end turn enum constants into stored
 * strings and back.
 */
package org.valnoria.ldstools.database.member.actioninterviewperson

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.DisplayActionInterviewIndividual
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Implements ActionInterviewPersonDao on one RoomDatabase. The constructor argument is kept in
 * __db, and the insertion adapter and every query use it, so all reads and writes go to the same
 * database instance. The suppressed warnings cover the underscore-prefixed local names and the
 * casts used throughout the class.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION"])
public class ActionInterviewPersonDao_Impl(
  __db: RoomDatabase,
) : ActionInterviewPersonDao {
  /**
   * Database handle assigned in init. Every insert transaction, every flow's query and the flows'
   * table-invalidation tracking go through it.
   */
  private val __db: RoomDatabase

  /**
   * Converter instance built here rather than supplied by the database, so nothing has to be
   * registered for it. Only fromStringToYearMonth is used, to read the section month column in
   * every reader.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Reusable adapter that turns one ActionInterviewPerson into one executed INSERT OR REPLACE
   * statement. Both insert methods share it, so the column order in createQuery and the indices in
   * bind must stay aligned.
   */
  private val __insertionAdapterOfActionInterviewPerson:
      EntityInsertionAdapter<ActionInterviewPerson>

  /**
   * Assigns both vals. The adapter is created after __db is set and is handed the same database.
   * Its bind method calls back into this instance's enum mappers through
   * this@ActionInterviewPersonDao_Impl.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfActionInterviewPerson = object :
        EntityInsertionAdapter<ActionInterviewPerson>(__db) {
      // The five placeholders map by position to bind indices 1 to 5: sectionId, uuid, action,
      // status, sectionOrder. With OR REPLACE, a row that collides with an existing key or unique
      // constraint deletes the old row instead of failing. Inserting the same person and section
      // again therefore overwrites the stored action, status and order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ActionInterviewPerson` (`sectionId`,`uuid`,`action`,`status`,`sectionOrder`) VALUES (?,?,?,?,?)"

      // The adapter calls this once per entity, just before each execution. Indices start at 1, as
      // SQLite parameter binding requires.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ActionInterviewPerson) {
        // sectionId and uuid are bound directly as strings, with no null branch. Together they are
        // what the readers join on: aIP.sectionId = aIS.id and aIP.uuid = i.uuid.
        statement.bindString(1, entity.sectionId)
        statement.bindString(2, entity.uuid)
        // A null action is stored as SQL NULL; otherwise the constant name is stored as text. For
        // example, MISSION becomes the text MISSION, and the readers turn it back with
        // __ActionInterviewMemberAction_stringToEnum.
        val _tmp: ActionInterviewMemberAction? = entity.action
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3,
              this@ActionInterviewPersonDao_Impl.__ActionInterviewMemberAction_enumToString(_tmp))
        }
        // Status follows the same rule: null becomes SQL NULL, and otherwise PRIEST, for example,
        // is stored as the text PRIEST.
        val _tmp_1: ActionInterviewMemberStatus? = entity.status
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4,
              this@ActionInterviewPersonDao_Impl.__ActionInterviewMemberStatus_enumToString(_tmp_1))
        }
        // sectionOrder is widened from Int to Long for bindLong. The interview-ordered readers
        // sort on this column right after the section month.
        statement.bindLong(5, entity.sectionOrder.toLong())
      }
    }
  }

  /**
   * CoroutinesRoom.execute with true runs the block on Room's transaction executor and suspends
   * until it finishes. Inside, an explicit transaction makes the vararg batch all-or-nothing: if
   * any row throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
   * Called with no arguments, it opens and commits an empty transaction.
   */
  public override suspend fun insert(vararg entity: ActionInterviewPerson): Unit = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      // Passes the array itself. The adapter walks it in order, binding and executing the compiled
      // statement once per element.
      __insertionAdapterOfActionInterviewPerson.insert(entity)
      // Must stay the last step in the try block. Anything thrown before it leaves the transaction
      // unmarked, so endTransaction rolls back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on success and on failure. It commits if the transaction was marked successful and
      // rolls back otherwise, so no transaction is left open after an exception.
      __db.endTransaction()
    }
  }

  /**
   * List version of insert, with the same all-or-nothing transaction; an empty list commits
   * nothing. If two entries in the list collide on a key, OR REPLACE makes the later one win, e.g.
   * the second of two entries for the same key is the one kept.
   */
  public override suspend fun insertAll(entities: List<ActionInterviewPerson>): Unit = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      // Uses the adapter's Iterable overload, which binds and executes each element in list order.
      __insertionAdapterOfActionInterviewPerson.insert(entities)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Emits the people of one unit listed in sections of the given type. They are ordered by the
   * stored section month, then by sectionOrder within the section, then by the individual's sort
   * name. The statement is prepared once per call of this method, and every rerun of the returned
   * flow reuses it.
   */
  public override fun findAllDisplayBySectionTypeAndUnitOrderByInterviewMonthFlow(
    unitNumber: Long,
    sectionType: ActionInterviewSectionType,
  ): Flow<List<DisplayActionInterviewIndividual>> {
    // Joins each individual to its household and the household's unit, then to every section of
    // that unit and to the person's own row in that section. A person appears once per matching
    // section of the requested type, so someone listed in two months' sections gives two rows. The
    // joins are inner joins, so an individual with no household, no unit or no
    // actionInterviewPerson row for such a section is left out. The order of the SELECT columns
    // fixes the cursor indices 0 to 18 used below.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.unitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY aIS.month, aIP.sectionOrder, i.sortName
            |    
            """.trimMargin()
    // acquire takes a pooled query object sized for two arguments. It goes back to the pool only
    // in finalize below, so it stays bound for as long as the Callable exists.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Argument 1 fills u.unitNumber = ?, which limits rows to households of exactly this unit.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Argument 2 is the section type's constant name, compared as text with aIS.type;
    // YSA_INTERVIEW, for example, matches only sections stored with that exact text.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // createFlow runs call() on a background executor, emits the resulting list, and runs it again
    // whenever one of these five tables is invalidated. A change only to a table outside this list
    // would not refresh the flow. The false argument means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Each run builds a fresh list from the current data; nothing is carried over from the
      // previous emission.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Runs the bound statement directly. false asks for no copied cursor, and null means no
        // cancellation signal is passed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These are fixed positions in the SELECT list, not indices looked up by column name.
          // Adding, removing or reordering a selected column means shifting these numbers, or
          // values land in the wrong fields.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Sized to the cursor's row count up front to avoid regrowth. A query with no matches
          // emits an empty list, not null.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // moveToNext starts before the first row, so the loop body runs once per joined row and
          // items keep the SQL order.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // The unit number comes from the unit row, which the join ties to the household's
            // unitNumber; in this single-unit reader it always equals the bound argument.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            // unitName and the other Strings declared non-null receive the platform value from
            // getString. A NULL in one of these columns would throw a NullPointerException at this
            // assignment instead of producing a row.
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            // SQLite has no boolean type: 0 maps to false and any other integer maps to true, so 1
            // and 2 both give true.
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            // individualId is read with getLong. On the Android cursor a NULL there reads as 0,
            // not as an error, because no isNull check guards it.
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            _tmpIsHead = _tmp_1 != 0
            // Address, lat and lng come from the household, so everyone in one household shares
            // them. Each nullable column is checked with isNull first, because the typed getters
            // cannot express absence.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            // Without the isNull check, a NULL latitude would read as 0.0 and would look like a
            // real coordinate.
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
            // Status is read from this section's actionInterviewPerson row, so the same person can
            // carry a different status in each section row. NULL stays null; any other text goes
            // through the strict decoder below.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Action is decoded in the same way as status. A stored string that the mapper does
            // not list throws IllegalArgumentException out of call(), and the exception reaches
            // the flow's collector instead of a list.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // The section month column is aliased as sectionMonth in the SQL. Its raw text, or
            // null, is handed to the shared converter, and that converter decides how to parse it
            // and how to treat null.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            // Converted after the null check, so the converter receives either the stored text or
            // a plain null.
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // A birth date object is built unless all three parts are NULL, and missing parts stay
            // null. For example, year 1990 with month and day NULL gives
            // MemberPartialDateImpl(year = 1990, month = null, day = null); all three NULL gives a
            // null birthDate.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // The three columns are merged into one value here, which is why the birth year,
              // month and day columns are read only inside this branch.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Column 9, read as isHead, is passed as the head parameter; the other arguments keep
            // the names of their columns.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Rows are added in cursor order, so the ORDER BY clause alone decides the list order
            // the collector sees.
            _result.add(_item)
          }
          // The whole list is one emission. If mapping throws part-way, nothing is emitted for
          // this run.
          return _result
        } finally {
          // Closes the cursor whether mapping finished or threw, so a decoding error does not leak
          // the cursor.
          _cursor.close()
        }
      }

      // Returns the pooled statement once the Callable is garbage-collected, that is, after the
      // flow is no longer referenced. Releasing it sooner would break later reruns, which still
      // bind from it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same join and unit filter as the interview-month reader, ordered oldest first: birth year,
   * month and day ascending, then sort name. SQLite sorts NULL before any value in ascending
   * order, so people with no birth year come first; years NULL, 1985 and 1992 list in that order.
   */
  public override fun findAllDisplayBySectionTypeAndUnitFlowOrderByDefault(
    unitNumber: Long,
    sectionType: ActionInterviewSectionType,
  ): Flow<List<DisplayActionInterviewIndividual>> {
    // Differs from the interview-month reader only in its ORDER BY clause. The SELECT list must
    // stay identical, because the cursor indices below depend on it.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.unitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.birthYear, i.birthMonth, i.birthDay, i.sortName
            |    
            """.trimMargin()
    // Each call of this method acquires its own statement, so each returned flow keeps its own
    // binding of unitNumber and sectionType.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The unit number fills the single unitNumber placeholder before the Callable captures the
    // statement.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Section types are compared as exact strings, so UNBAPTIZED_MEMBERS sections never mix with
    // CHILDREN_APPROACHING_BAPTISM rows.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Any write to the five listed tables re-emits the whole list. Editing one household's
    // address, for example, reruns the query and rebuilds every row.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Invoked again on each invalidation, reading the statement that was bound once in the
      // enclosing method.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Each run opens a new cursor against the current database state.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // The same person can appear once per matching section, so this loop can produce several
          // items with the same uuid.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Read with getLong because unit numbers are bound and compared as Long in this DAO.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // isStakeUnit comes from the unit row, so every person from the same unit carries the
            // same value.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            // The selected uuid is i.uuid, aliased so it is not confused with aIP.uuid; the join
            // makes the two equal anyway.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            // householdUuid is the individual's own column, which the join ties to h.uuid, so it
            // always names the household whose fields fill this row.
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            // familyName is the household's name, not the individual's, so all members of a
            // household share it.
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            _tmpIsHead = _tmp_1 != 0
            // A NULL address stays null rather than becoming an empty string.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Status and action are decoded independently, so a row can hold a status with a NULL
            // action, or the reverse.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              // The decoder matches exact upper-case constant names. For example, lower-case
              // priest would throw instead of mapping to PRIEST.
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // The month belongs to the section, not to the person, so two rows for one person
            // usually differ here.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            // Every row gets its own converter call. The converter instance is shared by all flows
            // of this DAO.
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // The date is built from the same three columns this reader sorts by, so the list
            // order matches the birthDate values shown.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              // Each part is nullable on its own, so a date with only month and day, and year
              // NULL, is still built.
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // For example, year NULL, month 4 and day 12 gives MemberPartialDateImpl(year =
              // null, month = 4, day = 12).
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Built with named arguments, so the constructor's parameter order does not affect the
            // mapping.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Items are appended in ascending birth order with NULL years at the front.
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally, because the enum decoders can throw in the middle of the loop.
          _cursor.close()
        }
      }

      // Releases this flow's own pooled statement; other flows hold separate ones.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Single-unit reader ordered youngest first: birth year, month and day descending, then sort
   * name ascending. In descending order SQLite puts NULL last, so years 2010, 2004 and NULL appear
   * in that order. People with the same birth date are separated by sortName.
   */
  public override
      fun findAllDisplayBySectionTypeAndUnitFlowOrderByBirthDateDescFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Same columns, joins and unit filter as the other single-unit readers; only the direction of
    // the birth-date sort changes.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.unitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.birthYear DESC, i.birthMonth DESC, i.birthDay DESC, i.sortName
            |    
            """.trimMargin()
    // Pooled statement for this flow, held until the Callable is collected.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Binds the unit number as a Long to the first placeholder.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Binds the section type's constant name to the second placeholder.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // The invalidation list names all five joined tables. Adding a join to another table would
    // need that table listed here too, or its changes would not refresh the flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Rebuilds the complete list on each rerun; collectors receive whole lists, never individual
      // row changes.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // The cursor reads the statement as bound at flow creation. Changing the unit or section
        // type means calling the method again for a new flow.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // A capacity of zero is valid, so an empty result needs no special case.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Each joined row becomes exactly one item; no rows are merged or dropped in Kotlin.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Column 0 is u.unitNumber, the first entry in the SELECT list.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            // Column 1 is the unit name, selected under the alias unitName.
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            // preferredName and displayName both come from the individual and are read as non-null
            // strings.
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            // displayName sits at index 7, between preferredName and the household's familyName.
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            _tmpIsHead = _tmp_1 != 0
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            // Latitude and longitude are checked separately, so a household can have one
            // coordinate without the other.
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
            // Status comes from index 16 and action from index 17, the reverse of the order the
            // insert adapter binds them in. Only the SELECT order matters here.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Action is nullable end to end: NULL in the column gives a null action on the item.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // sectionMonth is declared nullable, so a NULL month column still produces an item.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Birth parts at indices 10 to 12 are read only when at least one of them is present.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Built only in the else branch, so a non-null birthDate always has at least one
              // non-null part.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Every field of the item is filled from the current cursor row; no value is shared
            // between rows.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // The list ends with the youngest people and those with NULL birth parts at the tail.
            _result.add(_item)
          }
          // Returned to createFlow, which emits it to collectors.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Frees the pooled statement when this Callable is no longer reachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Single-unit reader ordered only by i.sortName. Rows with equal sort names, including one
   * person appearing in several sections, come back in an order SQLite does not define.
   */
  public override fun findAllDisplayBySectionTypeAndUnitFlowOrderByNameFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // The only difference from the other single-unit readers is ORDER BY i.sortName. No section or
    // birth-date key follows it.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.unitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.sortName
            |    
            """.trimMargin()
    // A two-argument pooled statement, like every reader in this DAO.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The first placeholder again restricts rows to u.unitNumber.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The second placeholder takes the enum's constant name.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Refreshes on writes to any of the five joined tables, e.g. renaming an individual, which can
    // also change the sort position.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Executed on Room's query executor, not on the collector's thread.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Opens the cursor through the database handle, so Room's invalidation tracking sees this
        // read.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // The capacity comes from the cursor's count, which covers every joined row.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Iterates rows already sorted by sortName.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Unit fields are repeated on every row, because each row carries its unit's columns.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // A stored 0 gives false; for example, a stake unit stored as 1 gives true.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            // Read with getLong to match the Long field of the item.
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // A head flag of 1 maps to true, and 0 or NULL maps to false, because getInt reads
            // NULL as 0.
            _tmpIsHead = _tmp_1 != 0
            // The address column is nullable, so isNull decides between null and the text.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // The NULL check comes before decoding because the decoder accepts only non-null
            // strings.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              // Goes through the same decoder used for every reader, so the accepted strings stay
              // consistent.
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              // Decoded with the action mapper; its string set is exactly the set the writer
              // produces.
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            // Parsing the month is delegated to the converter instance.
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Null only when year, month and day are all NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Missing parts are kept as null instead of being defaulted.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // This reader selects the same fields as the others, so only the order of items
            // differs.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Appended in sortName order.
            _result.add(_item)
          }
          // The emitted list holds one item per joined row.
          return _result
        } finally {
          // The cursor is closed on every exit from the try block.
          _cursor.close()
        }
      }

      // The statement lives until this Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Single-unit reader grouped by household: household sort name, then i.householdOrder within the
   * household, then birth date ascending as a tie-break. Because h.sortName comes first, members
   * of one household stay next to each other even when their own sort names differ.
   */
  public override
      fun findAllDisplayBySectionTypeAndUnitFlowOrderByHouseholdNameFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Sorts on h.sortName and i.householdOrder, columns this reader sorts by but does not select.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.unitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY h.sortName, i.householdOrder, i.birthYear, i.birthMonth, i.birthDay
            |    
            """.trimMargin()
    // Separate statement for this flow, so other readers running at the same time keep their own
    // bindings.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The unit number is bound as the first argument.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The section type name is bound as the second argument.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Because household fields are joined, changes in household reorder or re-emit the list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Reruns after every relevant write, re-sorting households from the current data.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // The cursor comes back already sorted by household.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Pre-sizing gives no grouping; households appear only through the SQL order.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Consecutive items share householdUuid while the loop stays inside one household.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            // Collectors can use householdUuid to find household boundaries in this ordered list.
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // The head flag is read per individual, so each household row set can contain its own
            // head.
            _tmpIsHead = _tmp_1 != 0
            // The household address is shared by all its members.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // The status belongs to this person's row in this section.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              // Unknown status text throws here and ends the emission with an error.
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              // Unknown action text throws in the same way.
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            // The converter receives the raw month string for each row.
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Birth parts are used both as the last sort keys and for birthDate.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Built with whichever parts are present.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // The item keeps the household-grouped order the SQL returned.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Rows of one household are added next to each other.
            _result.add(_item)
          }
          // Emitted as a single list.
          return _result
        } finally {
          // Closed whether or not decoding succeeded.
          _cursor.close()
        }
      }

      // Statement release tied to the Callable's lifetime.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Filters on u.parentUnitNumber instead of u.unitNumber, so it returns people from every unit
   * whose parent is the given number. The unit that has that number appears only if its own
   * parentUnitNumber also matches. Ordered by birth date ascending, then sort name, like the
   * single-unit birth-date reader.
   */
  public override
      fun findAllDisplayBySectionTypeAndParentUnitOrderByDefaultFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // The WHERE clause matches the unit's parent column; the joins and the SELECT list are
    // unchanged.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.parentUnitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.birthYear, i.birthMonth, i.birthDay, i.sortName
            |    
            """.trimMargin()
    // Two-argument pooled statement for the parent-unit query.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // This value fills u.parentUnitNumber = ?, even though the parameter is named unitNumber.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The section type name narrows rows to sections of one type across all child units.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // The same five tables trigger reruns, including unit, so changes to a unit's parent link are
    // picked up.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Each rerun re-evaluates which units belong to the parent.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Runs the parent-filtered statement.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // The list can span many units, so its size is the total across child units.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Rows from different units are interleaved according to the birth-date order.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // With the parent filter, unitNumber and unitName identify each person's own child
            // unit, so rows from different units can be told apart in one list.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // isStakeUnit is read for each child unit and can differ between rows.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // The head flag is read for each individual, as in the other readers.
            _tmpIsHead = _tmp_1 != 0
            // Address and coordinates still come from each person's household.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Status text is decoded per row.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Action text is decoded per row.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // Each child unit has its own sections, so months are specific to the unit.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Same partial-date rule: null only when all three parts are NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // For example, year 2001, month 7 and day NULL gives a date with day null.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // The item records which child unit the person belongs to.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Appended in ascending birth order across all child units.
            _result.add(_item)
          }
          // One emission for the whole parent unit.
          return _result
        } finally {
          // The cursor is closed even if a decoder throws.
          _cursor.close()
        }
      }

      // Releases the pooled statement on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit reader ordered by i.sortName only, so people from different child units are mixed
   * alphabetically rather than grouped by unit.
   */
  public override fun findAllDisplayBySectionTypeAndParentUnitOrderByNameFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Same parent filter as the other parent-unit readers, sorted only by name.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.parentUnitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.sortName
            |    
            """.trimMargin()
    // Pooled statement owned by this flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Binds the parent unit number.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Binds the section type's constant name.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Invalidation covers every joined table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Re-sorts by name on every rerun.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Executes with no copied cursor and no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Capacity covers all matching rows under the parent.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Rows with equal sortName can come from different units in any order.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // unitNumber tells which child unit each alphabetically placed row belongs to.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Non-zero integers become true.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // The head flag is read in the same way as isStakeUnit.
            _tmpIsHead = _tmp_1 != 0
            // The address may be null for households without one.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Status is decoded only when the column is present.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Action is decoded only when the column is present.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // The month may be null; the converter gets null then.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Birth parts are not part of this reader's sort but are still mapped.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Partial dates keep their missing parts as null.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Same mapping as every other reader.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Added in sortName order.
            _result.add(_item)
          }
          // Returned for emission.
          return _result
        } finally {
          // Closed on every path.
          _cursor.close()
        }
      }

      // Releases the statement on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit reader, youngest first: birth year, month and day descending with NULL parts last,
   * then sort name. People from different child units who share a birth date are ordered by name
   * alone.
   */
  public override
      fun findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateDescAndNameFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Descending birth keys with an ascending sortName tie-break, across all child units.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.parentUnitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY i.birthYear DESC, i.birthMonth DESC, i.birthDay DESC, i.sortName
            |    
            """.trimMargin()
    // Pooled statement for this flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Parent unit number for the WHERE clause.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Section type filter value.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Reruns on changes to any of the five tables.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Each run re-reads and re-sorts all child units.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Runs the parent-filtered, descending query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Sized to the combined row count.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Youngest rows come first in the loop.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Identifies each person's child unit.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Per-row stake flag from the child unit.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // Per-individual head flag.
            _tmpIsHead = _tmp_1 != 0
            // The household address is nullable.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Status from the person's section row.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Action from the person's section row.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // The month of the matched section.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Null only if all three birth parts are NULL; these rows sort last here.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Built from the parts present.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Same field mapping as the other readers.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Appended youngest first.
            _result.add(_item)
          }
          // A single list for the whole parent unit.
          return _result
        } finally {
          // The cursor is always closed.
          _cursor.close()
        }
      }

      // Statement released on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit reader ordered by household sort name, then householdOrder. Unlike the single-unit
   * household reader it adds no birth-date tie-break, so members with equal householdOrder come
   * back in an order SQLite does not define.
   */
  public override
      fun findAllDisplayBySectionTypeAndParentUnitOrderByHouseholdNameFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Households from all child units are sorted together by h.sortName, so two units' households
    // with similar names can sit next to each other.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.parentUnitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY h.sortName, i.householdOrder
            |    
            """.trimMargin()
    // Pooled statement for this flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Parent unit number.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Section type name.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Household changes trigger a rerun and a re-sort.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Rebuilds the household-ordered list.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Runs the household-ordered parent query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Sized to the row count.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Members of one household appear next to each other.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Child unit of the household.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Stake flag of that unit.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // Head flag of the individual within the household.
            _tmpIsHead = _tmp_1 != 0
            // Shared household address.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Per-section status.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Per-section action.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // Section month for the row.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Partial birth date.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Missing parts remain null.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Same mapping as elsewhere.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Appended in household order.
            _result.add(_item)
          }
          // Emitted as one list.
          return _result
        } finally {
          // Closed in all cases.
          _cursor.close()
        }
      }

      // Statement released on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit reader ordered by the stored section month, then sectionOrder, then sort name.
   * Each child unit has its own sections, so people from different units in the same month are
   * interleaved by position: position 1 of every unit's section for that month comes before any
   * position 2.
   */
  public override
      fun findAllDisplayBySectionTypeAndParentUnitOrderByInterviewFlow(unitNumber: Long,
      sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>> {
    // Sorts on aIS.month and aIP.sectionOrder first, the same keys as the single-unit interview
    // reader.
    val _sql: String = """
            |
            |        SELECT 
            |            
            |           u.unitNumber,
            |           u.name AS unitName,
            |           u.isStakeUnit,
            |           i.uuid AS uuid,
            |           i.householdUuid,
            |           i.individualId,
            |           i.preferredName,
            |           i.displayName,
            |           h.familyName,
            |           i.head,
            |           i.birthYear,
            |           i.birthMonth,
            |           i.birthDay,
            |           h.address,
            |           h.lat,
            |           h.lng,
            |           aIP.status,
            |           aIP.action,
            |           aIS.month AS sectionMonth
            |        
            |        FROM individual i
            |                 JOIN household h on i.householdUuid = h.uuid
            |                 JOIN unit u on h.unitNumber = u.unitNumber
            |                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
            |                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
            |        WHERE u.parentUnitNumber = ?
            |          AND aIS.type = ?
            |        ORDER BY aIS.month, aIP.sectionOrder, i.sortName
            |    
            """.trimMargin()
    // Pooled statement for this flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Parent unit number for the WHERE clause.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Section type name for aIS.type.
    _statement.bindString(_argIndex, __ActionInterviewSectionType_enumToString(sectionType))
    // Changes to sections or their rows rerun and re-sort the list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "household", "unit",
        "actionInterviewSection", "actionInterviewPerson"), object : Callable<List<DisplayActionInterviewIndividual>> {
      // Rebuilds the month-ordered list.
      public override fun call(): List<DisplayActionInterviewIndividual> {
        // Runs the interview-ordered parent query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfIsStakeUnit: Int = 2
          val _cursorIndexOfUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfPreferredName: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfFamilyName: Int = 8
          val _cursorIndexOfIsHead: Int = 9
          val _cursorIndexOfBirthYear: Int = 10
          val _cursorIndexOfBirthMonth: Int = 11
          val _cursorIndexOfBirthDay: Int = 12
          val _cursorIndexOfAddress: Int = 13
          val _cursorIndexOfLat: Int = 14
          val _cursorIndexOfLng: Int = 15
          val _cursorIndexOfStatus: Int = 16
          val _cursorIndexOfAction: Int = 17
          val _cursorIndexOfSectionMonth: Int = 18
          // Sized to all matching rows.
          val _result: MutableList<DisplayActionInterviewIndividual> =
              ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount())
          // Rows arrive grouped by month.
          while (_cursor.moveToNext()) {
            val _item: DisplayActionInterviewIndividual
            val _tmpUnitNumber: Long
            // Which child unit the row belongs to.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Stake flag of that unit.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIsHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
            // Individual head flag.
            _tmpIsHead = _tmp_1 != 0
            // Household address, possibly null.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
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
            // Section-specific status.
            val _tmpStatus: ActionInterviewMemberStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ActionInterviewMemberStatus_stringToEnum(_tmp_2)
            }
            // Section-specific action.
            val _tmpAction: ActionInterviewMemberAction?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfAction)
              _tmpAction = __ActionInterviewMemberAction_stringToEnum(_tmp_3)
            }
            // The month shown is the value this list is sorted by.
            val _tmpSectionMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSectionMonth)
            }
            _tmpSectionMonth = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            // Partial birth date rule.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              // Built from the present parts.
              _tmpBirthDate = MemberPartialDateImpl(year = _tmpYear, month = _tmpMonth, day = _tmpDay)
            }
            // Same field mapping as the other readers.
            _item = DisplayActionInterviewIndividual(unitNumber = _tmpUnitNumber, unitName =
                _tmpUnitName, isStakeUnit = _tmpIsStakeUnit, uuid = _tmpUuid, householdUuid =
                _tmpHouseholdUuid, individualId = _tmpIndividualId, preferredName =
                _tmpPreferredName, displayName = _tmpDisplayName, familyName = _tmpFamilyName,
                head = _tmpIsHead, birthDate = _tmpBirthDate, address = _tmpAddress, lat =
                _tmpLat, lng = _tmpLng, status = _tmpStatus, action = _tmpAction, sectionMonth =
                _tmpSectionMonth)
            // Appended in month and position order.
            _result.add(_item)
          }
          // Emitted as one list.
          return _result
        } finally {
          // The cursor is always closed.
          _cursor.close()
        }
      }

      // Statement released on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Writes the action as its exact constant name. The when has no else branch, so adding a
   * constant to ActionInterviewMemberAction stops this from compiling until a branch is added, and
   * __ActionInterviewMemberAction_stringToEnum needs the same string to read it back.
   */
  private fun __ActionInterviewMemberAction_enumToString(_value: ActionInterviewMemberAction):
      String = when (_value) {
    ActionInterviewMemberAction.BAPTISM -> "BAPTISM"
    ActionInterviewMemberAction.DEACON_ORDINATION -> "DEACON_ORDINATION"
    ActionInterviewMemberAction.TEACHER_ORDINATION -> "TEACHER_ORDINATION"
    ActionInterviewMemberAction.PRIEST_ORDINATION -> "PRIEST_ORDINATION"
    ActionInterviewMemberAction.MISSION -> "MISSION"
    ActionInterviewMemberAction.ANNUAL_INTERVIEW -> "ANNUAL_INTERVIEW"
    ActionInterviewMemberAction.SEMIANNUAL_INTERVIEW -> "SEMIANNUAL_INTERVIEW"
  }

  /**
   * Writes the status as its exact constant name. Like the action writer it has no else branch,
   * and __ActionInterviewMemberStatus_stringToEnum must recognise every string it produces.
   */
  private fun __ActionInterviewMemberStatus_enumToString(_value: ActionInterviewMemberStatus):
      String = when (_value) {
    ActionInterviewMemberStatus.NOT_ACCOUNTABLE -> "NOT_ACCOUNTABLE"
    ActionInterviewMemberStatus.MEMBER -> "MEMBER"
    ActionInterviewMemberStatus.UNBAPTIZED -> "UNBAPTIZED"
    ActionInterviewMemberStatus.UNORDAINED -> "UNORDAINED"
    ActionInterviewMemberStatus.DEACON -> "DEACON"
    ActionInterviewMemberStatus.TEACHER -> "TEACHER"
    ActionInterviewMemberStatus.PRIEST -> "PRIEST"
    ActionInterviewMemberStatus.ELDER -> "ELDER"
    ActionInterviewMemberStatus.HIGH_PRIEST -> "HIGH_PRIEST"
  }

  /**
   * Used only to bind the section type filter in the readers. None of them selects aIS.type, so
   * this class has no reverse mapper for it.
   */
  private fun __ActionInterviewSectionType_enumToString(_value: ActionInterviewSectionType):
      String = when (_value) {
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

  /**
   * Turns stored status text back into the enum. Matching is exact and case-sensitive, so any
   * other text, e.g. Elder in mixed case, throws IllegalArgumentException with the value in the
   * message.
   */
  private fun __ActionInterviewMemberStatus_stringToEnum(_value: String): ActionInterviewMemberStatus
      = when (_value) {
    "NOT_ACCOUNTABLE" -> ActionInterviewMemberStatus.NOT_ACCOUNTABLE
    "MEMBER" -> ActionInterviewMemberStatus.MEMBER
    "UNBAPTIZED" -> ActionInterviewMemberStatus.UNBAPTIZED
    "UNORDAINED" -> ActionInterviewMemberStatus.UNORDAINED
    "DEACON" -> ActionInterviewMemberStatus.DEACON
    "TEACHER" -> ActionInterviewMemberStatus.TEACHER
    "PRIEST" -> ActionInterviewMemberStatus.PRIEST
    "ELDER" -> ActionInterviewMemberStatus.ELDER
    "HIGH_PRIEST" -> ActionInterviewMemberStatus.HIGH_PRIEST
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Turns stored action text back into the enum. Every constant survives a write and a read
   * unchanged, e.g. ANNUAL_INTERVIEW is stored as that text and read back as the same constant;
   * any other text throws.
   */
  private fun __ActionInterviewMemberAction_stringToEnum(_value: String): ActionInterviewMemberAction
      = when (_value) {
    "BAPTISM" -> ActionInterviewMemberAction.BAPTISM
    "DEACON_ORDINATION" -> ActionInterviewMemberAction.DEACON_ORDINATION
    "TEACHER_ORDINATION" -> ActionInterviewMemberAction.TEACHER_ORDINATION
    "PRIEST_ORDINATION" -> ActionInterviewMemberAction.PRIEST_ORDINATION
    "MISSION" -> ActionInterviewMemberAction.MISSION
    "ANNUAL_INTERVIEW" -> ActionInterviewMemberAction.ANNUAL_INTERVIEW
    "SEMIANNUAL_INTERVIEW" -> ActionInterviewMemberAction.SEMIANNUAL_INTERVIEW
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports that nothing has to be registered from outside for this class; the only converter it
   * uses is the DateTimeConverters instance held in a field.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
