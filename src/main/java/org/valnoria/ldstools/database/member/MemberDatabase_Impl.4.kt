package org.valnoria.ldstools.database.member

import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase

public class MemberDatabase_Impl : MemberDatabase() {
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are declared, so both maps stay empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // The invalidation tracker watches these table names, so a new entity needs its name here and
    // a matching DELETE in clearAllTables, or observers miss its changes and clearing leaves its
    // rows behind.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Unit", "Household",
        "Individual", "IndividualPermission", "Phone", "Email", "ClassRoll", "Marriage", "Ordinance",
        "organization", "organizationType", "organizationPosition", "Position", "thumbnail",
        "HouseholdPhoto", "IndividualPhoto", "list", "listMember", "ministeringDistrict",
        "ministeringCompanion", "ministeringInterview", "ministeringAssignment",
        "ministeringUnassigned", "personalMinisteringAssignment", "personalMinisteringCompanion",
        "PersonalAssignedMinister", "actionInterviewSection", "ActionInterviewPerson",
        "memberMovedOut", "QuarterlyReport", "QuarterlyReportEntryPerson",
        "QuarterlyReportPersonMap", "QuarterlyReportSection", "QuarterlyReportEntry",
        "QuarterlyReportConvert", "SacramentAttendanceMonth", "SacramentAttendanceWeek",
        "UnitStatistics", "UnitStatisticsRecord", "TempleRecommend", "FamilyTempleRecommend",
        "SyncEtag", "CovenantPathRecord", "CovenantPathCommitment", "CovenantPathOtherCommitment",
        "CovenantPathEmail", "CovenantPathFriend", "CovenantPathHelpNeeded",
        "CovenantPathPrinciple", "CovenantPathPhone", "CovenantPathSacramentAttendance",
        "CovenantPathSelfReliance", "CovenantPathSocialProfile",
        "CovenantPathNotificationDisabled", "ClassQuorumAttendance", "ClassQuorumAttendanceWeek",
        "ClassQuorumAttendanceOrg", "ClassQuorumAttendanceVisitor",
        "ClassQuorumAttendancePermission", "ServingMissionary", "PrivacyAcknowledgement")
  }

  /**
   * Removes every row from every table in one transaction, then compacts the file; tables that are
   * already empty are fine.
   */
  public override fun clearAllTables() {
    // Clearing blocks on disk I/O, so it is refused on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deferring foreign-key checks to commit lets the tables below be emptied in any order; a
      // child row that briefly points at a deleted parent is not rejected mid-transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `Unit`")
      _db.execSQL("DELETE FROM `Household`")
      _db.execSQL("DELETE FROM `Individual`")
      _db.execSQL("DELETE FROM `IndividualPermission`")
      _db.execSQL("DELETE FROM `Phone`")
      _db.execSQL("DELETE FROM `Email`")
      _db.execSQL("DELETE FROM `ClassRoll`")
      _db.execSQL("DELETE FROM `Marriage`")
      _db.execSQL("DELETE FROM `Ordinance`")
      _db.execSQL("DELETE FROM `organization`")
      _db.execSQL("DELETE FROM `organizationType`")
      _db.execSQL("DELETE FROM `organizationPosition`")
      _db.execSQL("DELETE FROM `Position`")
      _db.execSQL("DELETE FROM `thumbnail`")
      _db.execSQL("DELETE FROM `HouseholdPhoto`")
      _db.execSQL("DELETE FROM `IndividualPhoto`")
      _db.execSQL("DELETE FROM `list`")
      _db.execSQL("DELETE FROM `listMember`")
      _db.execSQL("DELETE FROM `ministeringDistrict`")
      _db.execSQL("DELETE FROM `ministeringCompanion`")
      _db.execSQL("DELETE FROM `ministeringInterview`")
      _db.execSQL("DELETE FROM `ministeringAssignment`")
      _db.execSQL("DELETE FROM `ministeringUnassigned`")
      _db.execSQL("DELETE FROM `personalMinisteringAssignment`")
      _db.execSQL("DELETE FROM `personalMinisteringCompanion`")
      _db.execSQL("DELETE FROM `PersonalAssignedMinister`")
      _db.execSQL("DELETE FROM `actionInterviewSection`")
      _db.execSQL("DELETE FROM `ActionInterviewPerson`")
      _db.execSQL("DELETE FROM `memberMovedOut`")
      _db.execSQL("DELETE FROM `QuarterlyReport`")
      _db.execSQL("DELETE FROM `QuarterlyReportEntryPerson`")
      _db.execSQL("DELETE FROM `QuarterlyReportPersonMap`")
      _db.execSQL("DELETE FROM `QuarterlyReportSection`")
      _db.execSQL("DELETE FROM `QuarterlyReportEntry`")
      _db.execSQL("DELETE FROM `QuarterlyReportConvert`")
      _db.execSQL("DELETE FROM `SacramentAttendanceMonth`")
      _db.execSQL("DELETE FROM `SacramentAttendanceWeek`")
      _db.execSQL("DELETE FROM `UnitStatistics`")
      _db.execSQL("DELETE FROM `UnitStatisticsRecord`")
      _db.execSQL("DELETE FROM `TempleRecommend`")
      _db.execSQL("DELETE FROM `FamilyTempleRecommend`")
      _db.execSQL("DELETE FROM `SyncEtag`")
      _db.execSQL("DELETE FROM `CovenantPathRecord`")
      _db.execSQL("DELETE FROM `CovenantPathCommitment`")
      _db.execSQL("DELETE FROM `CovenantPathOtherCommitment`")
      _db.execSQL("DELETE FROM `CovenantPathEmail`")
      _db.execSQL("DELETE FROM `CovenantPathFriend`")
      _db.execSQL("DELETE FROM `CovenantPathHelpNeeded`")
      _db.execSQL("DELETE FROM `CovenantPathPrinciple`")
      _db.execSQL("DELETE FROM `CovenantPathPhone`")
      _db.execSQL("DELETE FROM `CovenantPathSacramentAttendance`")
      _db.execSQL("DELETE FROM `CovenantPathSelfReliance`")
      _db.execSQL("DELETE FROM `CovenantPathSocialProfile`")
      _db.execSQL("DELETE FROM `CovenantPathNotificationDisabled`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendance`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceWeek`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceOrg`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceVisitor`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendancePermission`")
      _db.execSQL("DELETE FROM `ServingMissionary`")
      _db.execSQL("DELETE FROM `PrivacyAcknowledgement`")
      // Without this call endTransaction rolls back, so any failed DELETE leaves every table as it
      // was.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after the transaction ends so the deletions in the write-ahead log are
      // copied into the main database file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
