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
import org.valnoria.ldstools.database.member.privacy.PrivacyAcknowledgementDao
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

/**
 * Room database implementation for MemberDatabase. It does not declare the DAOs itself; it only
 * supplies the converter lookup table that the RoomDatabase base class reads when the database is
 * built.
 */
public class MemberDatabase_Impl : MemberDatabase() {
  /**
   * Maps each DAO interface to the type converters its implementation requires.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    // A plain HashMap is enough because iteration order is never relied on here; lookups go by DAO
    // interface class. Each key appears once, so no put overwrites an earlier entry. If a DAO
    // interface were added twice, the later call would silently replace the first list.
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // Keys are the DAO interfaces, not the _Impl classes, because Room resolves converters by the
    // interface a caller asks for. Values come from each implementation's own
    // getRequiredConverters, so the list for a DAO stays in step with what that implementation was
    // built against.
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
    // The action interview, moved in/out, quarterly report, sacrament attendance, unit statistics,
    // sync and temple recommend entries follow the same rule as the rest. Any DAO left out of this
    // map gets no converter list from this method, so each DAO that MemberDatabase exposes needs
    // its own line here.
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
    // The covenant path group spans several subpackages (record, commitment, contact, friend,
    // help, principle, attendance, notification). Every DAO from those imports has exactly one
    // entry here; a new DAO added to one of those packages needs a matching line.
    _typeConvertersMap.put(CovenantPathRecordDao::class.java, CovenantPathRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathCommitmentDao::class.java, CovenantPathCommitmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathOtherCommitmentDao::class.java, CovenantPathOtherCommitmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathEmailDao::class.java, CovenantPathEmailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathFriendDao::class.java, CovenantPathFriendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathHelpNeededDao::class.java, CovenantPathHelpNeededDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathPrincipleDao::class.java, CovenantPathPrincipleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathPhoneDao::class.java, CovenantPathPhoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathSacramentAttendanceDao::class.java, CovenantPathSacramentAttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathSocialProfileDao::class.java, CovenantPathSocialProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathNotificationDisabledDao::class.java, CovenantPathNotificationDisabledDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CovenantPathSelfRelianceDao::class.java, CovenantPathSelfRelianceDao_Impl.getRequiredConverters())
    // The class and quorum attendance entries cover five DAOs from one package. Each is registered
    // separately because converter needs are tracked per DAO interface, not per package.
    _typeConvertersMap.put(ClassQuorumAttendanceDao::class.java, ClassQuorumAttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceWeekDao::class.java, ClassQuorumAttendanceWeekDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceOrgDao::class.java, ClassQuorumAttendanceOrgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendanceVisitorDao::class.java, ClassQuorumAttendanceVisitorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassQuorumAttendancePermissionDao::class.java, ClassQuorumAttendancePermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServingMissionaryDao::class.java, ServingMissionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrdinanceCandidateDao::class.java, OrdinanceCandidateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IndividualPermissionDao::class.java, IndividualPermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrivacyAcknowledgementDao::class.java, PrivacyAcknowledgementDao_Impl.getRequiredConverters())
    // The mutable map is returned as a read-only Map type. After this point only the caller
    // decides whether the same map object is held or copied.
    return _typeConvertersMap
  }
}
