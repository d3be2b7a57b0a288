/*
 * Implements MinisteringAssignmentDao against a Room database, storing rows of the
 * ministeringAssignment table and reading display rows that join those assignments with the
 * household, individual, ministeringCompanion, ministeringDistrict and personal assignment tables.
 * Each suspend method wraps its work in a Callable and passes it to CoroutinesRoom.execute, which
 * resumes the given continuation with the callable's result; the two Flow methods pass their
 * Callable to CoroutinesRoom.createFlow, which reruns it when a listed table changes. The three
 * write methods run inside an explicit transaction, while reads run outside one. Each read binds
 * its arguments into a pooled RoomSQLiteQuery, maps every cursor row by column name into a data
 * object, and closes the cursor. One-shot reads then release the query, while flows keep it until
 * their callable is finalized.
 */
package org.valnoria.ldstools.model.db.member.ministeringassignment;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.PrivacyLevel;
import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.data.ministering.AssignedMinister;
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold;
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual;
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType;
import org.valnoria.ldstools.model.data.ministering.MinisteringType;
import org.valnoria.ldstools.model.data.ministering.Ministers;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Marks the final class that backs every MinisteringAssignmentDao call. Unchecked and deprecation
 * warnings are silenced for the whole class because it relies on raw Room helper APIs. No state
 * other than the three final fields is kept, so one instance can be shared across coroutines as
 * long as the RoomDatabase itself is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MinisteringAssignmentDao_Impl implements MinisteringAssignmentDao {
  // The database that every statement, cursor query and transaction in this class runs against. It
  // is set once in the constructor and shared by the insertion adapter, the delete statement and
  // all read callables.
  private final RoomDatabase __db;

  // Reusable insert helper for MinisteringAssignment rows. It holds one compiled INSERT OR REPLACE
  // statement and binds each entity's four columns in turn, so both insert and insertAll write
  // rows the same way.
  private final EntityInsertionAdapter<MinisteringAssignment> __insertionAdapterOfMinisteringAssignment;

  // Shared compiled DELETE for orphaned assignments. It is acquired and released around each run
  // of deleteAllOrphanedAssignments, so the SQL is compiled once and reused rather than rebuilt
  // per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrphanedAssignments;

  // Builds the insertion adapter and the orphan-delete statement against the given database.
  // Neither touches the database here; each compiles its SQL lazily the first time it is acquired,
  // so constructing the DAO is cheap and can happen before the database is opened.
  public MinisteringAssignmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter supplying the insert SQL and the per-entity binding. Room calls bind once
    // for each entity passed to insert, reusing the same compiled statement.
    this.__insertionAdapterOfMinisteringAssignment = new EntityInsertionAdapter<MinisteringAssignment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides with an existing row on a unique or primary key
        // delete the old row and write the new one, so re-importing the same assignment overwrites
        // it instead of failing. The column order here fixes the placeholder indexes 1 to 4 used
        // in bind.
        return "INSERT OR REPLACE INTO `ministeringAssignment` (`companionshipUuid`,`assignmentUuid`,`assignmentType`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MinisteringAssignment value) {
        // SQLite placeholders must be bound explicitly as NULL. A null companionship or assignment
        // UUID is written as a NULL column, not as an empty string, so later joins on that column
        // will not match it.
        if (value.getCompanionshipUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionshipUuid());
        }
        if (value.getAssignmentUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignmentUuid());
        }
        // The enum is stored as a string produced by MemberEnumConverters. If the converter
        // returns null, for example for a null enum, the column is bound as NULL. Reads turn the
        // string back through the matching fromStringTo... converter, so both directions must stay
        // in step.
        final String _tmp = MemberEnumConverters.INSTANCE.fromMinisteringAssignmentTypeToString(value.getAssignmentType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Same string mapping for the ministering type, bound to the fourth placeholder. Changing
        // the converter's output text would leave existing rows unreadable by the reverse
        // conversion used in the AssignedMinister queries.
        final String _tmp_1 = MemberEnumConverters.INSTANCE.fromMinisteringTypeToString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    // Wraps the orphan cleanup in a SharedSQLiteStatement so that concurrent callers either reuse
    // the single compiled statement or get a fresh one while it is in use.
    this.__preparedStmtOfDeleteAllOrphanedAssignments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every assignment whose companionshipUuid appears in no ministeringCompanion row.
        // Example: companions exist for companionships A and B, and assignments point at A, B and
        // C, so only the C rows go. Because NOT IN is used, if any companion row had a NULL
        // companionshipUuid the subquery would contain NULL and no row would be deleted.
        final String _query = "DELETE FROM ministeringAssignment WHERE companionshipUuid NOT IN (SELECT DISTINCT companionshipUuid FROM ministeringCompanion)";
        return _query;
      }
    };
  }

  // Suspend insert of an array of assignments. The Object return carries either the result or
  // Kotlin's suspension marker, and the continuation is resumed with Unit once every row is
  // written. An empty array still opens and commits a transaction but writes nothing.
  @Override
  public Object insert(final MinisteringAssignment[] assignment,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that this callable writes inside a transaction, so it is
    // run on Room's transaction dispatcher rather than the plain query path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows go in one transaction, so a failure on any entity rolls back the whole batch
        // instead of leaving some of it written.
        __db.beginTransaction();
        try {
          // Binds and executes the shared INSERT OR REPLACE once for each element, in array order.
          // Later duplicates in the same array replace earlier ones under the conflict rule.
          __insertionAdapterOfMinisteringAssignment.insert(assignment);
          // Marks the transaction as successful only after every insert returned. If an exception
          // escapes first, the flag stays unset and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally runs on success and on failure. It commits only if
          // setTransactionSuccessful was reached, otherwise it rolls back, and either way it
          // releases the transaction for other writers.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insert with identical semantics: one transaction, replace on conflict, Unit on
  // success, and rollback of the whole list if any row fails. An empty list commits an empty
  // transaction.
  @Override
  public Object insertAll(final List<MinisteringAssignment> assignments,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter iterates the list and reuses one compiled statement for every element, so
          // large lists avoid recompiling the SQL for each row.
          __insertionAdapterOfMinisteringAssignment.insert(assignments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend cleanup that deletes orphaned assignments and resumes the continuation with the number
  // of rows removed, for example 3 if three assignments referenced companionships with no
  // companions left.
  @Override
  public Object deleteAllOrphanedAssignments(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins so that the finally block can
        // return it to the shared slot whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrphanedAssignments.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows the DELETE changed. Zero is a normal result,
          // meaning no orphans were found.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and always runs, so the shared statement is not
          // left marked as in use after an exception, which would force later calls to compile
          // fresh copies.
          __preparedStmtOfDeleteAllOrphanedAssignments.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspend read of every household in the given unit that has at least one ministeringAssignment
  // pointing at it, sorted by the household sortName. One row is produced per assignment, so a
  // household assigned to two companionships appears twice, each with its own
  // ministersCompanionshipUuid. Assignments whose UUID matches no household are dropped by the
  // inner join.
  @Override
  public Object findAssignedHouseholdsByUnitNumber(final long unitNumber,
      final Continuation<? super List<DisplayMinisteringHousehold>> continuation) {
    // The inner JOIN keeps only assignments whose assignmentUuid equals a household uuid;
    // assignments to individuals fall out here. companionshipUuid is aliased to
    // ministersCompanionshipUuid because the row mapper looks columns up by that exact name.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               h.uuid,\n"
            + "               h.displayName,\n"
            + "               h.sortName,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               h.phone,\n"
            + "               h.email,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN household h ON mA.assignmentUuid = h.uuid\n"
            + "        WHERE h.unitNumber = ?\n"
            + "        ORDER BY h.sortName\n"
            + "        ";
    // Takes a pooled query object sized for one argument. It must be released after the cursor is
    // done, which the finally block in the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is the unit number in the WHERE clause. A unit with no assigned
    // households yields an empty list, not null.
    _statement.bindLong(_argIndex, unitNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without opening a transaction. The callable builds the whole
    // list before the continuation is resumed, so callers never see a partly filled list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringHousehold>>() {
      @Override
      public List<DisplayMinisteringHousehold> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query by the names or aliases in the SELECT.
          // getColumnIndexOrThrow fails fast if a SQL alias is renamed without updating the
          // matching name here.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          // The list is presized to the cursor's row count, so adding each mapped row does not
          // grow the backing array.
          final List<DisplayMinisteringHousehold> _result = new ArrayList<DisplayMinisteringHousehold>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringHousehold _item;
            final long _tmpUnitNumber;
            // unitNumber is read as a primitive long, so a NULL in that column would come back as
            // 0 rather than null. The WHERE clause on unitNumber keeps NULLs out of this query's
            // result in practice.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            // Latitude and longitude are nullable Doubles. isNull is checked first because
            // getDouble would turn a missing coordinate into 0.0, which is a real location on the
            // map.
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
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            // The privacy level is stored as text and turned back into a PrivacyLevel through
            // MemberEnumConverters, the counterpart of the string written on insert.
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
            // Constructor arguments follow the DisplayMinisteringHousehold parameter order, not
            // the SELECT order, so adding a column means updating both the SQL alias and this
            // argument list.
            _item = new DisplayMinisteringHousehold(_tmpUnitNumber,_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpAddress,_tmpLat,_tmpLng,_tmpPhone,_tmpEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so an exception while
          // mapping a row still frees both. Releasing before closing could hand the query to
          // another caller while this cursor still used it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same as findAssignedHouseholdsByUnitNumber but also keeps only households whose displayName
  // matches the filter pattern with SQL LIKE. The result is still one row per assignment, ordered
  // by sortName.
  @Override
  public Object findAssignedHouseholdsByUnitNumberAndFilter(final long unitNumber,
      final String filter,
      final Continuation<? super List<DisplayMinisteringHousehold>> continuation) {
    // The filter is used as the LIKE pattern without adding wildcards here, so the caller must
    // supply them. For example "%sm%" matches "Smith Family", while "sm" matches only a
    // displayName exactly equal to "sm" ignoring case. SQLite's default LIKE folds case only for
    // ASCII letters.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               h.uuid,\n"
            + "               h.displayName,\n"
            + "               h.sortName,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               h.phone,\n"
            + "               h.email,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN household h ON mA.assignmentUuid = h.uuid\n"
            + "        WHERE h.unitNumber = ?\n"
            + "          AND h.displayName LIKE ?\n"
            + "        ORDER BY h.sortName\n"
            + "        ";
    // Two placeholders, bound in SQL order: the unit number first, then the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // A null filter is bound as NULL, and "displayName LIKE NULL" evaluates to NULL, which WHERE
    // treats as false, so a null filter returns an empty list rather than all households.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringHousehold>>() {
      @Override
      public List<DisplayMinisteringHousehold> call() throws Exception {
        // Row mapping from here on matches the unfiltered household query, so a change to
        // DisplayMinisteringHousehold must be made in both and in
        // findAssignedHouseholdsByCompanionshipUuid.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          final List<DisplayMinisteringHousehold> _result = new ArrayList<DisplayMinisteringHousehold>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringHousehold _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
            _item = new DisplayMinisteringHousehold(_tmpUnitNumber,_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpAddress,_tmpLat,_tmpLng,_tmpPhone,_tmpEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend read of every individual in the given unit who is the target of a
  // ministeringAssignment, with the individual's own contact details alongside the household's
  // address, coordinates, phone, email and privacy, ordered by the individual's sortName. Each
  // assignment gives its own row, so an individual assigned to two companionships appears twice.
  @Override
  public Object findAssignedIndividualsByUnitNumber(final long unitNumber,
      final Continuation<? super List<DisplayMinisteringIndividual>> continuation) {
    // Two inner joins apply: the assignment must match an individual, and that individual must
    // belong to a household. The unit filter and unitNumber come from the household, not the
    // individual. Phone and email from both tables are aliased apart so the mapper can tell them
    // apart.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               i.uuid,\n"
            + "               i.householdUuid,\n"
            + "               i.individualId,\n"
            + "               i.preferredName,\n"
            + "               i.displayName,\n"
            + "               i.sortName AS sortName,\n"
            + "               i.head,\n"
            + "               i.birthYear,\n"
            + "               i.birthMonth,\n"
            + "               i.birthDay,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               i.phone AS individualPhone,\n"
            + "               i.email AS individualEmail,\n"
            + "               h.phone AS householdPhone,\n"
            + "               h.email AS householdEmail,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN individual i ON mA.assignmentUuid = i.uuid\n"
            + "                 JOIN household h ON i.householdUuid = h.uuid\n"
            + "        WHERE h.unitNumber = ?\n"
            + "        ORDER BY i.sortName\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the household unit number. An individual whose household is missing
    // is excluded by the join even if the assignment exists.
    _statement.bindLong(_argIndex, unitNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringIndividual>>() {
      @Override
      public List<DisplayMinisteringIndividual> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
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
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          final List<DisplayMinisteringIndividual> _result = new ArrayList<DisplayMinisteringIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringIndividual _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            // individualId is read as a primitive long, so a NULL in that column would surface as
            // 0.
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            // The head flag is stored as an integer and treated as true for any non-zero value;
            // for example 1 gives true and 0 gives false.
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            // Birth date parts are read separately as nullable Integers, so an unknown month or
            // day stays null instead of becoming 0.
            final PartialDate _tmpBirthDate;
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
            // A PartialDate is built whenever at least one part is present. Example: year NULL,
            // month 5, day 12 gives PartialDate(null, 5, 12), while all three NULL gives a null
            // birth date rather than an empty PartialDate.
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            // Only the household's masterPrivacy is selected, so every individual row carries the
            // privacy level of its household.
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_1);
            // The eighteen arguments follow the DisplayMinisteringIndividual constructor order.
            // Note that the household phone and email are passed separately from the individual's,
            // so the consumer chooses which to show.
            _item = new DisplayMinisteringIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are freed in finally in this order, as in every one-shot read
          // here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Filtered form of findAssignedIndividualsByUnitNumber: only individuals whose own displayName
  // matches the LIKE pattern are returned, not those whose household name matches. Wildcards must
  // come with the filter, and a null filter yields an empty list.
  @Override
  public Object findAssignedIndividualsByUnitNumberAndFilter(final long unitNumber,
      final String filter,
      final Continuation<? super List<DisplayMinisteringIndividual>> continuation) {
    // Differs from the unfiltered individual query only by the extra "i.displayName LIKE ?"
    // condition; the selected columns, joins and sort order are the same, so the same row mapper
    // applies.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               i.uuid,\n"
            + "               i.householdUuid,\n"
            + "               i.individualId,\n"
            + "               i.preferredName,\n"
            + "               i.displayName,\n"
            + "               i.sortName AS sortName,\n"
            + "               i.head,\n"
            + "               i.birthYear,\n"
            + "               i.birthMonth,\n"
            + "               i.birthDay,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               i.phone AS individualPhone,\n"
            + "               i.email AS individualEmail,\n"
            + "               h.phone AS householdPhone,\n"
            + "               h.email AS householdEmail,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN individual i ON mA.assignmentUuid = i.uuid\n"
            + "                 JOIN household h ON i.householdUuid = h.uuid\n"
            + "        WHERE h.unitNumber = ?\n"
            + "          AND i.displayName LIKE ?\n"
            + "        ORDER BY i.sortName\n"
            + "        ";
    // Placeholders bind in SQL order: unit number first, pattern second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringIndividual>>() {
      @Override
      public List<DisplayMinisteringIndividual> call() throws Exception {
        // The mapping below repeats the individual row mapping exactly, including the PartialDate
        // and nullable coordinate handling, so both must be kept in step with the SELECT aliases.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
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
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          final List<DisplayMinisteringIndividual> _result = new ArrayList<DisplayMinisteringIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringIndividual _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final PartialDate _tmpBirthDate;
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
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_1);
            _item = new DisplayMinisteringIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend read of the people in one companionship: one Ministers row for each
  // ministeringCompanion row with the given companionshipUuid, in no guaranteed order because the
  // SQL has no ORDER BY.
  @Override
  public Object findMinisters(final String companionshipUuid,
      final Continuation<? super List<Ministers>> continuation) {
    // LEFT JOINs keep every companion row even when its individualUuid matches no individual or
    // that individual has no household. In that case the individual and household columns come
    // back NULL rather than the companion being dropped.
    final String _sql = "\n"
            + "        SELECT i.uuid AS individualUuid,\n"
            + "               h.uuid AS householdUuid,\n"
            + "               i.individualId,\n"
            + "               h.unitNumber,\n"
            + "               i.preferredName\n"
            + "        FROM ministeringCompanion mC\n"
            + "                 LEFT JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                 LEFT JOIN household h ON i.householdUuid = h.uuid\n"
            + "        WHERE mC.companionshipUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null companionshipUuid is bound as NULL, and "companionshipUuid = NULL" never matches, so
    // the result is an empty list.
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Ministers>>() {
      @Override
      public List<Ministers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final List<Ministers> _result = new ArrayList<Ministers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ministers _item;
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            // individualId and unitNumber are read as nullable Longs, unlike in the assignment
            // queries, because the LEFT JOINs can leave them NULL; a missing individual gives null
            // here instead of 0.
            final Long _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            }
            final Long _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            }
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            // Every field of Ministers may be null when the companion's individual is absent, so
            // consumers must handle rows with only nulls.
            _item = new Ministers(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpPreferredName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend read of the households assigned to one companionship, drawn both from
  // ministeringAssignment and from personalMinisteringAssignment, merged and sorted by sortName.
  @Override
  public Object findAssignedHouseholdsByCompanionshipUuid(final String companionshipUuid,
      final Continuation<? super List<DisplayMinisteringHousehold>> continuation) {
    // UNION removes rows that are identical across both halves. A household assigned to the
    // companionship in both tables therefore appears once, because the two rows carry the same
    // companionshipUuid and household columns. The ORDER BY applies to the combined result and
    // uses the sortName output column.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               h.uuid,\n"
            + "               h.displayName,\n"
            + "               h.sortName,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               h.phone,\n"
            + "               h.email,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN household h ON mA.assignmentUuid = h.uuid\n"
            + "        WHERE mA.companionshipUuid = ?\n"
            + "        UNION\n"
            + "        SELECT h.unitNumber,\n"
            + "               h.uuid,\n"
            + "               h.displayName,\n"
            + "               h.sortName,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               h.phone,\n"
            + "               h.email,\n"
            + "               pMA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM personalMinisteringAssignment pMA\n"
            + "                 JOIN household h ON pMA.assignmentUuid = h.uuid\n"
            + "        WHERE pMA.companionshipUuid = ?\n"
            + "        ORDER BY sortName\n"
            + "        ";
    // Two placeholders, one per UNION branch, both bound to the same companionshipUuid. A null
    // UUID matches nothing in either branch and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    _argIndex = 2;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringHousehold>>() {
      @Override
      public List<DisplayMinisteringHousehold> call() throws Exception {
        // Row mapping is the same as in the unit-based household queries; since both UNION
        // branches alias their columns identically, one mapper covers rows from either table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          final List<DisplayMinisteringHousehold> _result = new ArrayList<DisplayMinisteringHousehold>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringHousehold _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
            _item = new DisplayMinisteringHousehold(_tmpUnitNumber,_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpAddress,_tmpLat,_tmpLng,_tmpPhone,_tmpEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend read of the individuals assigned to one companionship, from both regular and personal
  // assignments, each joined to its household for address and contact data, merged without
  // duplicates and sorted by the individual sortName.
  @Override
  public Object findAssignedIndividualsByCompanionshipUuid(final String companionshipUuid,
      final Continuation<? super List<DisplayMinisteringIndividual>> continuation) {
    // Both UNION branches must list the same columns in the same order for UNION to line up; only
    // the source table and its alias differ. An individual assigned by both tables to the same
    // companionship collapses into a single row.
    final String _sql = "\n"
            + "        SELECT h.unitNumber,\n"
            + "               i.uuid,\n"
            + "               i.householdUuid,\n"
            + "               i.individualId,\n"
            + "               i.preferredName,\n"
            + "               i.displayName,\n"
            + "               i.sortName AS sortName,\n"
            + "               i.head,\n"
            + "               i.birthYear,\n"
            + "               i.birthMonth,\n"
            + "               i.birthDay,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               i.phone AS individualPhone,\n"
            + "               i.email AS individualEmail,\n"
            + "               h.phone AS householdPhone,\n"
            + "               h.email AS householdEmail,\n"
            + "               mA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM ministeringAssignment mA\n"
            + "                 JOIN individual i ON mA.assignmentUuid = i.uuid\n"
            + "                 JOIN household h ON i.householdUuid = h.uuid\n"
            + "        WHERE mA.companionshipUuid = ?\n"
            + "        UNION\n"
            + "        SELECT h.unitNumber,\n"
            + "               i.uuid,\n"
            + "               i.householdUuid,\n"
            + "               i.individualId,\n"
            + "               i.preferredName,\n"
            + "               i.displayName,\n"
            + "               i.sortName AS sortName,\n"
            + "               i.head,\n"
            + "               i.birthYear,\n"
            + "               i.birthMonth,\n"
            + "               i.birthDay,\n"
            + "               h.address,\n"
            + "               h.lat,\n"
            + "               h.lng,\n"
            + "               i.phone AS individualPhone,\n"
            + "               i.email AS individualEmail,\n"
            + "               h.phone AS householdPhone,\n"
            + "               h.email AS householdEmail,\n"
            + "               pMA.companionshipUuid AS ministersCompanionshipUuid,\n"
            + "               h.masterPrivacy\n"
            + "        FROM personalMinisteringAssignment pMA\n"
            + "                 JOIN individual i ON pMA.assignmentUuid = i.uuid\n"
            + "                 JOIN household h ON i.householdUuid = h.uuid\n"
            + "        WHERE pMA.companionshipUuid = ?\n"
            + "        ORDER BY sortName\n"
            + "        ";
    // The companionshipUuid fills both placeholders, one per UNION branch, in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    _argIndex = 2;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringIndividual>>() {
      @Override
      public List<DisplayMinisteringIndividual> call() throws Exception {
        // The mapper below is the same individual mapping used by the unit queries, including the
        // PartialDate rule that all three NULL birth parts give a null date.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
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
          final int _cursorIndexOfMinistersCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ministersCompanionshipUuid");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          final List<DisplayMinisteringIndividual> _result = new ArrayList<DisplayMinisteringIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplayMinisteringIndividual _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final PartialDate _tmpBirthDate;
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
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final String _tmpMinistersCompanionshipUuid;
            _tmpMinistersCompanionshipUuid = _cursor.getString(_cursorIndexOfMinistersCompanionshipUuid);
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_1);
            _item = new DisplayMinisteringIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpMinistersCompanionshipUuid,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend check of whether any ministeringAssignment row names the given UUID as its assignment
  // target. Only the regular assignment table is counted, and despite the parameter name, an
  // individual UUID would be matched the same way because only assignmentUuid is compared.
  @Override
  public Object householdHasMinisters(final String householdUuid,
      final Continuation<? super Boolean> continuation) {
    // COUNT(1) counts matching rows without reading any column. For example two companionships
    // assigned to the household give 2.
    final String _sql = "SELECT COUNT(1) FROM ministeringAssignment WHERE assignmentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // COUNT returns exactly one row holding a non-null count, so the result in practice is
          // false for 0 and true for any positive count such as 2. The null branches only cover a
          // cursor that has no row or a NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend check of whether the household is assigned to any companionship outside the given
  // district. The assignment's companionship must have at least one companion row, and that
  // companion's district must exist and differ from districtUuid.
  @Override
  public Object householdHasMinistersExcludePersonal(final String householdUuid,
      final String districtUuid, final Continuation<? super Boolean> continuation) {
    // The inner joins drop assignments whose companionship has no companion or whose district is
    // missing. Each assignment is counted once per matching companion, so two companions in one
    // companionship count 2, which still maps to true.
    final String _sql = "\n"
            + "            SELECT COUNT(1)\n"
            + "            FROM ministeringAssignment\n"
            + "            JOIN ministeringCompanion mC ON ministeringAssignment.companionshipUuid = mC.companionshipUuid\n"
            + "            JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid\n"
            + "            WHERE assignmentUuid = ?\n"
            + "              AND mD.uuid != ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 2;
    // If districtUuid is null, "mD.uuid != NULL" evaluates to NULL for every row, so the count is
    // 0 and the result is false.
    if (districtUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A count of 0 maps to false, and any positive count maps to true.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend check of whether any individual belonging to the household is the target of a
  // ministeringAssignment whose companionship has at least one companion. Assignments aimed at the
  // household itself are not counted here; householdHasMinisters covers those.
  @Override
  public Object individualsInHouseholdHaveMinisters(final String householdUuid,
      final Continuation<? super Boolean> continuation) {
    // Joining ministeringCompanion means an assignment to a companionship with no companions does
    // not count. Joining household and filtering on h.uuid matches through the individual's
    // householdUuid.
    final String _sql = "\n"
            + "            SELECT COUNT(1)\n"
            + "            FROM ministeringAssignment mA\n"
            + "                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid\n"
            + "                     JOIN individual i ON mA.assignmentUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE h.uuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null householdUuid makes "h.uuid = NULL" match nothing, giving a count of 0 and false.
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend check of whether the individual is the target of a ministeringAssignment whose
  // companionship has a companion, with the extra requirement that the individual belongs to the
  // given household. If the individual's householdUuid differs from the one passed, the count is 0
  // and the result is false.
  @Override
  public Object individualHasMinisters(final String individualUuid, final String householdUuid,
      final Continuation<? super Boolean> continuation) {
    // Both placeholders must match for a row to count: the first is the individual UUID, the
    // second the household UUID. A null for either gives false.
    final String _sql = "\n"
            + "            SELECT COUNT(1)\n"
            + "            FROM ministeringAssignment mA\n"
            + "                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid\n"
            + "                     JOIN individual i ON mA.assignmentUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE i.uuid = ? AND h.uuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow of the ministers for a household that re-emits whenever a listed table changes.
  // It covers companions of any companionship assigned to the household itself or to any
  // individual in it, plus personal ministers from PersonalAssignedMinister aimed at the household
  // or its members.
  @Override
  public Flow<List<AssignedMinister>> findAssignedMinistersForHouseholdFlow(
      final String householdUuid) {
    // The LEFT JOIN to i2 lets assignments whose target is the household itself survive with NULL
    // assignedIndividual and assignedSort, while targets that are individuals match through
    // i2.householdUuid. In SQLite, NULLs sort first in ascending order, so within each
    // assignmentType the household-level rows come before those for named members.
    final String _sql = "\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            mA.type,\n"
            + "                            mA.assignmentType,\n"
            + "                            i2.preferredName AS assignedIndividual,\n"
            + "                            i2.sortName AS assignedSort\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid\n"
            + "                     LEFT JOIN individual i2 ON mA.assignmentUuid = i2.uuid\n"
            + "            WHERE mA.assignmentUuid = ?\n"
            + "               OR i2.householdUuid = ?\n"
            + "            UNION\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            pAM.type,\n"
            + "                            pAM.assignmentType,\n"
            + "                            i2.preferredName AS assignedIndividual,\n"
            + "                            i2.sortName AS assignedSort\n"
            + "            FROM PersonalAssignedMinister pAM\n"
            + "                     JOIN individual i ON pAM.ministerUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     LEFT JOIN individual i2 ON pAM.assignmentUuid = i2.uuid\n"
            + "            WHERE pAM.assignmentUuid = ?\n"
            + "               OR i2.householdUuid = ?\n"
            + "            ORDER BY assignmentType, assignedSort, sortName\n"
            + "        ";
    // Four placeholders, all bound to the same householdUuid: two for the direct and member checks
    // in the regular branch, and two more for the personal branch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 3;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 4;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The table list tells Room which tables to watch. An insert, update or delete on any of them
    // reruns the callable and emits a new list. The false flag means each run is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ministeringCompanion","individual","household","ministeringAssignment","PersonalAssignedMinister"}, new Callable<List<AssignedMinister>>() {
      @Override
      public List<AssignedMinister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAssignmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentType");
          final int _cursorIndexOfAssignedIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedIndividual");
          final int _cursorIndexOfAssignedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedSort");
          final List<AssignedMinister> _result = new ArrayList<AssignedMinister>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignedMinister _item;
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            // individualId and unitNumber are read as primitive longs here; the inner joins to
            // individual and household mean a row only appears if both records exist.
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final MinisteringType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Both enum columns are stored as text and converted back with MemberEnumConverters,
            // mirroring the strings written by the insertion adapter.
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToMinisteringType(_tmp);
            final MinisteringAssignmentType _tmpAssignmentType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAssignmentType);
            _tmpAssignmentType = MemberEnumConverters.INSTANCE.fromStringToMinisteringAssignmentType(_tmp_1);
            final String _tmpAssignedIndividual;
            _tmpAssignedIndividual = _cursor.getString(_cursorIndexOfAssignedIndividual);
            final String _tmpAssignedSort;
            _tmpAssignedSort = _cursor.getString(_cursorIndexOfAssignedSort);
            _item = new AssignedMinister(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpType,_tmpAssignmentType,_tmpAssignedIndividual,_tmpAssignedSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The pooled query stays bound because the
          // flow reruns the same statement on every table change.
          _cursor.close();
        }
      }

      // The query is returned to Room's pool only when the callable is garbage collected, since
      // the flow may run it many times and Room cannot tell here when collection has stopped.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend read of the ministers assigned either to the household or directly to the individual,
  // from regular and personal assignments. Because assignedIndividual and assignedSort are
  // selected as NULL, rows do not say which of the two targets matched.
  @Override
  public Object findAssignedMinistersForIndividual(final String householdUuid,
      final String individualUuid,
      final Continuation<? super List<AssignedMinister>> continuation) {
    // Each branch matches assignmentUuid against either UUID, so a companionship assigned to both
    // the household and the individual yields identical rows that UNION merges into one. Results
    // are ordered by assignmentType and then by the minister's sortName.
    final String _sql = "\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            mA.type,\n"
            + "                            mA.assignmentType AS assignmentType,\n"
            + "                            NULL AS assignedIndividual,\n"
            + "                            NULL AS assignedSort\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid\n"
            + "            WHERE mA.assignmentUuid = ?\n"
            + "               OR mA.assignmentUuid = ?\n"
            + "            UNION\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            pAM.type,\n"
            + "                            pAM.assignmentType AS assignmentType,\n"
            + "                            NULL AS assignedIndividual,\n"
            + "                            NULL AS assignedSort\n"
            + "            FROM PersonalAssignedMinister pAM\n"
            + "                     JOIN individual i ON pAM.ministerUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE pAM.assignmentUuid = ?\n"
            + "               OR pAM.assignmentUuid = ?\n"
            + "            ORDER BY assignmentType, sortName\n"
            + "        ";
    // Binding order must follow the placeholders: household then individual for the regular
    // branch, then household then individual again for the personal branch. Swapping them would
    // not change matches here, since each branch ORs the pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null UUID is bound as NULL and matches nothing, so passing only one of the two still finds
    // ministers for the other.
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 2;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 3;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 4;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssignedMinister>>() {
      @Override
      public List<AssignedMinister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAssignmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentType");
          final int _cursorIndexOfAssignedIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedIndividual");
          final int _cursorIndexOfAssignedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedSort");
          final List<AssignedMinister> _result = new ArrayList<AssignedMinister>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignedMinister _item;
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final MinisteringType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToMinisteringType(_tmp);
            final MinisteringAssignmentType _tmpAssignmentType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAssignmentType);
            _tmpAssignmentType = MemberEnumConverters.INSTANCE.fromStringToMinisteringAssignmentType(_tmp_1);
            final String _tmpAssignedIndividual;
            // The two assigned columns are always NULL in this query, so getString returns null
            // and AssignedMinister receives nulls for them.
            _tmpAssignedIndividual = _cursor.getString(_cursorIndexOfAssignedIndividual);
            final String _tmpAssignedSort;
            _tmpAssignedSort = _cursor.getString(_cursorIndexOfAssignedSort);
            _item = new AssignedMinister(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpType,_tmpAssignmentType,_tmpAssignedIndividual,_tmpAssignedSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flow form, this one-shot read releases the pooled query after the single
          // run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow version of findAssignedMinistersForIndividual with the same SQL, binding and mapping. It
  // re-emits whenever one of the five listed tables changes, and keeps its query bound until the
  // callable is finalized.
  @Override
  public Flow<List<AssignedMinister>> findAssignedMinistersForIndividualFlow(
      final String householdUuid, final String individualUuid) {
    final String _sql = "\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            mA.type,\n"
            + "                            mA.assignmentType AS assignmentType,\n"
            + "                            NULL AS assignedIndividual,\n"
            + "                            NULL AS assignedSort\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid\n"
            + "            WHERE mA.assignmentUuid = ?\n"
            + "               OR mA.assignmentUuid = ?\n"
            + "            UNION\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                            i.householdUuid,\n"
            + "                            i.individualId,\n"
            + "                            h.unitNumber,\n"
            + "                            i.displayName,\n"
            + "                            i.sortName AS sortName,\n"
            + "                            pAM.type,\n"
            + "                            pAM.assignmentType AS assignmentType,\n"
            + "                            NULL AS assignedIndividual,\n"
            + "                            NULL AS assignedSort\n"
            + "            FROM PersonalAssignedMinister pAM\n"
            + "                     JOIN individual i ON pAM.ministerUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE pAM.assignmentUuid = ?\n"
            + "               OR pAM.assignmentUuid = ?\n"
            + "            ORDER BY assignmentType, sortName\n"
            + "        ";
    // Same four-placeholder binding as the suspend variant: household, individual, household,
    // individual.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 2;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 3;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 4;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    // The watched tables match those joined in the SQL. Changes to a table not listed here, such
    // as personalMinisteringAssignment, do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ministeringCompanion","individual","household","ministeringAssignment","PersonalAssignedMinister"}, new Callable<List<AssignedMinister>>() {
      @Override
      public List<AssignedMinister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAssignmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentType");
          final int _cursorIndexOfAssignedIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedIndividual");
          final int _cursorIndexOfAssignedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedSort");
          final List<AssignedMinister> _result = new ArrayList<AssignedMinister>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignedMinister _item;
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final MinisteringType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToMinisteringType(_tmp);
            final MinisteringAssignmentType _tmpAssignmentType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAssignmentType);
            _tmpAssignmentType = MemberEnumConverters.INSTANCE.fromStringToMinisteringAssignmentType(_tmp_1);
            final String _tmpAssignedIndividual;
            _tmpAssignedIndividual = _cursor.getString(_cursorIndexOfAssignedIndividual);
            final String _tmpAssignedSort;
            _tmpAssignedSort = _cursor.getString(_cursorIndexOfAssignedSort);
            _item = new AssignedMinister(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpType,_tmpAssignmentType,_tmpAssignedIndividual,_tmpAssignedSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission while the statement stays alive for the next
          // rerun.
          _cursor.close();
        }
      }

      // Frees the pooled query only once the flow's callable is collected, so it remains valid for
      // every rerun until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converter classes need to be supplied to the database builder for this
  // DAO. The enum conversions here call MemberEnumConverters.INSTANCE directly rather than through
  // an injected converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
