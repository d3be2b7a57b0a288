/*
 * Stores and reads the rows that link individual members to action-interview sections, on top of a
 * Room database. Two insert methods write ActionInterviewPerson entities through one shared
 * insertion adapter inside an explicit transaction, so a batch is written completely or not at
 * all. Seven read methods each return a Flow that runs one five-table inner join, binds a unit
 * number and a section type, and maps every cursor row into a DisplayActionInterviewIndividual.
 * Each flow runs its query again whenever any of those five tables changes. The read methods share
 * the same SELECT list and row mapping, and differ only in whether they match the unit itself or
 * its child units, and in their ORDER BY clause.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewperson;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Implements ActionInterviewPersonDao against the RoomDatabase given to the constructor. Every
 * method reaches the database only through __db. The query methods share the dateTimeConverters
 * field and the MemberEnumConverters singleton.
 */
public final class ActionInterviewPersonDao_Impl implements ActionInterviewPersonDao {
  /**
   * One converter instance shared by every row mapper in this class. Each flow calls it to turn
   * the stored sectionMonth text into a YearMonth, once per row on every run.
   */
  private final DateTimeConverters dateTimeConverters = new DateTimeConverters();

  /**
   * Database handle kept from construction. The inserts use it to open transactions, and the flows
   * use it to run queries and to watch tables for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by both insert methods. It owns the INSERT
   * statement below and fills that statement from each entity through bind.
   */
  private final EntityInsertionAdapter<ActionInterviewPerson> __insertionAdapterOfActionInterviewPerson;

  /**
   * Keeps the database and builds the insertion adapter. No query or write runs here.
   */
  public ActionInterviewPersonDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionInterviewPerson = new EntityInsertionAdapter<ActionInterviewPerson>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a new row clashes with an existing row on a primary-key or
        // unique constraint, SQLite deletes the old row and writes the new one instead of failing.
        // Writing an entity whose key already exists therefore overwrites its action, status and
        // sectionOrder. The five placeholders are filled by position in bind below, so the column
        // list and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `actionInterviewPerson` (`sectionId`,`uuid`,`action`,`status`,`sectionOrder`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActionInterviewPerson entity) {
        // Bind positions are 1-based and follow the column list: 1 sectionId, 2 uuid, 3 action, 4
        // status, 5 sectionOrder. Each string field is checked for null first, because bindString
        // rejects null. A null field is written as SQL NULL, and the table's own constraints then
        // accept or reject it.
        if (entity.getSectionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        if (entity.getAction() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAction());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // sectionOrder is bound as a whole number with no null check. The queries that sort by
        // section month use it as the ordering key within one month.
        statement.bindLong(5, entity.getSectionOrder());
      }
    };
  }

  @Override
  public Object insert(final ActionInterviewPerson[] entity,
      final Continuation<? super Unit> $completion) {
    // Runs the write as a suspend call. With inTransaction set to true, CoroutinesRoom.execute
    // moves the callable onto Room's transaction dispatcher and resumes $completion with Unit when
    // it finishes. If the database is already inside a transaction on this thread, the callable
    // runs at once instead. The Object return follows Kotlin's suspend convention: it carries
    // either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction wraps every element of the array. If any row fails, for
        // instance on a constraint, the exception skips setTransactionSuccessful, and
        // endTransaction rolls back the rows already written in this call.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per array element, in array order.
          // An empty array writes nothing and commits an empty transaction.
          __insertionAdapterOfActionInterviewPerson.insert(entity);
          // Marks the transaction for commit. This must come after the insert and before
          // endTransaction; if the mark is missing, endTransaction discards the work.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction is always closed. It commits when marked successful
          // and rolls back otherwise, and any exception from the insert still propagates to the
          // suspended caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ActionInterviewPerson> entities,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as insert, taking a List instead of an array. The adapter walks
    // the list in order. Under INSERT OR REPLACE, if two elements share a key, the later one
    // replaces the earlier one. For example, [A(status "x"), A(status "y")] leaves one row with
    // status "y".
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list causes no statement to execute; the transaction still opens and commits.
          __insertionAdapterOfActionInterviewPerson.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndUnitFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // All joins are inner joins. A row appears only when the individual has a household, that
    // household's unit exists, the unit has a section, and an actionInterviewPerson row links the
    // individual's uuid to that section's id. Sections are found through the household's unit
    // number, so a person row pointing at another unit's section is dropped. One individual linked
    // to three sections of the requested type produces three rows. Results are ordered by the
    // stored section month text, then by sectionOrder within each month.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.unitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY aIS.month, aIP.sectionOrder\n"
            + "    ";
    // Takes a pooled query object with two argument slots. It goes back to the pool in the
    // finalize below, not after the first run, because the flow runs this same bound statement
    // again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is compared with u.unitNumber, so only households attached directly to this unit
    // are returned. Units beneath it are not included.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // Argument 2 is the section type turned into its stored text by the enum converter. If that
    // text is null it is bound as NULL. Because aIS.type = NULL is never true in SQL, the flow
    // would then emit only empty lists.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // createFlow with inTransaction false watches the five joined tables. Whenever Room reports a
    // change to any of them, the callable runs again and the flow emits a newly built list. The
    // query does not run when this method returns; it runs once collection starts.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // maybeCopy is false, so the cursor is read directly rather than first copied into memory.
        // No cancellation signal is passed, so a run cannot be cancelled partway through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so these
          // strings must stay in step with the column names and AS aliases in the query.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // The list is sized to the cursor's row count, so it does not need to grow while
          // filling. Zero rows give an empty list, which is still emitted.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // unitNumber is read as a long with no null check. It took part in the equality join
            // with h.unitNumber, and NULL never satisfies such a join, so the column is not NULL
            // here.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java null
            // field in the mapped object.
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            // Booleans are stored as integers and decoded by comparison with zero: 0 gives false,
            // and any other value, 1 or -1 alike, gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            // uuid is read without a null check. It matched aIP.uuid in the join, so it cannot be
            // NULL in a returned row.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            // householdUuid is read without a null check for the same reason: it matched h.uuid in
            // the join.
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            // individualId and displayName, just below, are read without null checks. Unlike the
            // join keys, they play no part in the join conditions.
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            // head is decoded like isStakeUnit: nonzero means true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            // Coordinates are read into boxed Doubles, so a missing latitude or longitude stays
            // null rather than becoming 0.0, which is a valid coordinate.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            // Both the individual and the household have phone and email columns with the same
            // names. The individualPhone, individualEmail, householdPhone and householdEmail
            // aliases keep the two apart, and the mapper finds them only by those aliases.
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            // status and action come from the actionInterviewPerson row of the matched section.
            // Each is nullable and passed on unchanged.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // The section month arrives as text and is parsed by the shared converter. When the
            // column is NULL the converter receives null, and its result for null becomes the
            // field value.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // A PartialDate is built when at least one of year, month and day is present, with the
            // missing parts left null. The birth date is null only when all three are NULL. For
            // example, year 1985 with month and day NULL gives PartialDate(1985, null, null).
            // Month 4 and day 12 with no year gives PartialDate(null, 4, 12).
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // Constructor arguments are positional. The birth date goes between head and address,
            // not where the birth columns sit in the SELECT. Any change to the
            // DisplayActionInterviewIndividual constructor must be mirrored here in the same
            // order.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a column lookup or
          // conversion throws. The exception then reaches the flow's collector.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing returns the two-slot query object to Room's pool. It happens only when this
        // callable is garbage-collected, because until then the flow may need the bound statement
        // for its next run.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByDefaultFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Same join and columns as findAllDisplayBySectionTypeAndUnitFlow, but the filter is on
    // u.parentUnitNumber. The number passed in is treated as a parent, and rows come from every
    // unit whose parentUnitNumber equals it. Households attached directly to the parent are left
    // out unless that unit lists itself as its own parent. Ordering is by section month, then
    // sectionOrder, so rows from different child units are interleaved within each month.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY aIS.month, aIP.sectionOrder\n"
            + "    ";
    // A fresh pooled statement for this flow. Each call to this method acquires its own, so two
    // collectors of two separate calls do not share bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The given number is matched against parentUnitNumber. For example, with units 101 and 102
    // both having parent 100, passing 100 returns people from 101 and 102, and passing 101 returns
    // only people from units whose parent is 101.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // As in the other queries, a section type that converts to null is bound as NULL and matches
    // no section.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The unit table is among the watched tables. Editing a child unit's name or stake flag
    // therefore makes the flow run again, even if no person or section row changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // Each invalidation runs a full query and a full remap. Nothing is reused between
        // emissions apart from the bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by alias on each run. Adding a SELECT column does not shift
          // these lookups, but renaming an alias without updating its name here makes the run
          // throw.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // Every emission is a new list instance, built from scratch on each run.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // This is the child unit's number from u.unitNumber, not the parent number passed in.
            // Callers can use it to tell apart people from different child units.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            // isStakeUnit also belongs to the child unit of each row, so it can differ between
            // rows of one emission.
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            // householdUuid is read as non-null; its equality join with h.uuid guarantees a value.
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // head comes from the individual row, not from the household, even though it is read
            // alongside household columns.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // Each row's month is parsed on its own, so several rows from the same section hold
            // separately parsed but equal YearMonth values.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // A birth date exists when any one of its three parts is stored; only all three NULL
            // gives a null date.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // Same positional constructor call as the other mappers. The birth date must stay
            // between head and address.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path; an exception during mapping ends this run and
          // passes to the collector.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once the flow's callable is collected, not after each
        // emission.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Orders by birth year, month and day, all ascending. SQLite sorts NULL before any number when
    // ascending, so people with no birth year come first, and within one year a missing month
    // comes before January. For example, (null,null,null), (1990,null,null), (1990,5,2),
    // (1990,11,30), (1991,1,1). Rows with identical birth parts have no further sort key, so their
    // relative order is not fixed and may change between emissions.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY i.birthYear, i.birthMonth, i.birthDay\n"
            + "    ";
    // Binds two arguments, as in the other parent-unit queries: the parent number first, then the
    // section type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Compared with u.parentUnitNumber, so people are drawn from the child units of this number.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The enum converter is a singleton, so every query in this class encodes section types the
    // same way as the stored aIS.type values it compares against.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Sorting happens in SQL. The list the flow emits already follows the birth-date order, and
    // the mapper keeps cursor order when filling it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // The cursor is read in the order the ORDER BY produced; the loop below appends rows one
        // by one, so no sorting happens in Java.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          // The birth columns are located here but read last, inside the PartialDate block.
          // Reading by stored index makes the order of reads free.
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // Sized by getCount. An empty result still gives a list, so collectors never receive
          // null.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // The child unit's number is read as a long; the unit join ensures it is present.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // Same nonzero rule as isStakeUnit.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            // Missing coordinates remain null; callers can check for null to detect a household
            // without a location.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // sectionMonth is decoded even though this query does not sort by it. Each row still
            // carries the month of the section it came from.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // The same three birth columns that drive the ORDER BY feed the PartialDate, so the
            // emitted dates show the same ordering the SQL applied.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                // Each birth part is read as an int only after its own null check, so a missing
                // day does not turn into day 0.
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              // The three boxed parts pass straight to PartialDate; how it handles partial values
              // is up to that class.
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // The mapped object does not carry the sort keys separately; the birth date is
            // available only as the combined PartialDate.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, whether mapping finished or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released when the callable object is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByNameFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Orders by i.sortName only. That column is used for sorting but not selected, so the mapped
    // object holds displayName and preferredName but not the key it was sorted by. Rows sharing a
    // sortName, including one person listed under several sections, have no defined relative
    // order.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY i.sortName\n"
            + "    ";
    // Two argument slots again: the parent unit number and the encoded section type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parent-unit match: people from all child units are mixed into a single name-ordered list.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // A null encoding leads to a NULL bind and an empty result, as in the other queries.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Changes to individual rows, including their sortName, trigger a new emission, because the
    // individual table is among those watched.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // The query runs on each emission, with the arguments bound once above and kept for every
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Aliases such as unitName and sectionMonth must match the AS clauses in the SQL string
          // above.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // The capacity hint equals the row count; rows are added in sortName order as the cursor
          // yields them.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // This is the child unit of the row, so names from several units can alternate in the
            // list.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            // uuid is non-null through its join with aIP.uuid. One person can still appear once
            // per linked section, each time with the same uuid.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            // preferredName may be null, unlike displayName just below, which is read with no null
            // check.
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // Nonzero means true, zero means false.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // A row's month reflects its own section; with sorting by name, months for one person
            // can appear in any order.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // Builds the birth date only when some part exists, the same rule as in the other
            // queries.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // Same argument order as elsewhere; the birth date argument follows head.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even on failure.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool after the flow's callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateAndNameFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Birth date ascending with sortName as the last key. Two people born on the same day are then
    // ordered by name. People with no birth data at all sort first, because NULLs lead in
    // ascending order, and are ordered by name among themselves. Example: (null,null,null) "Baker"
    // before (null,null,null) "Cole", then (1980,2,3) "Adams" before (1980,2,3) "Young".
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY i.birthYear, i.birthMonth, i.birthDay, i.sortName\n"
            + "    ";
    // Pooled statement with two slots, kept for the life of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parent unit number; rows come from its child units.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The section type is stored as converted text, and the comparison in the WHERE clause is
    // against that text.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // All five joined tables are watched, so a change to a birth part or a sortName re-sorts the
    // emitted list on the next run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // Reads straight from the query, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by alias once per run; a missing alias throws before any row is mapped.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // The list follows the two-level ordering the SQL produced.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // The child unit's number for this row.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            // Stake flag decoded by comparison with zero.
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // The head flag comes from the individual, decoded the same way.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              // A stored latitude becomes a Double; NULL stays null.
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // Converts the stored month text through the shared converter, even though this query
            // sorts by birth date and name rather than month.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // The birth date is null only when year, month and day are all NULL.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // The positional argument list must match the constructor exactly.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled statement when the flow's callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateDescAndNameFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Each birth part is sorted in descending order, so the latest birth years come first. Under
    // DESC, SQLite puts NULLs last, so people with no birth year end the list, ordered by sortName
    // among themselves. A known year with a missing month sorts after every month of that year.
    // Example: (2001,3,5), (2001,3,1), (2001,null,null), (1999,12,31), (null,null,null).
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY i.birthYear DESC, i.birthMonth DESC, i.birthDay DESC, i.sortName\n"
            + "    ";
    // Two slots: parent unit number, then section type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The given number is matched against u.parentUnitNumber.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // A null encoding binds NULL and yields only empty lists.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The flow re-runs the descending query on any change to the watched tables.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // The cursor yields rows already in descending birth order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Alias lookups run once per run, before the loop.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // The list is filled in cursor order, so the descending order is kept.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // The row's own child unit number.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            // Nonzero means true.
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            // displayName is read with no null check.
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // Nonzero means true.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // The month text is converted the same way as in every other query.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // The same any-part-present rule decides whether a birth date is built.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              // The parts are stored as given; the descending order comes from SQL, not from
              // PartialDate.
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // The positional argument list must match the constructor.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the flow's callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DisplayActionInterviewIndividual>> findAllDisplayBySectionTypeAndParentUnitOrderByHouseholdNameFlow(
      final long unitNumber, final ActionInterviewSectionType sectionType) {
    // Groups people by household. Households are ordered by h.sortName, and members of one
    // household by i.householdOrder, so each household's members stay together. Neither sort
    // column is selected. Two households with the same sortName can have their members
    // interleaved, because householdOrder is the only key after it. A member linked to several
    // sections appears once per section, next to the other members of the household.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            \n"
            + "           u.unitNumber,\n"
            + "           u.name AS unitName,\n"
            + "           u.isStakeUnit,\n"
            + "           i.uuid AS uuid,\n"
            + "           i.householdUuid,\n"
            + "           i.individualId,\n"
            + "           i.preferredName,\n"
            + "           i.displayName,\n"
            + "           h.familyName,\n"
            + "           i.head,\n"
            + "           i.birthYear,\n"
            + "           i.birthMonth,\n"
            + "           i.birthDay,\n"
            + "           h.address,\n"
            + "           h.lat,\n"
            + "           h.lng,\n"
            + "           i.phone AS individualPhone,\n"
            + "           i.email AS individualEmail,\n"
            + "           h.phone AS householdPhone,\n"
            + "           h.email AS householdEmail,\n"
            + "           aIP.status,\n"
            + "           aIP.action,\n"
            + "           aIS.month AS sectionMonth\n"
            + "        \n"
            + "        FROM individual i\n"
            + "                 JOIN household h on i.householdUuid = h.uuid\n"
            + "                 JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber\n"
            + "                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id\n"
            + "        WHERE u.parentUnitNumber = ?\n"
            + "          AND aIS.type = ?\n"
            + "        ORDER BY h.sortName, i.householdOrder\n"
            + "    ";
    // Two argument slots, as in every query here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parent unit number; households of all its child units are listed.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The section type is encoded as text; a null encoding matches nothing.
    final String _tmp = MemberEnumConverters.INSTANCE.fromActionInterviewSectionTypeToString(sectionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The household table is watched, so renaming a household, which may change its sortName,
    // re-orders the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","actionInterviewSection","actionInterviewPerson"}, new Callable<List<DisplayActionInterviewIndividual>>() {
      @Override
      public List<DisplayActionInterviewIndividual> call() throws Exception {
        // The cursor arrives already grouped by household.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, by alias.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIsStakeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isStakeUnit");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSectionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionMonth");
          // The list keeps the household grouping the SQL produced.
          final List<DisplayActionInterviewIndividual> _result = new ArrayList<DisplayActionInterviewIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayActionInterviewIndividual _item;
            final long _tmpUnitNumber;
            // The child unit number of each row; members of one household share it, since the unit
            // is found through the household.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final boolean _tmpIsStakeUnit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStakeUnit);
            _tmpIsStakeUnit = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            // Consecutive rows share this value while they belong to the same household, which
            // lets callers detect household boundaries.
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              // familyName comes from the household and may be null; it is the same for every
              // member of a household.
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final boolean _tmpHead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHead);
            // Nonzero means true.
            _tmpHead = _tmp_2 != 0;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              // The household address repeats on every member row of that household.
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              // Household coordinates repeat per member; NULL stays null.
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            if (_cursor.isNull(_cursorIndexOfIndividualPhone)) {
              _tmpIndividualPhone = null;
            } else {
              _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            }
            final String _tmpIndividualEmail;
            if (_cursor.isNull(_cursorIndexOfIndividualEmail)) {
              _tmpIndividualEmail = null;
            } else {
              _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              // householdPhone and householdEmail also repeat per member, while the individual
              // contact columns can differ.
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final YearMonth _tmpSectionMonth;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionMonth)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionMonth);
            }
            // The section month is converted per row, as in the other queries.
            _tmpSectionMonth = dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final PartialDate _tmpPartialBirthDate;
            // The birth date is built whenever any part is present.
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              final Integer _tmpBirthYear;
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null;
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
              }
              final Integer _tmpBirthMonth;
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null;
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
              }
              final Integer _tmpBirthDay;
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null;
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
              }
              _tmpPartialBirthDate = new PartialDate(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay);
            } else {
              _tmpPartialBirthDate = null;
            }
            // The positional argument list matches the other mappers.
            _item = new DisplayActionInterviewIndividual(_tmpUnitNumber,_tmpUnitName,_tmpIsStakeUnit,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpFamilyName,_tmpHead,_tmpPartialBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpStatus,_tmpAction,_tmpSectionMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool after the flow's callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Tells Room that this DAO needs no type-converter instances supplied from outside. The date
   * converter is created here and the enum converter is a singleton referenced directly, so the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
