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

/**
 * Member database implementation: holds the lazily created handles to the
 * data access objects for each member table group.
 */
public class MemberDatabase_Impl : MemberDatabase() {
  /**
   * Each handle is created on first access, not when the database is built, so a process that
   * touches only a few tables never constructs the rest. Kotlin's lazy with no mode argument is
   * synchronized: when two threads read the same handle at once, the initializer runs only once
   * and both threads get the same instance. Switching to a non-synchronized mode would let
   * parallel callers build duplicate objects.
   */
  private val _churchUnitDao: Lazy<ChurchUnitDao> = lazy {
    ChurchUnitDao_Impl(this)
  }

  /**
   * Passing this inside the initializer is sound only because the block runs after construction
   * has finished. Changing these fields to be assigned eagerly in the constructor would hand each
   * implementation a database whose later fields are not yet initialized.
   */
  private val _householdDao: Lazy<HouseholdDao> = lazy {
    HouseholdDao_Impl(this)
  }

  /**
   * After the first read, every read of this handle returns the same object for the life of this
   * database instance. Callers may cache the handle, but they must not assume it survives the
   * database being recreated.
   */
  private val _individualDao: Lazy<IndividualDao> = lazy {
    IndividualDao_Impl(this)
  }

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

  /**
   * Both photo handles and this one are created independently of each other. Reading one does not
   * initialize the others, so their creation order follows whichever is first requested at
   * runtime.
   */
  private val _thumbnailDao: Lazy<ThumbnailDao> = lazy {
    ThumbnailDao_Impl(this)
  }

  private val _householdPhotoDao: Lazy<HouseholdPhotoDao> = lazy {
    HouseholdPhotoDao_Impl(this)
  }

  private val _individualPhotoDao: Lazy<IndividualPhotoDao> = lazy {
    IndividualPhotoDao_Impl(this)
  }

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
   * The personal ministering handles are separate from the district, companion and assignment
   * handles above. Each one is bound to this same database instance, and no instance is shared
   * between two fields.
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

  /**
   * The four quarterly report handles are separate lazies. A caller that works across sections,
   * entries and conversions gets each object on its first use, and each is bound to this one
   * database.
   */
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

  /**
   * Any failure thrown by an implementation's constructor surfaces at the caller's first access,
   * not at database creation. With the default lazy, a failed initializer is not cached, so the
   * next access tries again.
   */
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
   * The covenant path group has eleven handles, and each is created only when that table group is
   * used. Adding a new handle here follows the same pattern: a private lazy field whose
   * initializer passes this.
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
   * This declaration wraps the type onto a second line only because of its length. It behaves
   * exactly like the one-line declarations around it.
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
   * Here the lazy call is wrapped onto the next line, again only for length. The initializer still
   * runs once, on first read.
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

  /**
   * This is the last handle in the class. Every field follows the same rule: it is private and
   * immutable, so the only way to obtain the object is through the accessor the parent type
   * declares, and nothing can replace it after creation.
   */
  private val _privacyAcknowledgementDao: Lazy<PrivacyAcknowledgementDao> = lazy {
    PrivacyAcknowledgementDao_Impl(this)
  }
}
