/*
 * Gives the member database a concrete, final implementation that stores one private reference for
 * each data-access object type the member model uses, such as individuals, households,
 * ministering, covenant path, progress records, reports and attendance. Every reference is
 * volatile and starts out null, because Java gives a default value to any field that has no
 * initializer. Volatile means that when one thread writes a reference, other threads that read the
 * field afterwards see that write. The fields are independent of each other and share no locking,
 * so setting or reading one field never needs another.
 */
package org.valnoria.ldstools.model.db.member;

import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao;
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao;
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnitDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao;
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao;
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao;
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao;
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao;
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao;
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao;
import org.valnoria.ldstools.model.db.member.household.HouseholdDao;
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao;
import org.valnoria.ldstools.model.db.member.list.CustomListDao;
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao;
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao;
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao;
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao;
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao;
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao;
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao;
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao;
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao;
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.position.PositionDao;
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao;
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao;
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao;
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao;
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao;
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao;
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao;
import org.valnoria.ldstools.model.db.member.report.ReportDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao;
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao;
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao;
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao;
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao;
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao;

/**
 * Because the class is final, no subclass can change how these references are held, and because it
 * extends MemberDatabase, an instance can be passed to any code that takes a MemberDatabase. All
 * of its state sits in private fields, so only this class's own code can assign them.
 */
public final class MemberDatabase_Impl extends MemberDatabase {
  /**
   * Volatile makes each read and write of a reference happen as one whole step and makes it
   * visible to other threads, but it does not stop two threads from working on the same field at
   * once. Any code that fills a field when it reads null needs its own lock if only one instance
   * per field may ever exist.
   */
  private volatile IndividualDao _individualDao;

  private volatile IndividualPhotoDao _individualPhotoDao;

  /**
   * This field is declared among the individual and household fields even though its type comes
   * from the sync package. Field order has no effect on behavior here, because each field is read
   * and written on its own.
   */
  private volatile SyncEtagDao _syncEtagDao;

  private volatile HouseholdDao _householdDao;

  private volatile HouseholdPhotoDao _householdPhotoDao;

  private volatile MarriageDao _marriageDao;

  private volatile ClassRollDao _classRollDao;

  /**
   * The covenant path fields from here down to the sacrament attendance one take their types from
   * several subpackages: commitment, help, contact, notification, friend, record, principle and
   * attendance. Each type gets its own field, so two types that share a subpackage never share a
   * reference.
   */
  private volatile CovenantPathCommitmentDao _covenantPathCommitmentDao;

  private volatile CovenantPathHelpNeededDao _covenantPathHelpNeededDao;

  private volatile CovenantPathOtherCommitmentDao _covenantPathOtherCommitmentDao;

  private volatile CovenantPathSelfRelianceDao _covenantPathSelfRelianceDao;

  private volatile CovenantPathEmailDao _covenantPathEmailDao;

  private volatile CovenantPathPhoneDao _covenantPathPhoneDao;

  private volatile CovenantPathSocialProfileDao _covenantPathSocialProfileDao;

  private volatile CovenantPathNotificationDisabledDao _covenantPathNotificationDisabledDao;

  private volatile CovenantPathFriendDao _covenantPathFriendDao;

  private volatile CovenantPathRecordDao _covenantPathRecordDao;

  private volatile CovenantPathPrincipleDao _covenantPathPrincipleDao;

  private volatile CovenantPathSacramentAttendanceDao _covenantPathSacramentAttendanceDao;

  private volatile ReportDao _reportDao;

  /**
   * The week and month attendance types come from a single package, yet each is cached in a
   * separate field and can be null while the other is set.
   */
  private volatile SacramentAttendanceWeekDao _sacramentAttendanceWeekDao;

  private volatile SacramentAttendanceMonthDao _sacramentAttendanceMonthDao;

  private volatile PositionDao _positionDao;

  private volatile OrganizationDao _organizationDao;

  private volatile ChurchUnitDao _churchUnitDao;

  /**
   * The ministering fields from here through the interview field each use a type from its own
   * ministering package, so each one is cached on its own.
   */
  private volatile MinisteringAssignmentDao _ministeringAssignmentDao;

  private volatile MinisteringUnassignedDao _ministeringUnassignedDao;

  private volatile MinisteringCompanionDao _ministeringCompanionDao;

  private volatile MinisteringDistrictDao _ministeringDistrictDao;

  private volatile MinisteringInterviewDao _ministeringInterviewDao;

  private volatile NewMemberDao _newMemberDao;

  private volatile CustomListDao _customListDao;

  /**
   * The quarterly report, section and entry types come from three separate packages, and each is
   * held in its own field.
   */
  private volatile QuarterlyReportDao _quarterlyReportDao;

  private volatile QuarterlyReportSectionDao _quarterlyReportSectionDao;

  private volatile QuarterlyReportEntryDao _quarterlyReportEntryDao;

  private volatile UnitStatisticsDao _unitStatisticsDao;

  private volatile UnitStatisticsRecordDao _unitStatisticsRecordDao;

  /**
   * This field and the custom list field further up both take their types from the list package.
   * Their distance apart in the declarations does not link or order them in any way.
   */
  private volatile CustomListMemberDao _customListMemberDao;

  private volatile OrdinanceDao _ordinanceDao;

  private volatile TempleRecommendDao _templeRecommendDao;

  private volatile ThumbnailDao _thumbnailDao;

  private volatile MemberMovedOutDao _memberMovedOutDao;

  private volatile MemberMovedInDao _memberMovedInDao;

  private volatile DirectoryDao _directoryDao;

  private volatile ActionInterviewPersonDao _actionInterviewPersonDao;

  private volatile ActionInterviewSectionDao _actionInterviewSectionDao;

  /**
   * The progress record field and the six fields that follow each use a type from a separate
   * progress record package, covering lessons, visits, email, phone, fellowshippers and sacrament
   * attendance.
   */
  private volatile ProgressRecordDao _progressRecordDao;

  private volatile ProgressRecordLessonDao _progressRecordLessonDao;

  private volatile ProgressRecordVisitDao _progressRecordVisitDao;

  private volatile ProgressRecordEmailDao _progressRecordEmailDao;

  private volatile ProgressRecordPhoneDao _progressRecordPhoneDao;

  private volatile ProgressRecordFellowshipperDao _progressRecordFellowshipperDao;

  private volatile ProgressRecordSacramentAttendanceDao _progressRecordSacramentAttendanceDao;

  /**
   * These three personal ministering types share one package but are cached separately, so code
   * working with one of them never touches the other two fields.
   */
  private volatile PersonalMinisteringAssignmentDao _personalMinisteringAssignmentDao;

  private volatile PersonalMinisteringCompanionDao _personalMinisteringCompanionDao;

  private volatile PersonalAssignedMinisterDao _personalAssignedMinisterDao;

  /**
   * The class and quorum attendance types come from the package named classquroumattendance,
   * spelled exactly as it stands in the imports. Each of the three types has its own field.
   */
  private volatile ClassQuorumAttendanceOrgDao _classQuorumAttendanceOrgDao;

  private volatile ClassQuorumAttendanceWeekDao _classQuorumAttendanceWeekDao;

  /**
   * This is the last field. Like all the others, it stays null until the class's own code assigns
   * it.
   */
  private volatile ClassQuorumAttendanceDao _classQuorumAttendanceDao;
}
