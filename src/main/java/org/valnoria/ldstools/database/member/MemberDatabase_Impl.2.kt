package org.valnoria.ldstools.database.member

import org.valnoria.ldstools.database.member.actioninterviewperson.ActionInterviewPersonDao
import org.valnoria.ldstools.database.member.actioninterviewperson.ActionInterviewPersonDao_Impl
import org.valnoria.ldstools.database.member.actioninterviewsection.ActionInterviewSectionDao
import org.valnoria.ldstools.database.member.actioninterviewsection.ActionInterviewSectionDao_Impl
import org.valnoria.ldstools.database.member.churchunit.ChurchUnitDao
import org.valnoria.ldstools.database.member.churchunit.ChurchUnitDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceOrgDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceOrgDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendancePermissionDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendancePermissionDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceVisitorDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceVisitorDao_Impl
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceWeekDao
import org.valnoria.ldstools.database.member.classquorumattendance.ClassQuorumAttendanceWeekDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao
import org.valnoria.ldstools.database.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathCommitmentDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathCommitmentDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathOtherCommitmentDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathOtherCommitmentDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathSelfRelianceDao
import org.valnoria.ldstools.database.member.covenantpath.commitment.CovenantPathSelfRelianceDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathEmailDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathEmailDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathPhoneDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathPhoneDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathSocialProfileDao
import org.valnoria.ldstools.database.member.covenantpath.contact.CovenantPathSocialProfileDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.friend.CovenantPathFriendDao
import org.valnoria.ldstools.database.member.covenantpath.friend.CovenantPathFriendDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.help.CovenantPathHelpNeededDao
import org.valnoria.ldstools.database.member.covenantpath.help.CovenantPathHelpNeededDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDisabledDao
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDisabledDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.principle.CovenantPathPrincipleDao
import org.valnoria.ldstools.database.member.covenantpath.principle.CovenantPathPrincipleDao_Impl
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathRecordDao
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathRecordDao_Impl
import org.valnoria.ldstools.database.member.directory.DirectoryDao
import org.valnoria.ldstools.database.member.directory.DirectoryDao_Impl
import org.valnoria.ldstools.database.member.email.EmailDao
import org.valnoria.ldstools.database.member.email.EmailDao_Impl
import org.valnoria.ldstools.database.member.household.HouseholdDao
import org.valnoria.ldstools.database.member.household.HouseholdDao_Impl
import org.valnoria.ldstools.database.member.household.HouseholdPhotoDao
import org.valnoria.ldstools.database.member.household.HouseholdPhotoDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualDao
import org.valnoria.ldstools.database.member.individual.IndividualDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualPermissionDao
import org.valnoria.ldstools.database.member.individual.IndividualPermissionDao_Impl
import org.valnoria.ldstools.database.member.individual.IndividualPhotoDao
import org.valnoria.ldstools.database.member.individual.IndividualPhotoDao_Impl
import org.valnoria.ldstools.database.member.individual.OrdinanceCandidateDao
import org.valnoria.ldstools.database.member.individual.OrdinanceCandidateDao_Impl
import org.valnoria.ldstools.database.member.list.CustomListDao
import org.valnoria.ldstools.database.member.list.CustomListDao_Impl
import org.valnoria.ldstools.database.member.list.CustomListMemberDao
import org.valnoria.ldstools.database.member.list.CustomListMemberDao_Impl
import org.valnoria.ldstools.database.member.marriage.MarriageDao
import org.valnoria.ldstools.database.member.marriage.MarriageDao_Impl
import org.valnoria.ldstools.database.member.membermovedin.MemberMovedInDao
import org.valnoria.ldstools.database.member.membermovedin.MemberMovedInDao_Impl
import org.valnoria.ldstools.database.member.membermovedout.MemberMovedOutDao
import org.valnoria.ldstools.database.member.membermovedout.MemberMovedOutDao_Impl
import org.valnoria.ldstools.database.member.ministeringassignment.MinisteringAssignmentDao
import org.valnoria.ldstools.database.member.ministeringassignment.MinisteringAssignmentDao_Impl
import org.valnoria.ldstools.database.member.ministeringcompanion.MinisteringCompanionDao
import org.valnoria.ldstools.database.member.ministeringcompanion.MinisteringCompanionDao_Impl
import org.valnoria.ldstools.database.member.ministeringdistrict.MinisteringDistrictDao
import org.valnoria.ldstools.database.member.ministeringdistrict.MinisteringDistrictDao_Impl
import org.valnoria.ldstools.database.member.ministeringinterview.MinisteringInterviewDao
import org.valnoria.ldstools.database.member.ministeringinterview.MinisteringInterviewDao_Impl
import org.valnoria.ldstools.database.member.ministeringunassigned.MinisteringUnassignedDao
import org.valnoria.ldstools.database.member.ministeringunassigned.MinisteringUnassignedDao_Impl
import org.valnoria.ldstools.database.member.missionary.ServingMissionaryDao
import org.valnoria.ldstools.database.member.missionary.ServingMissionaryDao_Impl
import org.valnoria.ldstools.database.member.ordinance.OrdinanceDao
import org.valnoria.ldstools.database.member.ordinance.OrdinanceDao_Impl
import org.valnoria.ldstools.database.member.organization.OrganizationDao
import org.valnoria.ldstools.database.member.organization.OrganizationDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalAssignedMinisterDao
import org.valnoria.ldstools.database.member.personalministering.PersonalAssignedMinisterDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringAssignmentDao
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringAssignmentDao_Impl
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringCompanionDao
import org.valnoria.ldstools.database.member.personalministering.PersonalMinisteringCompanionDao_Impl
import org.valnoria.ldstools.database.member.phone.PhoneDao
import org.valnoria.ldstools.database.member.phone.PhoneDao_Impl
import org.valnoria.ldstools.database.member.position.PositionDao
import org.valnoria.ldstools.database.member.position.PositionDao_Impl
import org.valnoria.ldstools.database.member.privacy.PrivacyAcknowledgementDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportDao
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportconvert.QuarterlyReportConvertDao
import org.valnoria.ldstools.database.member.quarterlyreportconvert.QuarterlyReportConvertDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportentry.QuarterlyReportEntryDao
import org.valnoria.ldstools.database.member.quarterlyreportentry.QuarterlyReportEntryDao_Impl
import org.valnoria.ldstools.database.member.quarterlyreportsection.QuarterlyReportSectionDao
import org.valnoria.ldstools.database.member.quarterlyreportsection.QuarterlyReportSectionDao_Impl
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceMonthDao
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceMonthDao_Impl
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceWeekDao
import org.valnoria.ldstools.database.member.sacramentattendance.SacramentAttendanceWeekDao_Impl
import org.valnoria.ldstools.database.member.sync.SyncEtagDao
import org.valnoria.ldstools.database.member.sync.SyncEtagDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.FamilyTempleRecommendDao
import org.valnoria.ldstools.database.member.templerecommend.FamilyTempleRecommendDao_Impl
import org.valnoria.ldstools.database.member.templerecommend.TempleRecommendDao
import org.valnoria.ldstools.database.member.templerecommend.TempleRecommendDao_Impl
import org.valnoria.ldstools.database.member.thumbnail.ThumbnailDao
import org.valnoria.ldstools.database.member.thumbnail.ThumbnailDao_Impl
import org.valnoria.ldstools.database.member.unitclassroll.ClassRollDao
import org.valnoria.ldstools.database.member.unitclassroll.ClassRollDao_Impl
import org.valnoria.ldstools.database.member.unitstatistics.UnitStatisticsDao
import org.valnoria.ldstools.database.member.unitstatistics.UnitStatisticsDao_Impl
import org.valnoria.ldstools.database.member.unitstatisticsindividual.UnitStatisticsRecordDao
import org.valnoria.ldstools.database.member.unitstatisticsindividual.UnitStatisticsRecordDao_Impl

// Each DAO of the member database is created lazily from this database on first use.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MemberDatabase_Impl : MemberDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is built at most once per database instance
   * even when several threads ask for it first at the same moment. Every later access returns that
   * same object.
   */
  private val _churchUnitDao: Lazy<ChurchUnitDao> = lazy { ChurchUnitDao_Impl(this) }

  private val _householdDao: Lazy<HouseholdDao> = lazy { HouseholdDao_Impl(this) }

  private val _individualDao: Lazy<IndividualDao> = lazy { IndividualDao_Impl(this) }

  private val _phoneDao: Lazy<PhoneDao> = lazy { PhoneDao_Impl(this) }

  private val _emailDao: Lazy<EmailDao> = lazy { EmailDao_Impl(this) }

  private val _classRollDao: Lazy<ClassRollDao> = lazy { ClassRollDao_Impl(this) }

  private val _marriageDao: Lazy<MarriageDao> = lazy { MarriageDao_Impl(this) }

  private val _ordinanceDao: Lazy<OrdinanceDao> = lazy { OrdinanceDao_Impl(this) }

  private val _organizationDao: Lazy<OrganizationDao> = lazy { OrganizationDao_Impl(this) }

  private val _positionDao: Lazy<PositionDao> = lazy { PositionDao_Impl(this) }

  private val _directoryDao: Lazy<DirectoryDao> = lazy { DirectoryDao_Impl(this) }

  private val _thumbnailDao: Lazy<ThumbnailDao> = lazy { ThumbnailDao_Impl(this) }

  private val _householdPhotoDao: Lazy<HouseholdPhotoDao> = lazy { HouseholdPhotoDao_Impl(this) }

  private val _individualPhotoDao: Lazy<IndividualPhotoDao> = lazy { IndividualPhotoDao_Impl(this) }

  private val _customListDao: Lazy<CustomListDao> = lazy { CustomListDao_Impl(this) }

  private val _customListMemberDao: Lazy<CustomListMemberDao> = lazy { CustomListMemberDao_Impl(this) }

  /**
   * The block form here behaves exactly like the single-line lazy declarations above. The
   * initializer only runs on first access, not when the class is constructed.
   */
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
   * The personal ministering DAOs are distinct types from the ministering DAOs above and get their
   * own instances. They never share one DAO object with them.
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

  private val _memberMovedOutDao: Lazy<MemberMovedOutDao> = lazy { MemberMovedOutDao_Impl(this) }

  private val _memberMovedInDao: Lazy<MemberMovedInDao> = lazy { MemberMovedInDao_Impl(this) }

  private val _quarterlyReportDao: Lazy<QuarterlyReportDao> = lazy { QuarterlyReportDao_Impl(this) }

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

  private val _unitStatisticsDao: Lazy<UnitStatisticsDao> = lazy { UnitStatisticsDao_Impl(this) }

  private val _unitStatisticsRecordDao: Lazy<UnitStatisticsRecordDao> = lazy {
      UnitStatisticsRecordDao_Impl(this)
  }

  /**
   * The sync etag DAO is created the same way as the others, so it shares this database and its
   * lifetime with every other DAO.
   */
  private val _syncEtagDao: Lazy<SyncEtagDao> = lazy { SyncEtagDao_Impl(this) }

  private val _templeRecommendDao: Lazy<TempleRecommendDao> = lazy { TempleRecommendDao_Impl(this) }

  private val _familyTempleRecommendDao: Lazy<FamilyTempleRecommendDao> = lazy {
      FamilyTempleRecommendDao_Impl(this)
  }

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
   * The lazy block starts on its own line only because the declared type is long; the initializer
   * is the same as in the other fields.
   */
  private val _covenantPathNotificationDisabledDao: Lazy<CovenantPathNotificationDisabledDao> =
      lazy {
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

  private val _classQuorumAttendancePermissionDao: Lazy<ClassQuorumAttendancePermissionDao> = lazy {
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
   * The privacy acknowledgement DAO is not declared in this class; the field is inherited from
   * MemberDatabase. It is therefore assigned in init rather than declared with an initializer like
   * the fields above.
   */
  init {
      // Capturing this inside the lambda is safe to do during construction because the lambda only
      // runs later, when the DAO is first requested. By then the database object is fully
      // constructed.
      _privacyAcknowledgementDao = lazy {
          PrivacyAcknowledgementDao_Impl(this)
      }
  }
}
