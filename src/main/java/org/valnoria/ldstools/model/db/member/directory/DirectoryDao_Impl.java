/*
 * Reads the member directory from a Room database as household and individual rows joined to their
 * unit, either as paged lists or as live search results. Each query method builds its SQL text,
 * acquires a pooled statement sized to its placeholder count and binds any arguments by 1-based
 * position. It then hands the statement to a LimitOffsetDataSource factory, which is adapted into
 * a PagingSource, or to CoroutinesRoom.createFlow. Both paths react to writes on the tables they
 * list, so each list must name every table its SQL reads. Row mapping looks columns up by result
 * name, copies them into locals, converts masterPrivacy text to a PrivacyLevel through
 * MemberEnumConverters and builds the result object positionally; the one shared state is the
 * RoomDatabase given to the constructor.
 */
package org.valnoria.ldstools.model.db.member.directory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.PrivacyLevel;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Silences unchecked and deprecation warnings raised by the DataSource-based paging API that the
 * paged methods build on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectoryDao_Impl implements DirectoryDao {
  // Database every query runs against; it also supplies the invalidation tracking that drives both
  // the paged sources and the flows. It is set once in the constructor, so every method reads the
  // same database.
  private final RoomDatabase __db;

  // Only stores the database; no SQL is run until a query method is called and its source or flow
  // is used.
  public DirectoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Pages through every household that has a matching unit row, ordered by sortName. The inner
  // JOIN drops any household whose unitNumber matches no unit, so the paged count can be lower
  // than the number of rows in the household table.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryHousehold> findAllHouseholdsPaging() {
    // The leading newline and indentation in the text have no effect on SQLite. unit.name is
    // aliased unitName because convertRows finds columns by result name, and a column left as
    // plain name would not be found under unitName.
    final String _sql = "\n"
            + "            SELECT household.uuid,\n"
            + "                   household.displayName,\n"
            + "                   household.sortName,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM household\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "         ORDER BY household.sortName";
    // The argument count given to acquire must cover every ? in the text; this query has none, so
    // zero slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The anonymous factory creates a new LimitOffsetDataSource each time it is asked,
    // asPagingSourceFactory adapts it to the PagingSource API, and invoke() builds the single
    // source returned. An invalidated PagingSource cannot be reused, so a pager needs to call this
    // method again to get a fresh one.
    return new DataSource.Factory<Integer, DirectoryHousehold>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryHousehold> create() {
        // The false argument loads pages outside a transaction. The listed tables are the ones the
        // source watches: a write to household or unit invalidates it. A table added to the SQL
        // but left out of this list would not trigger a reload when that table changes.
        return new LimitOffsetDataSource<DirectoryHousehold>(__db, _statement, false, "household","unit") {
          @Override
          @NonNull
          protected List<DirectoryHousehold> convertRows(@NonNull final Cursor cursor) {
            // Column indices are looked up once per page rather than once per row.
            // getColumnIndexOrThrow throws if the result has no column of that name, so renaming a
            // column or alias in the SQL means renaming it here as well.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            // Pre-sized to the cursor's row count. The cursor holds only the requested window, so
            // a load of 20 rows at offset 40 gives a list of at most 20.
            final List<DirectoryHousehold> _result = new ArrayList<DirectoryHousehold>(cursor.getCount());
            // moveToNext starts before the first row, so every row in the window is read once and
            // in ORDER BY order; an empty window returns an empty list.
            while(cursor.moveToNext()) {
              final DirectoryHousehold _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              // masterPrivacy is stored as text and read raw, then turned into a PrivacyLevel by
              // the shared converter object; the directory row gets whatever that converter
              // returns for the stored text.
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // Arguments are positional and must follow DirectoryHousehold's parameter order:
              // uuid, displayName, sortName, unitName, masterPrivacy. Swapping two of the strings
              // would still compile but would put the values in the wrong fields.
              _item = new DirectoryHousehold(_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Same paging and row mapping as the unfiltered household list, narrowed to the households of
  // one unit. A unit number with no unit row or no households gives an empty source rather than an
  // error.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryHousehold> findAllHouseholdsByUnitNumberPaging(
      final long unitNumber) {
    // The filter tests unit.unitNumber, which equals household.unitNumber on every joined row, so
    // either column would select the same households.
    final String _sql = "\n"
            + "            SELECT household.uuid,\n"
            + "                   household.displayName,\n"
            + "                   household.sortName,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM household\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "         WHERE unit.unitNumber = ? ORDER BY household.sortName";
    // One placeholder, so one argument slot is reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the method is called. The value stays fixed for every page and for every
    // data source the factory creates, so showing another unit means calling the method again. For
    // example, 42 is bound at index 1 and each page then holds only unit 42's households.
    _statement.bindLong(_argIndex, unitNumber);
    return new DataSource.Factory<Integer, DirectoryHousehold>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryHousehold> create() {
        // Watches household and unit like the unfiltered list, because a household moving to
        // another unit or a renamed unit changes what this filtered list shows.
        return new LimitOffsetDataSource<DirectoryHousehold>(__db, _statement, false, "household","unit") {
          @Override
          @NonNull
          protected List<DirectoryHousehold> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectoryHousehold> _result = new ArrayList<DirectoryHousehold>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectoryHousehold _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              _item = new DirectoryHousehold(_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Lists households in every unit whose parent is the given number, one level down the unit tree.
  // Only unit.parentUnitNumber is tested, so households attached directly to the parent unit
  // itself are not included.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryHousehold> findAllHouseholdsByParentUnitNumberPaging(
      final long parentUnitNumber) {
    // Only the immediate parent is compared. For parentUnitNumber 7, a household in unit 12 whose
    // parent is 7 is listed, while households in unit 7 itself and in units two levels below 7 are
    // not.
    final String _sql = "\n"
            + "            SELECT household.uuid,\n"
            + "                   household.displayName,\n"
            + "                   household.sortName,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM household\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "         WHERE unit.parentUnitNumber = ? ORDER BY household.sortName";
    // One placeholder for the parent unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the method is called; a different parent needs a new call and a new
    // PagingSource.
    _statement.bindLong(_argIndex, parentUnitNumber);
    return new DataSource.Factory<Integer, DirectoryHousehold>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryHousehold> create() {
        // unit has to stay in the watched tables because the filter reads unit.parentUnitNumber;
        // giving a unit a new parent changes which households appear.
        return new LimitOffsetDataSource<DirectoryHousehold>(__db, _statement, false, "household","unit") {
          @Override
          @NonNull
          protected List<DirectoryHousehold> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectoryHousehold> _result = new ArrayList<DirectoryHousehold>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectoryHousehold _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // The mapping is the same in all three household queries, so a change to
              // DirectoryHousehold's constructor must be made in each copy.
              _item = new DirectoryHousehold(_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Pages through individuals together with their unit and their household's privacy level,
  // ordered by individual.sortName. Two inner joins apply, so an individual whose householdUuid
  // matches no household, or whose household's unit is missing, is left out.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryIndividual> findAllIndividualsPaging() {
    // masterPrivacy comes from the household, not the individual, so every member of one household
    // gets the same level. unitNumber is taken from unit, and the join makes it equal to the
    // household's unitNumber.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "             ORDER BY individual.sortName";
    // No placeholders, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, DirectoryIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryIndividual> create() {
        // Three watched tables, one for each table in FROM and JOIN; a write to any of them
        // invalidates the current page source.
        return new LimitOffsetDataSource<DirectoryIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectoryIndividual> convertRows(@NonNull final Cursor cursor) {
            // Names such as uuid and displayName appear once in the result even though household
            // has columns with the same names, because only the individual's copies are selected;
            // selecting household.uuid as well would make these lookups ambiguous.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectoryIndividual> _result = new ArrayList<DirectoryIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectoryIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              // individualId and, below, unitNumber are read with getLong as 64-bit integers and,
              // like the other directory fields, without a null check.
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // Eight positional arguments in DirectoryIndividual's parameter order. Swapping the
              // two longs, individualId and unitNumber, would compile but would put the values in
              // the wrong fields.
              _item = new DirectoryIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Individuals whose household belongs to exactly the given unit, with the same columns and sort
  // order as the unfiltered individual list.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryIndividual> findAllIndividualsByUnitNumberPaging(
      final long unitNumber) {
    // The filter sits between the joins and the ORDER BY, so sorting by individual.sortName
    // applies only to the rows of that one unit.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "             WHERE unit.unitNumber = ? ORDER BY individual.sortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at call time; for example, 42 at index 1 keeps only individuals whose household's
    // unitNumber is 42.
    _statement.bindLong(_argIndex, unitNumber);
    return new DataSource.Factory<Integer, DirectoryIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryIndividual> create() {
        // individual stays watched along with household and unit, because changing an individual's
        // householdUuid can move that person into or out of this unit's list.
        return new LimitOffsetDataSource<DirectoryIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectoryIndividual> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectoryIndividual> _result = new ArrayList<DirectoryIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectoryIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // Same eight-argument mapping as the unfiltered individual list, so a change to
              // DirectoryIndividual's constructor has to be made in each copy.
              _item = new DirectoryIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Individuals in units one level below the given parent. As in the household version, people
  // whose household belongs to the parent unit itself are not included.
  @NonNull
  @Override
  public PagingSource<Integer, DirectoryIndividual> findAllIndividualsByParentUnitNumberPaging(
      final long parentUnitNumber) {
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "             WHERE unit.parentUnitNumber = ? ORDER BY individual.sortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parent unit number is the only argument and is fixed for the life of the returned
    // source.
    _statement.bindLong(_argIndex, parentUnitNumber);
    return new DataSource.Factory<Integer, DirectoryIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectoryIndividual> create() {
        // The filter reads unit.parentUnitNumber, so edits to unit as well as to individual and
        // household invalidate the source.
        return new LimitOffsetDataSource<DirectoryIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectoryIndividual> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectoryIndividual> _result = new ArrayList<DirectoryIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectoryIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              _item = new DirectoryIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Paged search across names, phone lookup values, emails and the household address. The caller
  // supplies the whole LIKE pattern, wildcards included, and the same string is tested against
  // eight columns; a row matches if any one of them does. Results carry contact fields on top of
  // the directory fields.
  @NonNull
  @Override
  public PagingSource<Integer, DirectorySearchIndividual> findAllIndividualsByQueryPaging(
      @NonNull final String queryString) {
    // householdPhone, householdPhoneLookup and householdEmail are aliases because
    // individual.phone, individual.phoneLookup and individual.email are selected too, and
    // convertRows needs distinct names to tell them apart. The plain phone columns are returned
    // but only the phoneLookup columns are searched.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.preferredName,\n"
            + "                   individual.phone,\n"
            + "                   individual.phoneLookup,\n"
            + "                   household.phone AS householdPhone,\n"
            + "                   household.phoneLookup AS householdPhoneLookup,\n"
            + "                   individual.email,\n"
            + "                   household.email AS householdEmail,\n"
            + "                   household.address,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR\n"
            + "                   individual.sortName LIKE ? OR individual.phoneLookup LIKE ? OR\n"
            + "                   household.phoneLookup LIKE ? OR individual.email LIKE ? OR\n"
            + "                   household.email LIKE ? OR household.address LIKE ?)\n"
            + "         ORDER BY individual.sortName";
    // Eight placeholders, one per LIKE, all filled with the same string; unlike the nine-argument
    // variants further down, there is no unit filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Although queryString is declared non-null, a null is still bound as SQL NULL. x LIKE NULL
    // yields NULL, which WHERE treats as false, so a null string matches nothing. A pattern like
    // %ann% matches any row whose searched columns contain ann, and SQLite's LIKE ignores ASCII
    // case by default.
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // All eight slots have to be bound. SQLite treats an unbound placeholder as NULL, so a missed
    // index would turn that column's test into a non-match and quietly narrow the search.
    _argIndex = 2;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 3;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 4;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 5;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 6;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 7;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 8;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // The pattern is fixed when the method is called; a changed search string needs a new call and
    // a new PagingSource, while table changes only reload the same search.
    return new DataSource.Factory<Integer, DirectorySearchIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectorySearchIndividual> create() {
        // Watches all three tables because the search reads columns from individual, household and
        // unit.
        return new LimitOffsetDataSource<DirectorySearchIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectorySearchIndividual> convertRows(@NonNull final Cursor cursor) {
            // Sixteen column lookups against the aliased result names; renaming an alias in the
            // SQL without updating the matching lookup here makes every page load throw.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(cursor, "preferredName");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int _cursorIndexOfPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "phoneLookup");
            final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhone");
            final int _cursorIndexOfHouseholdPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhoneLookup");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(cursor, "householdEmail");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectorySearchIndividual> _result = new ArrayList<DirectorySearchIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectorySearchIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final String _tmpPreferredName;
              // The contact fields may be NULL, so each is checked with isNull first and passed on
              // as Java null, rather than relying on what getString returns for a NULL value.
              if (cursor.isNull(_cursorIndexOfPreferredName)) {
                _tmpPreferredName = null;
              } else {
                _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName);
              }
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpPhoneLookup;
              if (cursor.isNull(_cursorIndexOfPhoneLookup)) {
                _tmpPhoneLookup = null;
              } else {
                _tmpPhoneLookup = cursor.getString(_cursorIndexOfPhoneLookup);
              }
              final String _tmpHouseholdPhone;
              if (cursor.isNull(_cursorIndexOfHouseholdPhone)) {
                _tmpHouseholdPhone = null;
              } else {
                _tmpHouseholdPhone = cursor.getString(_cursorIndexOfHouseholdPhone);
              }
              final String _tmpHouseholdPhoneLookup;
              if (cursor.isNull(_cursorIndexOfHouseholdPhoneLookup)) {
                _tmpHouseholdPhoneLookup = null;
              } else {
                _tmpHouseholdPhoneLookup = cursor.getString(_cursorIndexOfHouseholdPhoneLookup);
              }
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpHouseholdEmail;
              if (cursor.isNull(_cursorIndexOfHouseholdEmail)) {
                _tmpHouseholdEmail = null;
              } else {
                _tmpHouseholdEmail = cursor.getString(_cursorIndexOfHouseholdEmail);
              }
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              // masterPrivacy is read and converted the same way as in the directory queries.
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // Sixteen positional arguments in DirectorySearchIndividual's order. After unitName
              // come preferredName, phone, phoneLookup, householdPhone, householdPhoneLookup,
              // email, householdEmail, address and masterPrivacy; several are adjacent strings, so
              // a swap would compile but put the values in the wrong fields.
              _item = new DirectorySearchIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpPreferredName,_tmpPhone,_tmpPhoneLookup,_tmpHouseholdPhone,_tmpHouseholdPhoneLookup,_tmpEmail,_tmpHouseholdEmail,_tmpAddress,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Same search as the paged version but delivered as one complete list, queried again whenever a
  // watched table changes. Every matching row is loaded at once, so the list grows with the number
  // of matches.
  @NonNull
  @Override
  public Flow<List<DirectorySearchIndividual>> findAllIndividualsByQueryFlow(
      @NonNull final String queryString) {
    // This text is a separate copy of the paged search's SQL. Both must be edited together if the
    // two methods are to return the same rows for the same pattern.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.preferredName,\n"
            + "                   individual.phone,\n"
            + "                   individual.phoneLookup,\n"
            + "                   household.phone AS householdPhone,\n"
            + "                   household.phoneLookup AS householdPhoneLookup,\n"
            + "                   individual.email,\n"
            + "                   household.email AS householdEmail,\n"
            + "                   household.address,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR\n"
            + "                   individual.sortName LIKE ? OR individual.phoneLookup LIKE ? OR\n"
            + "                   household.phoneLookup LIKE ? OR individual.email LIKE ? OR\n"
            + "                   household.email LIKE ? OR household.address LIKE ?)\n"
            + "         ORDER BY individual.sortName";
    // Eight slots for the eight LIKE tests, bound below exactly as in the paged search.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 2;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 3;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 4;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 5;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 6;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 7;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 8;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // createFlow runs the callable when the flow is collected and again after each invalidation of
    // individual, household or unit, emitting each new list; false means no wrapping transaction.
    // Nothing is queried until collection starts.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<DirectorySearchIndividual>>() {
      @Override
      @NonNull
      public List<DirectorySearchIndividual> call() throws Exception {
        // The same bound statement is run on every re-query, so the pattern stays fixed for the
        // life of the flow; the false flag and null signal mean the cursor is read directly, with
        // no cancellation hook.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The try makes sure the cursor is closed even when a column lookup or row conversion
        // throws; otherwise a failing run would leave a cursor open each time.
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhoneLookup = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneLookup");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdPhoneLookup = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhoneLookup");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          // Sized to the whole result, because no LIMIT applies here; a search matching 300 people
          // builds a 300-element list on every emission.
          final List<DirectorySearchIndividual> _result = new ArrayList<DirectorySearchIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectorySearchIndividual _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final String _tmpPreferredName;
            // Same NULL handling as the paged search: each optional contact column becomes Java
            // null when the database holds NULL.
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpPhoneLookup;
            if (_cursor.isNull(_cursorIndexOfPhoneLookup)) {
              _tmpPhoneLookup = null;
            } else {
              _tmpPhoneLookup = _cursor.getString(_cursorIndexOfPhoneLookup);
            }
            final String _tmpHouseholdPhone;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhone)) {
              _tmpHouseholdPhone = null;
            } else {
              _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            }
            final String _tmpHouseholdPhoneLookup;
            if (_cursor.isNull(_cursorIndexOfHouseholdPhoneLookup)) {
              _tmpHouseholdPhoneLookup = null;
            } else {
              _tmpHouseholdPhoneLookup = _cursor.getString(_cursorIndexOfHouseholdPhoneLookup);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpHouseholdEmail;
            if (_cursor.isNull(_cursorIndexOfHouseholdEmail)) {
              _tmpHouseholdEmail = null;
            } else {
              _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
            // Same sixteen-argument order as the paged search; the two mappings have to change
            // together.
            _item = new DirectorySearchIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpPreferredName,_tmpPhone,_tmpPhoneLookup,_tmpHouseholdPhone,_tmpHouseholdPhoneLookup,_tmpEmail,_tmpHouseholdEmail,_tmpAddress,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement is kept, because the next
          // invalidation runs it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only when the callable is finalized, after the flow
        // and its callable can no longer be reached. Releasing it after a single run would let the
        // pool hand it out again while later re-runs still execute it.
        _statement.release();
      }
    });
  }

  // Search narrowed to one unit: the same eight LIKE tests as the plain search, combined with a
  // check that the household's unit equals unitNumber.
  @NonNull
  @Override
  public PagingSource<Integer, DirectorySearchIndividual> findAllIndividualsByQueryAndUnitNumberPaging(
      @NonNull final String queryString, final long unitNumber) {
    // The parentheses around the OR group are needed because AND binds tighter than OR. Without
    // them the unit test would attach only to the address LIKE, and matches on the other seven
    // columns would ignore the unit.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.preferredName,\n"
            + "                   individual.phone,\n"
            + "                   individual.phoneLookup,\n"
            + "                   household.phone AS householdPhone,\n"
            + "                   household.phoneLookup AS householdPhoneLookup,\n"
            + "                   individual.email,\n"
            + "                   household.email AS householdEmail,\n"
            + "                   household.address,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR\n"
            + "                   individual.sortName LIKE ? OR individual.phoneLookup LIKE ? OR\n"
            + "                   household.phoneLookup LIKE ? OR individual.email LIKE ? OR\n"
            + "                   household.email LIKE ? OR household.address LIKE ?)\n"
            + "         AND unit.unitNumber = ? ORDER BY individual.sortName";
    // Nine slots: eight copies of the pattern, then the unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 2;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 3;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 4;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 5;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 6;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 7;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 8;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // The unit number takes index 9 because its ? comes after the eight LIKE marks in the text.
    // For example, the call (%lee%, 42) binds %lee% at indices 1 to 8 and 42 at index 9.
    // Reordering the WHERE conditions would mean renumbering these binds.
    _argIndex = 9;
    _statement.bindLong(_argIndex, unitNumber);
    return new DataSource.Factory<Integer, DirectorySearchIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectorySearchIndividual> create() {
        // Watches the three tables read by the search and the unit filter, so moving a household
        // to another unit updates the pages.
        return new LimitOffsetDataSource<DirectorySearchIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectorySearchIndividual> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(cursor, "preferredName");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int _cursorIndexOfPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "phoneLookup");
            final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhone");
            final int _cursorIndexOfHouseholdPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhoneLookup");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(cursor, "householdEmail");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectorySearchIndividual> _result = new ArrayList<DirectorySearchIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectorySearchIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final String _tmpPreferredName;
              if (cursor.isNull(_cursorIndexOfPreferredName)) {
                _tmpPreferredName = null;
              } else {
                _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName);
              }
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpPhoneLookup;
              if (cursor.isNull(_cursorIndexOfPhoneLookup)) {
                _tmpPhoneLookup = null;
              } else {
                _tmpPhoneLookup = cursor.getString(_cursorIndexOfPhoneLookup);
              }
              final String _tmpHouseholdPhone;
              if (cursor.isNull(_cursorIndexOfHouseholdPhone)) {
                _tmpHouseholdPhone = null;
              } else {
                _tmpHouseholdPhone = cursor.getString(_cursorIndexOfHouseholdPhone);
              }
              final String _tmpHouseholdPhoneLookup;
              if (cursor.isNull(_cursorIndexOfHouseholdPhoneLookup)) {
                _tmpHouseholdPhoneLookup = null;
              } else {
                _tmpHouseholdPhoneLookup = cursor.getString(_cursorIndexOfHouseholdPhoneLookup);
              }
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpHouseholdEmail;
              if (cursor.isNull(_cursorIndexOfHouseholdEmail)) {
                _tmpHouseholdEmail = null;
              } else {
                _tmpHouseholdEmail = cursor.getString(_cursorIndexOfHouseholdEmail);
              }
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              // This mapping is repeated in all four search methods, three paged and one flow; a
              // change to DirectorySearchIndividual's constructor has to be made in each.
              _item = new DirectorySearchIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpPreferredName,_tmpPhone,_tmpPhoneLookup,_tmpHouseholdPhone,_tmpHouseholdPhoneLookup,_tmpEmail,_tmpHouseholdEmail,_tmpAddress,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Search narrowed to units one level below the given parent. People whose household belongs to
  // the parent unit itself are not matched, as in the other parent-filtered queries.
  @NonNull
  @Override
  public PagingSource<Integer, DirectorySearchIndividual> findAllIndividualsByQueryAndParentUnitNumberPaging(
      @NonNull final String queryString, final long parentUnitNumber) {
    // Same eight LIKE tests grouped in parentheses as in the unit search; only the trailing
    // condition differs, and here it tests unit.parentUnitNumber.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.preferredName,\n"
            + "                   individual.phone,\n"
            + "                   individual.phoneLookup,\n"
            + "                   household.phone AS householdPhone,\n"
            + "                   household.phoneLookup AS householdPhoneLookup,\n"
            + "                   individual.email,\n"
            + "                   household.email AS householdEmail,\n"
            + "                   household.address,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "            WHERE (individual.preferredName LIKE ? OR individual.displayName LIKE ? OR\n"
            + "                   individual.sortName LIKE ? OR individual.phoneLookup LIKE ? OR\n"
            + "                   household.phoneLookup LIKE ? OR individual.email LIKE ? OR\n"
            + "                   household.email LIKE ? OR household.address LIKE ?)\n"
            + "         AND unit.parentUnitNumber = ? ORDER BY individual.sortName";
    // Nine slots: eight pattern copies, then the parent unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 2;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 3;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 4;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 5;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 6;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 7;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    _argIndex = 8;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // The parent number is bound at index 9, after the eight pattern slots, because its ? is the
    // last one in the text.
    _argIndex = 9;
    _statement.bindLong(_argIndex, parentUnitNumber);
    return new DataSource.Factory<Integer, DirectorySearchIndividual>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DirectorySearchIndividual> create() {
        // unit is watched as well, because the parent filter reads unit.parentUnitNumber; giving a
        // unit a new parent changes the results.
        return new LimitOffsetDataSource<DirectorySearchIndividual>(__db, _statement, false, "individual","household","unit") {
          @Override
          @NonNull
          protected List<DirectorySearchIndividual> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(cursor, "householdUuid");
            final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(cursor, "individualId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "unitName");
            final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(cursor, "preferredName");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int _cursorIndexOfPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "phoneLookup");
            final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhone");
            final int _cursorIndexOfHouseholdPhoneLookup = CursorUtil.getColumnIndexOrThrow(cursor, "householdPhoneLookup");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(cursor, "householdEmail");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "masterPrivacy");
            final List<DirectorySearchIndividual> _result = new ArrayList<DirectorySearchIndividual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DirectorySearchIndividual _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpHouseholdUuid;
              _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
              final long _tmpIndividualId;
              _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpSortName;
              _tmpSortName = cursor.getString(_cursorIndexOfSortName);
              final long _tmpUnitNumber;
              _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
              final String _tmpUnitName;
              _tmpUnitName = cursor.getString(_cursorIndexOfUnitName);
              final String _tmpPreferredName;
              if (cursor.isNull(_cursorIndexOfPreferredName)) {
                _tmpPreferredName = null;
              } else {
                _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName);
              }
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpPhoneLookup;
              if (cursor.isNull(_cursorIndexOfPhoneLookup)) {
                _tmpPhoneLookup = null;
              } else {
                _tmpPhoneLookup = cursor.getString(_cursorIndexOfPhoneLookup);
              }
              final String _tmpHouseholdPhone;
              if (cursor.isNull(_cursorIndexOfHouseholdPhone)) {
                _tmpHouseholdPhone = null;
              } else {
                _tmpHouseholdPhone = cursor.getString(_cursorIndexOfHouseholdPhone);
              }
              final String _tmpHouseholdPhoneLookup;
              if (cursor.isNull(_cursorIndexOfHouseholdPhoneLookup)) {
                _tmpHouseholdPhoneLookup = null;
              } else {
                _tmpHouseholdPhoneLookup = cursor.getString(_cursorIndexOfHouseholdPhoneLookup);
              }
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpHouseholdEmail;
              if (cursor.isNull(_cursorIndexOfHouseholdEmail)) {
                _tmpHouseholdEmail = null;
              } else {
                _tmpHouseholdEmail = cursor.getString(_cursorIndexOfHouseholdEmail);
              }
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              final PrivacyLevel _tmpMasterPrivacy;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfMasterPrivacy);
              _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
              _item = new DirectorySearchIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpPreferredName,_tmpPhone,_tmpPhoneLookup,_tmpHouseholdPhone,_tmpHouseholdPhoneLookup,_tmpEmail,_tmpHouseholdEmail,_tmpAddress,_tmpMasterPrivacy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Live list of individuals in the units directly below parentUnitNumber whose display name
  // matches the caller's LIKE pattern. Only displayName is tested, so matches on a preferred name,
  // phone or email do not count here. The whole result is reloaded on each change rather than
  // paged.
  @NonNull
  @Override
  public Flow<List<DirectoryIndividual>> findAllIndividualsByNameForProgressRecordFlow(
      final long parentUnitNumber, @NonNull final String queryString) {
    // Sorted by unit.unitNumber first, so all rows of unit 10 come before those of unit 11
    // whatever their names, and sortName orders the people within each unit.
    final String _sql = "\n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   individual.displayName,\n"
            + "                   individual.sortName,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   household.masterPrivacy as masterPrivacy\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON household.unitNumber = unit.unitNumber\n"
            + "             WHERE unit.parentUnitNumber = ? AND individual.displayName LIKE ? ORDER BY unit.unitNumber, individual.sortName";
    // Two slots. The numeric argument comes first here because its ? comes before the LIKE in the
    // WHERE text, which also matches the method's parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes the parent unit number.
    _statement.bindLong(_argIndex, parentUnitNumber);
    // Index 2 takes the pattern; a null pattern is bound as NULL, and since LIKE NULL never
    // matches, the flow then emits empty lists.
    _argIndex = 2;
    if (queryString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryString);
    }
    // Emits a new list after any write to individual, household or unit, even an edit to rows
    // outside this result, because invalidation is tracked per table rather than per row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<DirectoryIndividual>>() {
      @Override
      @NonNull
      public List<DirectoryIndividual> call() throws Exception {
        // The statement keeps both arguments for the life of the flow, so each re-run uses the
        // same parent unit and pattern.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfMasterPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "masterPrivacy");
          // Sized to the full match count, since nothing limits the result.
          final List<DirectoryIndividual> _result = new ArrayList<DirectoryIndividual>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectoryIndividual _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final PrivacyLevel _tmpMasterPrivacy;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMasterPrivacy);
            _tmpMasterPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp);
            // Same eight-argument DirectoryIndividual mapping as the paged individual lists; keep
            // the copies in step.
            _item = new DirectoryIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitNumber,_tmpUnitName,_tmpMasterPrivacy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each run, whether the mapping succeeded or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once the callable is finalized, for the same reason as
        // in the search flow: later re-runs still use it.
        _statement.release();
      }
    });
  }

  // The list is empty, so no converter instance has to be supplied from outside; the privacy
  // conversion calls MemberEnumConverters.INSTANCE directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
