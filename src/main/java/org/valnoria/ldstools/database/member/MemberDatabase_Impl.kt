/*
 * Room database implementation for the member data: it builds the SQLite schema on a new file,
 * checks an existing file against the expected tables, keys and indexes, and hands out one lazily
 * built DAO per accessor. Room drives it through createOpenHelper, whose delegate runs
 * createAllTables on a new file, dropAllTables on destructive migration, onValidateSchema after
 * migrations, and onOpen on every open, which turns on foreign keys and starts the invalidation
 * tracker. Table names recur in createInvalidationTracker, clearAllTables, createAllTables,
 * dropAllTables and onValidateSchema, so adding or renaming a table means editing all five
 * together with the version and identity hash.
 */
package org.valnoria.ldstools.database.member

import kotlin.Lazy

import org.valnoria.ldstools.database.member.actioninterviewperson.ActionInterviewPersonDao
import org.valnoria.ldstools.database.member.actioninterviewsection.ActionInterviewSectionDao
import org.valnoria.ldstools.database.member.churchunit.ChurchUnitDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceOrgDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendancePermissionDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceVisitorDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceWeekDao
import org.valnoria.ldstools.database.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathCommitmentDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathOtherCommitmentDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathSelfRelianceDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathEmailDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathPhoneDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathSocialProfileDao
import org.valnoria.ldstools.database.member.covenantpath.friend.CovenantPathFriendDao
import org.valnoria.ldstools.database.member.covenantpath.help.CovenantPathHelpNeededDao
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDisabledDao
import org.valnoria.ldstools.database.member.covenantpath.principle.CovenantPathPrincipleDao
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathRecordDao
import org.valnoria.ldstools.database.member.directory.DirectoryDao
import org.valnoria.ldstools.database.member.email.EmailDao
import org.valnoria.ldstools.database.member.household.HouseholdDao
import org.valnoria.ldstools.database.member.household.HouseholdPhotoDao
import org.valnoria.ldstools.database.member.individual.IndividualDao
import org.valnoria.ldstools.database.member.individual.IndividualPermissionDao
import org.valnoria.ldstools.database.member.individual.IndividualPhotoDao
import org.valnoria.ldstools.database.member.individual.OrdinanceCandidateDao
import org.valnoria.ldstools.database.member.list.CustomListDao
import org.valnoria.ldstools.database.member.list.CustomListMemberDao
import org.valnoria.ldstools.database.member.marriage.MarriageDao
import org.valnoria.ldstools.database.member.membermovedin.MemberMovedInDao
import org.valnoria.ldstools.database.member.membermovedout.MemberMovedOutDao
import org.valnoria.ldstools.database.member.ministeringassignment.MinisteringAssignmentDao
import org.valnoria.ldstools.database.member.ministeringcompanion.MinisteringCompanionDao
import org.valnoria.ldstools.database.member.ministeringdistrict.MinisteringDistrictDao
import org.valnoria.ldstools.database.member.ministeringinterview.MinisteringInterviewDao
import org.valnoria.ldstools.database.member.ministeringunassigned.MinisteringUnassignedDao
import org.valnoria.ldstools.database.member.missionary.ServingMissionaryDao
import org.valnoria.ldstools.database.member.ordinance.OrdinanceDao
import org.valnoria.ldstools.database.member.organization.OrganizationDao
import org.valnoria.ldstools.database.member.personalministering.PersonalAssignedMinisterDao
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringAssignmentDao
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringCompanionDao
import org.valnoria.ldstools.database.member.phone.PhoneDao
import org.valnoria.ldstools.database.member.position.PositionDao
import org.valnoria.ldstools.database.member.privacy.PrivacyAcknowledgementDao
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportDao
import org.valnoria.ldstools.database.member.quarterlyreportconvert.QuarterlyReportConvertDao
import org.valnoria.ldstools.database.member.quarterlyreportentry.QuarterlyReportEntryDao
import org.valnoria.ldstools.database.member.quarterlyreportsection.QuarterlyReportSectionDao
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceMonthDao
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceWeekDao
import org.valnoria.ldstools.database.member.sync.SyncEtagDao
import org.valnoria.ldstools.database.member.templerecommend.FamilyTempleRecommendDao
import org.valnoria.ldstools.database.member.templerecommend.TempleRecommendDao
import org.valnoria.ldstools.database.member.thumbnail.ThumbnailDao
import org.valnoria.ldstools.database.member.unitclassroll.ClassRollDao
import org.valnoria.ldstools.database.member.unitstatistics.UnitStatisticsDao
import org.valnoria.ldstools.database.member.unitstatisticsindividual.UnitStatisticsRecordDao
import org.valnoria.ldstools.database.member.actioninterviewperson.ActionInterviewPersonDao_Impl
import org.valnoria.ldstools.database.member.actioninterviewsection.ActionInterviewSectionDao_Impl
import org.valnoria.ldstools.database.member.churchunit.ChurchUnitDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceOrgDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendancePermissionDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceVisitorDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceWeekDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathCommitmentDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathOtherCommitmentDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathSelfRelianceDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathEmailDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathPhoneDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathSocialProfileDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.friend.CovenantPathFriendDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.help.CovenantPathHelpNeededDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDisabledDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.principle.CovenantPathPrincipleDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathRecordDao_Impl
import org.valnoria.ldstools.database.member.directory.DirectoryDao_Impl
import org.valnoria.ldstools.database.member.email.EmailDao_Impl
import org.valnoria.ldstools.database.member.household.HouseholdDao_Impl
import org.valnoria.ldstools.database.member.household.HouseholdPhotoDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualPermissionDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualPhotoDao_Impl
import org.valnoria.ldstools.database.member.individual.OrdinanceCandidateDao_Impl
import org.valnoria.ldstools.database.member.list.CustomListDao_Impl
import org.valnoria.ldstools.database.member.list.CustomListMemberDao_Impl
import org.valnoria.ldstools.database.member.marriage.MarriageDao_Impl
import org.valnoria.ldstools.database.member.membermovedin.MemberMovedInDao_Impl
import org.valnoria.ldstools.database.member.membermovedout.MemberMovedOutDao_Impl
import org.valnoria.ldstools.database.member.ministeringassignment.MinisteringAssignmentDao_Impl
import org.valnoria.ldstools.database.member.ministeringcompanion.MinisteringCompanionDao_Impl
import org.valnoria.ldstools.database.member.ministeringdistrict.MinisteringDistrictDao_Impl
import org.valnoria.ldstools.database.member.ministeringinterview.MinisteringInterviewDao_Impl
import org.valnoria.ldstools.database.member.ministeringunassigned.MinisteringUnassignedDao_Impl
import org.valnoria.ldstools.database.member.missionary.ServingMissionaryDao_Impl
import org.valnoria.ldstools.database.member.ordinance.OrdinanceDao_Impl
import org.valnoria.ldstools.database.member.organization.OrganizationDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalAssignedMinisterDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringAssignmentDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringCompanionDao_Impl
import org.valnoria.ldstools.database.member.phone.PhoneDao_Impl
import org.valnoria.ldstools.database.member.position.PositionDao_Impl
import org.valnoria.ldstools.database.member.privacy.PrivacyAcknowledgementDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportconvert.QuarterlyReportConvertDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportentry.QuarterlyReportEntryDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportsection.QuarterlyReportSectionDao_Impl
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceMonthDao_Impl
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceWeekDao_Impl
import org.valnoria.ldstools.database.member.sync.SyncEtagDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.FamilyTempleRecommendDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.TempleRecommendDao_Impl
import org.valnoria.ldstools.database.member.thumbnail.ThumbnailDao_Impl
import org.valnoria.ldstools.database.member.unitclassroll.ClassRollDao_Impl
import org.valnoria.ldstools.database.member.unitstatistics.UnitStatisticsDao_Impl
import org.valnoria.ldstools.database.member.unitstatisticsindividual.UnitStatisticsRecordDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDao
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDao_Impl
import org.valnoria.ldstools.database.member.priesthoodauthority.PriesthoodAuthorityDao
import org.valnoria.ldstools.database.member.priesthoodauthority.PriesthoodAuthorityDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationDao
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationFeaturesDao
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationFeaturesDao_Impl
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import android.annotation.SuppressLint
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Member database implementation: holds the lazily created handles to the
 * data access objects for each member table group.
 */
public class MemberDatabase_Impl : MemberDatabase() {
  /**
   * Each DAO handle is a Kotlin lazy value. The default synchronized mode builds the
   * implementation on the first read of .value from any thread and returns that same instance
   * afterwards, so every caller of churchUnitDao() shares one object for the life of this
   * database. The lambda passes this database instance to the implementation's constructor;
   * nothing is built while the database object itself is being constructed.
   */
  private val _churchUnitDao: Lazy<ChurchUnitDao> = lazy {
    ChurchUnitDao_Impl(this)
  }

  /**
   * Same pattern as the handle above: no HouseholdDao_Impl exists until householdDao() is first
   * called, and a DAO that is never asked for is never created.
   */
  private val _householdDao: Lazy<HouseholdDao> = lazy {
    HouseholdDao_Impl(this)
  }

  private val _individualDao: Lazy<IndividualDao> = lazy {
    IndividualDao_Impl(this)
  }

  /**
   * The phone and email handles are independent lazies, so touching one does not build the other;
   * their construction order follows call order, not declaration order.
   */
  private val _phoneDao: Lazy<PhoneDao> = lazy {
    PhoneDao_Impl(this)
  }

  private val _emailDao: Lazy<EmailDao> = lazy {
    EmailDao_Impl(this)
  }

  private val _classRollDao: Lazy<ClassRollDao> = lazy {
    ClassRollDao_Impl(this)
  }

  private val _marriageDao: Lazy<MarriageDao> = lazy {
    MarriageDao_Impl(this)
  }

  private val _ordinanceDao: Lazy<OrdinanceDao> = lazy {
    OrdinanceDao_Impl(this)
  }

  private val _organizationDao: Lazy<OrganizationDao> = lazy {
    OrganizationDao_Impl(this)
  }

  private val _positionDao: Lazy<PositionDao> = lazy {
    PositionDao_Impl(this)
  }

  private val _directoryDao: Lazy<DirectoryDao> = lazy {
    DirectoryDao_Impl(this)
  }

  private val _thumbnailDao: Lazy<ThumbnailDao> = lazy {
    ThumbnailDao_Impl(this)
  }

  private val _householdPhotoDao: Lazy<HouseholdPhotoDao> = lazy {
    HouseholdPhotoDao_Impl(this)
  }

  private val _individualPhotoDao: Lazy<IndividualPhotoDao> = lazy {
    IndividualPhotoDao_Impl(this)
  }

  /**
   * The two list handles are separate objects even though they are named after the related `list`
   * and `listMember` tables; each is created on its own first access.
   */
  private val _customListDao: Lazy<CustomListDao> = lazy {
    CustomListDao_Impl(this)
  }

  private val _customListMemberDao: Lazy<CustomListMemberDao> = lazy {
    CustomListMemberDao_Impl(this)
  }

  private val _ministeringDistrictDao: Lazy<MinisteringDistrictDao> = lazy {
    MinisteringDistrictDao_Impl(this)
  }

  private val _ministeringCompanionDao: Lazy<MinisteringCompanionDao> = lazy {
    MinisteringCompanionDao_Impl(this)
  }

  private val _ministeringInterviewDao: Lazy<MinisteringInterviewDao> = lazy {
    MinisteringInterviewDao_Impl(this)
  }

  private val _ministeringAssignmentDao: Lazy<MinisteringAssignmentDao> = lazy {
    MinisteringAssignmentDao_Impl(this)
  }

  private val _ministeringUnassignedDao: Lazy<MinisteringUnassignedDao> = lazy {
    MinisteringUnassignedDao_Impl(this)
  }

  /**
   * The three personal ministering handles follow the same lazy pattern; none of them is created
   * when the ministering handles above are first used.
   */
  private val _personalMinisteringAssignmentDao: Lazy<PersonalMinisteringAssignmentDao> = lazy {
    PersonalMinisteringAssignmentDao_Impl(this)
  }

  private val _personalMinisteringCompanionDao: Lazy<PersonalMinisteringCompanionDao> = lazy {
    PersonalMinisteringCompanionDao_Impl(this)
  }

  private val _personalAssignedMinisterDao: Lazy<PersonalAssignedMinisterDao> = lazy {
    PersonalAssignedMinisterDao_Impl(this)
  }

  private val _actionInterviewSectionDao: Lazy<ActionInterviewSectionDao> = lazy {
    ActionInterviewSectionDao_Impl(this)
  }

  private val _actionInterviewPersonDao: Lazy<ActionInterviewPersonDao> = lazy {
    ActionInterviewPersonDao_Impl(this)
  }

  private val _memberMovedOutDao: Lazy<MemberMovedOutDao> = lazy {
    MemberMovedOutDao_Impl(this)
  }

  private val _memberMovedInDao: Lazy<MemberMovedInDao> = lazy {
    MemberMovedInDao_Impl(this)
  }

  private val _quarterlyReportDao: Lazy<QuarterlyReportDao> = lazy {
    QuarterlyReportDao_Impl(this)
  }

  private val _quarterlyReportSectionDao: Lazy<QuarterlyReportSectionDao> = lazy {
    QuarterlyReportSectionDao_Impl(this)
  }

  private val _quarterlyReportEntryDao: Lazy<QuarterlyReportEntryDao> = lazy {
    QuarterlyReportEntryDao_Impl(this)
  }

  private val _quarterlyReportConvertDao: Lazy<QuarterlyReportConvertDao> = lazy {
    QuarterlyReportConvertDao_Impl(this)
  }

  private val _sacramentAttendanceMonthDao: Lazy<SacramentAttendanceMonthDao> = lazy {
    SacramentAttendanceMonthDao_Impl(this)
  }

  private val _sacramentAttendanceWeekDao: Lazy<SacramentAttendanceWeekDao> = lazy {
    SacramentAttendanceWeekDao_Impl(this)
  }

  private val _unitStatisticsDao: Lazy<UnitStatisticsDao> = lazy {
    UnitStatisticsDao_Impl(this)
  }

  private val _unitStatisticsRecordDao: Lazy<UnitStatisticsRecordDao> = lazy {
    UnitStatisticsRecordDao_Impl(this)
  }

  private val _syncEtagDao: Lazy<SyncEtagDao> = lazy {
    SyncEtagDao_Impl(this)
  }

  private val _templeRecommendDao: Lazy<TempleRecommendDao> = lazy {
    TempleRecommendDao_Impl(this)
  }

  private val _familyTempleRecommendDao: Lazy<FamilyTempleRecommendDao> = lazy {
    FamilyTempleRecommendDao_Impl(this)
  }

  /**
   * The covenant path handles from here down are each built on demand; reading one of them does
   * not initialize the others.
   */
  private val _covenantPathRecordDao: Lazy<CovenantPathRecordDao> = lazy {
    CovenantPathRecordDao_Impl(this)
  }

  private val _covenantPathCommitmentDao: Lazy<CovenantPathCommitmentDao> = lazy {
    CovenantPathCommitmentDao_Impl(this)
  }

  private val _covenantPathOtherCommitmentDao: Lazy<CovenantPathOtherCommitmentDao> = lazy {
    CovenantPathOtherCommitmentDao_Impl(this)
  }

  private val _covenantPathEmailDao: Lazy<CovenantPathEmailDao> = lazy {
    CovenantPathEmailDao_Impl(this)
  }

  private val _covenantPathFriendDao: Lazy<CovenantPathFriendDao> = lazy {
    CovenantPathFriendDao_Impl(this)
  }

  private val _covenantPathHelpNeededDao: Lazy<CovenantPathHelpNeededDao> = lazy {
    CovenantPathHelpNeededDao_Impl(this)
  }

  private val _covenantPathPrincipleDao: Lazy<CovenantPathPrincipleDao> = lazy {
    CovenantPathPrincipleDao_Impl(this)
  }

  private val _covenantPathPhoneDao: Lazy<CovenantPathPhoneDao> = lazy {
    CovenantPathPhoneDao_Impl(this)
  }

  private val _covenantPathSacramentAttendanceDao: Lazy<CovenantPathSacramentAttendanceDao> = lazy {
    CovenantPathSacramentAttendanceDao_Impl(this)
  }

  private val _covenantPathSocialProfileDao: Lazy<CovenantPathSocialProfileDao> = lazy {
    CovenantPathSocialProfileDao_Impl(this)
  }

  /**
   * The declaration wraps over two lines only for width; it behaves like every other lazy handle
   * in this class.
   */
  private val _covenantPathNotificationDisabledDao:
      Lazy<CovenantPathNotificationDisabledDao> = lazy {
    CovenantPathNotificationDisabledDao_Impl(this)
  }

  private val _covenantPathSelfRelianceDao: Lazy<CovenantPathSelfRelianceDao> = lazy {
    CovenantPathSelfRelianceDao_Impl(this)
  }

  private val _classQuorumAttendanceDao: Lazy<ClassQuorumAttendanceDao> = lazy {
    ClassQuorumAttendanceDao_Impl(this)
  }

  private val _classQuorumAttendanceWeekDao: Lazy<ClassQuorumAttendanceWeekDao> = lazy {
    ClassQuorumAttendanceWeekDao_Impl(this)
  }

  private val _classQuorumAttendanceOrgDao: Lazy<ClassQuorumAttendanceOrgDao> = lazy {
    ClassQuorumAttendanceOrgDao_Impl(this)
  }

  private val _classQuorumAttendanceVisitorDao: Lazy<ClassQuorumAttendanceVisitorDao> = lazy {
    ClassQuorumAttendanceVisitorDao_Impl(this)
  }

  /**
   * Here the lazy call itself is wrapped onto the next line for width; the handle is still built
   * once on first access and then reused.
   */
  private val _classQuorumAttendancePermissionDao: Lazy<ClassQuorumAttendancePermissionDao> =
      lazy {
    ClassQuorumAttendancePermissionDao_Impl(this)
  }

  private val _servingMissionaryDao: Lazy<ServingMissionaryDao> = lazy {
    ServingMissionaryDao_Impl(this)
  }

  private val _ordinanceCandidateDao: Lazy<OrdinanceCandidateDao> = lazy {
    OrdinanceCandidateDao_Impl(this)
  }

  private val _individualPermissionDao: Lazy<IndividualPermissionDao> = lazy {
    IndividualPermissionDao_Impl(this)
  }

  private val _privacyAcknowledgementDao: Lazy<PrivacyAcknowledgementDao> = lazy {
    PrivacyAcknowledgementDao_Impl(this)
  }

  /**
   * The four handles from here down share names with the four tables that come last in
   * createAllTables, dropAllTables and clearAllTables, and they are built lazily like the rest.
   */
  private val _priesthoodAuthorityDao: Lazy<PriesthoodAuthorityDao> = lazy {
    PriesthoodAuthorityDao_Impl(this)
  }

  private val _templeRecommendActivationDao: Lazy<TempleRecommendActivationDao> = lazy {
    TempleRecommendActivationDao_Impl(this)
  }

  private val _templeRecommendActivationFeaturesDao: Lazy<TempleRecommendActivationFeaturesDao> = lazy {
    TempleRecommendActivationFeaturesDao_Impl(this)
  }

  /**
   * The last lazy handle; its accessor is also the last one before createOpenHelper.
   */
  private val _covenantPathNotificationDao: Lazy<CovenantPathNotificationDao> = lazy {
    CovenantPathNotificationDao_Impl(this)
  }

  /**
   * Room calls this once while setting up the database object. The tracker lets observers of a
   * query be told when one of the listed tables changes, so a table missing from this list never
   * triggers a refresh. Both maps are empty with capacity 0 because this schema maps no FTS shadow
   * tables and no views back to base tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // The names here must be spelled as the tables made in createAllTables; the tracker matches
    // them against the tables it watches. A new table added to the schema needs an entry here as
    // well as in clearAllTables and dropAllTables.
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
        "ClassQuorumAttendancePermission", "ServingMissionary", "PrivacyAcknowledgement",
        "PriesthoodAuthority", "TempleRecommendActivation", "TempleRecommendActivationFeatures",
        "CovenantPathNotification")
  }

  /**
   * Empties every entity table but keeps the schema; room_master_table is not touched, so the
   * stored identity hash survives and the next open validates as before. Deletion, file compaction
   * and the write-ahead-log checkpoint all happen in this one call.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and the VACUUM below can take a long time on a large file.
    super.assertNotMainThread()
    // The writable connection is fetched once and reused for every statement, including the
    // checkpoint and VACUUM in finally, so they all act on the same connection that ran the
    // transaction.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Room's beginTransaction is used instead of calling the connection directly, so the
      // transaction is tracked by this database object; the endTransaction in finally must pair
      // with it.
      super.beginTransaction()
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // Deletes follow the creation order. Cascading keys still fire: deleting Household row
      // ('h1', 7) removes Individual ('i1', 'h1', 7), which in turn removes its Phone, Email,
      // ClassRoll, Marriage, Ordinance, IndividualPermission and Position rows, so later DELETEs
      // on those tables find fewer or no rows.
      _db.execSQL("DELETE FROM `Unit`")
      _db.execSQL("DELETE FROM `Household`")
      // By the time this runs, the Household delete above has already cascaded away every
      // Individual whose household key matched; this statement removes any remaining rows, and its
      // own cascades clear the per-person child tables.
      _db.execSQL("DELETE FROM `Individual`")
      _db.execSQL("DELETE FROM `IndividualPermission`")
      _db.execSQL("DELETE FROM `Phone`")
      _db.execSQL("DELETE FROM `Email`")
      _db.execSQL("DELETE FROM `ClassRoll`")
      _db.execSQL("DELETE FROM `Marriage`")
      // Ordinance's id uses AUTOINCREMENT, and this DELETE does not reset SQLite's sqlite_sequence
      // counter: after ids 1 to 5 were used and the table is cleared, the next insert still gets
      // id 6.
      _db.execSQL("DELETE FROM `Ordinance`")
      // Deleting organization cascades to organizationType and organizationPosition, whose keys
      // point at organization.uuid, so the next two statements usually find nothing left to
      // remove.
      _db.execSQL("DELETE FROM `organization`")
      _db.execSQL("DELETE FROM `organizationType`")
      _db.execSQL("DELETE FROM `organizationPosition`")
      _db.execSQL("DELETE FROM `Position`")
      _db.execSQL("DELETE FROM `thumbnail`")
      _db.execSQL("DELETE FROM `HouseholdPhoto`")
      _db.execSQL("DELETE FROM `IndividualPhoto`")
      // Deleting `list` cascades to `listMember` through listUuid; the statement after it clears
      // any rows the cascade did not reach.
      _db.execSQL("DELETE FROM `list`")
      _db.execSQL("DELETE FROM `listMember`")
      // Deleting ministeringDistrict cascades to ministeringCompanion through districtUuid; the
      // other ministering tables have no foreign keys and are cleared only by their own
      // statements.
      _db.execSQL("DELETE FROM `ministeringDistrict`")
      _db.execSQL("DELETE FROM `ministeringCompanion`")
      _db.execSQL("DELETE FROM `ministeringInterview`")
      _db.execSQL("DELETE FROM `ministeringAssignment`")
      _db.execSQL("DELETE FROM `ministeringUnassigned`")
      _db.execSQL("DELETE FROM `personalMinisteringAssignment`")
      _db.execSQL("DELETE FROM `personalMinisteringCompanion`")
      _db.execSQL("DELETE FROM `PersonalAssignedMinister`")
      // Deleting actionInterviewSection cascades to ActionInterviewPerson through sectionId.
      _db.execSQL("DELETE FROM `actionInterviewSection`")
      _db.execSQL("DELETE FROM `ActionInterviewPerson`")
      _db.execSQL("DELETE FROM `memberMovedOut`")
      // QuarterlyReport cascades to QuarterlyReportSection, then to QuarterlyReportEntry, and to
      // QuarterlyReportConvert. QuarterlyReportPersonMap's key to QuarterlyReportEntry is NO
      // ACTION, so map rows briefly reference deleted entries; this passes because the check waits
      // for commit, and the next two statements remove those map rows.
      _db.execSQL("DELETE FROM `QuarterlyReport`")
      // Deleting QuarterlyReportEntryPerson cascades to QuarterlyReportPersonMap through
      // (reportId, personUuid), which clears the map rows left dangling by the entry cascade
      // above.
      _db.execSQL("DELETE FROM `QuarterlyReportEntryPerson`")
      _db.execSQL("DELETE FROM `QuarterlyReportPersonMap`")
      _db.execSQL("DELETE FROM `QuarterlyReportSection`")
      _db.execSQL("DELETE FROM `QuarterlyReportEntry`")
      _db.execSQL("DELETE FROM `QuarterlyReportConvert`")
      // Deleting SacramentAttendanceMonth cascades to SacramentAttendanceWeek through (unitNumber,
      // month).
      _db.execSQL("DELETE FROM `SacramentAttendanceMonth`")
      _db.execSQL("DELETE FROM `SacramentAttendanceWeek`")
      // Deleting UnitStatistics cascades to UnitStatisticsRecord through unitNumber.
      _db.execSQL("DELETE FROM `UnitStatistics`")
      _db.execSQL("DELETE FROM `UnitStatisticsRecord`")
      _db.execSQL("DELETE FROM `TempleRecommend`")
      _db.execSQL("DELETE FROM `FamilyTempleRecommend`")
      _db.execSQL("DELETE FROM `SyncEtag`")
      // Deleting CovenantPathRecord cascades to every CovenantPath child table that holds a
      // recordId key, including CovenantPathNotification at the end of the list;
      // CovenantPathNotificationDisabled has no foreign key and is cleared only by its own
      // statement.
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
      // The ClassQuorumAttendance tables have no foreign keys, so each is cleared only by its own
      // statement and the order among them does not matter.
      _db.execSQL("DELETE FROM `ClassQuorumAttendance`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceWeek`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceOrg`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendanceVisitor`")
      _db.execSQL("DELETE FROM `ClassQuorumAttendancePermission`")
      // ServingMissionary, PrivacyAcknowledgement and the tables after them have no foreign keys
      // pointing at them, so their order here has no effect on the result, apart from
      // CovenantPathNotification, whose rows were already cascaded away by the CovenantPathRecord
      // delete.
      _db.execSQL("DELETE FROM `ServingMissionary`")
      _db.execSQL("DELETE FROM `PrivacyAcknowledgement`")
      _db.execSQL("DELETE FROM `PriesthoodAuthority`")
      _db.execSQL("DELETE FROM `TempleRecommendActivation`")
      _db.execSQL("DELETE FROM `TempleRecommendActivationFeatures`")
      _db.execSQL("DELETE FROM `CovenantPathNotification`")
      // Marks success so endTransaction commits. If any DELETE throws, this line is skipped and
      // endTransaction rolls every delete back, leaving all tables as they were.
      super.setTransactionSuccessful()
    } finally {
      // Runs on success and on failure alike; after a rollback the exception still leaves this
      // method, but only once the finally block has finished.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open; the file then keeps its freed pages until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are returned to the file
        // system instead of staying inside the file as free pages.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation requires.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    // Room reads this map during initialization. Each key is a DAO interface and each value is the
    // list of converter classes its implementation reports through getRequiredConverters, which
    // Room checks against the converters supplied to the builder.
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // A DAO whose implementation needs no converters contributes an empty list; the entry is still
    // put, so the map has one key per DAO listed here.
    _typeConvertersMap.put(ChurchUnitDao::class.java, ChurchUnitDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HouseholdDao::class.java, HouseholdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IndividualDao::class.java, IndividualDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhoneDao::class.java, PhoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EmailDao::class.java, EmailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassRollDao::class.java, ClassRollDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarriageDao::class.java, MarriageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrdinanceDao::class.java, OrdinanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrganizationDao::class.java, OrganizationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PositionDao::class.java, PositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DirectoryDao::class.java, DirectoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThumbnailDao::class.java, ThumbnailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HouseholdPhotoDao::class.java, HouseholdPhotoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IndividualPhotoDao::class.java, IndividualPhotoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomListDao::class.java, CustomListDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomListMemberDao::class.java, CustomListMemberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MinisteringDistrictDao::class.java, MinisteringDistrictDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MinisteringCompanionDao::class.java, MinisteringCompanionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MinisteringInterviewDao::class.java, MinisteringInterviewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MinisteringAssignmentDao::class.java, MinisteringAssignmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MinisteringUnassignedDao::class.java, MinisteringUnassignedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PersonalMinisteringAssignmentDao::class.java, PersonalMinisteringAssignmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PersonalMinisteringCompanionDao::class.java, PersonalMinisteringCompanionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PersonalAssignedMinisterDao::class.java, PersonalAssignedMinisterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActionInterviewSectionDao::class.java, ActionInterviewSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActionInterviewPersonDao::class.java, ActionInterviewPersonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MemberMovedOutDao::class.java, MemberMovedOutDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MemberMovedInDao::class.java, MemberMovedInDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportDao::class.java, QuarterlyReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportSectionDao::class.java, QuarterlyReportSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportEntryDao::class.java, QuarterlyReportEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportConvertDao::class.java, QuarterlyReportConvertDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SacramentAttendanceMonthDao::class.java, SacramentAttendanceMonthDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SacramentAttendanceWeekDao::class.java, SacramentAttendanceWeekDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnitStatisticsDao::class.java, UnitStatisticsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnitStatisticsRecordDao::class.java, UnitStatisticsRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncEtagDao::class.java, SyncEtagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TempleRecommendDao::class.java, TempleRecommendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FamilyTempleRecommendDao::class.java, FamilyTempleRecommendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathRecordDao::class.java, CovenantPathRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathCommitmentDao::class.java, CovenantPathCommitmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathOtherCommitmentDao::class.java, CovenantPathOtherCommitmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathEmailDao::class.java, CovenantPathEmailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathFriendDao::class.java, CovenantPathFriendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathHelpNeededDao::class.java, CovenantPathHelpNeededDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathPrincipleDao::class.java, CovenantPathPrincipleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathPhoneDao::class.java, CovenantPathPhoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathSacramentAttendanceDao::class.java, CovenantPathSacramentAttendanceDao_Impl.requiredConverters)
    _typeConvertersMap.put(CovenantPathSocialProfileDao::class.java, CovenantPathSocialProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathNotificationDisabledDao::class.java, CovenantPathNotificationDisabledDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathSelfRelianceDao::class.java, CovenantPathSelfRelianceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceDao::class.java, ClassQuorumAttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceWeekDao::class.java, ClassQuorumAttendanceWeekDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceOrgDao::class.java, ClassQuorumAttendanceOrgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceVisitorDao::class.java, ClassQuorumAttendanceVisitorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendancePermissionDao::class.java, ClassQuorumAttendancePermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServingMissionaryDao::class.java, ServingMissionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrdinanceCandidateDao::class.java, OrdinanceCandidateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IndividualPermissionDao::class.java, IndividualPermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrivacyAcknowledgementDao::class.java, PrivacyAcknowledgementDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

    /**
     * Returns an empty set because getAutoMigrations below generates no auto-migrations, so no
     * AutoMigrationSpec class has to be supplied through the builder.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override
            /**
             * Returns an empty list: moving an older file to the current schema version depends
             * only on Migration objects given to the builder, or, when none fits, on destructive
             * fallback, which ends in dropAllTables followed by createAllTables.
             */
            fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Each accessor returns the shared lazy instance: the first call from any thread builds the
     * implementation, and every later call returns that same object.
     */
    public override fun churchUnitDao(): ChurchUnitDao = _churchUnitDao.value

    public override fun householdDao(): HouseholdDao = _householdDao.value

    public override fun individualDao(): IndividualDao = _individualDao.value

    public override fun phoneDao(): PhoneDao = _phoneDao.value

    public override fun emailDao(): EmailDao = _emailDao.value

    public override fun classRollDao(): ClassRollDao = _classRollDao.value

    public override fun marriageDao(): MarriageDao = _marriageDao.value

    public override fun ordinanceDao(): OrdinanceDao = _ordinanceDao.value

    public override fun organizationDao(): OrganizationDao = _organizationDao.value

    public override fun positionDao(): PositionDao = _positionDao.value

    public override fun directoryDao(): DirectoryDao = _directoryDao.value

    public override fun thumbnailDao(): ThumbnailDao = _thumbnailDao.value

    public override fun householdPhotoDao(): HouseholdPhotoDao = _householdPhotoDao.value

    public override fun individualPhotoDao(): IndividualPhotoDao = _individualPhotoDao.value

    public override fun customListDao(): CustomListDao = _customListDao.value

    public override fun customListMemberDao(): CustomListMemberDao = _customListMemberDao.value

    public override fun ministeringDistrictDao(): MinisteringDistrictDao = _ministeringDistrictDao.value

    public override fun ministeringCompanionDao(): MinisteringCompanionDao = _ministeringCompanionDao.value

    public override fun ministeringInterviewDao(): MinisteringInterviewDao = _ministeringInterviewDao.value

    public override fun ministeringAssignmentDao(): MinisteringAssignmentDao = _ministeringAssignmentDao.value

    public override fun ministeringUnassignedDao(): MinisteringUnassignedDao = _ministeringUnassignedDao.value

    /**
     * Like the other accessors, this is a plain read of the lazy handle; it adds no locking beyond
     * what Kotlin's synchronized lazy already does on first use.
     */
    public override fun personalMinisteringAssignmentDao(): PersonalMinisteringAssignmentDao = _personalMinisteringAssignmentDao.value

    public override fun personalMinisteringCompanionDao(): PersonalMinisteringCompanionDao = _personalMinisteringCompanionDao.value

    public override fun personalAssignedMinisterDao(): PersonalAssignedMinisterDao = _personalAssignedMinisterDao.value

    public override fun actionInterviewSectionDao(): ActionInterviewSectionDao = _actionInterviewSectionDao.value

    public override fun actionInterviewPersonDao(): ActionInterviewPersonDao = _actionInterviewPersonDao.value

    public override fun memberMovedOutDao(): MemberMovedOutDao = _memberMovedOutDao.value

    public override fun memberMovedInDao(): MemberMovedInDao = _memberMovedInDao.value

    public override fun quarterlyReportDao(): QuarterlyReportDao = _quarterlyReportDao.value

    public override fun quarterlyReportSectionDao(): QuarterlyReportSectionDao = _quarterlyReportSectionDao.value

    public override fun quarterlyReportEntryDao(): QuarterlyReportEntryDao = _quarterlyReportEntryDao.value

    public override fun quarterlyReportConvertDao(): QuarterlyReportConvertDao = _quarterlyReportConvertDao.value

    public override fun sacramentAttendanceMonthDao(): SacramentAttendanceMonthDao = _sacramentAttendanceMonthDao.value

    public override fun sacramentAttendanceWeekDao(): SacramentAttendanceWeekDao = _sacramentAttendanceWeekDao.value

    public override fun unitStatisticsDao(): UnitStatisticsDao = _unitStatisticsDao.value

    public override fun unitStatisticsRecordDao(): UnitStatisticsRecordDao = _unitStatisticsRecordDao.value

    public override fun syncEtagDao(): SyncEtagDao = _syncEtagDao.value

    public override fun templeRecommendDao(): TempleRecommendDao = _templeRecommendDao.value

    public override fun familyTempleRecommendDao(): FamilyTempleRecommendDao = _familyTempleRecommendDao.value

    public override fun covenantPathRecordDao(): CovenantPathRecordDao = _covenantPathRecordDao.value

    public override fun covenantPathCommitmentDao(): CovenantPathCommitmentDao = _covenantPathCommitmentDao.value

    public override fun covenantPathOtherCommitmentDao(): CovenantPathOtherCommitmentDao = _covenantPathOtherCommitmentDao.value

    public override fun covenantPathEmailDao(): CovenantPathEmailDao = _covenantPathEmailDao.value

    public override fun covenantPathFriendDao(): CovenantPathFriendDao = _covenantPathFriendDao.value

    public override fun covenantPathHelpNeededDao(): CovenantPathHelpNeededDao = _covenantPathHelpNeededDao.value

    public override fun covenantPathPrincipleDao(): CovenantPathPrincipleDao = _covenantPathPrincipleDao.value

    public override fun covenantPathPhoneDao(): CovenantPathPhoneDao = _covenantPathPhoneDao.value

    /**
     * Wrapped for width only; the body is the same single read of the lazy handle as the one-line
     * accessors.
     */
    public override fun covenantPathSacramentAttendanceDao(): CovenantPathSacramentAttendanceDao =
            _covenantPathSacramentAttendanceDao.value

    public override fun covenantPathSocialProfileDao(): CovenantPathSocialProfileDao = _covenantPathSocialProfileDao.value

    public override fun covenantPathNotificationDisabledDao(): CovenantPathNotificationDisabledDao =
            _covenantPathNotificationDisabledDao.value

    public override fun covenantPathSelfRelianceDao(): CovenantPathSelfRelianceDao = _covenantPathSelfRelianceDao.value

    public override fun classQuorumAttendanceDao(): ClassQuorumAttendanceDao = _classQuorumAttendanceDao.value

    public override fun classQuorumAttendanceWeekDao(): ClassQuorumAttendanceWeekDao = _classQuorumAttendanceWeekDao.value

    public override fun classQuorumAttendanceOrgDao(): ClassQuorumAttendanceOrgDao = _classQuorumAttendanceOrgDao.value

    public override fun classQuorumAttendanceVisitorDao(): ClassQuorumAttendanceVisitorDao = _classQuorumAttendanceVisitorDao.value

    public override fun classQuorumAttendancePermissionDao(): ClassQuorumAttendancePermissionDao =
            _classQuorumAttendancePermissionDao.value

    public override fun servingMissionaryDao(): ServingMissionaryDao = _servingMissionaryDao.value

    public override fun ordinanceCandidateDao(): OrdinanceCandidateDao = _ordinanceCandidateDao.value

    public override fun individualPermissionDao(): IndividualPermissionDao = _individualPermissionDao.value

    public override fun privacyAcknowledgementDao(): PrivacyAcknowledgementDao =
            _privacyAcknowledgementDao.value

    public override fun priesthoodAuthorityDao(): PriesthoodAuthorityDao = _priesthoodAuthorityDao.value

    public override fun templeRecommendActivationDao(): TempleRecommendActivationDao =
            _templeRecommendActivationDao.value

    public override fun templeRecommendActivationFeaturesDao(): TempleRecommendActivationFeaturesDao =
            _templeRecommendActivationFeaturesDao.value

    /**
     * The last accessor; every accessor has a matching lazy field declared in the same order near
     * the top of the class.
     */
    public override fun covenantPathNotificationDao(): CovenantPathNotificationDao =
            _covenantPathNotificationDao.value

    /**
     * Room calls this once while building the database, passing the builder's configuration. The
     * returned helper opens the file only when a connection is first requested, and the delegate
     * methods below run from inside that open.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 38 passed to Delegate is the schema version stored in the SQLite user_version.
        // RoomOpenHelper compares it with the version on disk to decide whether to create the
        // database, migrate it or drop and recreate it. The hash that closes this call must equal
        // the one written into room_master_table in createAllTables. On open, Room compares the
        // stored hash with it to detect a schema that changed without a version bump.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(38) {
            // Runs only for a file with no schema yet. Every statement uses IF NOT EXISTS, so a
            // table already present is left alone rather than failing the create; onCreate below
            // runs after it.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Unit is keyed by unitNumber alone, so each unit number holds at most one row.
                // The remaining columns are NOT NULL, and the INTEGER columns are how Room stores
                // both numbers and Booleans.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`unitNumber` INTEGER NOT NULL, `unitType` TEXT NOT NULL, `name` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `parentUnitNumber` INTEGER NOT NULL, `isStakeUnit` INTEGER NOT NULL, `thumbnailsDownloaded` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))")
                // Household uses the composite key (uuid, unitNumber): the same uuid may appear
                // once per unit, so ('h1', 7) and ('h1', 9) are two rows. lat, lng and address are
                // the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Household` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `lat` REAL, `lng` REAL, `address` TEXT, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPrivacySettings` INTEGER NOT NULL, `addressPrivacy` TEXT NOT NULL, `coordinatesPrivacy` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`))")
                // A non-unique index, so two households may share a sortName; it lets queries that
                // filter or order on sortName use an index instead of scanning the table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_sortName` ON `Household` (`sortName`)")
                // Rows with a NULL address are also kept in this index; non-unique like the one
                // above.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_address` ON `Household` (`address`)")
                // Individual's key (uuid, unitNumber) matches Household's, and (householdUuid,
                // unitNumber) must name an existing Household. DEFERRABLE INITIALLY DEFERRED means
                // the check waits for commit, so within one transaction an Individual may be
                // written before its Household. ON DELETE CASCADE removes the person when the
                // household goes: deleting ('h1', 7) deletes every Individual with householdUuid
                // 'h1' in unit 7.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Individual` (`uuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualId` INTEGER NOT NULL, `member` INTEGER, `householdOrder` INTEGER NOT NULL, `head` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `officialName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `ageGroup` TEXT NOT NULL, `birthLocation` TEXT NOT NULL, `birthCountry` TEXT NOT NULL, `sex` TEXT, `mrn` TEXT NOT NULL, `mrnLookup` TEXT NOT NULL, `maidenName` TEXT NOT NULL, `fatherUuid` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `motherUuid` TEXT NOT NULL, `motherName` TEXT NOT NULL, `missionLocation` TEXT NOT NULL, `missionLanguage` TEXT NOT NULL, `priorUnitNumber` INTEGER NOT NULL, `priorUnitName` TEXT NOT NULL, `bic` INTEGER NOT NULL, `priesthoodOffice` TEXT, `outOfUnit` INTEGER NOT NULL, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `viewMembershipInfo` INTEGER NOT NULL, `recordOrdinance` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, `dirty` INTEGER NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `fatherBirthYear` INTEGER, `fatherBirthMonth` INTEGER, `fatherBirthDay` INTEGER, `motherBirthYear` INTEGER, `motherBirthMonth` INTEGER, `motherBirthDay` INTEGER, `priorUnitLastYear` INTEGER, `priorUnitLastMonth` INTEGER, `priorUnitLastDay` INTEGER, `moveInYear` INTEGER, `moveInMonth` INTEGER, `moveInDay` INTEGER, `photoPrivacy` TEXT NOT NULL, `birthDayAndMonthPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`), FOREIGN KEY(`householdUuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // This index covers the foreign key columns, so the cascade from a Household
                // delete can find the matching Individual rows without a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid_unitNumber` ON `Individual` (`householdUuid`, `unitNumber`)")
                // Lets lookups by uuid alone, across all units, use an index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_uuid` ON `Individual` (`uuid`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid` ON `Individual` (`householdUuid`)")
                // Lets per-unit queries on Individual use an index; unitNumber is also the second
                // key column, but a lookup by unitNumber alone cannot use the primary key.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_unitNumber` ON `Individual` (`unitNumber`)")
                // individualId is NOT NULL but not unique, so this index permits duplicates.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_individualId` ON `Individual` (`individualId`)")
                // Indexes the NOT NULL householdOrder column, used by queries that order or filter
                // on it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdOrder` ON `Individual` (`householdOrder`)")
                // Non-unique index on sortName; people sharing a sort name are all kept.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_sortName` ON `Individual` (`sortName`)")
                // mrn and mrnLookup each have their own non-unique index, so a query on either
                // column can use one.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrn` ON `Individual` (`mrn`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrnLookup` ON `Individual` (`mrnLookup`)")
                // One row per permission: the key (individualUuid, unitNumber, permission) lets
                // person ('i1', 7) hold several permissions as separate rows. The key to
                // Individual cascades, so the permissions vanish with the person.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IndividualPermission` (`individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `permission` TEXT NOT NULL, PRIMARY KEY(`individualUuid`, `unitNumber`, `permission`), FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // The key includes the number, so one person may have several phones and two
                // people may share a number. type, e164 and supports are nullable; privacy is
                // required. Deleting the Individual cascades here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Phone` (`individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `number` TEXT NOT NULL, `type` TEXT, `privacy` TEXT NOT NULL, `e164` TEXT, `supports` TEXT, PRIMARY KEY(`individualUuid`, `unitNumber`, `number`), FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Same shape as Phone: one row per address per person, the address part of the
                // key, privacy required, cascading with the Individual.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Email` (`individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `email` TEXT NOT NULL, `type` TEXT, `privacy` TEXT NOT NULL, PRIMARY KEY(`individualUuid`, `unitNumber`, `email`), FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One row per class per person; classId is a key column, so adding the same class
                // twice for ('i1', 7) hits the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassRoll` (`individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `classId` TEXT NOT NULL, PRIMARY KEY(`individualUuid`, `unitNumber`, `classId`), FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // The key is only (individualUuid, unitNumber), so each person per unit holds at
                // most one Marriage row. Each date is split into nullable year, month and day
                // columns, so any of them may be missing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Marriage` (`individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `spouseUuid` TEXT NOT NULL, `spouseName` TEXT NOT NULL, `place` TEXT NOT NULL, `temple` TEXT NOT NULL, `spouseBirthYear` INTEGER, `spouseBirthMonth` INTEGER, `spouseBirthDay` INTEGER, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, `sealingYear` INTEGER, `sealingMonth` INTEGER, `sealingDay` INTEGER, PRIMARY KEY(`individualUuid`, `unitNumber`), FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // id is an AUTOINCREMENT integer key, so ids are never reused after deletes.
                // Unlike most keys here, the one to Individual has no DEFERRABLE clause, so
                // outside clearAllTables SQLite checks it at the end of each statement: the
                // Individual row must already exist when an Ordinance is inserted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Ordinance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `individualUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `officiator` TEXT, `temple` TEXT, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, FOREIGN KEY(`individualUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Covers the foreign key columns, so the cascade from an Individual delete finds
                // its ordinances through the index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid_unitNumber` ON `Ordinance` (`individualUuid`, `unitNumber`)")
                // Index on individualUuid alone, for lookups that ignore the unit.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid` ON `Ordinance` (`individualUuid`)")
                // Index on unitNumber alone, for per-unit queries on Ordinance.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_unitNumber` ON `Ordinance` (`unitNumber`)")
                // Index on type, for queries that filter ordinances by their NOT NULL type.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_type` ON `Ordinance` (`type`)")
                // organization is keyed by uuid alone. parentUuid is NOT NULL but carries no
                // foreign key, so links between organizations are not enforced by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentUuid` TEXT NOT NULL, `orgOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // Non-unique index so per-unit organization queries avoid a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_unitNumber` ON `organization` (`unitNumber`)")
                // One row per (uuid, type) pair, so an organization may carry several types; rows
                // cascade away with their organization.
                db.execSQL("CREATE TABLE IF NOT EXISTS `organizationType` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`uuid`, `type`), FOREIGN KEY(`uuid`) REFERENCES `organization`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Links an organization to positions by positionUuid; only organizationUuid is a
                // foreign key, so positionUuid is not checked against the Position table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `organizationPosition` (`organizationUuid` TEXT NOT NULL, `positionUuid` TEXT NOT NULL, `positionOrder` INTEGER NOT NULL, PRIMARY KEY(`organizationUuid`, `positionUuid`), FOREIGN KEY(`organizationUuid`) REFERENCES `organization`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // The key (uuid, individualUuid, individualUnitNumber) allows one position uuid to
                // be held by several people. The foreign key uses individualUnitNumber, while
                // unitNumber is a separate column: a person from unit 7 can hold a position
                // recorded with unitNumber 9.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`uuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `individualUnitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `unitName` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `setApart` INTEGER, `activeYear` INTEGER, `activeMonth` INTEGER, `activeDay` INTEGER, PRIMARY KEY(`uuid`, `individualUuid`, `individualUnitNumber`), FOREIGN KEY(`individualUuid`, `individualUnitNumber`) REFERENCES `Individual`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // This index pairs individualUuid with unitNumber, the separate column from the
                // foreign key, not with individualUnitNumber.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_individualUuid_unitNumber` ON `Position` (`individualUuid`, `unitNumber`)")
                // This index matches the foreign key columns, so the cascade from an Individual
                // delete finds that person's positions through it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_individualUuid_individualUnitNumber` ON `Position` (`individualUuid`, `individualUnitNumber`)")
                // Non-unique index on the NOT NULL type column.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_type` ON `Position` (`type`)")
                // One row per unit, holding lastUpdate as text; no foreign key ties it to the Unit
                // table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `thumbnail` (`unitNumber` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`unitNumber`))")
                // Same key as Household and a foreign key on the same two columns, so each
                // household has at most one HouseholdPhoto row and it is deleted with its
                // household.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HouseholdPhoto` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`), FOREIGN KEY(`uuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Keyed by uuid alone with no foreign key, so these rows are not removed when an
                // Individual is deleted; only clearAllTables or a DAO removes them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IndividualPhoto` (`uuid` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
                // Custom lists keyed by uuid. deleted and dirty are NOT NULL flags stored as
                // INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `list` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // Each person appears once per list through the key (listUuid, individualUuid).
                // Only listUuid is a foreign key; individualUuid is not checked against
                // Individual.
                db.execSQL("CREATE TABLE IF NOT EXISTS `listMember` (`listUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `listMemberOrder` INTEGER NOT NULL, PRIMARY KEY(`listUuid`, `individualUuid`), FOREIGN KEY(`listUuid`) REFERENCES `list`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Districts keyed by uuid; supervisorUuid and syncTime may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringDistrict` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `supervisorUuid` TEXT, `unitNumber` INTEGER NOT NULL, `syncTime` TEXT, PRIMARY KEY(`uuid`))")
                // The key (companionshipUuid, individualUuid) allows several people per
                // companionship. districtUuid must name a ministeringDistrict and cascades with
                // it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringCompanion` (`companionshipUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `districtUuid` TEXT NOT NULL, PRIMARY KEY(`companionshipUuid`, `individualUuid`), FOREIGN KEY(`districtUuid`) REFERENCES `ministeringDistrict`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Indexes the foreign key column, so deleting a district finds its companions
                // without a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ministeringCompanion_districtUuid` ON `ministeringCompanion` (`districtUuid`)")
                // The key (unitNumber, individualUuid, yearMonth) allows one row per person per
                // month per unit; type is not part of the key, so writing a second type for the
                // same month conflicts with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringInterview` (`unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `yearMonth` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `individualUuid`, `yearMonth`))")
                // Key (companionshipUuid, assignmentUuid) with no foreign keys, so assignments are
                // not tied to existing companions by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringAssignment` (`companionshipUuid` TEXT NOT NULL, `assignmentUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`companionshipUuid`, `assignmentUuid`))")
                // Key (unassignedUuid, unitNumber); syncTime is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringUnassigned` (`unassignedUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `syncTime` TEXT, PRIMARY KEY(`unassignedUuid`, `unitNumber`))")
                // Same key shape as ministeringAssignment plus a NOT NULL proxy flag that is not
                // part of the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `personalMinisteringAssignment` (`companionshipUuid` TEXT NOT NULL, `assignmentUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`companionshipUuid`, `assignmentUuid`))")
                // Key (companionshipUuid, individualUuid); proxy is a NOT NULL column outside the
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `personalMinisteringCompanion` (`companionshipUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`companionshipUuid`, `individualUuid`))")
                // Key (assignmentUuid, ministerUuid) lets one assignment list several ministers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalAssignedMinister` (`assignmentUuid` TEXT NOT NULL, `ministerUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`assignmentUuid`, `ministerUuid`))")
                // Sections keyed by a text id; month is nullable and sectionOrder is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `actionInterviewSection` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `month` TEXT, `sectionOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // One row per person per section; sectionId must name an actionInterviewSection
                // and rows cascade with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ActionInterviewPerson` (`sectionId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `action` TEXT, `status` TEXT, `sectionOrder` INTEGER NOT NULL, PRIMARY KEY(`sectionId`, `uuid`), FOREIGN KEY(`sectionId`) REFERENCES `actionInterviewSection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Keyed by uuid alone, so a person has at most one row here whatever the unit. The
                // next-unit fields and move-out date parts are all nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `memberMovedOut` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `nextUnitName` TEXT, `nextUnitNumber` INTEGER, `moveOutYear` INTEGER, `moveOutMonth` INTEGER, `moveOutDay` INTEGER, PRIMARY KEY(`uuid`))")
                // Non-unique index for per-unit queries on memberMovedOut.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_memberMovedOut_unitNumber` ON `memberMovedOut` (`unitNumber`)")
                // Reports keyed by reportId; submitDate is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReport` (`reportId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `quarter` INTEGER NOT NULL, `version` TEXT NOT NULL, `submitDate` TEXT, `available` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `lastSaved` TEXT NOT NULL, PRIMARY KEY(`reportId`))")
                // People attached to a report, keyed by (reportId, uuid). No foreign key ties it
                // to QuarterlyReport, so its rows are not removed by a report delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportEntryPerson` (`reportId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, PRIMARY KEY(`reportId`, `uuid`))")
                // Primary key (entryType, sectionId, personUuid), with reportId outside the key.
                // It has two foreign keys: to QuarterlyReportEntry with ON DELETE NO ACTION, so
                // deleting an entry still referenced here fails at commit; and to
                // QuarterlyReportEntryPerson with CASCADE. SQLite accepts the reference to
                // QuarterlyReportEntry although that table is created two statements later.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportPersonMap` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `entryType` TEXT NOT NULL, `personUuid` TEXT NOT NULL, `actual` INTEGER NOT NULL, PRIMARY KEY(`entryType`, `sectionId`, `personUuid`), FOREIGN KEY(`reportId`, `sectionId`, `entryType`) REFERENCES `QuarterlyReportEntry`(`reportId`, `sectionId`, `entryType`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`reportId`, `personUuid`) REFERENCES `QuarterlyReportEntryPerson`(`reportId`, `uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Sections keyed by (reportId, sectionId); they cascade away with their
                // QuarterlyReport.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportSection` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `convert` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `sectionId`), FOREIGN KEY(`reportId`) REFERENCES `QuarterlyReport`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Indexes the foreign key column so a report delete finds its sections quickly.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportSection_reportId` ON `QuarterlyReportSection` (`reportId`)")
                // Entries keyed by (reportId, sectionId, entryType), cascading with their section;
                // potential is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportEntry` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `entryType` TEXT NOT NULL, `name` TEXT NOT NULL, `actual` INTEGER NOT NULL, `potential` INTEGER, `displayOrder` INTEGER NOT NULL, `help` TEXT NOT NULL, `editable` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `sectionId`, `entryType`), FOREIGN KEY(`reportId`, `sectionId`) REFERENCES `QuarterlyReportSection`(`reportId`, `sectionId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Indexes the two foreign key columns for the cascade from QuarterlyReportSection.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportEntry_reportId_sectionId` ON `QuarterlyReportEntry` (`reportId`, `sectionId`)")
                // One row per person per report, cascading with the QuarterlyReport; the fields
                // between displayName and sortName are nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportConvert` (`reportId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `attendedSacramentMeeting` INTEGER, `hadCalling` INTEGER, `birthDate` TEXT, `priesthood` TEXT, `sex` TEXT, `sortName` TEXT NOT NULL, PRIMARY KEY(`reportId`, `uuid`), FOREIGN KEY(`reportId`) REFERENCES `QuarterlyReport`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Indexes reportId so a report delete finds its convert rows.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportConvert_reportId` ON `QuarterlyReportConvert` (`reportId`)")
                // One row per unit and month; potential, average and percentage may be NULL,
                // editable may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SacramentAttendanceMonth` (`unitNumber` INTEGER NOT NULL, `month` TEXT NOT NULL, `potential` INTEGER, `average` INTEGER, `percentage` INTEGER, `editable` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `month`))")
                // One row per day within a month; (unitNumber, month) must name a
                // SacramentAttendanceMonth row and the weeks cascade away with it. value may be
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SacramentAttendanceWeek` (`unitNumber` INTEGER NOT NULL, `month` TEXT NOT NULL, `day` INTEGER NOT NULL, `value` INTEGER, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `month`, `day`), FOREIGN KEY(`unitNumber`, `month`) REFERENCES `SacramentAttendanceMonth`(`unitNumber`, `month`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One row per unit holding NOT NULL counts, so each insert must provide every
                // count.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UnitStatistics` (`unitNumber` INTEGER NOT NULL, `totalMembers` INTEGER NOT NULL, `men` INTEGER NOT NULL, `highPriests` INTEGER NOT NULL, `elders` INTEGER NOT NULL, `prospectiveElders` INTEGER NOT NULL, `women` INTEGER NOT NULL, `youngMen` INTEGER NOT NULL, `priests` INTEGER NOT NULL, `teachers` INTEGER NOT NULL, `deacons` INTEGER NOT NULL, `youngWomen` INTEGER NOT NULL, `laurels` INTEGER NOT NULL, `miaMaids` INTEGER NOT NULL, `beehive` INTEGER NOT NULL, `children` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `households` INTEGER NOT NULL, `householdsWithoutMelchizedekPriesthoodHolder` INTEGER NOT NULL, `householdsWithYouth` INTEGER NOT NULL, `householdsWithChildren` INTEGER NOT NULL, `householdsWithSingleParentAndYouthOrChildren` INTEGER NOT NULL, `adults` INTEGER NOT NULL, `marriedAdults` INTEGER NOT NULL, `singleAdults` INTEGER NOT NULL, `youngSingleAdults` INTEGER NOT NULL, `endowedAdults` INTEGER NOT NULL, `endowedWithRecommend` INTEGER NOT NULL, `endowedWithoutRecommend` INTEGER NOT NULL, `recentConverts` INTEGER NOT NULL, `adultMaleRecentConverts` INTEGER NOT NULL, `adultFemaleRecentConverts` INTEGER NOT NULL, `youngMenRecentConverts` INTEGER NOT NULL, `youngWomenRecentConverts` INTEGER NOT NULL, `childrenAge8to11RecentConverts` INTEGER NOT NULL, `recentConvertsEligibleForOrdination` INTEGER NOT NULL, `ordainedRecentConverts` INTEGER NOT NULL, `unordainedRecentConverts` INTEGER NOT NULL, `individualsNotIncluded` INTEGER NOT NULL, `membersOfRecordAge9OrOlder` INTEGER NOT NULL, `baptizedNotConfirmed` INTEGER NOT NULL, `invalidBirthdate` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))")
                // Key (unitNumber, uuid, type) lets one person be listed under several types; rows
                // cascade with their UnitStatistics row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UnitStatisticsRecord` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `type`), FOREIGN KEY(`unitNumber`) REFERENCES `UnitStatistics`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One recommend row per person per unit; expiration is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TempleRecommend` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `expiration` TEXT, `type` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`))")
                // Keyed by uuid alone with the same fields as TempleRecommend except unitNumber.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyTempleRecommend` (`uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `expiration` TEXT, `type` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // One row per (type, unitNumber); etag and date are nullable, so a row can exist
                // before any etag is stored.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SyncEtag` (`type` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `etag` TEXT, `date` TEXT, PRIMARY KEY(`type`, `unitNumber`))")
                // Root of the CovenantPath tables, keyed by a text id; individualUuid is nullable.
                // The key columns of the child tables below point at this id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathRecord` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualUuid` TEXT, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `baptismGoalDate` TEXT, `endowmentEligibilityDate` TEXT, `sealedToParents` INTEGER, `sealedToSpouse` INTEGER, `address` TEXT, `lat` REAL, `lng` REAL, `firstTaught` TEXT, `nextAppointment` TEXT, `priesthoodEligibility` TEXT, `editRecord` INTEGER NOT NULL, `editPrinciples` INTEGER NOT NULL, `optedOut` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, `confirmationYear` INTEGER, `confirmationMonth` INTEGER, `confirmationDay` INTEGER, PRIMARY KEY(`id`))")
                // One commitment per title per record; cascades with the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathCommitment` (`recordId` TEXT NOT NULL, `title` TEXT NOT NULL, `invitationDate` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `title`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Key (recordId, id), cascading with the record; dirty and syncing are NOT NULL
                // flags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathOtherCommitment` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One row per address per record, cascading with the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathEmail` (`recordId` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `email`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Key (recordId, id); every contact field is nullable, and removed, dirty and
                // syncing are required flags. Rows cascade with the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathFriend` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `individualUuid` TEXT, `displayName` TEXT, `sortName` TEXT, `phone` TEXT, `email` TEXT, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Indexes the nullable individualUuid so lookups of friends by person avoid a
                // scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CovenantPathFriend_individualUuid` ON `CovenantPathFriend` (`individualUuid`)")
                // One row per need per record; sort orders them. Cascades with the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathHelpNeeded` (`recordId` TEXT NOT NULL, `need` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `need`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Key (recordId, lessonId, id), so the same principle id can appear under
                // different lessons of one record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPrinciple` (`recordId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `id` TEXT NOT NULL, `lessonTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `taught` INTEGER NOT NULL, `memberPresent` INTEGER NOT NULL, `lessonOrder` INTEGER NOT NULL, `principleOrder` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `lessonId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One row per number per record, cascading with the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPhone` (`recordId` TEXT NOT NULL, `number` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `number`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // One row per date per record; attended, dirty and syncing are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSacramentAttendance` (`recordId` TEXT NOT NULL, `date` TEXT NOT NULL, `attended` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `date`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Same shape as CovenantPathOtherCommitment: key (recordId, id), cascading with
                // the record.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSelfReliance` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Key (recordId, handle, platform), so the same handle may be stored for two
                // platforms.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSocialProfile` (`recordId` TEXT NOT NULL, `handle` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`recordId`, `handle`, `platform`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // A single-column table keyed by recordId with no foreign key, so its rows stay
                // when a CovenantPathRecord is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathNotificationDisabled` (`recordId` TEXT NOT NULL, PRIMARY KEY(`recordId`))")
                // One row per person per date per unit; removed, dirty and syncing are required
                // flags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendance` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `date` TEXT NOT NULL, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `individualUuid`, `date`))")
                // One row per unit per date with an editable flag.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceWeek` (`unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `editable` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `date`))")
                // One row per (unitNumber, orgUuid); orgUuid is not checked against organization.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceOrg` (`unitNumber` INTEGER NOT NULL, `orgUuid` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `orgUuid`))")
                // One count per (unitNumber, type, date).
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceVisitor` (`unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `type`, `date`))")
                // One row per permission per unit.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendancePermission` (`unitNumber` INTEGER NOT NULL, `permission` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `permission`))")
                // A two-column table whose key is both columns, so each (uuid, unitNumber) pair
                // appears at most once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ServingMissionary` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`))")
                // Keyed by uuid; date and acknowledgedBy are nullable while proxy is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PrivacyAcknowledgement` (`uuid` TEXT NOT NULL, `date` TEXT, `acknowledgedBy` TEXT, `proxy` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // Room's own bookkeeping table. It is created last so the identity row below is
                // written only after every entity table exists.
                // Tables added by MemberMigration35 and MemberMigration36, in the same form.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PriesthoodAuthority` (`key` TEXT NOT NULL, `uuid` TEXT NOT NULL, `line` TEXT NOT NULL, `name` TEXT, `priesthood` TEXT, `ordinationDate` TEXT, `birthDate` TEXT, `special` TEXT, `missing` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`key`, `proxy`))")
                // Non-unique index on number, so queries filtering or sorting PriesthoodAuthority
                // rows by number use an index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PriesthoodAuthority_number` ON `PriesthoodAuthority` (`number`)")
                // Key (unitNumber, uuid, recommendNumber) lets one person in a unit have several
                // recommend numbers; printedDate and activated may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TempleRecommendActivation` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `recommendNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `issuedDate` TEXT NOT NULL, `printedDate` TEXT, `activated` INTEGER, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `recommendNumber`))")
                // One row per unit with a NOT NULL printedBook value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TempleRecommendActivationFeatures` (`unitNumber` INTEGER NOT NULL, `printedBook` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))")
                // The five-column key (recordId, type, timestampYear, timestampMonth,
                // timestampDay) allows one row per record, type and calendar day. recordId must
                // name a CovenantPathRecord and cascades with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathNotification` (`recordId` TEXT NOT NULL, `type` TEXT NOT NULL, `shown` INTEGER NOT NULL, `cardDismissed` INTEGER NOT NULL, `timestampYear` INTEGER NOT NULL, `timestampMonth` INTEGER NOT NULL, `timestampDay` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `type`, `timestampYear`, `timestampMonth`, `timestampDay`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Room's bookkeeping table; it is not an entity and is not listed in
                // createInvalidationTracker, clearAllTables or dropAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row at that id, so running this again
                // overwrites the hash instead of adding a second row; the value must match the
                // identity hash passed to the delegate below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3c1a8e5f07b4926a1e0c4b57f9d2e16')")
            }

            // Runs during destructive migration, dropping every entity table so createAllTables
            // can rebuild them empty; IF EXISTS keeps it from failing when a table was never
            // created.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drop order follows creation order; DROP TABLE removes each table's indexes along
                // with it.
                db.execSQL("DROP TABLE IF EXISTS `Unit`")
                db.execSQL("DROP TABLE IF EXISTS `Household`")
                db.execSQL("DROP TABLE IF EXISTS `Individual`")
                db.execSQL("DROP TABLE IF EXISTS `IndividualPermission`")
                db.execSQL("DROP TABLE IF EXISTS `Phone`")
                db.execSQL("DROP TABLE IF EXISTS `Email`")
                db.execSQL("DROP TABLE IF EXISTS `ClassRoll`")
                db.execSQL("DROP TABLE IF EXISTS `Marriage`")
                db.execSQL("DROP TABLE IF EXISTS `Ordinance`")
                db.execSQL("DROP TABLE IF EXISTS `organization`")
                db.execSQL("DROP TABLE IF EXISTS `organizationType`")
                db.execSQL("DROP TABLE IF EXISTS `organizationPosition`")
                db.execSQL("DROP TABLE IF EXISTS `Position`")
                db.execSQL("DROP TABLE IF EXISTS `thumbnail`")
                db.execSQL("DROP TABLE IF EXISTS `HouseholdPhoto`")
                db.execSQL("DROP TABLE IF EXISTS `IndividualPhoto`")
                db.execSQL("DROP TABLE IF EXISTS `list`")
                db.execSQL("DROP TABLE IF EXISTS `listMember`")
                db.execSQL("DROP TABLE IF EXISTS `ministeringDistrict`")
                db.execSQL("DROP TABLE IF EXISTS `ministeringCompanion`")
                db.execSQL("DROP TABLE IF EXISTS `ministeringInterview`")
                db.execSQL("DROP TABLE IF EXISTS `ministeringAssignment`")
                db.execSQL("DROP TABLE IF EXISTS `ministeringUnassigned`")
                db.execSQL("DROP TABLE IF EXISTS `personalMinisteringAssignment`")
                db.execSQL("DROP TABLE IF EXISTS `personalMinisteringCompanion`")
                db.execSQL("DROP TABLE IF EXISTS `PersonalAssignedMinister`")
                db.execSQL("DROP TABLE IF EXISTS `actionInterviewSection`")
                db.execSQL("DROP TABLE IF EXISTS `ActionInterviewPerson`")
                db.execSQL("DROP TABLE IF EXISTS `memberMovedOut`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReport`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportEntryPerson`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportPersonMap`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportSection`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportEntry`")
                db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportConvert`")
                db.execSQL("DROP TABLE IF EXISTS `SacramentAttendanceMonth`")
                db.execSQL("DROP TABLE IF EXISTS `SacramentAttendanceWeek`")
                db.execSQL("DROP TABLE IF EXISTS `UnitStatistics`")
                db.execSQL("DROP TABLE IF EXISTS `UnitStatisticsRecord`")
                db.execSQL("DROP TABLE IF EXISTS `TempleRecommend`")
                db.execSQL("DROP TABLE IF EXISTS `FamilyTempleRecommend`")
                db.execSQL("DROP TABLE IF EXISTS `SyncEtag`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathRecord`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathCommitment`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathOtherCommitment`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathEmail`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathFriend`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathHelpNeeded`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathPrinciple`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathPhone`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathSacramentAttendance`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathSelfReliance`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathSocialProfile`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathNotificationDisabled`")
                db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendance`")
                db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendanceWeek`")
                db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendanceOrg`")
                db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendanceVisitor`")
                db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendancePermission`")
                db.execSQL("DROP TABLE IF EXISTS `ServingMissionary`")
                db.execSQL("DROP TABLE IF EXISTS `PrivacyAcknowledgement`")
                db.execSQL("DROP TABLE IF EXISTS `PriesthoodAuthority`")
                db.execSQL("DROP TABLE IF EXISTS `TempleRecommendActivation`")
                db.execSQL("DROP TABLE IF EXISTS `TempleRecommendActivationFeatures`")
                db.execSQL("DROP TABLE IF EXISTS `CovenantPathNotification`")
                // After the drops, each callback registered on the builder gets
                // onDestructiveMigration with the same connection; mCallbacks is null when the
                // builder added none.
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            // Runs once, right after createAllTables on a new file, and forwards to each
            // registered callback; it does not run on later opens.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            // Runs on every open, after any creation or migration, before the database is handed
            // to callers.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection on the database object.
                mDatabase = db
                // SQLite leaves foreign key enforcement off on each new connection, so without
                // this line no ON DELETE CASCADE in the schema would fire and no key would be
                // checked.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Starts the invalidation tracker on this connection so the tables listed in
                // createInvalidationTracker begin reporting changes.
                internalInitInvalidationTracker(db)
                // Registered callbacks see onOpen last, after foreign keys and the tracker are set
                // up.
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            // Runs before migrations; dropFtsSyncTriggers removes Room's FTS content-sync triggers
            // so a migration can alter tables without them firing.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Compares each table in the file with the shape the entities expect and returns at
            // the first mismatch with a message naming the table, the expected shape and the found
            // shape. Room rejects the open when this returns false, so later tables are not
            // checked once one fails.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The map's capacity equals the column count; each entry is keyed by column name,
                // so the map's order has no effect on the comparison.
                val _columnsUnit: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                // The Column arguments are name, declared type, NOT NULL, primary key position and
                // default value. Position 1 marks unitNumber as the first and only key column; 0
                // means a column is outside the key.
                _columnsUnit.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("unitType", TableInfo.Column("unitType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("parentUnitNumber", TableInfo.Column("parentUnitNumber", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("isStakeUnit", TableInfo.Column("isStakeUnit", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("thumbnailsDownloaded", TableInfo.Column("thumbnailsDownloaded", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("subscribed", TableInfo.Column("subscribed", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnit.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Unit has no foreign keys and no indexes, so both sets are empty; a file holding
                // an extra index or key on Unit would not match.
                val _foreignKeysUnit: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUnit: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                // The expected shape: table name, columns, foreign keys and indexes.
                val _infoUnit: TableInfo = TableInfo("Unit", _columnsUnit, _foreignKeysUnit, _indicesUnit)
                // Reads the actual shape of the table from the open file.
                val _existingUnit: TableInfo = TableInfo.Companion.read(db, "Unit")
                // Any difference in columns, key positions, nullability, foreign keys or indexes
                // fails the check.
                if (!_infoUnit.equals(_existingUnit)) {
                    // The message holds the table name, the entity class name, and both shapes
                    // printed one after the other, so a failure shows the exact difference.
                    return RoomOpenHelper.ValidationResult(false,
                            "Unit(org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit).\n Expected:\n" +
                            _infoUnit + "\n Found:\n" + _existingUnit)
                }
                val _columnsHousehold: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
                // uuid at key position 1 and unitNumber at 2 mirror PRIMARY KEY(`uuid`,
                // `unitNumber`); swapping the numbers would fail against a file built by
                // createAllTables.
                _columnsHousehold.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // lat, lng and address are expected nullable (false in the third argument),
                // matching the columns without NOT NULL in the CREATE TABLE.
                _columnsHousehold.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("editContact", TableInfo.Column("editContact", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("editCoordinates", TableInfo.Column("editCoordinates", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("editPhoto", TableInfo.Column("editPhoto", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("viewPhoto", TableInfo.Column("viewPhoto", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("dirtyPrivacySettings", TableInfo.Column("dirtyPrivacySettings",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("addressPrivacy", TableInfo.Column("addressPrivacy", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("coordinatesPrivacy", TableInfo.Column("coordinatesPrivacy", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHousehold.put("photoPrivacy", TableInfo.Column("photoPrivacy", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHousehold: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                // Two indexes are expected; a file missing either one fails the check.
                val _indicesHousehold: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                // Index arguments are name, unique, columns and sort orders:
                // index_Household_sortName is non-unique on sortName, ascending.
                _indicesHousehold.add(TableInfo.Index("index_Household_sortName", false,
                        listOf("sortName"), listOf("ASC")))
                _indicesHousehold.add(TableInfo.Index("index_Household_address", false, listOf("address"),
                        listOf("ASC")))
                val _infoHousehold: TableInfo = TableInfo("Household", _columnsHousehold, _foreignKeysHousehold,
                        _indicesHousehold)
                val _existingHousehold: TableInfo = TableInfo.Companion.read(db, "Household")
                if (!_infoHousehold.equals(_existingHousehold)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Household(org.valnoria.ldstools.database.member.entities.household.HouseholdEntity).\n Expected:\n" +
                            _infoHousehold + "\n Found:\n" + _existingHousehold)
                }
                // The capacity 57 equals Individual's 57 columns.
                val _columnsIndividual: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(57)
                // uuid is key position 1 and unitNumber is position 2 in the lines below, matching
                // the composite key; householdUuid sits at position 0, outside the key.
                _columnsIndividual.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("householdUuid", TableInfo.Column("householdUuid", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("individualId", TableInfo.Column("individualId", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // member is expected nullable, one of the few nullable columns outside the date
                // parts.
                _columnsIndividual.put("member", TableInfo.Column("member", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("householdOrder", TableInfo.Column("householdOrder", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("head", TableInfo.Column("head", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("preferredName", TableInfo.Column("preferredName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("officialName", TableInfo.Column("officialName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("givenName", TableInfo.Column("givenName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("ageGroup", TableInfo.Column("ageGroup", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("birthLocation", TableInfo.Column("birthLocation", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("birthCountry", TableInfo.Column("birthCountry", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("sex", TableInfo.Column("sex", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("mrn", TableInfo.Column("mrn", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("mrnLookup", TableInfo.Column("mrnLookup", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("maidenName", TableInfo.Column("maidenName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("fatherUuid", TableInfo.Column("fatherUuid", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("fatherName", TableInfo.Column("fatherName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("motherUuid", TableInfo.Column("motherUuid", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("motherName", TableInfo.Column("motherName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("missionLocation", TableInfo.Column("missionLocation", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("missionLanguage", TableInfo.Column("missionLanguage", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priorUnitNumber", TableInfo.Column("priorUnitNumber", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priorUnitName", TableInfo.Column("priorUnitName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("bic", TableInfo.Column("bic", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priesthoodOffice", TableInfo.Column("priesthoodOffice", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("outOfUnit", TableInfo.Column("outOfUnit", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("editContact", TableInfo.Column("editContact", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("editCoordinates", TableInfo.Column("editCoordinates", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("editPhoto", TableInfo.Column("editPhoto", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("viewPhoto", TableInfo.Column("viewPhoto", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("viewMembershipInfo", TableInfo.Column("viewMembershipInfo",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("recordOrdinance", TableInfo.Column("recordOrdinance", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The date parts from here on are expected nullable, matching the CREATE TABLE, so
                // a file where any of them was NOT NULL would fail.
                _columnsIndividual.put("birthYear", TableInfo.Column("birthYear", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("birthMonth", TableInfo.Column("birthMonth", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("birthDay", TableInfo.Column("birthDay", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("fatherBirthYear", TableInfo.Column("fatherBirthYear", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("fatherBirthMonth", TableInfo.Column("fatherBirthMonth", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("fatherBirthDay", TableInfo.Column("fatherBirthDay", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("motherBirthYear", TableInfo.Column("motherBirthYear", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("motherBirthMonth", TableInfo.Column("motherBirthMonth", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("motherBirthDay", TableInfo.Column("motherBirthDay", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priorUnitLastYear", TableInfo.Column("priorUnitLastYear", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priorUnitLastMonth", TableInfo.Column("priorUnitLastMonth",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("priorUnitLastDay", TableInfo.Column("priorUnitLastDay", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("moveInYear", TableInfo.Column("moveInYear", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("moveInMonth", TableInfo.Column("moveInMonth", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("moveInDay", TableInfo.Column("moveInDay", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("photoPrivacy", TableInfo.Column("photoPrivacy", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividual.put("birthDayAndMonthPrivacy",
                        TableInfo.Column("birthDayAndMonthPrivacy", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Individual is expected to have exactly one foreign key.
                val _foreignKeysIndividual: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns; here CASCADE on
                // delete, NO ACTION on update, (householdUuid, unitNumber) to Household(uuid,
                // unitNumber). The DEFERRABLE clause is not among these arguments.
                _foreignKeysIndividual.add(TableInfo.ForeignKey("Household", "CASCADE", "NO ACTION",
                        listOf("householdUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                // Nine indexes are expected, all non-unique and ascending, matching the nine
                // CREATE INDEX statements for Individual.
                val _indicesIndividual: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(9)
                _indicesIndividual.add(TableInfo.Index("index_Individual_householdUuid_unitNumber", false,
                        listOf("householdUuid", "unitNumber"), listOf("ASC", "ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_uuid", false, listOf("uuid"),
                        listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_householdUuid", false,
                        listOf("householdUuid"), listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_individualId", false,
                        listOf("individualId"), listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_householdOrder", false,
                        listOf("householdOrder"), listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_sortName", false,
                        listOf("sortName"), listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_mrn", false, listOf("mrn"),
                        listOf("ASC")))
                _indicesIndividual.add(TableInfo.Index("index_Individual_mrnLookup", false,
                        listOf("mrnLookup"), listOf("ASC")))
                val _infoIndividual: TableInfo = TableInfo("Individual", _columnsIndividual,
                        _foreignKeysIndividual, _indicesIndividual)
                val _existingIndividual: TableInfo = TableInfo.Companion.read(db, "Individual")
                if (!_infoIndividual.equals(_existingIndividual)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Individual(org.valnoria.ldstools.database.member.entities.individual.IndividualEntity).\n Expected:\n" +
                            _infoIndividual + "\n Found:\n" + _existingIndividual)
                }
                val _columnsIndividualPermission: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // individualUuid, unitNumber and permission take key positions 1, 2 and 3,
                // matching the three-column primary key.
                _columnsIndividualPermission.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPermission.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true,
                        2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPermission.put("permission", TableInfo.Column("permission", "TEXT", true, 3,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIndividualPermission: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key to Individual uses the same column pair as the other per-person
                // tables.
                _foreignKeysIndividualPermission.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesIndividualPermission: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoIndividualPermission: TableInfo = TableInfo("IndividualPermission",
                        _columnsIndividualPermission, _foreignKeysIndividualPermission,
                        _indicesIndividualPermission)
                val _existingIndividualPermission: TableInfo = TableInfo.Companion.read(db,
                        "IndividualPermission")
                if (!_infoIndividualPermission.equals(_existingIndividualPermission)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "IndividualPermission(org.valnoria.ldstools.database.member.entities.individual.IndividualPermission).\n Expected:\n" +
                            _infoIndividualPermission + "\n Found:\n" + _existingIndividualPermission)
                }
                val _columnsPhone: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsPhone.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPhone.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // number is key position 3 after individualUuid and unitNumber, so a number
                // belongs to the key as in the CREATE TABLE.
                _columnsPhone.put("number", TableInfo.Column("number", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPhone.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPhone.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPhone.put("e164", TableInfo.Column("e164", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPhone.put("supports", TableInfo.Column("supports", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPhone: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Phone's single foreign key cascades from Individual on the pair (individualUuid,
                // unitNumber).
                _foreignKeysPhone.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesPhone: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPhone: TableInfo = TableInfo("Phone", _columnsPhone, _foreignKeysPhone, _indicesPhone)
                val _existingPhone: TableInfo = TableInfo.Companion.read(db, "Phone")
                if (!_infoPhone.equals(_existingPhone)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Phone(org.valnoria.ldstools.database.member.entities.phone.PhoneEntity).\n Expected:\n" +
                            _infoPhone + "\n Found:\n" + _existingPhone)
                }
                val _columnsEmail: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsEmail.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEmail.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // email is key position 3, so two addresses for the same person are distinct rows.
                _columnsEmail.put("email", TableInfo.Column("email", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEmail.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEmail.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEmail: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Same cascading key to Individual as Phone.
                _foreignKeysEmail.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesEmail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEmail: TableInfo = TableInfo("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail)
                val _existingEmail: TableInfo = TableInfo.Companion.read(db, "Email")
                if (!_infoEmail.equals(_existingEmail)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Email(org.valnoria.ldstools.database.member.entities.email.EmailEntity).\n Expected:\n" +
                            _infoEmail + "\n Found:\n" + _existingEmail)
                }
                val _columnsClassRoll: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsClassRoll.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassRoll.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // classId is key position 3, following the person columns.
                _columnsClassRoll.put("classId", TableInfo.Column("classId", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassRoll: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Same cascading key to Individual as the other per-person tables.
                _foreignKeysClassRoll.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesClassRoll: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoClassRoll: TableInfo = TableInfo("ClassRoll", _columnsClassRoll,
                        _foreignKeysClassRoll, _indicesClassRoll)
                val _existingClassRoll: TableInfo = TableInfo.Companion.read(db, "ClassRoll")
                if (!_infoClassRoll.equals(_existingClassRoll)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassRoll(org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll).\n Expected:\n" +
                            _infoClassRoll + "\n Found:\n" + _existingClassRoll)
                }
                val _columnsMarriage: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                // Only individualUuid and unitNumber carry key positions, matching Marriage's
                // two-column key.
                _columnsMarriage.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("spouseUuid", TableInfo.Column("spouseUuid", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("spouseName", TableInfo.Column("spouseName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("place", TableInfo.Column("place", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("temple", TableInfo.Column("temple", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The spouse birth, performed and sealing date parts are all expected nullable.
                _columnsMarriage.put("spouseBirthYear", TableInfo.Column("spouseBirthYear", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("spouseBirthMonth", TableInfo.Column("spouseBirthMonth", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("spouseBirthDay", TableInfo.Column("spouseBirthDay", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("performedYear", TableInfo.Column("performedYear", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("performedMonth", TableInfo.Column("performedMonth", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("performedDay", TableInfo.Column("performedDay", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("sealingYear", TableInfo.Column("sealingYear", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("sealingMonth", TableInfo.Column("sealingMonth", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMarriage.put("sealingDay", TableInfo.Column("sealingDay", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMarriage: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Same cascading key to Individual; the expected key holds no deferral setting, so
                // that part of the declaration plays no role in this check.
                _foreignKeysMarriage.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesMarriage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMarriage: TableInfo = TableInfo("Marriage", _columnsMarriage, _foreignKeysMarriage,
                        _indicesMarriage)
                val _existingMarriage: TableInfo = TableInfo.Companion.read(db, "Marriage")
                if (!_infoMarriage.equals(_existingMarriage)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Marriage(org.valnoria.ldstools.database.member.entities.marriage.Marriage).\n Expected:\n" +
                            _infoMarriage + "\n Found:\n" + _existingMarriage)
                }
                val _columnsOrdinance: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                // id is the sole key column at position 1 with type INTEGER; AUTOINCREMENT is not
                // part of the expected column, so this check passes with or without it.
                _columnsOrdinance.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("officiator", TableInfo.Column("officiator", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("temple", TableInfo.Column("temple", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("performedYear", TableInfo.Column("performedYear", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("performedMonth", TableInfo.Column("performedMonth", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrdinance.put("performedDay", TableInfo.Column("performedDay", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrdinance: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The expected key is CASCADE/NO ACTION like the others; the ForeignKey arguments
                // record no deferral, so Ordinance's non-deferred key matches the same way as the
                // deferred ones elsewhere.
                _foreignKeysOrdinance.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "unitNumber"), listOf("uuid", "unitNumber")))
                // Four indexes are expected, one per CREATE INDEX on Ordinance.
                val _indicesOrdinance: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                _indicesOrdinance.add(TableInfo.Index("index_Ordinance_individualUuid_unitNumber", false,
                        listOf("individualUuid", "unitNumber"), listOf("ASC", "ASC")))
                _indicesOrdinance.add(TableInfo.Index("index_Ordinance_individualUuid", false,
                        listOf("individualUuid"), listOf("ASC")))
                _indicesOrdinance.add(TableInfo.Index("index_Ordinance_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                _indicesOrdinance.add(TableInfo.Index("index_Ordinance_type", false, listOf("type"),
                        listOf("ASC")))
                val _infoOrdinance: TableInfo = TableInfo("Ordinance", _columnsOrdinance, _foreignKeysOrdinance,
                        _indicesOrdinance)
                val _existingOrdinance: TableInfo = TableInfo.Companion.read(db, "Ordinance")
                if (!_infoOrdinance.equals(_existingOrdinance)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Ordinance(org.valnoria.ldstools.database.member.entities.ordinance.Ordinance).\n Expected:\n" +
                            _infoOrdinance + "\n Found:\n" + _existingOrdinance)
                }
                val _columnsOrganization: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                // uuid is the only key column; unitNumber follows at position 0.
                _columnsOrganization.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganization.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganization.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganization.put("parentUuid", TableInfo.Column("parentUuid", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganization.put("orgOrder", TableInfo.Column("orgOrder", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // organization is expected to have no foreign keys, matching parentUuid being
                // unchecked.
                val _foreignKeysOrganization: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesOrganization: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // One non-unique index on unitNumber is expected.
                _indicesOrganization.add(TableInfo.Index("index_organization_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                val _infoOrganization: TableInfo = TableInfo("organization", _columnsOrganization,
                        _foreignKeysOrganization, _indicesOrganization)
                val _existingOrganization: TableInfo = TableInfo.Companion.read(db, "organization")
                if (!_infoOrganization.equals(_existingOrganization)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "organization(org.valnoria.ldstools.database.member.entities.organization.Organization).\n Expected:\n" +
                            _infoOrganization + "\n Found:\n" + _existingOrganization)
                }
                val _columnsOrganizationType: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // uuid and type take key positions 1 and 2, matching PRIMARY KEY(`uuid`, `type`).
                _columnsOrganizationType.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganizationType.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrganizationType: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key points uuid at organization(uuid) and cascades on delete.
                _foreignKeysOrganizationType.add(TableInfo.ForeignKey("organization", "CASCADE", "NO ACTION",
                        listOf("uuid"), listOf("uuid")))
                val _indicesOrganizationType: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoOrganizationType: TableInfo = TableInfo("organizationType",
                        _columnsOrganizationType, _foreignKeysOrganizationType, _indicesOrganizationType)
                val _existingOrganizationType: TableInfo = TableInfo.Companion.read(db, "organizationType")
                if (!_infoOrganizationType.equals(_existingOrganizationType)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "organizationType(org.valnoria.ldstools.database.member.entities.organization.OrganizationType).\n Expected:\n" +
                            _infoOrganizationType + "\n Found:\n" + _existingOrganizationType)
                }
                val _columnsOrganizationPosition: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // organizationUuid and positionUuid take key positions 1 and 2; positionOrder
                // stays outside the key.
                _columnsOrganizationPosition.put("organizationUuid", TableInfo.Column("organizationUuid",
                        "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganizationPosition.put("positionUuid", TableInfo.Column("positionUuid", "TEXT",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrganizationPosition.put("positionOrder", TableInfo.Column("positionOrder",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrganizationPosition: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // Only organizationUuid carries a foreign key, to organization(uuid).
                _foreignKeysOrganizationPosition.add(TableInfo.ForeignKey("organization", "CASCADE",
                        "NO ACTION", listOf("organizationUuid"), listOf("uuid")))
                val _indicesOrganizationPosition: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoOrganizationPosition: TableInfo = TableInfo("organizationPosition",
                        _columnsOrganizationPosition, _foreignKeysOrganizationPosition,
                        _indicesOrganizationPosition)
                val _existingOrganizationPosition: TableInfo = TableInfo.Companion.read(db,
                        "organizationPosition")
                if (!_infoOrganizationPosition.equals(_existingOrganizationPosition)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "organizationPosition(org.valnoria.ldstools.database.member.entities.organization.OrganizationPosition).\n Expected:\n" +
                            _infoOrganizationPosition + "\n Found:\n" + _existingOrganizationPosition)
                }
                val _columnsPosition: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                // uuid, individualUuid and individualUnitNumber take key positions 1 to 3;
                // unitNumber below stays at 0.
                _columnsPosition.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("individualUnitNumber", TableInfo.Column("individualUnitNumber",
                        "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("unitName", TableInfo.Column("unitName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("setApart", TableInfo.Column("setApart", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("activeYear", TableInfo.Column("activeYear", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("activeMonth", TableInfo.Column("activeMonth", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPosition.put("activeDay", TableInfo.Column("activeDay", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPosition: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The local columns are individualUuid and individualUnitNumber, not unitNumber,
                // mapped onto Individual(uuid, unitNumber).
                _foreignKeysPosition.add(TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",
                        listOf("individualUuid", "individualUnitNumber"), listOf("uuid", "unitNumber")))
                // Three indexes are expected, matching the three CREATE INDEX statements for
                // Position.
                val _indicesPosition: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                _indicesPosition.add(TableInfo.Index("index_Position_individualUuid_unitNumber", false,
                        listOf("individualUuid", "unitNumber"), listOf("ASC", "ASC")))
                _indicesPosition.add(TableInfo.Index("index_Position_individualUuid_individualUnitNumber",
                        false, listOf("individualUuid", "individualUnitNumber"), listOf("ASC", "ASC")))
                _indicesPosition.add(TableInfo.Index("index_Position_type", false, listOf("type"),
                        listOf("ASC")))
                val _infoPosition: TableInfo = TableInfo("Position", _columnsPosition, _foreignKeysPosition,
                        _indicesPosition)
                val _existingPosition: TableInfo = TableInfo.Companion.read(db, "Position")
                if (!_infoPosition.equals(_existingPosition)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Position(org.valnoria.ldstools.database.member.entities.position.PositionEntity).\n Expected:\n" +
                            _infoPosition + "\n Found:\n" + _existingPosition)
                }
                val _columnsThumbnail: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // unitNumber is the only key column of thumbnail.
                _columnsThumbnail.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsThumbnail.put("lastUpdate", TableInfo.Column("lastUpdate", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThumbnail: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThumbnail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThumbnail: TableInfo = TableInfo("thumbnail", _columnsThumbnail,
                        _foreignKeysThumbnail, _indicesThumbnail)
                val _existingThumbnail: TableInfo = TableInfo.Companion.read(db, "thumbnail")
                if (!_infoThumbnail.equals(_existingThumbnail)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "thumbnail(org.valnoria.ldstools.database.member.entities.thumbnail.Thumbnail).\n Expected:\n" +
                            _infoThumbnail + "\n Found:\n" + _existingThumbnail)
                }
                val _columnsHouseholdPhoto: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // uuid and unitNumber take key positions 1 and 2, the same as Household.
                _columnsHouseholdPhoto.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHouseholdPhoto.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHouseholdPhoto.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHouseholdPhoto.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHouseholdPhoto.put("uploading", TableInfo.Column("uploading", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHouseholdPhoto.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHouseholdPhoto: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key maps (uuid, unitNumber) onto Household's identical pair and
                // cascades on delete.
                _foreignKeysHouseholdPhoto.add(TableInfo.ForeignKey("Household", "CASCADE", "NO ACTION",
                        listOf("uuid", "unitNumber"), listOf("uuid", "unitNumber")))
                val _indicesHouseholdPhoto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoHouseholdPhoto: TableInfo = TableInfo("HouseholdPhoto", _columnsHouseholdPhoto,
                        _foreignKeysHouseholdPhoto, _indicesHouseholdPhoto)
                val _existingHouseholdPhoto: TableInfo = TableInfo.Companion.read(db, "HouseholdPhoto")
                if (!_infoHouseholdPhoto.equals(_existingHouseholdPhoto)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "HouseholdPhoto(org.valnoria.ldstools.database.member.entities.household.HouseholdPhoto).\n Expected:\n" +
                            _infoHouseholdPhoto + "\n Found:\n" + _existingHouseholdPhoto)
                }
                val _columnsIndividualPhoto: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // uuid is the only key column; IndividualPhoto has no unitNumber column.
                _columnsIndividualPhoto.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPhoto.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPhoto.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPhoto.put("uploading", TableInfo.Column("uploading", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndividualPhoto.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys are expected, matching the CREATE TABLE.
                val _foreignKeysIndividualPhoto: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesIndividualPhoto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoIndividualPhoto: TableInfo = TableInfo("IndividualPhoto", _columnsIndividualPhoto,
                        _foreignKeysIndividualPhoto, _indicesIndividualPhoto)
                val _existingIndividualPhoto: TableInfo = TableInfo.Companion.read(db, "IndividualPhoto")
                if (!_infoIndividualPhoto.equals(_existingIndividualPhoto)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "IndividualPhoto(org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto).\n Expected:\n" +
                            _infoIndividualPhoto + "\n Found:\n" + _existingIndividualPhoto)
                }
                val _columnsList: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                // uuid is the only key column of `list`.
                _columnsList.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsList.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsList.put("listOrder", TableInfo.Column("listOrder", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsList.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsList.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysList: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesList: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoList: TableInfo = TableInfo("list", _columnsList, _foreignKeysList, _indicesList)
                val _existingList: TableInfo = TableInfo.Companion.read(db, "list")
                if (!_infoList.equals(_existingList)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "list(org.valnoria.ldstools.database.member.entities.list.CustomList).\n Expected:\n" +
                            _infoList + "\n Found:\n" + _existingList)
                }
                val _columnsListMember: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // listUuid and individualUuid take key positions 1 and 2.
                _columnsListMember.put("listUuid", TableInfo.Column("listUuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsListMember.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsListMember.put("listMemberOrder", TableInfo.Column("listMemberOrder", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysListMember: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades listMember rows from `list` through listUuid only.
                _foreignKeysListMember.add(TableInfo.ForeignKey("list", "CASCADE", "NO ACTION",
                        listOf("listUuid"), listOf("uuid")))
                val _indicesListMember: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoListMember: TableInfo = TableInfo("listMember", _columnsListMember,
                        _foreignKeysListMember, _indicesListMember)
                val _existingListMember: TableInfo = TableInfo.Companion.read(db, "listMember")
                if (!_infoListMember.equals(_existingListMember)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "listMember(org.valnoria.ldstools.database.member.entities.list.CustomListMember).\n Expected:\n" +
                            _infoListMember + "\n Found:\n" + _existingListMember)
                }
                val _columnsMinisteringDistrict: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // uuid is the only key column of ministeringDistrict; supervisorUuid and syncTime
                // are expected nullable.
                _columnsMinisteringDistrict.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringDistrict.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringDistrict.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringDistrict.put("supervisorUuid", TableInfo.Column("supervisorUuid", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringDistrict.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringDistrict.put("syncTime", TableInfo.Column("syncTime", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMinisteringDistrict: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesMinisteringDistrict: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMinisteringDistrict: TableInfo = TableInfo("ministeringDistrict",
                        _columnsMinisteringDistrict, _foreignKeysMinisteringDistrict,
                        _indicesMinisteringDistrict)
                val _existingMinisteringDistrict: TableInfo = TableInfo.Companion.read(db,
                        "ministeringDistrict")
                if (!_infoMinisteringDistrict.equals(_existingMinisteringDistrict)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ministeringDistrict(org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict).\n Expected:\n" +
                            _infoMinisteringDistrict + "\n Found:\n" + _existingMinisteringDistrict)
                }
                val _columnsMinisteringCompanion: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // companionshipUuid and individualUuid take key positions 1 and 2; districtUuid
                // stays outside the key.
                _columnsMinisteringCompanion.put("companionshipUuid", TableInfo.Column("companionshipUuid",
                        "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringCompanion.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringCompanion.put("districtUuid", TableInfo.Column("districtUuid", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMinisteringCompanion: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades companions from ministeringDistrict through
                // districtUuid.
                _foreignKeysMinisteringCompanion.add(TableInfo.ForeignKey("ministeringDistrict", "CASCADE",
                        "NO ACTION", listOf("districtUuid"), listOf("uuid")))
                val _indicesMinisteringCompanion: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The index on districtUuid is expected, matching
                // index_ministeringCompanion_districtUuid.
                _indicesMinisteringCompanion.add(TableInfo.Index("index_ministeringCompanion_districtUuid",
                        false, listOf("districtUuid"), listOf("ASC")))
                val _infoMinisteringCompanion: TableInfo = TableInfo("ministeringCompanion",
                        _columnsMinisteringCompanion, _foreignKeysMinisteringCompanion,
                        _indicesMinisteringCompanion)
                val _existingMinisteringCompanion: TableInfo = TableInfo.Companion.read(db,
                        "ministeringCompanion")
                if (!_infoMinisteringCompanion.equals(_existingMinisteringCompanion)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ministeringCompanion(org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion).\n Expected:\n" +
                            _infoMinisteringCompanion + "\n Found:\n" + _existingMinisteringCompanion)
                }
                val _columnsMinisteringInterview: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(7)
                // unitNumber takes key position 1, individualUuid 2 and yearMonth 3; type at
                // position 0 sits between them in the map but outside the key.
                _columnsMinisteringInterview.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("yearMonth", TableInfo.Column("yearMonth", "TEXT", true, 3,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringInterview.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMinisteringInterview: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesMinisteringInterview: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMinisteringInterview: TableInfo = TableInfo("ministeringInterview",
                        _columnsMinisteringInterview, _foreignKeysMinisteringInterview,
                        _indicesMinisteringInterview)
                val _existingMinisteringInterview: TableInfo = TableInfo.Companion.read(db,
                        "ministeringInterview")
                if (!_infoMinisteringInterview.equals(_existingMinisteringInterview)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ministeringInterview(org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview).\n Expected:\n" +
                            _infoMinisteringInterview + "\n Found:\n" + _existingMinisteringInterview)
                }
                val _columnsMinisteringAssignment: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(4)
                // companionshipUuid and assignmentUuid take key positions 1 and 2.
                _columnsMinisteringAssignment.put("companionshipUuid", TableInfo.Column("companionshipUuid",
                        "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringAssignment.put("assignmentUuid", TableInfo.Column("assignmentUuid", "TEXT",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringAssignment.put("assignmentType", TableInfo.Column("assignmentType",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringAssignment.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMinisteringAssignment: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesMinisteringAssignment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMinisteringAssignment: TableInfo = TableInfo("ministeringAssignment",
                        _columnsMinisteringAssignment, _foreignKeysMinisteringAssignment,
                        _indicesMinisteringAssignment)
                val _existingMinisteringAssignment: TableInfo = TableInfo.Companion.read(db,
                        "ministeringAssignment")
                if (!_infoMinisteringAssignment.equals(_existingMinisteringAssignment)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ministeringAssignment(org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment).\n Expected:\n" +
                            _infoMinisteringAssignment + "\n Found:\n" + _existingMinisteringAssignment)
                }
                val _columnsMinisteringUnassigned: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // unassignedUuid and unitNumber take key positions 1 and 2; syncTime is the only
                // nullable column.
                _columnsMinisteringUnassigned.put("unassignedUuid", TableInfo.Column("unassignedUuid",
                        "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringUnassigned.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringUnassigned.put("assignmentType", TableInfo.Column("assignmentType",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringUnassigned.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMinisteringUnassigned.put("syncTime", TableInfo.Column("syncTime", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMinisteringUnassigned: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesMinisteringUnassigned: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMinisteringUnassigned: TableInfo = TableInfo("ministeringUnassigned",
                        _columnsMinisteringUnassigned, _foreignKeysMinisteringUnassigned,
                        _indicesMinisteringUnassigned)
                val _existingMinisteringUnassigned: TableInfo = TableInfo.Companion.read(db,
                        "ministeringUnassigned")
                if (!_infoMinisteringUnassigned.equals(_existingMinisteringUnassigned)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ministeringUnassigned(org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned).\n Expected:\n" +
                            _infoMinisteringUnassigned + "\n Found:\n" + _existingMinisteringUnassigned)
                }
                val _columnsPersonalMinisteringAssignment: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // companionshipUuid and assignmentUuid take key positions 1 and 2; proxy stays
                // outside the key.
                _columnsPersonalMinisteringAssignment.put("companionshipUuid",
                        TableInfo.Column("companionshipUuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringAssignment.put("assignmentUuid", TableInfo.Column("assignmentUuid",
                        "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringAssignment.put("assignmentType", TableInfo.Column("assignmentType",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringAssignment.put("type", TableInfo.Column("type", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringAssignment.put("proxy", TableInfo.Column("proxy", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPersonalMinisteringAssignment: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesPersonalMinisteringAssignment: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoPersonalMinisteringAssignment: TableInfo = TableInfo("personalMinisteringAssignment",
                        _columnsPersonalMinisteringAssignment, _foreignKeysPersonalMinisteringAssignment,
                        _indicesPersonalMinisteringAssignment)
                val _existingPersonalMinisteringAssignment: TableInfo = TableInfo.Companion.read(db,
                        "personalMinisteringAssignment")
                if (!_infoPersonalMinisteringAssignment.equals(_existingPersonalMinisteringAssignment)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "personalMinisteringAssignment(org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringAssignment).\n Expected:\n" +
                            _infoPersonalMinisteringAssignment + "\n Found:\n" + _existingPersonalMinisteringAssignment)
                }
                val _columnsPersonalMinisteringCompanion: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(4)
                // companionshipUuid and individualUuid take key positions 1 and 2.
                _columnsPersonalMinisteringCompanion.put("companionshipUuid",
                        TableInfo.Column("companionshipUuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringCompanion.put("individualUuid", TableInfo.Column("individualUuid",
                        "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringCompanion.put("type", TableInfo.Column("type", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalMinisteringCompanion.put("proxy", TableInfo.Column("proxy", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPersonalMinisteringCompanion: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesPersonalMinisteringCompanion: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoPersonalMinisteringCompanion: TableInfo =
                        TableInfo("personalMinisteringCompanion", _columnsPersonalMinisteringCompanion,
                        _foreignKeysPersonalMinisteringCompanion, _indicesPersonalMinisteringCompanion)
                val _existingPersonalMinisteringCompanion: TableInfo = TableInfo.Companion.read(db,
                        "personalMinisteringCompanion")
                if (!_infoPersonalMinisteringCompanion.equals(_existingPersonalMinisteringCompanion)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "personalMinisteringCompanion(org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringCompanion).\n Expected:\n" +
                            _infoPersonalMinisteringCompanion + "\n Found:\n" + _existingPersonalMinisteringCompanion)
                }
                val _columnsPersonalAssignedMinister: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // assignmentUuid and ministerUuid take key positions 1 and 2.
                _columnsPersonalAssignedMinister.put("assignmentUuid", TableInfo.Column("assignmentUuid",
                        "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalAssignedMinister.put("ministerUuid", TableInfo.Column("ministerUuid", "TEXT",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalAssignedMinister.put("assignmentType", TableInfo.Column("assignmentType",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalAssignedMinister.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPersonalAssignedMinister.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPersonalAssignedMinister: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesPersonalAssignedMinister: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPersonalAssignedMinister: TableInfo = TableInfo("PersonalAssignedMinister",
                        _columnsPersonalAssignedMinister, _foreignKeysPersonalAssignedMinister,
                        _indicesPersonalAssignedMinister)
                val _existingPersonalAssignedMinister: TableInfo = TableInfo.Companion.read(db,
                        "PersonalAssignedMinister")
                if (!_infoPersonalAssignedMinister.equals(_existingPersonalAssignedMinister)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "PersonalAssignedMinister(org.valnoria.ldstools.database.member.entities.personalministering.PersonalAssignedMinister).\n Expected:\n" +
                            _infoPersonalAssignedMinister + "\n Found:\n" + _existingPersonalAssignedMinister)
                }
                val _columnsActionInterviewSection: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // id is the only key column of actionInterviewSection; month is expected nullable.
                _columnsActionInterviewSection.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewSection.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewSection.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewSection.put("month", TableInfo.Column("month", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewSection.put("sectionOrder", TableInfo.Column("sectionOrder", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysActionInterviewSection: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesActionInterviewSection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoActionInterviewSection: TableInfo = TableInfo("actionInterviewSection",
                        _columnsActionInterviewSection, _foreignKeysActionInterviewSection,
                        _indicesActionInterviewSection)
                val _existingActionInterviewSection: TableInfo = TableInfo.Companion.read(db,
                        "actionInterviewSection")
                if (!_infoActionInterviewSection.equals(_existingActionInterviewSection)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "actionInterviewSection(org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection).\n Expected:\n" +
                            _infoActionInterviewSection + "\n Found:\n" + _existingActionInterviewSection)
                }
                val _columnsActionInterviewPerson: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // sectionId and uuid take key positions 1 and 2; action and status are nullable.
                _columnsActionInterviewPerson.put("sectionId", TableInfo.Column("sectionId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewPerson.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewPerson.put("action", TableInfo.Column("action", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewPerson.put("status", TableInfo.Column("status", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsActionInterviewPerson.put("sectionOrder", TableInfo.Column("sectionOrder", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysActionInterviewPerson: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades people from actionInterviewSection through sectionId
                // to id.
                _foreignKeysActionInterviewPerson.add(TableInfo.ForeignKey("actionInterviewSection",
                        "CASCADE", "NO ACTION", listOf("sectionId"), listOf("id")))
                val _indicesActionInterviewPerson: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoActionInterviewPerson: TableInfo = TableInfo("ActionInterviewPerson",
                        _columnsActionInterviewPerson, _foreignKeysActionInterviewPerson,
                        _indicesActionInterviewPerson)
                val _existingActionInterviewPerson: TableInfo = TableInfo.Companion.read(db,
                        "ActionInterviewPerson")
                if (!_infoActionInterviewPerson.equals(_existingActionInterviewPerson)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ActionInterviewPerson(org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson).\n Expected:\n" +
                            _infoActionInterviewPerson + "\n Found:\n" + _existingActionInterviewPerson)
                }
                val _columnsMemberMovedOut: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(8)
                // uuid is the only key column; unitNumber is at position 0.
                _columnsMemberMovedOut.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("nextUnitName", TableInfo.Column("nextUnitName", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("nextUnitNumber", TableInfo.Column("nextUnitNumber", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("moveOutYear", TableInfo.Column("moveOutYear", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("moveOutMonth", TableInfo.Column("moveOutMonth", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMemberMovedOut.put("moveOutDay", TableInfo.Column("moveOutDay", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMemberMovedOut: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesMemberMovedOut: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The non-unique index on unitNumber is expected.
                _indicesMemberMovedOut.add(TableInfo.Index("index_memberMovedOut_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                val _infoMemberMovedOut: TableInfo = TableInfo("memberMovedOut", _columnsMemberMovedOut,
                        _foreignKeysMemberMovedOut, _indicesMemberMovedOut)
                val _existingMemberMovedOut: TableInfo = TableInfo.Companion.read(db, "memberMovedOut")
                if (!_infoMemberMovedOut.equals(_existingMemberMovedOut)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "memberMovedOut(org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut).\n Expected:\n" +
                            _infoMemberMovedOut + "\n Found:\n" + _existingMemberMovedOut)
                }
                val _columnsQuarterlyReport: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(9)
                // reportId is the only key column of QuarterlyReport.
                _columnsQuarterlyReport.put("reportId", TableInfo.Column("reportId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("year", TableInfo.Column("year", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("quarter", TableInfo.Column("quarter", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("submitDate", TableInfo.Column("submitDate", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("available", TableInfo.Column("available", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("editable", TableInfo.Column("editable", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReport.put("lastSaved", TableInfo.Column("lastSaved", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuarterlyReport: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesQuarterlyReport: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoQuarterlyReport: TableInfo = TableInfo("QuarterlyReport", _columnsQuarterlyReport,
                        _foreignKeysQuarterlyReport, _indicesQuarterlyReport)
                val _existingQuarterlyReport: TableInfo = TableInfo.Companion.read(db, "QuarterlyReport")
                if (!_infoQuarterlyReport.equals(_existingQuarterlyReport)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReport(org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity).\n Expected:\n" +
                            _infoQuarterlyReport + "\n Found:\n" + _existingQuarterlyReport)
                }
                val _columnsQuarterlyReportEntryPerson: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // reportId and uuid take key positions 1 and 2; no foreign keys are expected.
                _columnsQuarterlyReportEntryPerson.put("reportId", TableInfo.Column("reportId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntryPerson.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntryPerson.put("unitNumber", TableInfo.Column("unitNumber",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntryPerson.put("displayName", TableInfo.Column("displayName", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntryPerson.put("sortName", TableInfo.Column("sortName", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuarterlyReportEntryPerson: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesQuarterlyReportEntryPerson: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoQuarterlyReportEntryPerson: TableInfo =
                        TableInfo("QuarterlyReportEntryPerson", _columnsQuarterlyReportEntryPerson,
                        _foreignKeysQuarterlyReportEntryPerson, _indicesQuarterlyReportEntryPerson)
                val _existingQuarterlyReportEntryPerson: TableInfo = TableInfo.Companion.read(db,
                        "QuarterlyReportEntryPerson")
                if (!_infoQuarterlyReportEntryPerson.equals(_existingQuarterlyReportEntryPerson)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReportEntryPerson(org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity).\n Expected:\n" +
                            _infoQuarterlyReportEntryPerson + "\n Found:\n" + _existingQuarterlyReportEntryPerson)
                }
                val _columnsQuarterlyReportPersonMap: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // reportId is at position 0, entryType at 1, sectionId at 2 and personUuid at 3,
                // matching PRIMARY KEY(`entryType`, `sectionId`, `personUuid`) in that order.
                _columnsQuarterlyReportPersonMap.put("reportId", TableInfo.Column("reportId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportPersonMap.put("sectionId", TableInfo.Column("sectionId", "INTEGER",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportPersonMap.put("entryType", TableInfo.Column("entryType", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportPersonMap.put("personUuid", TableInfo.Column("personUuid", "TEXT",
                        true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportPersonMap.put("actual", TableInfo.Column("actual", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // Two foreign keys are expected for QuarterlyReportPersonMap.
                val _foreignKeysQuarterlyReportPersonMap: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(2)
                // The key to QuarterlyReportEntry is NO ACTION on both delete and update, over
                // three columns.
                _foreignKeysQuarterlyReportPersonMap.add(TableInfo.ForeignKey("QuarterlyReportEntry",
                        "NO ACTION", "NO ACTION", listOf("reportId", "sectionId", "entryType"),
                        listOf("reportId", "sectionId", "entryType")))
                // The key to QuarterlyReportEntryPerson cascades on delete, mapping personUuid
                // onto uuid.
                _foreignKeysQuarterlyReportPersonMap.add(TableInfo.ForeignKey("QuarterlyReportEntryPerson",
                        "CASCADE", "NO ACTION", listOf("reportId", "personUuid"), listOf("reportId",
                        "uuid")))
                val _indicesQuarterlyReportPersonMap: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoQuarterlyReportPersonMap: TableInfo = TableInfo("QuarterlyReportPersonMap",
                        _columnsQuarterlyReportPersonMap, _foreignKeysQuarterlyReportPersonMap,
                        _indicesQuarterlyReportPersonMap)
                val _existingQuarterlyReportPersonMap: TableInfo = TableInfo.Companion.read(db,
                        "QuarterlyReportPersonMap")
                if (!_infoQuarterlyReportPersonMap.equals(_existingQuarterlyReportPersonMap)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReportPersonMap(org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity).\n Expected:\n" +
                            _infoQuarterlyReportPersonMap + "\n Found:\n" + _existingQuarterlyReportPersonMap)
                }
                val _columnsQuarterlyReportSection: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(4)
                // reportId and sectionId take key positions 1 and 2.
                _columnsQuarterlyReportSection.put("reportId", TableInfo.Column("reportId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportSection.put("sectionId", TableInfo.Column("sectionId", "INTEGER",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportSection.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportSection.put("convert", TableInfo.Column("convert", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuarterlyReportSection: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades sections from QuarterlyReport.
                _foreignKeysQuarterlyReportSection.add(TableInfo.ForeignKey("QuarterlyReport", "CASCADE",
                        "NO ACTION", listOf("reportId"), listOf("reportId")))
                val _indicesQuarterlyReportSection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesQuarterlyReportSection.add(TableInfo.Index("index_QuarterlyReportSection_reportId",
                        false, listOf("reportId"), listOf("ASC")))
                val _infoQuarterlyReportSection: TableInfo = TableInfo("QuarterlyReportSection",
                        _columnsQuarterlyReportSection, _foreignKeysQuarterlyReportSection,
                        _indicesQuarterlyReportSection)
                val _existingQuarterlyReportSection: TableInfo = TableInfo.Companion.read(db,
                        "QuarterlyReportSection")
                if (!_infoQuarterlyReportSection.equals(_existingQuarterlyReportSection)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReportSection(org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity).\n Expected:\n" +
                            _infoQuarterlyReportSection + "\n Found:\n" + _existingQuarterlyReportSection)
                }
                val _columnsQuarterlyReportEntry: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(9)
                // reportId, sectionId and entryType take key positions 1 to 3.
                _columnsQuarterlyReportEntry.put("reportId", TableInfo.Column("reportId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true,
                        2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("entryType", TableInfo.Column("entryType", "TEXT", true, 3,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("actual", TableInfo.Column("actual", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("potential", TableInfo.Column("potential", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("help", TableInfo.Column("help", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportEntry.put("editable", TableInfo.Column("editable", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuarterlyReportEntry: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades entries from QuarterlyReportSection over the pair
                // (reportId, sectionId).
                _foreignKeysQuarterlyReportEntry.add(TableInfo.ForeignKey("QuarterlyReportSection", "CASCADE",
                        "NO ACTION", listOf("reportId", "sectionId"), listOf("reportId", "sectionId")))
                val _indicesQuarterlyReportEntry: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The composite index on (reportId, sectionId) is expected, both ascending.
                _indicesQuarterlyReportEntry.add(TableInfo.Index(
                        "index_QuarterlyReportEntry_reportId_sectionId", false, listOf("reportId",
                        "sectionId"), listOf("ASC", "ASC")))
                val _infoQuarterlyReportEntry: TableInfo = TableInfo("QuarterlyReportEntry",
                        _columnsQuarterlyReportEntry, _foreignKeysQuarterlyReportEntry,
                        _indicesQuarterlyReportEntry)
                val _existingQuarterlyReportEntry: TableInfo = TableInfo.Companion.read(db,
                        "QuarterlyReportEntry")
                if (!_infoQuarterlyReportEntry.equals(_existingQuarterlyReportEntry)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReportEntry(org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity).\n Expected:\n" +
                            _infoQuarterlyReportEntry + "\n Found:\n" + _existingQuarterlyReportEntry)
                }
                val _columnsQuarterlyReportConvert: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(9)
                // reportId and uuid take key positions 1 and 2.
                _columnsQuarterlyReportConvert.put("reportId", TableInfo.Column("reportId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("displayName", TableInfo.Column("displayName", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("attendedSacramentMeeting",
                        TableInfo.Column("attendedSacramentMeeting", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("hadCalling", TableInfo.Column("hadCalling", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("birthDate", TableInfo.Column("birthDate", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("priesthood", TableInfo.Column("priesthood", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("sex", TableInfo.Column("sex", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQuarterlyReportConvert.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuarterlyReportConvert: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades convert rows from QuarterlyReport.
                _foreignKeysQuarterlyReportConvert.add(TableInfo.ForeignKey("QuarterlyReport", "CASCADE",
                        "NO ACTION", listOf("reportId"), listOf("reportId")))
                val _indicesQuarterlyReportConvert: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesQuarterlyReportConvert.add(TableInfo.Index("index_QuarterlyReportConvert_reportId",
                        false, listOf("reportId"), listOf("ASC")))
                val _infoQuarterlyReportConvert: TableInfo = TableInfo("QuarterlyReportConvert",
                        _columnsQuarterlyReportConvert, _foreignKeysQuarterlyReportConvert,
                        _indicesQuarterlyReportConvert)
                val _existingQuarterlyReportConvert: TableInfo = TableInfo.Companion.read(db,
                        "QuarterlyReportConvert")
                if (!_infoQuarterlyReportConvert.equals(_existingQuarterlyReportConvert)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "QuarterlyReportConvert(org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity).\n Expected:\n" +
                            _infoQuarterlyReportConvert + "\n Found:\n" + _existingQuarterlyReportConvert)
                }
                val _columnsSacramentAttendanceMonth: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // unitNumber and month take key positions 1 and 2.
                _columnsSacramentAttendanceMonth.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceMonth.put("month", TableInfo.Column("month", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceMonth.put("potential", TableInfo.Column("potential", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceMonth.put("average", TableInfo.Column("average", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceMonth.put("percentage", TableInfo.Column("percentage", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceMonth.put("editable", TableInfo.Column("editable", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSacramentAttendanceMonth: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesSacramentAttendanceMonth: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSacramentAttendanceMonth: TableInfo = TableInfo("SacramentAttendanceMonth",
                        _columnsSacramentAttendanceMonth, _foreignKeysSacramentAttendanceMonth,
                        _indicesSacramentAttendanceMonth)
                val _existingSacramentAttendanceMonth: TableInfo = TableInfo.Companion.read(db,
                        "SacramentAttendanceMonth")
                if (!_infoSacramentAttendanceMonth.equals(_existingSacramentAttendanceMonth)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SacramentAttendanceMonth(org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth).\n Expected:\n" +
                            _infoSacramentAttendanceMonth + "\n Found:\n" + _existingSacramentAttendanceMonth)
                }
                val _columnsSacramentAttendanceWeek: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // unitNumber, month and day take key positions 1 to 3.
                _columnsSacramentAttendanceWeek.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceWeek.put("month", TableInfo.Column("month", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceWeek.put("day", TableInfo.Column("day", "INTEGER", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceWeek.put("value", TableInfo.Column("value", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceWeek.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSacramentAttendanceWeek.put("syncing", TableInfo.Column("syncing", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSacramentAttendanceWeek: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades weeks from SacramentAttendanceMonth over (unitNumber,
                // month).
                _foreignKeysSacramentAttendanceWeek.add(TableInfo.ForeignKey("SacramentAttendanceMonth",
                        "CASCADE", "NO ACTION", listOf("unitNumber", "month"), listOf("unitNumber",
                        "month")))
                val _indicesSacramentAttendanceWeek: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSacramentAttendanceWeek: TableInfo = TableInfo("SacramentAttendanceWeek",
                        _columnsSacramentAttendanceWeek, _foreignKeysSacramentAttendanceWeek,
                        _indicesSacramentAttendanceWeek)
                val _existingSacramentAttendanceWeek: TableInfo = TableInfo.Companion.read(db,
                        "SacramentAttendanceWeek")
                if (!_infoSacramentAttendanceWeek.equals(_existingSacramentAttendanceWeek)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SacramentAttendanceWeek(org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek).\n Expected:\n" +
                            _infoSacramentAttendanceWeek + "\n Found:\n" + _existingSacramentAttendanceWeek)
                }
                // UnitStatistics has one key column and many required counts; every count is
                // expected NOT NULL.
                val _columnsUnitStatistics: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(42)
                // unitNumber is the only key column.
                _columnsUnitStatistics.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("totalMembers", TableInfo.Column("totalMembers", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("men", TableInfo.Column("men", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("highPriests", TableInfo.Column("highPriests", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("elders", TableInfo.Column("elders", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("prospectiveElders", TableInfo.Column("prospectiveElders",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("women", TableInfo.Column("women", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("youngMen", TableInfo.Column("youngMen", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("priests", TableInfo.Column("priests", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("teachers", TableInfo.Column("teachers", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("deacons", TableInfo.Column("deacons", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("youngWomen", TableInfo.Column("youngWomen", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("laurels", TableInfo.Column("laurels", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("miaMaids", TableInfo.Column("miaMaids", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("beehive", TableInfo.Column("beehive", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("children", TableInfo.Column("children", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("infants", TableInfo.Column("infants", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("households", TableInfo.Column("households", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("householdsWithoutMelchizedekPriesthoodHolder",
                        TableInfo.Column("householdsWithoutMelchizedekPriesthoodHolder", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("householdsWithYouth", TableInfo.Column("householdsWithYouth",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("householdsWithChildren", TableInfo.Column("householdsWithChildren",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("householdsWithSingleParentAndYouthOrChildren",
                        TableInfo.Column("householdsWithSingleParentAndYouthOrChildren", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("adults", TableInfo.Column("adults", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("marriedAdults", TableInfo.Column("marriedAdults", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("singleAdults", TableInfo.Column("singleAdults", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("youngSingleAdults", TableInfo.Column("youngSingleAdults",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("endowedAdults", TableInfo.Column("endowedAdults", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("endowedWithRecommend", TableInfo.Column("endowedWithRecommend",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("endowedWithoutRecommend",
                        TableInfo.Column("endowedWithoutRecommend", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("recentConverts", TableInfo.Column("recentConverts", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("adultMaleRecentConverts",
                        TableInfo.Column("adultMaleRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("adultFemaleRecentConverts",
                        TableInfo.Column("adultFemaleRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("youngMenRecentConverts",
                        TableInfo.Column("youngMenRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("youngWomenRecentConverts",
                        TableInfo.Column("youngWomenRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("childrenAge8to11RecentConverts",
                        TableInfo.Column("childrenAge8to11RecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("recentConvertsEligibleForOrdination",
                        TableInfo.Column("recentConvertsEligibleForOrdination", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("ordainedRecentConverts",
                        TableInfo.Column("ordainedRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("unordainedRecentConverts",
                        TableInfo.Column("unordainedRecentConverts", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("individualsNotIncluded",
                        TableInfo.Column("individualsNotIncluded", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("membersOfRecordAge9OrOlder",
                        TableInfo.Column("membersOfRecordAge9OrOlder", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("baptizedNotConfirmed",
                        TableInfo.Column("baptizedNotConfirmed", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatistics.put("invalidBirthdate", TableInfo.Column("invalidBirthdate", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUnitStatistics: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesUnitStatistics: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoUnitStatistics: TableInfo = TableInfo("UnitStatistics", _columnsUnitStatistics,
                        _foreignKeysUnitStatistics, _indicesUnitStatistics)
                val _existingUnitStatistics: TableInfo = TableInfo.Companion.read(db, "UnitStatistics")
                if (!_infoUnitStatistics.equals(_existingUnitStatistics)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "UnitStatistics(org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics).\n Expected:\n" +
                            _infoUnitStatistics + "\n Found:\n" + _existingUnitStatistics)
                }
                val _columnsUnitStatisticsRecord: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // unitNumber, uuid and type take key positions 1 to 3.
                _columnsUnitStatisticsRecord.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatisticsRecord.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUnitStatisticsRecord.put("type", TableInfo.Column("type", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUnitStatisticsRecord: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades records from UnitStatistics through unitNumber.
                _foreignKeysUnitStatisticsRecord.add(TableInfo.ForeignKey("UnitStatistics", "CASCADE",
                        "NO ACTION", listOf("unitNumber"), listOf("unitNumber")))
                val _indicesUnitStatisticsRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoUnitStatisticsRecord: TableInfo = TableInfo("UnitStatisticsRecord",
                        _columnsUnitStatisticsRecord, _foreignKeysUnitStatisticsRecord,
                        _indicesUnitStatisticsRecord)
                val _existingUnitStatisticsRecord: TableInfo = TableInfo.Companion.read(db,
                        "UnitStatisticsRecord")
                if (!_infoUnitStatisticsRecord.equals(_existingUnitStatisticsRecord)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "UnitStatisticsRecord(org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord).\n Expected:\n" +
                            _infoUnitStatisticsRecord + "\n Found:\n" + _existingUnitStatisticsRecord)
                }
                val _columnsTempleRecommend: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(8)
                // unitNumber and uuid take key positions 1 and 2; expiration is the only nullable
                // column.
                _columnsTempleRecommend.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("expiration", TableInfo.Column("expiration", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("mobile", TableInfo.Column("mobile", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("paper", TableInfo.Column("paper", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommend.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTempleRecommend: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesTempleRecommend: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTempleRecommend: TableInfo = TableInfo("TempleRecommend", _columnsTempleRecommend,
                        _foreignKeysTempleRecommend, _indicesTempleRecommend)
                val _existingTempleRecommend: TableInfo = TableInfo.Companion.read(db, "TempleRecommend")
                if (!_infoTempleRecommend.equals(_existingTempleRecommend)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "TempleRecommend(org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommendEntity).\n Expected:\n" +
                            _infoTempleRecommend + "\n Found:\n" + _existingTempleRecommend)
                }
                val _columnsFamilyTempleRecommend: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(7)
                // uuid is the only key column of FamilyTempleRecommend.
                _columnsFamilyTempleRecommend.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("status", TableInfo.Column("status", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("expiration", TableInfo.Column("expiration", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("mobile", TableInfo.Column("mobile", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("paper", TableInfo.Column("paper", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyTempleRecommend.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFamilyTempleRecommend: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesFamilyTempleRecommend: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoFamilyTempleRecommend: TableInfo = TableInfo("FamilyTempleRecommend",
                        _columnsFamilyTempleRecommend, _foreignKeysFamilyTempleRecommend,
                        _indicesFamilyTempleRecommend)
                val _existingFamilyTempleRecommend: TableInfo = TableInfo.Companion.read(db,
                        "FamilyTempleRecommend")
                if (!_infoFamilyTempleRecommend.equals(_existingFamilyTempleRecommend)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FamilyTempleRecommend(org.valnoria.ldstools.database.member.entities.templerecommend.FamilyTempleRecommendEntity).\n Expected:\n" +
                            _infoFamilyTempleRecommend + "\n Found:\n" + _existingFamilyTempleRecommend)
                }
                val _columnsSyncEtag: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                // type and unitNumber take key positions 1 and 2, in that order, matching PRIMARY
                // KEY(`type`, `unitNumber`).
                _columnsSyncEtag.put("type", TableInfo.Column("type", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSyncEtag.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSyncEtag.put("etag", TableInfo.Column("etag", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSyncEtag.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSyncEtag: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSyncEtag: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSyncEtag: TableInfo = TableInfo("SyncEtag", _columnsSyncEtag, _foreignKeysSyncEtag,
                        _indicesSyncEtag)
                val _existingSyncEtag: TableInfo = TableInfo.Companion.read(db, "SyncEtag")
                if (!_infoSyncEtag.equals(_existingSyncEtag)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SyncEtag(org.valnoria.ldstools.database.member.entities.sync.SyncEtag).\n Expected:\n" +
                            _infoSyncEtag + "\n Found:\n" + _existingSyncEtag)
                }
                val _columnsCovenantPathRecord: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(25)
                // id is the only key column of CovenantPathRecord.
                _columnsCovenantPathRecord.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("displayName", TableInfo.Column("displayName", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("baptismGoalDate", TableInfo.Column("baptismGoalDate", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("endowmentEligibilityDate",
                        TableInfo.Column("endowmentEligibilityDate", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("sealedToParents", TableInfo.Column("sealedToParents",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("sealedToSpouse", TableInfo.Column("sealedToSpouse",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("address", TableInfo.Column("address", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // lat and lng are expected as nullable REAL columns.
                _columnsCovenantPathRecord.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("firstTaught", TableInfo.Column("firstTaught", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("nextAppointment", TableInfo.Column("nextAppointment", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("priesthoodEligibility",
                        TableInfo.Column("priesthoodEligibility", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("editRecord", TableInfo.Column("editRecord", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("editPrinciples", TableInfo.Column("editPrinciples", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("optedOut", TableInfo.Column("optedOut", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("confirmationYear", TableInfo.Column("confirmationYear",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("confirmationMonth", TableInfo.Column("confirmationMonth",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathRecord.put("confirmationDay", TableInfo.Column("confirmationDay",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathRecord: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesCovenantPathRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathRecord: TableInfo = TableInfo("CovenantPathRecord",
                        _columnsCovenantPathRecord, _foreignKeysCovenantPathRecord,
                        _indicesCovenantPathRecord)
                val _existingCovenantPathRecord: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathRecord")
                if (!_infoCovenantPathRecord.equals(_existingCovenantPathRecord)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathRecord(org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord).\n Expected:\n" +
                            _infoCovenantPathRecord + "\n Found:\n" + _existingCovenantPathRecord)
                }
                val _columnsCovenantPathCommitment: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(4)
                // recordId and title take key positions 1 and 2.
                _columnsCovenantPathCommitment.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathCommitment.put("title", TableInfo.Column("title", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathCommitment.put("invitationDate", TableInfo.Column("invitationDate",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathCommitment.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathCommitment: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // Every CovenantPath child checked from here on, except
                // CovenantPathNotificationDisabled, expects this same cascading key from recordId
                // to CovenantPathRecord(id).
                _foreignKeysCovenantPathCommitment.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathCommitment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathCommitment: TableInfo = TableInfo("CovenantPathCommitment",
                        _columnsCovenantPathCommitment, _foreignKeysCovenantPathCommitment,
                        _indicesCovenantPathCommitment)
                val _existingCovenantPathCommitment: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathCommitment")
                if (!_infoCovenantPathCommitment.equals(_existingCovenantPathCommitment)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathCommitment(org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment).\n Expected:\n" +
                            _infoCovenantPathCommitment + "\n Found:\n" + _existingCovenantPathCommitment)
                }
                val _columnsCovenantPathOtherCommitment: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(7)
                // recordId and id take key positions 1 and 2.
                _columnsCovenantPathOtherCommitment.put("recordId", TableInfo.Column("recordId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("id", TableInfo.Column("id", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("title", TableInfo.Column("title", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("checked", TableInfo.Column("checked", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("sort", TableInfo.Column("sort", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathOtherCommitment.put("syncing", TableInfo.Column("syncing", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathOtherCommitment: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathOtherCommitment.add(TableInfo.ForeignKey("CovenantPathRecord",
                        "CASCADE", "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathOtherCommitment: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoCovenantPathOtherCommitment: TableInfo = TableInfo("CovenantPathOtherCommitment",
                        _columnsCovenantPathOtherCommitment, _foreignKeysCovenantPathOtherCommitment,
                        _indicesCovenantPathOtherCommitment)
                val _existingCovenantPathOtherCommitment: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathOtherCommitment")
                if (!_infoCovenantPathOtherCommitment.equals(_existingCovenantPathOtherCommitment)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathOtherCommitment(org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment).\n Expected:\n" +
                            _infoCovenantPathOtherCommitment + "\n Found:\n" + _existingCovenantPathOtherCommitment)
                }
                val _columnsCovenantPathEmail: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // recordId and email take key positions 1 and 2.
                _columnsCovenantPathEmail.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathEmail.put("email", TableInfo.Column("email", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathEmail.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathEmail: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathEmail.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathEmail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathEmail: TableInfo = TableInfo("CovenantPathEmail",
                        _columnsCovenantPathEmail, _foreignKeysCovenantPathEmail, _indicesCovenantPathEmail)
                val _existingCovenantPathEmail: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathEmail")
                if (!_infoCovenantPathEmail.equals(_existingCovenantPathEmail)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathEmail(org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathEmail).\n Expected:\n" +
                            _infoCovenantPathEmail + "\n Found:\n" + _existingCovenantPathEmail)
                }
                val _columnsCovenantPathFriend: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(10)
                // recordId and id take key positions 1 and 2; the contact fields are nullable.
                _columnsCovenantPathFriend.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("id", TableInfo.Column("id", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("displayName", TableInfo.Column("displayName", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("sortName", TableInfo.Column("sortName", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("removed", TableInfo.Column("removed", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathFriend.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathFriend: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathFriend.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathFriend: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The index on individualUuid is expected.
                _indicesCovenantPathFriend.add(TableInfo.Index("index_CovenantPathFriend_individualUuid",
                        false, listOf("individualUuid"), listOf("ASC")))
                val _infoCovenantPathFriend: TableInfo = TableInfo("CovenantPathFriend",
                        _columnsCovenantPathFriend, _foreignKeysCovenantPathFriend,
                        _indicesCovenantPathFriend)
                val _existingCovenantPathFriend: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathFriend")
                if (!_infoCovenantPathFriend.equals(_existingCovenantPathFriend)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathFriend(org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend).\n Expected:\n" +
                            _infoCovenantPathFriend + "\n Found:\n" + _existingCovenantPathFriend)
                }
                val _columnsCovenantPathHelpNeeded: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // recordId and need take key positions 1 and 2.
                _columnsCovenantPathHelpNeeded.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathHelpNeeded.put("need", TableInfo.Column("need", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathHelpNeeded.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathHelpNeeded: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathHelpNeeded.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathHelpNeeded: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathHelpNeeded: TableInfo = TableInfo("CovenantPathHelpNeeded",
                        _columnsCovenantPathHelpNeeded, _foreignKeysCovenantPathHelpNeeded,
                        _indicesCovenantPathHelpNeeded)
                val _existingCovenantPathHelpNeeded: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathHelpNeeded")
                if (!_infoCovenantPathHelpNeeded.equals(_existingCovenantPathHelpNeeded)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathHelpNeeded(org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded).\n Expected:\n" +
                            _infoCovenantPathHelpNeeded + "\n Found:\n" + _existingCovenantPathHelpNeeded)
                }
                val _columnsCovenantPathPrinciple: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(11)
                // recordId, lessonId and id take key positions 1 to 3.
                _columnsCovenantPathPrinciple.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("lessonId", TableInfo.Column("lessonId", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("id", TableInfo.Column("id", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("lessonTitle", TableInfo.Column("lessonTitle", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("taught", TableInfo.Column("taught", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("memberPresent", TableInfo.Column("memberPresent",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("lessonOrder", TableInfo.Column("lessonOrder", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("principleOrder", TableInfo.Column("principleOrder",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPrinciple.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathPrinciple: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathPrinciple.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathPrinciple: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathPrinciple: TableInfo = TableInfo("CovenantPathPrinciple",
                        _columnsCovenantPathPrinciple, _foreignKeysCovenantPathPrinciple,
                        _indicesCovenantPathPrinciple)
                val _existingCovenantPathPrinciple: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathPrinciple")
                if (!_infoCovenantPathPrinciple.equals(_existingCovenantPathPrinciple)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathPrinciple(org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple).\n Expected:\n" +
                            _infoCovenantPathPrinciple + "\n Found:\n" + _existingCovenantPathPrinciple)
                }
                val _columnsCovenantPathPhone: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // recordId and number take key positions 1 and 2.
                _columnsCovenantPathPhone.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPhone.put("number", TableInfo.Column("number", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathPhone.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathPhone: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathPhone.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE",
                        "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathPhone: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathPhone: TableInfo = TableInfo("CovenantPathPhone",
                        _columnsCovenantPathPhone, _foreignKeysCovenantPathPhone,
                        _indicesCovenantPathPhone)
                val _existingCovenantPathPhone: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathPhone")
                if (!_infoCovenantPathPhone.equals(_existingCovenantPathPhone)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathPhone(org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone).\n Expected:\n" +
                            _infoCovenantPathPhone + "\n Found:\n" + _existingCovenantPathPhone)
                }
                val _columnsCovenantPathSacramentAttendance: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(5)
                // recordId and date take key positions 1 and 2.
                _columnsCovenantPathSacramentAttendance.put("recordId", TableInfo.Column("recordId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSacramentAttendance.put("date", TableInfo.Column("date", "TEXT", true,
                        2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSacramentAttendance.put("attended", TableInfo.Column("attended",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSacramentAttendance.put("dirty", TableInfo.Column("dirty", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSacramentAttendance.put("syncing", TableInfo.Column("syncing", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathSacramentAttendance: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathSacramentAttendance.add(TableInfo.ForeignKey("CovenantPathRecord",
                        "CASCADE", "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathSacramentAttendance: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoCovenantPathSacramentAttendance: TableInfo =
                        TableInfo("CovenantPathSacramentAttendance", _columnsCovenantPathSacramentAttendance,
                        _foreignKeysCovenantPathSacramentAttendance, _indicesCovenantPathSacramentAttendance)
                val _existingCovenantPathSacramentAttendance: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathSacramentAttendance")
                if (!_infoCovenantPathSacramentAttendance.equals(_existingCovenantPathSacramentAttendance)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathSacramentAttendance(org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance).\n Expected:\n" +
                            _infoCovenantPathSacramentAttendance + "\n Found:\n" + _existingCovenantPathSacramentAttendance)
                }
                val _columnsCovenantPathSelfReliance: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(7)
                // recordId and id take key positions 1 and 2.
                _columnsCovenantPathSelfReliance.put("recordId", TableInfo.Column("recordId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("id", TableInfo.Column("id", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("title", TableInfo.Column("title", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("checked", TableInfo.Column("checked", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("sort", TableInfo.Column("sort", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSelfReliance.put("syncing", TableInfo.Column("syncing", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathSelfReliance: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathSelfReliance.add(TableInfo.ForeignKey("CovenantPathRecord",
                        "CASCADE", "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathSelfReliance: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathSelfReliance: TableInfo = TableInfo("CovenantPathSelfReliance",
                        _columnsCovenantPathSelfReliance, _foreignKeysCovenantPathSelfReliance,
                        _indicesCovenantPathSelfReliance)
                val _existingCovenantPathSelfReliance: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathSelfReliance")
                if (!_infoCovenantPathSelfReliance.equals(_existingCovenantPathSelfReliance)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathSelfReliance(org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance).\n Expected:\n" +
                            _infoCovenantPathSelfReliance + "\n Found:\n" + _existingCovenantPathSelfReliance)
                }
                val _columnsCovenantPathSocialProfile: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // recordId, handle and platform take key positions 1 to 3.
                _columnsCovenantPathSocialProfile.put("recordId", TableInfo.Column("recordId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSocialProfile.put("handle", TableInfo.Column("handle", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathSocialProfile.put("platform", TableInfo.Column("platform", "TEXT", true,
                        3, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathSocialProfile: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCovenantPathSocialProfile.add(TableInfo.ForeignKey("CovenantPathRecord",
                        "CASCADE", "NO ACTION", listOf("recordId"), listOf("id")))
                val _indicesCovenantPathSocialProfile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathSocialProfile: TableInfo = TableInfo("CovenantPathSocialProfile",
                        _columnsCovenantPathSocialProfile, _foreignKeysCovenantPathSocialProfile,
                        _indicesCovenantPathSocialProfile)
                val _existingCovenantPathSocialProfile: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathSocialProfile")
                if (!_infoCovenantPathSocialProfile.equals(_existingCovenantPathSocialProfile)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathSocialProfile(org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile).\n Expected:\n" +
                            _infoCovenantPathSocialProfile + "\n Found:\n" + _existingCovenantPathSocialProfile)
                }
                val _columnsCovenantPathNotificationDisabled: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(1)
                // recordId is the only column and the only key column.
                _columnsCovenantPathNotificationDisabled.put("recordId", TableInfo.Column("recordId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign key is expected, matching the CREATE TABLE for
                // CovenantPathNotificationDisabled.
                val _foreignKeysCovenantPathNotificationDisabled: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesCovenantPathNotificationDisabled: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoCovenantPathNotificationDisabled: TableInfo =
                        TableInfo("CovenantPathNotificationDisabled",
                        _columnsCovenantPathNotificationDisabled, _foreignKeysCovenantPathNotificationDisabled,
                        _indicesCovenantPathNotificationDisabled)
                val _existingCovenantPathNotificationDisabled: TableInfo = TableInfo.Companion.read(db,
                        "CovenantPathNotificationDisabled")
                if (!_infoCovenantPathNotificationDisabled.equals(_existingCovenantPathNotificationDisabled))
                        {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathNotificationDisabled(org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled).\n Expected:\n" +
                            _infoCovenantPathNotificationDisabled + "\n Found:\n" + _existingCovenantPathNotificationDisabled)
                }
                val _columnsClassQuorumAttendance: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // unitNumber, individualUuid and date take key positions 1 to 3.
                _columnsClassQuorumAttendance.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendance.put("individualUuid", TableInfo.Column("individualUuid",
                        "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendance.put("date", TableInfo.Column("date", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendance.put("removed", TableInfo.Column("removed", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendance.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendance.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassQuorumAttendance: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesClassQuorumAttendance: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoClassQuorumAttendance: TableInfo = TableInfo("ClassQuorumAttendance",
                        _columnsClassQuorumAttendance, _foreignKeysClassQuorumAttendance,
                        _indicesClassQuorumAttendance)
                val _existingClassQuorumAttendance: TableInfo = TableInfo.Companion.read(db,
                        "ClassQuorumAttendance")
                if (!_infoClassQuorumAttendance.equals(_existingClassQuorumAttendance)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassQuorumAttendance(org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance).\n Expected:\n" +
                            _infoClassQuorumAttendance + "\n Found:\n" + _existingClassQuorumAttendance)
                }
                val _columnsClassQuorumAttendanceWeek: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                // unitNumber and date take key positions 1 and 2.
                _columnsClassQuorumAttendanceWeek.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceWeek.put("date", TableInfo.Column("date", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceWeek.put("editable", TableInfo.Column("editable", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassQuorumAttendanceWeek: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesClassQuorumAttendanceWeek: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoClassQuorumAttendanceWeek: TableInfo = TableInfo("ClassQuorumAttendanceWeek",
                        _columnsClassQuorumAttendanceWeek, _foreignKeysClassQuorumAttendanceWeek,
                        _indicesClassQuorumAttendanceWeek)
                val _existingClassQuorumAttendanceWeek: TableInfo = TableInfo.Companion.read(db,
                        "ClassQuorumAttendanceWeek")
                if (!_infoClassQuorumAttendanceWeek.equals(_existingClassQuorumAttendanceWeek)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassQuorumAttendanceWeek(org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek).\n Expected:\n" +
                            _infoClassQuorumAttendanceWeek + "\n Found:\n" + _existingClassQuorumAttendanceWeek)
                }
                val _columnsClassQuorumAttendanceOrg: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // unitNumber and orgUuid take key positions 1 and 2.
                _columnsClassQuorumAttendanceOrg.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceOrg.put("orgUuid", TableInfo.Column("orgUuid", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassQuorumAttendanceOrg: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesClassQuorumAttendanceOrg: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoClassQuorumAttendanceOrg: TableInfo = TableInfo("ClassQuorumAttendanceOrg",
                        _columnsClassQuorumAttendanceOrg, _foreignKeysClassQuorumAttendanceOrg,
                        _indicesClassQuorumAttendanceOrg)
                val _existingClassQuorumAttendanceOrg: TableInfo = TableInfo.Companion.read(db,
                        "ClassQuorumAttendanceOrg")
                if (!_infoClassQuorumAttendanceOrg.equals(_existingClassQuorumAttendanceOrg)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassQuorumAttendanceOrg(org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceOrg).\n Expected:\n" +
                            _infoClassQuorumAttendanceOrg + "\n Found:\n" + _existingClassQuorumAttendanceOrg)
                }
                val _columnsClassQuorumAttendanceVisitor: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(6)
                // unitNumber, type and date take key positions 1 to 3.
                _columnsClassQuorumAttendanceVisitor.put("unitNumber", TableInfo.Column("unitNumber",
                        "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceVisitor.put("type", TableInfo.Column("type", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceVisitor.put("date", TableInfo.Column("date", "TEXT", true, 3,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceVisitor.put("count", TableInfo.Column("count", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceVisitor.put("dirty", TableInfo.Column("dirty", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendanceVisitor.put("syncing", TableInfo.Column("syncing", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassQuorumAttendanceVisitor: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesClassQuorumAttendanceVisitor: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoClassQuorumAttendanceVisitor: TableInfo = TableInfo("ClassQuorumAttendanceVisitor",
                        _columnsClassQuorumAttendanceVisitor, _foreignKeysClassQuorumAttendanceVisitor,
                        _indicesClassQuorumAttendanceVisitor)
                val _existingClassQuorumAttendanceVisitor: TableInfo = TableInfo.Companion.read(db,
                        "ClassQuorumAttendanceVisitor")
                if (!_infoClassQuorumAttendanceVisitor.equals(_existingClassQuorumAttendanceVisitor)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassQuorumAttendanceVisitor(org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor).\n Expected:\n" +
                            _infoClassQuorumAttendanceVisitor + "\n Found:\n" + _existingClassQuorumAttendanceVisitor)
                }
                val _columnsClassQuorumAttendancePermission: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // unitNumber and permission take key positions 1 and 2.
                _columnsClassQuorumAttendancePermission.put("unitNumber", TableInfo.Column("unitNumber",
                        "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsClassQuorumAttendancePermission.put("permission", TableInfo.Column("permission",
                        "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClassQuorumAttendancePermission: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesClassQuorumAttendancePermission: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoClassQuorumAttendancePermission: TableInfo =
                        TableInfo("ClassQuorumAttendancePermission",
                        _columnsClassQuorumAttendancePermission, _foreignKeysClassQuorumAttendancePermission,
                        _indicesClassQuorumAttendancePermission)
                val _existingClassQuorumAttendancePermission: TableInfo = TableInfo.Companion.read(db,
                        "ClassQuorumAttendancePermission")
                if (!_infoClassQuorumAttendancePermission.equals(_existingClassQuorumAttendancePermission))
                        {
                    return RoomOpenHelper.ValidationResult(false,
                            "ClassQuorumAttendancePermission(org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendancePermission).\n Expected:\n" +
                            _infoClassQuorumAttendancePermission + "\n Found:\n" + _existingClassQuorumAttendancePermission)
                }
                val _columnsServingMissionary: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // uuid and unitNumber take key positions 1 and 2.
                _columnsServingMissionary.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServingMissionary.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true,
                        2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysServingMissionary: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesServingMissionary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoServingMissionary: TableInfo = TableInfo("ServingMissionary",
                        _columnsServingMissionary, _foreignKeysServingMissionary, _indicesServingMissionary)
                val _existingServingMissionary: TableInfo = TableInfo.Companion.read(db, "ServingMissionary")
                if (!_infoServingMissionary.equals(_existingServingMissionary)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ServingMissionary(org.valnoria.ldstools.database.member.entities.missionary.ServingMissionary).\n Expected:\n" +
                            _infoServingMissionary + "\n Found:\n" + _existingServingMissionary)
                }
                val _columnsPrivacyAcknowledgement: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(4)
                // uuid is the only key column of PrivacyAcknowledgement.
                _columnsPrivacyAcknowledgement.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPrivacyAcknowledgement.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPrivacyAcknowledgement.put("acknowledgedBy", TableInfo.Column("acknowledgedBy",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrivacyAcknowledgement.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPrivacyAcknowledgement: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesPrivacyAcknowledgement: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPrivacyAcknowledgement: TableInfo = TableInfo("PrivacyAcknowledgement",
                        _columnsPrivacyAcknowledgement, _foreignKeysPrivacyAcknowledgement,
                        _indicesPrivacyAcknowledgement)
                val _existingPrivacyAcknowledgement: TableInfo = TableInfo.Companion.read(db,
                        "PrivacyAcknowledgement")
                if (!_infoPrivacyAcknowledgement.equals(_existingPrivacyAcknowledgement)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "PrivacyAcknowledgement(org.valnoria.ldstools.database.member.entities.privacy.PrivacyAcknowledgementEntity).\n Expected:\n" +
                            _infoPrivacyAcknowledgement + "\n Found:\n" + _existingPrivacyAcknowledgement)
                }
                val _columnsPriesthoodAuthority: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(11)
                // key takes key position 1; proxy, further down, takes position 2.
                _columnsPriesthoodAuthority.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("line", TableInfo.Column("line", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("priesthood", TableInfo.Column("priesthood", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("ordinationDate", TableInfo.Column("ordinationDate", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("special", TableInfo.Column("special", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("missing", TableInfo.Column("missing", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // proxy is key position 2, so (key, proxy) is the key: one key can be stored
                // twice, once with proxy 0 and once with proxy 1.
                _columnsPriesthoodAuthority.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPriesthoodAuthority.put("number", TableInfo.Column("number", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPriesthoodAuthority: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPriesthoodAuthority: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The non-unique index on number is expected.
                _indicesPriesthoodAuthority.add(TableInfo.Index("index_PriesthoodAuthority_number", false, listOf("number"), listOf("ASC")))
                val _infoPriesthoodAuthority: TableInfo = TableInfo("PriesthoodAuthority", _columnsPriesthoodAuthority, _foreignKeysPriesthoodAuthority,
                        _indicesPriesthoodAuthority)
                val _existingPriesthoodAuthority: TableInfo = TableInfo.Companion.read(db, "PriesthoodAuthority")
                if (!_infoPriesthoodAuthority.equals(_existingPriesthoodAuthority)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "PriesthoodAuthority(org.valnoria.ldstools.database.member.entities.priesthoodauthority.PriesthoodAuthorityEntity).\n Expected:\n" +
                            _infoPriesthoodAuthority + "\n Found:\n" + _existingPriesthoodAuthority)
                }
                val _columnsTempleRecommendActivation: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(10)
                // unitNumber, uuid and recommendNumber take key positions 1 to 3.
                _columnsTempleRecommendActivation.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("recommendNumber", TableInfo.Column("recommendNumber", "INTEGER", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("mobile", TableInfo.Column("mobile", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("paper", TableInfo.Column("paper", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("issuedDate", TableInfo.Column("issuedDate", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("printedDate", TableInfo.Column("printedDate", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // activated and printedDate are the nullable columns.
                _columnsTempleRecommendActivation.put("activated", TableInfo.Column("activated", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivation.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTempleRecommendActivation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTempleRecommendActivation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTempleRecommendActivation: TableInfo = TableInfo("TempleRecommendActivation", _columnsTempleRecommendActivation, _foreignKeysTempleRecommendActivation,
                        _indicesTempleRecommendActivation)
                val _existingTempleRecommendActivation: TableInfo = TableInfo.Companion.read(db, "TempleRecommendActivation")
                if (!_infoTempleRecommendActivation.equals(_existingTempleRecommendActivation)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "TempleRecommendActivation(org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity).\n Expected:\n" +
                            _infoTempleRecommendActivation + "\n Found:\n" + _existingTempleRecommendActivation)
                }
                val _columnsTempleRecommendActivationFeatures: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // unitNumber is the only key column.
                _columnsTempleRecommendActivationFeatures.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTempleRecommendActivationFeatures.put("printedBook", TableInfo.Column("printedBook", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTempleRecommendActivationFeatures: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTempleRecommendActivationFeatures: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTempleRecommendActivationFeatures: TableInfo = TableInfo("TempleRecommendActivationFeatures", _columnsTempleRecommendActivationFeatures, _foreignKeysTempleRecommendActivationFeatures,
                        _indicesTempleRecommendActivationFeatures)
                val _existingTempleRecommendActivationFeatures: TableInfo = TableInfo.Companion.read(db, "TempleRecommendActivationFeatures")
                if (!_infoTempleRecommendActivationFeatures.equals(_existingTempleRecommendActivationFeatures)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "TempleRecommendActivationFeatures(org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationFeaturesEntity).\n Expected:\n" +
                            _infoTempleRecommendActivationFeatures + "\n Found:\n" + _existingTempleRecommendActivationFeatures)
                }
                val _columnsCovenantPathNotification: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(7)
                // recordId and type take key positions 1 and 2.
                _columnsCovenantPathNotification.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathNotification.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathNotification.put("shown", TableInfo.Column("shown", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathNotification.put("cardDismissed", TableInfo.Column("cardDismissed", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The timestamp parts take key positions 3, 4 and 5, completing the five-column
                // key.
                _columnsCovenantPathNotification.put("timestampYear", TableInfo.Column("timestampYear", "INTEGER", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathNotification.put("timestampMonth", TableInfo.Column("timestampMonth", "INTEGER", true, 4, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCovenantPathNotification.put("timestampDay", TableInfo.Column("timestampDay", "INTEGER", true, 5, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCovenantPathNotification: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The expected key cascades notifications from CovenantPathRecord through
                // recordId.
                _foreignKeysCovenantPathNotification.add(TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",
                        listOf("recordId"), listOf("id")))
                val _indicesCovenantPathNotification: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCovenantPathNotification: TableInfo = TableInfo("CovenantPathNotification", _columnsCovenantPathNotification, _foreignKeysCovenantPathNotification,
                        _indicesCovenantPathNotification)
                val _existingCovenantPathNotification: TableInfo = TableInfo.Companion.read(db, "CovenantPathNotification")
                if (!_infoCovenantPathNotification.equals(_existingCovenantPathNotification)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CovenantPathNotification(org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathNotificationEntity).\n Expected:\n" +
                            _infoCovenantPathNotification + "\n Found:\n" + _existingCovenantPathNotification)
                }
                // Reached only when every table matched; the null message means there is nothing
                // to report.
                return RoomOpenHelper.ValidationResult(true, null)
            }

            // Empty: nothing needs to run after migrations beyond the validation Room already
            // performs.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }
        }, "d3c1a8e5f07b4926a1e0c4b57f9d2e16", "62ad296d1489db964107a67a06325782")
        // Names the database file from the builder configuration and installs the Room callback;
        // in the framework's helper a null name means an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory comes from the builder configuration, so the kind of SQLite helper can be
        // changed there without touching this class.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        // The helper is returned unopened; the first connection request triggers creation,
        // migration, validation and onOpen through the callback.
        return _helper
    }
}
