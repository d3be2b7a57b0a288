/*
 * Declares the member Room database as an abstract class with one abstract getter for each DAO.
 * The getters cover units, households, individuals, contacts, photos, custom lists, ministering,
 * interviews, moves, quarterly reports, attendance, statistics, sync tags, temple recommends,
 * covenant path records, missionaries, permissions and priesthood authority. Callers reach each
 * table group only through these getters on a database instance, and no query code lives here. The
 * companion holds the file name and a single transaction executor shared by every instance.
 */
package org.valnoria.ldstools.database.member

import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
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
import org.valnoria.ldstools.database.member.covenantpath.notification.CovenantPathNotificationDao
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
import org.valnoria.ldstools.database.member.priesthoodauthority.PriesthoodAuthorityDao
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
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationDao
import org.valnoria.ldstools.database.member.templerecommend.activation.TempleRecommendActivationFeaturesDao
import org.valnoria.ldstools.database.member.thumbnail.ThumbnailDao
import org.valnoria.ldstools.database.member.unitclassroll.ClassRollDao
import org.valnoria.ldstools.database.member.unitstatistics.UnitStatisticsDao
import org.valnoria.ldstools.database.member.unitstatisticsindividual.UnitStatisticsRecordDao

/**
 * Room database holding member data; MemberDatabase_Impl builds each DAO on first use.
 */
abstract class MemberDatabase : RoomDatabase() {
    /**
     * Every getter is abstract and takes no arguments, so it is the only path from this database
     * to its DAO; a DAO type not listed here cannot be obtained from MemberDatabase.
     */
    abstract fun churchUnitDao(): ChurchUnitDao
    abstract fun householdDao(): HouseholdDao
    abstract fun individualDao(): IndividualDao
    /**
     * phoneDao and emailDao come from the member phone and email packages; covenant path contacts
     * use the separate CovenantPathPhoneDao and CovenantPathEmailDao further down.
     */
    abstract fun phoneDao(): PhoneDao
    abstract fun emailDao(): EmailDao
    /**
     * ClassRollDao comes from the unitclassroll package, while class and quorum attendance has its
     * own five DAOs near the end.
     */
    abstract fun classRollDao(): ClassRollDao
    abstract fun marriageDao(): MarriageDao
    abstract fun ordinanceDao(): OrdinanceDao
    abstract fun organizationDao(): OrganizationDao
    abstract fun positionDao(): PositionDao
    abstract fun directoryDao(): DirectoryDao
    /**
     * Three DAOs deal with pictures: thumbnailDao from the thumbnail package, and one photo DAO
     * each for households and individuals, from their own packages.
     */
    abstract fun thumbnailDao(): ThumbnailDao
    abstract fun householdPhotoDao(): HouseholdPhotoDao
    abstract fun individualPhotoDao(): IndividualPhotoDao
    /**
     * Custom lists use two DAOs from the list package, one for the lists and one for their
     * members.
     */
    abstract fun customListDao(): CustomListDao
    abstract fun customListMemberDao(): CustomListMemberDao
    /**
     * Unit-level ministering is split over five DAOs, each from its own package: districts,
     * companions, interviews, assignments and unassigned.
     */
    abstract fun ministeringDistrictDao(): MinisteringDistrictDao
    abstract fun ministeringCompanionDao(): MinisteringCompanionDao
    abstract fun ministeringInterviewDao(): MinisteringInterviewDao
    abstract fun ministeringAssignmentDao(): MinisteringAssignmentDao
    abstract fun ministeringUnassignedDao(): MinisteringUnassignedDao
    /**
     * These three come from the single personalministering package and are kept apart from the
     * unit-level ministering DAOs above.
     */
    abstract fun personalMinisteringAssignmentDao(): PersonalMinisteringAssignmentDao
    abstract fun personalMinisteringCompanionDao(): PersonalMinisteringCompanionDao
    abstract fun personalAssignedMinisterDao(): PersonalAssignedMinisterDao
    /**
     * Action interviews use a section DAO and a person DAO, each in its own package.
     */
    abstract fun actionInterviewSectionDao(): ActionInterviewSectionDao
    abstract fun actionInterviewPersonDao(): ActionInterviewPersonDao
    /**
     * Moves out and moves in are separate DAOs from separate packages, so each direction is read
     * on its own.
     */
    abstract fun memberMovedOutDao(): MemberMovedOutDao
    abstract fun memberMovedInDao(): MemberMovedInDao
    /**
     * Quarterly reports are spread over four DAOs from four packages: the report, its sections,
     * its entries and the convert data.
     */
    abstract fun quarterlyReportDao(): QuarterlyReportDao
    abstract fun quarterlyReportSectionDao(): QuarterlyReportSectionDao
    abstract fun quarterlyReportEntryDao(): QuarterlyReportEntryDao
    abstract fun quarterlyReportConvertDao(): QuarterlyReportConvertDao
    /**
     * Sacrament attendance has a month DAO and a week DAO from the sacramentattendance package;
     * covenant path sacrament attendance uses CovenantPathSacramentAttendanceDao instead.
     */
    abstract fun sacramentAttendanceMonthDao(): SacramentAttendanceMonthDao
    abstract fun sacramentAttendanceWeekDao(): SacramentAttendanceWeekDao
    /**
     * Unit statistics and their records come from two packages, unitstatistics and
     * unitstatisticsindividual.
     */
    abstract fun unitStatisticsDao(): UnitStatisticsDao
    abstract fun unitStatisticsRecordDao(): UnitStatisticsRecordDao
    /**
     * SyncEtagDao is the only DAO here from the sync package.
     */
    abstract fun syncEtagDao(): SyncEtagDao
    /**
     * Temple recommends use two DAOs from one package; their activation uses two more from
     * templerecommend.activation, declared further down.
     */
    abstract fun templeRecommendDao(): TempleRecommendDao
    abstract fun familyTempleRecommendDao(): FamilyTempleRecommendDao
    /**
     * The covenant path getters from here to covenantPathSelfRelianceDao come from subpackages:
     * record, commitment with three DAOs, contact with phone, email and social profile, friend,
     * help, principle, attendance and notification.
     */
    abstract fun covenantPathRecordDao(): CovenantPathRecordDao
    abstract fun covenantPathCommitmentDao(): CovenantPathCommitmentDao
    abstract fun covenantPathOtherCommitmentDao(): CovenantPathOtherCommitmentDao
    abstract fun covenantPathEmailDao(): CovenantPathEmailDao
    abstract fun covenantPathFriendDao(): CovenantPathFriendDao
    abstract fun covenantPathHelpNeededDao(): CovenantPathHelpNeededDao
    abstract fun covenantPathPrincipleDao(): CovenantPathPrincipleDao
    abstract fun covenantPathPhoneDao(): CovenantPathPhoneDao
    abstract fun covenantPathSacramentAttendanceDao(): CovenantPathSacramentAttendanceDao
    abstract fun covenantPathSocialProfileDao(): CovenantPathSocialProfileDao
    abstract fun covenantPathNotificationDisabledDao(): CovenantPathNotificationDisabledDao
    abstract fun covenantPathSelfRelianceDao(): CovenantPathSelfRelianceDao
    /**
     * Class and quorum attendance uses five DAOs from one package: the attendance, week, Org,
     * visitor and permission DAOs.
     */
    abstract fun classQuorumAttendanceDao(): ClassQuorumAttendanceDao
    abstract fun classQuorumAttendanceWeekDao(): ClassQuorumAttendanceWeekDao
    abstract fun classQuorumAttendanceOrgDao(): ClassQuorumAttendanceOrgDao
    abstract fun classQuorumAttendanceVisitorDao(): ClassQuorumAttendanceVisitorDao
    abstract fun classQuorumAttendancePermissionDao(): ClassQuorumAttendancePermissionDao
    abstract fun servingMissionaryDao(): ServingMissionaryDao
    /**
     * ordinanceCandidateDao and individualPermissionDao come from the individual package, next to
     * individualDao and individualPhotoDao, not from the ordinance package.
     */
    abstract fun ordinanceCandidateDao(): OrdinanceCandidateDao
    abstract fun individualPermissionDao(): IndividualPermissionDao
    /**
     * Privacy acknowledgements and priesthood authority each have one DAO in their own package.
     */
    abstract fun privacyAcknowledgementDao(): PrivacyAcknowledgementDao
    abstract fun priesthoodAuthorityDao(): PriesthoodAuthorityDao
    /**
     * These two come from templerecommend.activation, a subpackage beside the one that holds
     * templeRecommendDao and familyTempleRecommendDao above.
     */
    abstract fun templeRecommendActivationDao(): TempleRecommendActivationDao
    abstract fun templeRecommendActivationFeaturesDao(): TempleRecommendActivationFeaturesDao
    /**
     * This getter shares the covenantpath.notification package with
     * covenantPathNotificationDisabledDao above, though it is declared apart from the other
     * covenant path getters.
     */
    abstract fun covenantPathNotificationDao(): CovenantPathNotificationDao

    /**
     * Companion values are created once per process along with the class, so every MemberDatabase
     * instance shares the same name and the same transaction thread.
     */
    companion object {
        const val DATABASE_NAME = "member.db"

        /**
         * A single thread runs every Room transaction, so transactions on this database never
         * overlap one another.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
