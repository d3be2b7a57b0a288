/*
 * Implements the UnitStatistics data-access interface on top of Room and SQLite, with one row of
 * 42 numeric columns per unit. Writes replace-insert whole rows. Deletes remove rows whose unit
 * number is in, or not in, a caller-given list. All of these run as suspend calls through
 * CoroutinesRoom.execute, each inside its own transaction. Reads come back as Flows that re-run
 * their query whenever a watched table changes: one gives the row for a single unit, the other
 * sums the rows of every unit under a given parent. Every operation shares the one RoomDatabase
 * and the insertion adapter built once in the constructor.
 */
package org.valnoria.ldstools.model.db.member.unitstatistics;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no mutable state beyond the two final fields, so one instance can serve every caller;
 * per-query state lives in the local statements and callables of each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitStatisticsDao_Impl implements UnitStatisticsDao {
  // Database every statement is compiled against, and whose beginTransaction/endTransaction pair
  // brackets each write; the Flows also register their table names with it to learn of changes.
  private final RoomDatabase __db;

  // Built once and reused for both insert methods, so the INSERT text and the bind order below are
  // defined in exactly one place.
  private final EntityInsertionAdapter<UnitStatistics> __insertionAdapterOfUnitStatistics;

  // Only wires up the adapter; no SQL runs until a DAO method is called.
  public UnitStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs an SQL template with a bind routine; Room compiles the template and calls
    // bind once per entity.
    this.__insertionAdapterOfUnitStatistics = new EntityInsertionAdapter<UnitStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a uniqueness constraint is deleted and the new
        // one inserted, so inserting a unit again overwrites its counts instead of failing. The 42
        // column names, the 42 placeholders and the bind indices 1 to 42 below must stay in step:
        // adding a column means editing all three.
        return "INSERT OR REPLACE INTO `UnitStatistics` (`unitNumber`,`totalMembers`,`men`,`highPriests`,`elders`,`prospectiveElders`,`women`,`youngMen`,`priests`,`teachers`,`deacons`,`youngWomen`,`laurels`,`miaMaids`,`beehive`,`children`,`infants`,`households`,`householdsWithoutMelchizedekPriesthoodHolder`,`householdsWithYouth`,`householdsWithChildren`,`householdsWithSingleParentAndYouthOrChildren`,`adults`,`marriedAdults`,`singleAdults`,`youngSingleAdults`,`endowedAdults`,`endowedWithRecommend`,`endowedWithoutRecommend`,`recentConverts`,`adultMaleRecentConverts`,`adultFemaleRecentConverts`,`youngMenRecentConverts`,`youngWomenRecentConverts`,`childrenAge8to11RecentConverts`,`recentConvertsEligibleForOrdination`,`ordainedRecentConverts`,`unordainedRecentConverts`,`individualsNotIncluded`,`membersOfRecordAge9OrOlder`,`baptizedNotConfirmed`,`invalidBirthdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders by position, 1-based, in the same order as the column list above, so
      // index 13 is laurels, 14 miaMaids and 15 beehive.
      @Override
      public void bind(SupportSQLiteStatement stmt, UnitStatistics value) {
        // Index 1 is unitNumber, a long; the remaining plain int counts are widened to long by
        // bindLong without loss.
        stmt.bindLong(1, value.getUnitNumber());
        stmt.bindLong(2, value.getTotalMembers());
        stmt.bindLong(3, value.getMen());
        stmt.bindLong(4, value.getHighPriests());
        stmt.bindLong(5, value.getElders());
        stmt.bindLong(6, value.getProspectiveElders());
        stmt.bindLong(7, value.getWomen());
        stmt.bindLong(8, value.getYoungMen());
        stmt.bindLong(9, value.getPriests());
        stmt.bindLong(10, value.getTeachers());
        stmt.bindLong(11, value.getDeacons());
        stmt.bindLong(12, value.getYoungWomen());
        // laurels, miaMaids and beehive are nullable Integers; checking for null first and calling
        // bindNull keeps SQL NULL in the column, while passing null to bindLong would throw a
        // NullPointerException on unboxing.
        if (value.getLaurels() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLaurels());
        }
        if (value.getMiaMaids() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMiaMaids());
        }
        if (value.getBeehive() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBeehive());
        }
        // From index 16 onward every field is a plain int again, so no null checks are needed.
        stmt.bindLong(16, value.getChildren());
        stmt.bindLong(17, value.getInfants());
        stmt.bindLong(18, value.getHouseholds());
        stmt.bindLong(19, value.getHouseholdsWithoutMelchizedekPriesthoodHolder());
        stmt.bindLong(20, value.getHouseholdsWithYouth());
        stmt.bindLong(21, value.getHouseholdsWithChildren());
        stmt.bindLong(22, value.getHouseholdsWithSingleParentAndYouthOrChildren());
        stmt.bindLong(23, value.getAdults());
        stmt.bindLong(24, value.getMarriedAdults());
        stmt.bindLong(25, value.getSingleAdults());
        stmt.bindLong(26, value.getYoungSingleAdults());
        stmt.bindLong(27, value.getEndowedAdults());
        stmt.bindLong(28, value.getEndowedWithRecommend());
        stmt.bindLong(29, value.getEndowedWithoutRecommend());
        stmt.bindLong(30, value.getRecentConverts());
        stmt.bindLong(31, value.getAdultMaleRecentConverts());
        stmt.bindLong(32, value.getAdultFemaleRecentConverts());
        stmt.bindLong(33, value.getYoungMenRecentConverts());
        stmt.bindLong(34, value.getYoungWomenRecentConverts());
        stmt.bindLong(35, value.getChildrenAge8to11RecentConverts());
        stmt.bindLong(36, value.getRecentConvertsEligibleForOrdination());
        stmt.bindLong(37, value.getOrdainedRecentConverts());
        stmt.bindLong(38, value.getUnordainedRecentConverts());
        stmt.bindLong(39, value.getIndividualsNotIncluded());
        stmt.bindLong(40, value.getMembersOfRecordAge9OrOlder());
        stmt.bindLong(41, value.getBaptizedNotConfirmed());
        // Index 42 is the last placeholder; a missing or extra bind here would shift or leave
        // unbound a column.
        stmt.bindLong(42, value.getInvalidBirthdate());
      }
    };
  }

  // Suspend entry point for an array of entities; the returned Object is either the result or the
  // coroutine suspension marker. The true flag tells CoroutinesRoom.execute the callable does its
  // own transaction, so Room runs it where transactions are allowed.
  @Override
  public Object insert(final UnitStatistics[] entity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally: if inserting any element throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back. For example, with
        // three entities where the second fails, none of the three is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnitStatistics.insert(entity);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value for a suspend function that returns nothing.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Same as insert but takes a List; every element is written in one transaction, and an empty
  // list runs no statement and commits an empty transaction.
  @Override
  public Object insertAll(final List<UnitStatistics> entities,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnitStatistics.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns a Flow that emits the row for unitNumber, or null when there is none, and emits again
  // each time the unitStatistics table is invalidated by a write.
  @Override
  public Flow<UnitStatistics> findByUnitNumberFlow(final long unitNumber) {
    // Unquoted lowercase name; SQLite table names are case-insensitive, so this reads the same
    // table the INSERT targets as `UnitStatistics`.
    final String _sql = "SELECT * FROM unitStatistics WHERE unitNumber = ?";
    // Takes a pooled query object with one argument slot. It is bound once here and then reused by
    // every re-run of the callable below, so the bound value stays fixed for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // false means reads are not wrapped in a transaction; the table array is what Room watches to
    // decide when to re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"unitStatistics"}, new Callable<UnitStatistics>() {
      @Override
      public UnitStatistics call() throws Exception {
        // Runs the shared statement on each emission. The cursor must be closed in the finally
        // block below or it would leak on every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so SELECT * works whatever order the table
          // has. getColumnIndexOrThrow fails fast if a column is renamed or dropped, rather than
          // silently reading the wrong data.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
          final int _cursorIndexOfMen = CursorUtil.getColumnIndexOrThrow(_cursor, "men");
          final int _cursorIndexOfHighPriests = CursorUtil.getColumnIndexOrThrow(_cursor, "highPriests");
          final int _cursorIndexOfElders = CursorUtil.getColumnIndexOrThrow(_cursor, "elders");
          final int _cursorIndexOfProspectiveElders = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectiveElders");
          final int _cursorIndexOfWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "women");
          final int _cursorIndexOfYoungMen = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMen");
          final int _cursorIndexOfPriests = CursorUtil.getColumnIndexOrThrow(_cursor, "priests");
          final int _cursorIndexOfTeachers = CursorUtil.getColumnIndexOrThrow(_cursor, "teachers");
          final int _cursorIndexOfDeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "deacons");
          final int _cursorIndexOfYoungWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "youngWomen");
          final int _cursorIndexOfLaurels = CursorUtil.getColumnIndexOrThrow(_cursor, "laurels");
          final int _cursorIndexOfMiaMaids = CursorUtil.getColumnIndexOrThrow(_cursor, "miaMaids");
          final int _cursorIndexOfBeehive = CursorUtil.getColumnIndexOrThrow(_cursor, "beehive");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
          final int _cursorIndexOfHouseholds = CursorUtil.getColumnIndexOrThrow(_cursor, "households");
          final int _cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithoutMelchizedekPriesthoodHolder");
          final int _cursorIndexOfHouseholdsWithYouth = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithYouth");
          final int _cursorIndexOfHouseholdsWithChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithChildren");
          final int _cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithSingleParentAndYouthOrChildren");
          final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
          final int _cursorIndexOfMarriedAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "marriedAdults");
          final int _cursorIndexOfSingleAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "singleAdults");
          final int _cursorIndexOfYoungSingleAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "youngSingleAdults");
          final int _cursorIndexOfEndowedAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedAdults");
          final int _cursorIndexOfEndowedWithRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedWithRecommend");
          final int _cursorIndexOfEndowedWithoutRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedWithoutRecommend");
          final int _cursorIndexOfRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "recentConverts");
          final int _cursorIndexOfAdultMaleRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "adultMaleRecentConverts");
          final int _cursorIndexOfAdultFemaleRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFemaleRecentConverts");
          final int _cursorIndexOfYoungMenRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMenRecentConverts");
          final int _cursorIndexOfYoungWomenRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "youngWomenRecentConverts");
          final int _cursorIndexOfChildrenAge8to11RecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAge8to11RecentConverts");
          final int _cursorIndexOfRecentConvertsEligibleForOrdination = CursorUtil.getColumnIndexOrThrow(_cursor, "recentConvertsEligibleForOrdination");
          final int _cursorIndexOfOrdainedRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "ordainedRecentConverts");
          final int _cursorIndexOfUnordainedRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "unordainedRecentConverts");
          final int _cursorIndexOfIndividualsNotIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "individualsNotIncluded");
          final int _cursorIndexOfMembersOfRecordAge9OrOlder = CursorUtil.getColumnIndexOrThrow(_cursor, "membersOfRecordAge9OrOlder");
          final int _cursorIndexOfBaptizedNotConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "baptizedNotConfirmed");
          final int _cursorIndexOfInvalidBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidBirthdate");
          final UnitStatistics _result;
          // moveToFirst is false on an empty result, which gives the null result and so a null
          // emission. Only the first row is read.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitNumber;
            // unitNumber is read as a long to match how it was bound; every other count is read
            // with getInt.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final int _tmpTotalMembers;
            _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
            final int _tmpMen;
            _tmpMen = _cursor.getInt(_cursorIndexOfMen);
            final int _tmpHighPriests;
            _tmpHighPriests = _cursor.getInt(_cursorIndexOfHighPriests);
            final int _tmpElders;
            _tmpElders = _cursor.getInt(_cursorIndexOfElders);
            final int _tmpProspectiveElders;
            _tmpProspectiveElders = _cursor.getInt(_cursorIndexOfProspectiveElders);
            final int _tmpWomen;
            _tmpWomen = _cursor.getInt(_cursorIndexOfWomen);
            final int _tmpYoungMen;
            _tmpYoungMen = _cursor.getInt(_cursorIndexOfYoungMen);
            final int _tmpPriests;
            _tmpPriests = _cursor.getInt(_cursorIndexOfPriests);
            final int _tmpTeachers;
            _tmpTeachers = _cursor.getInt(_cursorIndexOfTeachers);
            final int _tmpDeacons;
            _tmpDeacons = _cursor.getInt(_cursorIndexOfDeacons);
            final int _tmpYoungWomen;
            _tmpYoungWomen = _cursor.getInt(_cursorIndexOfYoungWomen);
            final Integer _tmpLaurels;
            // The nullable columns are tested with isNull first, so an SQL NULL stays a Java null
            // instead of being read through getInt as a number.
            if (_cursor.isNull(_cursorIndexOfLaurels)) {
              _tmpLaurels = null;
            } else {
              _tmpLaurels = _cursor.getInt(_cursorIndexOfLaurels);
            }
            final Integer _tmpMiaMaids;
            if (_cursor.isNull(_cursorIndexOfMiaMaids)) {
              _tmpMiaMaids = null;
            } else {
              _tmpMiaMaids = _cursor.getInt(_cursorIndexOfMiaMaids);
            }
            final Integer _tmpBeehive;
            if (_cursor.isNull(_cursorIndexOfBeehive)) {
              _tmpBeehive = null;
            } else {
              _tmpBeehive = _cursor.getInt(_cursorIndexOfBeehive);
            }
            // Back to non-nullable int columns, read directly with no NULL check.
            final int _tmpChildren;
            _tmpChildren = _cursor.getInt(_cursorIndexOfChildren);
            final int _tmpInfants;
            _tmpInfants = _cursor.getInt(_cursorIndexOfInfants);
            final int _tmpHouseholds;
            _tmpHouseholds = _cursor.getInt(_cursorIndexOfHouseholds);
            final int _tmpHouseholdsWithoutMelchizedekPriesthoodHolder;
            _tmpHouseholdsWithoutMelchizedekPriesthoodHolder = _cursor.getInt(_cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder);
            final int _tmpHouseholdsWithYouth;
            _tmpHouseholdsWithYouth = _cursor.getInt(_cursorIndexOfHouseholdsWithYouth);
            final int _tmpHouseholdsWithChildren;
            _tmpHouseholdsWithChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithChildren);
            final int _tmpHouseholdsWithSingleParentAndYouthOrChildren;
            _tmpHouseholdsWithSingleParentAndYouthOrChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren);
            final int _tmpAdults;
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);
            final int _tmpMarriedAdults;
            _tmpMarriedAdults = _cursor.getInt(_cursorIndexOfMarriedAdults);
            final int _tmpSingleAdults;
            _tmpSingleAdults = _cursor.getInt(_cursorIndexOfSingleAdults);
            final int _tmpYoungSingleAdults;
            _tmpYoungSingleAdults = _cursor.getInt(_cursorIndexOfYoungSingleAdults);
            final int _tmpEndowedAdults;
            _tmpEndowedAdults = _cursor.getInt(_cursorIndexOfEndowedAdults);
            final int _tmpEndowedWithRecommend;
            _tmpEndowedWithRecommend = _cursor.getInt(_cursorIndexOfEndowedWithRecommend);
            final int _tmpEndowedWithoutRecommend;
            _tmpEndowedWithoutRecommend = _cursor.getInt(_cursorIndexOfEndowedWithoutRecommend);
            final int _tmpRecentConverts;
            _tmpRecentConverts = _cursor.getInt(_cursorIndexOfRecentConverts);
            final int _tmpAdultMaleRecentConverts;
            _tmpAdultMaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultMaleRecentConverts);
            final int _tmpAdultFemaleRecentConverts;
            _tmpAdultFemaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultFemaleRecentConverts);
            final int _tmpYoungMenRecentConverts;
            _tmpYoungMenRecentConverts = _cursor.getInt(_cursorIndexOfYoungMenRecentConverts);
            final int _tmpYoungWomenRecentConverts;
            _tmpYoungWomenRecentConverts = _cursor.getInt(_cursorIndexOfYoungWomenRecentConverts);
            final int _tmpChildrenAge8to11RecentConverts;
            _tmpChildrenAge8to11RecentConverts = _cursor.getInt(_cursorIndexOfChildrenAge8to11RecentConverts);
            final int _tmpRecentConvertsEligibleForOrdination;
            _tmpRecentConvertsEligibleForOrdination = _cursor.getInt(_cursorIndexOfRecentConvertsEligibleForOrdination);
            final int _tmpOrdainedRecentConverts;
            _tmpOrdainedRecentConverts = _cursor.getInt(_cursorIndexOfOrdainedRecentConverts);
            final int _tmpUnordainedRecentConverts;
            _tmpUnordainedRecentConverts = _cursor.getInt(_cursorIndexOfUnordainedRecentConverts);
            final int _tmpIndividualsNotIncluded;
            _tmpIndividualsNotIncluded = _cursor.getInt(_cursorIndexOfIndividualsNotIncluded);
            final int _tmpMembersOfRecordAge9OrOlder;
            _tmpMembersOfRecordAge9OrOlder = _cursor.getInt(_cursorIndexOfMembersOfRecordAge9OrOlder);
            final int _tmpBaptizedNotConfirmed;
            _tmpBaptizedNotConfirmed = _cursor.getInt(_cursorIndexOfBaptizedNotConfirmed);
            final int _tmpInvalidBirthdate;
            _tmpInvalidBirthdate = _cursor.getInt(_cursorIndexOfInvalidBirthdate);
            // The constructor takes all 42 values by position; this argument order must match the
            // UnitStatistics constructor, and a swap between two ints would compile but put counts
            // in the wrong fields.
            _result = new UnitStatistics(_tmpUnitNumber,_tmpTotalMembers,_tmpMen,_tmpHighPriests,_tmpElders,_tmpProspectiveElders,_tmpWomen,_tmpYoungMen,_tmpPriests,_tmpTeachers,_tmpDeacons,_tmpYoungWomen,_tmpLaurels,_tmpMiaMaids,_tmpBeehive,_tmpChildren,_tmpInfants,_tmpHouseholds,_tmpHouseholdsWithoutMelchizedekPriesthoodHolder,_tmpHouseholdsWithYouth,_tmpHouseholdsWithChildren,_tmpHouseholdsWithSingleParentAndYouthOrChildren,_tmpAdults,_tmpMarriedAdults,_tmpSingleAdults,_tmpYoungSingleAdults,_tmpEndowedAdults,_tmpEndowedWithRecommend,_tmpEndowedWithoutRecommend,_tmpRecentConverts,_tmpAdultMaleRecentConverts,_tmpAdultFemaleRecentConverts,_tmpYoungMenRecentConverts,_tmpYoungWomenRecentConverts,_tmpChildrenAge8to11RecentConverts,_tmpRecentConvertsEligibleForOrdination,_tmpOrdainedRecentConverts,_tmpUnordainedRecentConverts,_tmpIndividualsNotIncluded,_tmpMembersOfRecordAge9OrOlder,_tmpBaptizedNotConfirmed,_tmpInvalidBirthdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here runs even when a column lookup throws, so each emission leaves no open
          // cursor behind.
          _cursor.close();
        }
      }

      // The pooled statement is shared by all re-runs, so it cannot be released after each query;
      // it is handed back only when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one combined row for all units whose parent is unitNumber, with each count summed over
  // those children, and re-emits when either unitStatistics or unit changes.
  @Override
  public Flow<UnitStatistics> findByParentUnitNumberFlow(final long unitNumber) {
    // The inner JOIN keeps only units that have a statistics row, WHERE narrows to one parent, and
    // GROUP BY gives one row per parent, so at most one row comes back. Example: units 11 and 12
    // both under parent 10, with totalMembers 120 and 80, yield unitNumber 10 and totalMembers
    // 200. SUM skips NULLs and yields NULL only when every value is NULL: laurels of 3 and NULL
    // sum to 3. With no matching children there is no group, the cursor is empty, and null is
    // emitted.
    final String _sql = "\n" +
            "            SELECT unit.parentUnitNumber AS unitNumber,\n" +
            "                   SUM(totalMembers) AS totalMembers,\n" +
            "                   SUM(men) AS men,\n" +
            "                   SUM(highPriests) AS highPriests,\n" +
            "                   SUM(elders) AS elders,\n" +
            "                   SUM(prospectiveElders) AS prospectiveElders,\n" +
            "                   SUM(women) AS women,\n" +
            "                   SUM(youngMen) AS youngMen,\n" +
            "                   SUM(priests) AS priests,\n" +
            "                   SUM(teachers) AS teachers,\n" +
            "                   SUM(deacons) AS deacons,\n" +
            "                   SUM(youngWomen) AS youngWomen,\n" +
            "                   SUM(laurels) AS laurels,\n" +
            "                   SUM(miaMaids) AS miaMaids,\n" +
            "                   SUM(beehive) AS beehive,\n" +
            "                   SUM(children) AS children,\n" +
            "                   SUM(infants) AS infants,\n" +
            "                   SUM(households) AS households,\n" +
            "                   SUM(householdsWithoutMelchizedekPriesthoodHolder) AS householdsWithoutMelchizedekPriesthoodHolder,\n" +
            "                   SUM(householdsWithYouth) AS householdsWithYouth,\n" +
            "                   SUM(householdsWithChildren) AS householdsWithChildren,\n" +
            "                   SUM(householdsWithSingleParentAndYouthOrChildren) AS householdsWithSingleParentAndYouthOrChildren,\n" +
            "                   SUM(adults) AS adults,\n" +
            "                   SUM(marriedAdults) AS marriedAdults,\n" +
            "                   SUM(singleAdults) AS singleAdults,\n" +
            "                   SUM(youngSingleAdults) AS youngSingleAdults,\n" +
            "                   SUM(endowedAdults) AS endowedAdults,\n" +
            "                   SUM(endowedWithRecommend) AS endowedWithRecommend,\n" +
            "                   SUM(endowedWithoutRecommend) AS endowedWithoutRecommend,\n" +
            "                   SUM(recentConverts) AS recentConverts,\n" +
            "                   SUM(adultMaleRecentConverts) AS adultMaleRecentConverts,\n" +
            "                   SUM(adultFemaleRecentConverts) AS adultFemaleRecentConverts,\n" +
            "                   SUM(youngMenRecentConverts) AS youngMenRecentConverts,\n" +
            "                   SUM(youngWomenRecentConverts) AS youngWomenRecentConverts,\n" +
            "                   SUM(childrenAge8to11RecentConverts) AS childrenAge8to11RecentConverts,\n" +
            "                   SUM(recentConvertsEligibleForOrdination) AS recentConvertsEligibleForOrdination,\n" +
            "                   SUM(ordainedRecentConverts) AS ordainedRecentConverts,\n" +
            "                   SUM(unordainedRecentConverts) AS unordainedRecentConverts,\n" +
            "                   SUM(individualsNotIncluded) AS individualsNotIncluded,\n" +
            "                   SUM(membersOfRecordAge9OrOlder) AS membersOfRecordAge9OrOlder,\n" +
            "                   SUM(baptizedNotConfirmed) AS baptizedNotConfirmed,\n" +
            "                   SUM(invalidBirthdate) AS invalidBirthdate\n" +
            "            FROM unitStatistics\n" +
            "                     JOIN unit ON unit.unitNumber = unitStatistics.unitNumber\n" +
            "            WHERE unit.parentUnitNumber = ?\n" +
            "            GROUP BY unit.parentUnitNumber\n" +
            "        ";
    // Same pooling as the single-unit query: one bind, shared by all re-runs, released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // unit is watched too, so moving a unit to another parent re-runs the sum even when no
    // statistics row changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"unitStatistics","unit"}, new Callable<UnitStatistics>() {
      @Override
      public UnitStatistics call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each SUM is aliased to the entity's column name, which lets this mapping look up
          // columns exactly as the single-unit query does.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
          final int _cursorIndexOfMen = CursorUtil.getColumnIndexOrThrow(_cursor, "men");
          final int _cursorIndexOfHighPriests = CursorUtil.getColumnIndexOrThrow(_cursor, "highPriests");
          final int _cursorIndexOfElders = CursorUtil.getColumnIndexOrThrow(_cursor, "elders");
          final int _cursorIndexOfProspectiveElders = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectiveElders");
          final int _cursorIndexOfWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "women");
          final int _cursorIndexOfYoungMen = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMen");
          final int _cursorIndexOfPriests = CursorUtil.getColumnIndexOrThrow(_cursor, "priests");
          final int _cursorIndexOfTeachers = CursorUtil.getColumnIndexOrThrow(_cursor, "teachers");
          final int _cursorIndexOfDeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "deacons");
          final int _cursorIndexOfYoungWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "youngWomen");
          final int _cursorIndexOfLaurels = CursorUtil.getColumnIndexOrThrow(_cursor, "laurels");
          final int _cursorIndexOfMiaMaids = CursorUtil.getColumnIndexOrThrow(_cursor, "miaMaids");
          final int _cursorIndexOfBeehive = CursorUtil.getColumnIndexOrThrow(_cursor, "beehive");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
          final int _cursorIndexOfHouseholds = CursorUtil.getColumnIndexOrThrow(_cursor, "households");
          final int _cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithoutMelchizedekPriesthoodHolder");
          final int _cursorIndexOfHouseholdsWithYouth = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithYouth");
          final int _cursorIndexOfHouseholdsWithChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithChildren");
          final int _cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "householdsWithSingleParentAndYouthOrChildren");
          final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
          final int _cursorIndexOfMarriedAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "marriedAdults");
          final int _cursorIndexOfSingleAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "singleAdults");
          final int _cursorIndexOfYoungSingleAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "youngSingleAdults");
          final int _cursorIndexOfEndowedAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedAdults");
          final int _cursorIndexOfEndowedWithRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedWithRecommend");
          final int _cursorIndexOfEndowedWithoutRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "endowedWithoutRecommend");
          final int _cursorIndexOfRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "recentConverts");
          final int _cursorIndexOfAdultMaleRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "adultMaleRecentConverts");
          final int _cursorIndexOfAdultFemaleRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFemaleRecentConverts");
          final int _cursorIndexOfYoungMenRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMenRecentConverts");
          final int _cursorIndexOfYoungWomenRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "youngWomenRecentConverts");
          final int _cursorIndexOfChildrenAge8to11RecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAge8to11RecentConverts");
          final int _cursorIndexOfRecentConvertsEligibleForOrdination = CursorUtil.getColumnIndexOrThrow(_cursor, "recentConvertsEligibleForOrdination");
          final int _cursorIndexOfOrdainedRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "ordainedRecentConverts");
          final int _cursorIndexOfUnordainedRecentConverts = CursorUtil.getColumnIndexOrThrow(_cursor, "unordainedRecentConverts");
          final int _cursorIndexOfIndividualsNotIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "individualsNotIncluded");
          final int _cursorIndexOfMembersOfRecordAge9OrOlder = CursorUtil.getColumnIndexOrThrow(_cursor, "membersOfRecordAge9OrOlder");
          final int _cursorIndexOfBaptizedNotConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "baptizedNotConfirmed");
          final int _cursorIndexOfInvalidBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidBirthdate");
          final UnitStatistics _result;
          // False when the parent has no children with statistics, which leads to a null emission.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitNumber;
            // This unitNumber is the parent's number from the parentUnitNumber alias, not any
            // child's number.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final int _tmpTotalMembers;
            _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
            final int _tmpMen;
            _tmpMen = _cursor.getInt(_cursorIndexOfMen);
            final int _tmpHighPriests;
            _tmpHighPriests = _cursor.getInt(_cursorIndexOfHighPriests);
            final int _tmpElders;
            _tmpElders = _cursor.getInt(_cursorIndexOfElders);
            final int _tmpProspectiveElders;
            _tmpProspectiveElders = _cursor.getInt(_cursorIndexOfProspectiveElders);
            final int _tmpWomen;
            _tmpWomen = _cursor.getInt(_cursorIndexOfWomen);
            final int _tmpYoungMen;
            _tmpYoungMen = _cursor.getInt(_cursorIndexOfYoungMen);
            final int _tmpPriests;
            _tmpPriests = _cursor.getInt(_cursorIndexOfPriests);
            final int _tmpTeachers;
            _tmpTeachers = _cursor.getInt(_cursorIndexOfTeachers);
            final int _tmpDeacons;
            _tmpDeacons = _cursor.getInt(_cursorIndexOfDeacons);
            final int _tmpYoungWomen;
            _tmpYoungWomen = _cursor.getInt(_cursorIndexOfYoungWomen);
            // After summing, these three columns are NULL only if all children had NULL, so the
            // null check still matters here.
            final Integer _tmpLaurels;
            if (_cursor.isNull(_cursorIndexOfLaurels)) {
              _tmpLaurels = null;
            } else {
              _tmpLaurels = _cursor.getInt(_cursorIndexOfLaurels);
            }
            final Integer _tmpMiaMaids;
            if (_cursor.isNull(_cursorIndexOfMiaMaids)) {
              _tmpMiaMaids = null;
            } else {
              _tmpMiaMaids = _cursor.getInt(_cursorIndexOfMiaMaids);
            }
            final Integer _tmpBeehive;
            if (_cursor.isNull(_cursorIndexOfBeehive)) {
              _tmpBeehive = null;
            } else {
              _tmpBeehive = _cursor.getInt(_cursorIndexOfBeehive);
            }
            final int _tmpChildren;
            _tmpChildren = _cursor.getInt(_cursorIndexOfChildren);
            final int _tmpInfants;
            _tmpInfants = _cursor.getInt(_cursorIndexOfInfants);
            final int _tmpHouseholds;
            _tmpHouseholds = _cursor.getInt(_cursorIndexOfHouseholds);
            final int _tmpHouseholdsWithoutMelchizedekPriesthoodHolder;
            _tmpHouseholdsWithoutMelchizedekPriesthoodHolder = _cursor.getInt(_cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder);
            final int _tmpHouseholdsWithYouth;
            _tmpHouseholdsWithYouth = _cursor.getInt(_cursorIndexOfHouseholdsWithYouth);
            final int _tmpHouseholdsWithChildren;
            _tmpHouseholdsWithChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithChildren);
            final int _tmpHouseholdsWithSingleParentAndYouthOrChildren;
            _tmpHouseholdsWithSingleParentAndYouthOrChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren);
            final int _tmpAdults;
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);
            final int _tmpMarriedAdults;
            _tmpMarriedAdults = _cursor.getInt(_cursorIndexOfMarriedAdults);
            final int _tmpSingleAdults;
            _tmpSingleAdults = _cursor.getInt(_cursorIndexOfSingleAdults);
            final int _tmpYoungSingleAdults;
            _tmpYoungSingleAdults = _cursor.getInt(_cursorIndexOfYoungSingleAdults);
            final int _tmpEndowedAdults;
            _tmpEndowedAdults = _cursor.getInt(_cursorIndexOfEndowedAdults);
            final int _tmpEndowedWithRecommend;
            _tmpEndowedWithRecommend = _cursor.getInt(_cursorIndexOfEndowedWithRecommend);
            final int _tmpEndowedWithoutRecommend;
            _tmpEndowedWithoutRecommend = _cursor.getInt(_cursorIndexOfEndowedWithoutRecommend);
            final int _tmpRecentConverts;
            _tmpRecentConverts = _cursor.getInt(_cursorIndexOfRecentConverts);
            final int _tmpAdultMaleRecentConverts;
            _tmpAdultMaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultMaleRecentConverts);
            final int _tmpAdultFemaleRecentConverts;
            _tmpAdultFemaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultFemaleRecentConverts);
            final int _tmpYoungMenRecentConverts;
            _tmpYoungMenRecentConverts = _cursor.getInt(_cursorIndexOfYoungMenRecentConverts);
            final int _tmpYoungWomenRecentConverts;
            _tmpYoungWomenRecentConverts = _cursor.getInt(_cursorIndexOfYoungWomenRecentConverts);
            final int _tmpChildrenAge8to11RecentConverts;
            _tmpChildrenAge8to11RecentConverts = _cursor.getInt(_cursorIndexOfChildrenAge8to11RecentConverts);
            final int _tmpRecentConvertsEligibleForOrdination;
            _tmpRecentConvertsEligibleForOrdination = _cursor.getInt(_cursorIndexOfRecentConvertsEligibleForOrdination);
            final int _tmpOrdainedRecentConverts;
            _tmpOrdainedRecentConverts = _cursor.getInt(_cursorIndexOfOrdainedRecentConverts);
            final int _tmpUnordainedRecentConverts;
            _tmpUnordainedRecentConverts = _cursor.getInt(_cursorIndexOfUnordainedRecentConverts);
            final int _tmpIndividualsNotIncluded;
            _tmpIndividualsNotIncluded = _cursor.getInt(_cursorIndexOfIndividualsNotIncluded);
            final int _tmpMembersOfRecordAge9OrOlder;
            _tmpMembersOfRecordAge9OrOlder = _cursor.getInt(_cursorIndexOfMembersOfRecordAge9OrOlder);
            final int _tmpBaptizedNotConfirmed;
            _tmpBaptizedNotConfirmed = _cursor.getInt(_cursorIndexOfBaptizedNotConfirmed);
            final int _tmpInvalidBirthdate;
            _tmpInvalidBirthdate = _cursor.getInt(_cursorIndexOfInvalidBirthdate);
            // Same positional constructor call as the single-unit query; both places must change
            // together if the entity gains a field.
            _result = new UnitStatistics(_tmpUnitNumber,_tmpTotalMembers,_tmpMen,_tmpHighPriests,_tmpElders,_tmpProspectiveElders,_tmpWomen,_tmpYoungMen,_tmpPriests,_tmpTeachers,_tmpDeacons,_tmpYoungWomen,_tmpLaurels,_tmpMiaMaids,_tmpBeehive,_tmpChildren,_tmpInfants,_tmpHouseholds,_tmpHouseholdsWithoutMelchizedekPriesthoodHolder,_tmpHouseholdsWithYouth,_tmpHouseholdsWithChildren,_tmpHouseholdsWithSingleParentAndYouthOrChildren,_tmpAdults,_tmpMarriedAdults,_tmpSingleAdults,_tmpYoungSingleAdults,_tmpEndowedAdults,_tmpEndowedWithRecommend,_tmpEndowedWithoutRecommend,_tmpRecentConverts,_tmpAdultMaleRecentConverts,_tmpAdultFemaleRecentConverts,_tmpYoungMenRecentConverts,_tmpYoungWomenRecentConverts,_tmpChildrenAge8to11RecentConverts,_tmpRecentConvertsEligibleForOrdination,_tmpOrdainedRecentConverts,_tmpUnordainedRecentConverts,_tmpIndividualsNotIncluded,_tmpMembersOfRecordAge9OrOlder,_tmpBaptizedNotConfirmed,_tmpInvalidBirthdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every emission, including ones that throw.
          _cursor.close();
        }
      }

      // The statement outlives each query run and is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every statistics row whose unit number is not in the list, keeping only the listed
  // units, and returns the number of rows deleted. For example, with rows for units 5, 6 and 7 and
  // the list [5, 7], only the row for 6 is removed and the result is 1.
  @Override
  public Object deleteStatisticsNotInUnits(final List<Long> unitNumbers,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM unitStatistics WHERE unitNumber NOT IN (");
        // Writes one question mark per element, separated by commas, so the list [5, 7] gives NOT
        // IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh per call and not pooled, since its text changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The argument index starts at 1 and advances once per element, so the nth element fills
        // the nth placeholder. A null element is bound as SQL NULL, and under SQL's NOT IN rules a
        // list that holds NULL matches no row, so nothing is deleted.
        for (Long _item : unitNumbers) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The single DELETE runs inside a transaction, so it either removes all its target rows or
        // none.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows affected, which the suspend call hands
          // back to its caller.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The reverse of the method above: it deletes only the rows whose unit number is in the list and
  // returns how many went. Duplicates do no harm: [5, 7, 7] gives IN (?,?,?) and removes at most
  // the two rows for 5 and 7. A null element matches no row.
  @Override
  public Object deleteStatisticsForUnits(final List<Long> unitNumbers,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM unitStatistics WHERE unitNumber IN (");
        // The placeholder count equals the list size, so each element gets its own bound slot.
        StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding follows list order from index 1, the same as in deleteStatisticsNotInUnits.
        for (Long _item : unitNumbers) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Begin, mark successful, then end in finally, so a failing delete rolls back and rethrows
        // to the caller.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns an empty list: every column maps directly to a long, int or Integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
