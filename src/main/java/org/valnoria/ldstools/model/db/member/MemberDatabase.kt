/*
 * Declares the member database as a Room database that exposes DAOs for units, households,
 * individuals, ministering, covenant-path and progress records, reports and statistics. Room
 * supplies the concrete subclass that implements each abstract DAO getter. `MemberDatabaseWrapper`
 * builds that subclass under `DATABASE_NAME` and installs the companion's `transactionExecutor` as
 * its transaction executor. The executor and the dispatcher built on it share one thread. Room
 * transactions and coroutines sent to that dispatcher therefore run one at a time, in submission
 * order.
 */
package org.valnoria.ldstools.model.db.member

import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnitDao
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao
import org.valnoria.ldstools.model.db.member.household.HouseholdDao
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao
import org.valnoria.ldstools.model.db.member.individual.IndividualDao
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao
import org.valnoria.ldstools.model.db.member.list.CustomListDao
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao
import org.valnoria.ldstools.model.db.member.position.PositionDao
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao
import org.valnoria.ldstools.model.db.member.report.ReportDao
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao

abstract class MemberDatabase : RoomDatabase() {

    /**
     * Kotlin compiles each abstract val to an abstract getter, which is the form Room implements
     * for a DAO accessor. Adding a DAO means adding another abstract property like these.
     */
    abstract val actionInterviewPersonDao: ActionInterviewPersonDao

    abstract val actionInterviewSectionDao: ActionInterviewSectionDao

    abstract val churchUnitDao: ChurchUnitDao

    /**
     * The three class and quorum attendance DAOs all come from the `classquroumattendance`
     * package.
     */
    abstract val classQuorumAttendanceDao: ClassQuorumAttendanceDao

    abstract val classQuorumAttendanceOrgDao: ClassQuorumAttendanceOrgDao

    abstract val classQuorumAttendanceWeekDao: ClassQuorumAttendanceWeekDao

    /**
     * `ClassRollDao` lives in the `unitclassroll` package, not beside the attendance DAOs above
     * it.
     */
    abstract val classRollDao: ClassRollDao

    /**
     * From here to `covenantPathSocialProfileDao`, the DAOs come from covenantpath subpackages:
     * commitment, contact, friend, help, notification, principle, record and attendance.
     */
    abstract val covenantPathCommitmentDao: CovenantPathCommitmentDao

    abstract val covenantPathEmailDao: CovenantPathEmailDao

    abstract val covenantPathFriendDao: CovenantPathFriendDao

    abstract val covenantPathHelpNeededDao: CovenantPathHelpNeededDao

    abstract val covenantPathNotificationDisabledDao: CovenantPathNotificationDisabledDao

    abstract val covenantPathOtherCommitmentDao: CovenantPathOtherCommitmentDao

    abstract val covenantPathPhoneDao: CovenantPathPhoneDao

    abstract val covenantPathPrincipleDao: CovenantPathPrincipleDao

    abstract val covenantPathRecordDao: CovenantPathRecordDao

    abstract val covenantPathSacramentAttendanceDao: CovenantPathSacramentAttendanceDao

    abstract val covenantPathSelfRelianceDao: CovenantPathSelfRelianceDao

    abstract val covenantPathSocialProfileDao: CovenantPathSocialProfileDao

    /**
     * The custom list and its members are reached through two DAOs from the same list package.
     */
    abstract val customListDao: CustomListDao

    abstract val customListMemberDao: CustomListMemberDao

    abstract val directoryDao: DirectoryDao

    /**
     * Household and individual data each have a separate photo DAO alongside the main one.
     */
    abstract val householdDao: HouseholdDao

    abstract val householdPhotoDao: HouseholdPhotoDao

    abstract val individualDao: IndividualDao

    abstract val individualPhotoDao: IndividualPhotoDao

    abstract val marriageDao: MarriageDao

    abstract val memberMovedInDao: MemberMovedInDao

    abstract val memberMovedOutDao: MemberMovedOutDao

    /**
     * The ministering DAOs from here to `ministeringUnassignedDao` each come from their own
     * package. The personal ministering trio below shares the `personalministering` package
     * instead.
     */
    abstract val ministeringAssignmentDao: MinisteringAssignmentDao

    abstract val ministeringCompanionDao: MinisteringCompanionDao

    abstract val ministeringDistrictDao: MinisteringDistrictDao

    abstract val ministeringInterviewDao: MinisteringInterviewDao

    abstract val ministeringUnassignedDao: MinisteringUnassignedDao

    abstract val newMemberDao: NewMemberDao

    abstract val ordinanceDao: OrdinanceDao

    abstract val organizationDao: OrganizationDao

    abstract val personalAssignedMinisterDao: PersonalAssignedMinisterDao

    abstract val personalMinisteringAssignmentDao: PersonalMinisteringAssignmentDao

    abstract val personalMinisteringCompanionDao: PersonalMinisteringCompanionDao

    abstract val positionDao: PositionDao

    /**
     * Progress record data is spread across this DAO and six more, each imported from its own
     * progressrecord-prefixed package.
     */
    abstract val progressRecordDao: ProgressRecordDao

    abstract val progressRecordEmailDao: ProgressRecordEmailDao

    abstract val progressRecordFellowshipperDao: ProgressRecordFellowshipperDao

    abstract val progressRecordLessonDao: ProgressRecordLessonDao

    abstract val progressRecordPhoneDao: ProgressRecordPhoneDao

    abstract val progressRecordSacramentAttendanceDao: ProgressRecordSacramentAttendanceDao

    abstract val progressRecordVisitDao: ProgressRecordVisitDao

    /**
     * Quarterly reports use three DAOs from separate packages. `reportDao` comes from the plain
     * report package and is a different DAO from these.
     */
    abstract val quarterlyReportDao: QuarterlyReportDao

    abstract val quarterlyReportEntryDao: QuarterlyReportEntryDao

    abstract val quarterlyReportSectionDao: QuarterlyReportSectionDao

    abstract val reportDao: ReportDao

    /**
     * Sacrament attendance is kept per month and per week through two DAOs from one package. The
     * covenant-path and progress-record sacrament attendance DAOs above are separate.
     */
    abstract val sacramentAttendanceMonthDao: SacramentAttendanceMonthDao

    abstract val sacramentAttendanceWeekDao: SacramentAttendanceWeekDao

    abstract val syncEtagDao: SyncEtagDao

    abstract val templeRecommendDao: TempleRecommendDao

    abstract val thumbnailDao: ThumbnailDao

    /**
     * `UnitStatisticsRecordDao` is imported from the `unitstatisticsindividual` package, so its
     * file sits apart from `UnitStatisticsDao`'s.
     */
    abstract val unitStatisticsDao: UnitStatisticsDao

    abstract val unitStatisticsRecordDao: UnitStatisticsRecordDao

    /**
     * These members are shared by every `MemberDatabase` instance and by `MemberDatabaseWrapper`,
     * which passes the executor to Room's builder.
     */
    companion object {

        /**
         * Room's builder and the wrapper's `getDatabasePath` call both take this name, so both
         * resolve to the same file in the app's databases directory.
         */
        const val DATABASE_NAME = "member.db"

        /**
         * One thread serves all Room transactions on this database. Two transactions therefore
         * never overlap, and each waits for the one before it. The thread is created when the
         * companion is first accessed.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()

        /**
         * This dispatcher wraps the same executor, so coroutine work sent here queues with Room
         * transactions on that single thread. A blocking call inside it stalls every pending
         * transaction until it returns.
         */
        val dispatcher: CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()

    }

}
