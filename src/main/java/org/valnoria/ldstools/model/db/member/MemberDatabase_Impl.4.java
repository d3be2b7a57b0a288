/*
 * Builds a lookup that pairs each data-access interface with the converter classes its
 * implementation reports, and hands out church-unit and household data-access objects bound to
 * this database instance. The converter lookup is rebuilt from scratch on every call by asking
 * each implementation class for its static list, so it holds no state between calls. The two
 * getters share one pattern: a volatile field read without locking, then a synchronized re-check
 * that creates the object only if the field is still empty. Both getters lock on the same
 * instance, so their first-time creations run one at a time. After that, every caller on any
 * thread gets the same cached object.
 */
package org.valnoria.ldstools.model.db.member;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao;
import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao_Impl;
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao;
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao_Impl;
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnitDao;
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnitDao_Impl;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao_Impl;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao;
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao;
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao;
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao;
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao;
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao_Impl;
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao;
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao_Impl;
import org.valnoria.ldstools.model.db.member.household.HouseholdDao;
import org.valnoria.ldstools.model.db.member.household.HouseholdDao_Impl;
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao;
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao_Impl;
import org.valnoria.ldstools.model.db.member.individual.IndividualDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualDao_Impl;
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao_Impl;
import org.valnoria.ldstools.model.db.member.list.CustomListDao;
import org.valnoria.ldstools.model.db.member.list.CustomListDao_Impl;
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao;
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao_Impl;
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao;
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao_Impl;
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao;
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao_Impl;
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao;
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao;
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao;
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao;
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao_Impl;
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao;
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao_Impl;
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao;
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao_Impl;
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao;
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao_Impl;
import org.valnoria.ldstools.model.db.member.position.PositionDao;
import org.valnoria.ldstools.model.db.member.position.PositionDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao;
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao;
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao;
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao;
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao;
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao;
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao;
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao_Impl;
import org.valnoria.ldstools.model.db.member.report.ReportDao;
import org.valnoria.ldstools.model.db.member.report.ReportDao_Impl;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao_Impl;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao_Impl;
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao;
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao_Impl;
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao;
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao_Impl;
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao;
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao_Impl;
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao;
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao_Impl;
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao;
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao_Impl;
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao;
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao_Impl;

/**
 * Final subclass that fills in the abstract hooks of MemberDatabase. Its only per-instance state
 * is the two lazily filled fields below; everything else is computed on demand.
 */
public final class MemberDatabase_Impl extends MemberDatabase {
  /**
   * Volatile is what makes the unlocked fast path in getChurchUnitDao correct. A thread that sees
   * a non-null value here also sees the fully constructed ChurchUnitDao_Impl. Without volatile,
   * the write in the synchronized block could become visible before the constructor's writes, and
   * another thread could use a half-built object. The field stays null until the first call to
   * getChurchUnitDao and is never reset.
   */
  private volatile ChurchUnitDao _churchUnitDao;

  /**
   * Same role and rules as the church-unit field, used by getHouseholdDao. It is guarded by the
   * same monitor, this, so creating one object can briefly block the first creation of the other.
   */
  private volatile HouseholdDao _householdDao;

  /**
   * Returns a map from each interface class to the converter classes its implementation needs.
   * Callers can use it to check that every required converter is available before any data-access
   * object is used.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is allocated on each call, so a caller that mutates the returned map cannot
    // affect later calls or other callers.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes straight from the implementation's static getRequiredConverters, so no
    // implementation instance is created here. For example, the ChurchUnitDao key maps to whatever
    // list ChurchUnitDao_Impl returns, even before getChurchUnitDao has ever run. Keys are the
    // interface types, not the _Impl types, so a lookup must use the interface class.
    _typeConvertersMap.put(ChurchUnitDao.class, ChurchUnitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HouseholdDao.class, HouseholdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndividualDao.class, IndividualDao_Impl.getRequiredConverters());
    // Because this is a HashMap, the order of these puts has no meaning, and iteration order will
    // not follow it. If the same interface class were put twice, the later list would silently
    // replace the earlier one. Each key in this method appears once.
    _typeConvertersMap.put(ClassRollDao.class, ClassRollDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarriageDao.class, MarriageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdinanceDao.class, OrdinanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionDao.class, PositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectoryDao.class, DirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThumbnailDao.class, ThumbnailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HouseholdPhotoDao.class, HouseholdPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndividualPhotoDao.class, IndividualPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomListDao.class, CustomListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomListMemberDao.class, CustomListMemberDao_Impl.getRequiredConverters());
    // Adding a new data-access interface means adding one line here in the same shape: the
    // interface class as key and its implementation's static converter list as value. If no line
    // is added, the new interface simply has no entry in the returned map.
    _typeConvertersMap.put(MinisteringDistrictDao.class, MinisteringDistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MinisteringCompanionDao.class, MinisteringCompanionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MinisteringInterviewDao.class, MinisteringInterviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MinisteringAssignmentDao.class, MinisteringAssignmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MinisteringUnassignedDao.class, MinisteringUnassignedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalMinisteringAssignmentDao.class, PersonalMinisteringAssignmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalMinisteringCompanionDao.class, PersonalMinisteringCompanionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalAssignedMinisterDao.class, PersonalAssignedMinisterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionInterviewSectionDao.class, ActionInterviewSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionInterviewPersonDao.class, ActionInterviewPersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberMovedOutDao.class, MemberMovedOutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberMovedInDao.class, MemberMovedInDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewMemberDao.class, NewMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuarterlyReportDao.class, QuarterlyReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuarterlyReportSectionDao.class, QuarterlyReportSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuarterlyReportEntryDao.class, QuarterlyReportEntryDao_Impl.getRequiredConverters());
    // The month and week attendance interfaces are separate keys with separate lists. Each
    // implementation reports its own converters, and they are not merged.
    _typeConvertersMap.put(SacramentAttendanceMonthDao.class, SacramentAttendanceMonthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SacramentAttendanceWeekDao.class, SacramentAttendanceWeekDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitStatisticsDao.class, UnitStatisticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitStatisticsRecordDao.class, UnitStatisticsRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncEtagDao.class, SyncEtagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempleRecommendDao.class, TempleRecommendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordDao.class, ProgressRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordEmailDao.class, ProgressRecordEmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordFellowshipperDao.class, ProgressRecordFellowshipperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordLessonDao.class, ProgressRecordLessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordPhoneDao.class, ProgressRecordPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordSacramentAttendanceDao.class, ProgressRecordSacramentAttendanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRecordVisitDao.class, ProgressRecordVisitDao_Impl.getRequiredConverters());
    // The covenant-path interfaces each get their own entry even though they share a parent
    // package. The map is flat, with no grouping by package.
    _typeConvertersMap.put(CovenantPathRecordDao.class, CovenantPathRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathCommitmentDao.class, CovenantPathCommitmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathOtherCommitmentDao.class, CovenantPathOtherCommitmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathEmailDao.class, CovenantPathEmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathFriendDao.class, CovenantPathFriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathHelpNeededDao.class, CovenantPathHelpNeededDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathPrincipleDao.class, CovenantPathPrincipleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathPhoneDao.class, CovenantPathPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathSacramentAttendanceDao.class, CovenantPathSacramentAttendanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathSocialProfileDao.class, CovenantPathSocialProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathNotificationDisabledDao.class, CovenantPathNotificationDisabledDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CovenantPathSelfRelianceDao.class, CovenantPathSelfRelianceDao_Impl.getRequiredConverters());
    // The last three entries cover the class and quorum attendance interfaces. Like every other
    // entry, each depends only on its own implementation's static list.
    _typeConvertersMap.put(ClassQuorumAttendanceDao.class, ClassQuorumAttendanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassQuorumAttendanceWeekDao.class, ClassQuorumAttendanceWeekDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassQuorumAttendanceOrgDao.class, ClassQuorumAttendanceOrgDao_Impl.getRequiredConverters());
    // The declared return type is Map, but the object is a mutable HashMap, so callers may add or
    // remove entries on their own copy.
    return _typeConvertersMap;
  }

  /**
   * Lazily creates and returns the single ChurchUnitDao for this database instance. Every call
   * after the first returns the same object.
   */
  @Override
  public ChurchUnitDao getChurchUnitDao() {
    // Fast path: once the field is set, the method returns without taking the lock, so
    // steady-state calls cost only a volatile read.
    if (_churchUnitDao != null) {
      return _churchUnitDao;
    } else {
      // Locks on the database object itself. This is the same monitor used by getHouseholdDao and
      // by any other code that synchronizes on this instance.
      synchronized(this) {
        // The second null check is needed because another thread may have created the object after
        // this thread's first check but before it got the lock. Without this check, two
        // ChurchUnitDao_Impl objects could be created and one caller would keep a different
        // instance.
        if(_churchUnitDao == null) {
          // Passes this database to the constructor, so the object works against this instance and
          // not another MemberDatabase. The assignment is the single write to the field; from then
          // on the fast path applies.
          _churchUnitDao = new ChurchUnitDao_Impl(this);
        }
        // Returns while still holding the lock. The field is known to be non-null here, either set
        // just above or by the thread that won the race.
        return _churchUnitDao;
      }
    }
  }

  /**
   * Same lazy, once-per-instance creation as getChurchUnitDao, applied to the household object.
   */
  @Override
  public HouseholdDao getHouseholdDao() {
    // Lock-free return once _householdDao has been published through the volatile write.
    if (_householdDao != null) {
      return _householdDao;
    } else {
      // Shares the this monitor with getChurchUnitDao. Two threads asking for different objects
      // for the first time will still wait on each other briefly.
      synchronized(this) {
        // Re-check under the lock, so concurrent first calls still produce exactly one
        // HouseholdDao_Impl.
        if(_householdDao == null) {
          // Construction is tied to this instance, the same way as the church-unit object. The
          // constructor runs at most once for each MemberDatabase_Impl.
          _householdDao = new HouseholdDao_Impl(this);
        }
        // At this point the field is set. A later change that clears or replaces it outside this
        // lock would break the assumption that every caller shares one object.
        return _householdDao;
      }
    }
  }
}
