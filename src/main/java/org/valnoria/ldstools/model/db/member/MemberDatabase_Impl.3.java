/*
 * Room database subclass that ties the member database to its tables. createInvalidationTracker
 * names every table whose writes should notify observers, and clearAllTables deletes all rows from
 * that same list of tables inside one transaction. After the deletes it compacts the database
 * file. Foreign-key handling differs by Android version so that the deletes can run in any order
 * without a constraint failure part-way through.
 */
package org.valnoria.ldstools.model.db.member;

import android.os.Build;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class MemberDatabase_Impl extends MemberDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the tracker gets no shadow-table aliases and no views to expand into
    // base tables, so only the tables listed below are watched.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Any insert, update or delete on one of these tables marks it invalid, and Room re-runs
    // observers that read it; a new table left out here would never trigger a refresh.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Unit","Household","Individual","ClassRoll","Marriage","Ordinance","organization","organizationType","organizationPosition","Position","thumbnail","HouseholdPhoto","IndividualPhoto","reportAccess","list","listMember","ministeringDistrict","ministeringCompanion","ministeringInterview","ministeringAssignment","ministeringUnassigned","personalMinisteringAssignment","personalMinisteringCompanion","PersonalAssignedMinister","actionInterviewSection","actionInterviewPerson","memberMovedOut","newMember","quarterlyReport","quarterlyReportSection","quarterlyReportEntry","SacramentAttendanceMonth","SacramentAttendanceWeek","UnitStatistics","UnitStatisticsRecord","SyncEtag","ProgressRecord","ProgressRecordEmail","progressRecordFellowshipper","progressRecordLesson","progressRecordPhone","progressRecordSacramentAttendance","progressRecordVisit","CovenantPathRecord","CovenantPathCommitment","CovenantPathOtherCommitment","CovenantPathEmail","CovenantPathFriend","CovenantPathHelpNeeded","CovenantPathPrinciple","CovenantPathPhone","CovenantPathSacramentAttendance","CovenantPathSelfReliance","CovenantPathSocialProfile","CovenantPathNotificationDisabled","ClassQuorumAttendance","ClassQuorumAttendanceWeek","ClassQuorumAttendanceOrg");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is slow and blocks, so it must not run on the main thread; Room throws
    // if it is called there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and higher, foreign-key checks can be deferred to commit time; older versions have
    // to switch the checks off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred, a child row may be briefly orphaned while its parent table is
        // cleared; every table is empty by commit, so the final check passes.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The table order here does not matter for constraints, because checks are either deferred
      // or off.
      _db.execSQL("DELETE FROM `Unit`");
      _db.execSQL("DELETE FROM `Household`");
      _db.execSQL("DELETE FROM `Individual`");
      _db.execSQL("DELETE FROM `ClassRoll`");
      _db.execSQL("DELETE FROM `Marriage`");
      _db.execSQL("DELETE FROM `Ordinance`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `organizationType`");
      _db.execSQL("DELETE FROM `organizationPosition`");
      _db.execSQL("DELETE FROM `Position`");
      _db.execSQL("DELETE FROM `thumbnail`");
      _db.execSQL("DELETE FROM `HouseholdPhoto`");
      _db.execSQL("DELETE FROM `IndividualPhoto`");
      _db.execSQL("DELETE FROM `reportAccess`");
      _db.execSQL("DELETE FROM `list`");
      _db.execSQL("DELETE FROM `listMember`");
      _db.execSQL("DELETE FROM `ministeringDistrict`");
      _db.execSQL("DELETE FROM `ministeringCompanion`");
      _db.execSQL("DELETE FROM `ministeringInterview`");
      _db.execSQL("DELETE FROM `ministeringAssignment`");
      _db.execSQL("DELETE FROM `ministeringUnassigned`");
      _db.execSQL("DELETE FROM `personalMinisteringAssignment`");
      _db.execSQL("DELETE FROM `personalMinisteringCompanion`");
      _db.execSQL("DELETE FROM `PersonalAssignedMinister`");
      _db.execSQL("DELETE FROM `actionInterviewSection`");
      _db.execSQL("DELETE FROM `actionInterviewPerson`");
      _db.execSQL("DELETE FROM `memberMovedOut`");
      _db.execSQL("DELETE FROM `newMember`");
      _db.execSQL("DELETE FROM `quarterlyReport`");
      _db.execSQL("DELETE FROM `quarterlyReportSection`");
      _db.execSQL("DELETE FROM `quarterlyReportEntry`");
      _db.execSQL("DELETE FROM `SacramentAttendanceMonth`");
      _db.execSQL("DELETE FROM `SacramentAttendanceWeek`");
      _db.execSQL("DELETE FROM `UnitStatistics`");
      _db.execSQL("DELETE FROM `UnitStatisticsRecord`");
      _db.execSQL("DELETE FROM `SyncEtag`");
      _db.execSQL("DELETE FROM `ProgressRecord`");
      _db.execSQL("DELETE FROM `ProgressRecordEmail`");
      _db.execSQL("DELETE FROM `progressRecordFellowshipper`");
      _db.execSQL("DELETE FROM `progressRecordLesson`");
      _db.execSQL("DELETE FROM `progressRecordPhone`");
      _db.execSQL("DELETE FROM `progressRecordSacramentAttendance`");
      _db.execSQL("DELETE FROM `progressRecordVisit`");
      _db.execSQL("DELETE FROM `CovenantPathRecord`");
      _db.execSQL("DELETE FROM `CovenantPathCommitment`");
      _db.execSQL("DELETE FROM `CovenantPathOtherCommitment`");
      _db.execSQL("DELETE FROM `CovenantPathEmail`");
      _db.execSQL("DELETE FROM `CovenantPathFriend`");
      _db.execSQL("DELETE FROM `CovenantPathHelpNeeded`");
      _db.execSQL("DELETE FROM `CovenantPathPrinciple`");
      _db.execSQL("DELETE FROM `CovenantPathPhone`");
      _db.execSQL("DELETE FROM `CovenantPathSacramentAttendance`");
      _db.execSQL("DELETE FROM `CovenantPathSelfReliance`");
      _db.execSQL("DELETE FROM `CovenantPathSocialProfile`");
      _db.execSQL("DELETE FROM `CovenantPathNotificationDisabled`");
      _db.execSQL("DELETE FROM `ClassQuorumAttendance`");
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceWeek`");
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceOrg`");
      // Without this call, endTransaction rolls back, and every delete is undone.
      super.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure, so the transaction is always closed and foreign keys
      // are restored on older versions.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction opened by
      // the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
