package org.valnoria.ldstools.database.member

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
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
 * Implementation of [MemberDatabase]. Supplies the auto-migration hooks and the
 * accessor functions that return each DAO from its lazily created holder.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UNUSED_EXPRESSION")
public class MemberDatabase_Impl : MemberDatabase() {
    /**
     * Each DAO holder uses Kotlin's default synchronized lazy, so its implementation is built at
     * most once per database instance, even under concurrent first access. Every DAO later
     * obtained from this database shares that one instance. The holders below follow the same
     * pattern, and nothing is constructed until an accessor is first called.
     */
    private val _churchUnitDao: Lazy<ChurchUnitDao> = lazy {
        // Passing this database lets the DAO run its queries and transactions through the instance
        // that owns it. A DAO therefore never outlives or switches databases.
        ChurchUnitDao_Impl(this)
    }

    private val _householdDao: Lazy<HouseholdDao> = lazy {
        HouseholdDao_Impl(this)
    }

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
     * Holders are kept as Lazy rather than plain vals so that opening the database does not build
     * dozens of DAO objects that a given screen may never touch.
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

    /**
     * This is the same pattern as the other holders, wrapped only for line length. The initializer
     * still runs once, on the first covenantPathSacramentAttendanceDao call.
     */
    private val _covenantPathSacramentAttendanceDao: Lazy<CovenantPathSacramentAttendanceDao> =
            lazy {
        CovenantPathSacramentAttendanceDao_Impl(this)
    }

    private val _covenantPathSocialProfileDao: Lazy<CovenantPathSocialProfileDao> = lazy {
        CovenantPathSocialProfileDao_Impl(this)
    }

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
     * Room asks for the AutoMigrationSpec classes it must be handed before it can build
     * auto-migrations. An empty set means none are required. Any spec later added to the declared
     * auto-migrations must also appear here, or Room cannot find its instance.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // A fresh set is built on every call, so callers cannot change a shared result.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * The map holds the spec instances that Room collected for the classes named by
     * getRequiredAutoMigrationSpecs. With no specs required it is expected to be empty and is not
     * read.
     */
    public override
            fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // An empty list means Room applies no generated migrations from here. Schema upgrades must
        // come from migrations supplied elsewhere when the database is built, or Room falls back
        // to its configured behaviour for a missing path.
        val _autoMigrations: ArrayList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Each accessor returns the cached instance from its holder. Repeated calls return the same
     * object, and the first call pays the construction cost.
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

    /**
     * Ministering DAOs are resolved independently. Fetching one never forces the others to be
     * built.
     */
    public override fun ministeringDistrictDao(): MinisteringDistrictDao = _ministeringDistrictDao.value

    public override fun ministeringCompanionDao(): MinisteringCompanionDao = _ministeringCompanionDao.value

    public override fun ministeringInterviewDao(): MinisteringInterviewDao = _ministeringInterviewDao.value

    public override fun ministeringAssignmentDao(): MinisteringAssignmentDao = _ministeringAssignmentDao.value

    public override fun ministeringUnassignedDao(): MinisteringUnassignedDao = _ministeringUnassignedDao.value

    /**
     * Personal ministering data has its own DAOs, separate from the unit-level ministering ones
     * above, and each holds its own cached instance.
     */
    public override fun personalMinisteringAssignmentDao(): PersonalMinisteringAssignmentDao = _personalMinisteringAssignmentDao.value

    public override fun personalMinisteringCompanionDao(): PersonalMinisteringCompanionDao = _personalMinisteringCompanionDao.value

    public override fun personalAssignedMinisterDao(): PersonalAssignedMinisterDao = _personalAssignedMinisterDao.value

    public override fun actionInterviewSectionDao(): ActionInterviewSectionDao = _actionInterviewSectionDao.value

    public override fun actionInterviewPersonDao(): ActionInterviewPersonDao = _actionInterviewPersonDao.value

    public override fun memberMovedOutDao(): MemberMovedOutDao = _memberMovedOutDao.value

    public override fun memberMovedInDao(): MemberMovedInDao = _memberMovedInDao.value

    /**
     * The quarterly report DAOs are separate holders. A transaction spanning several of them still
     * runs on the same database because each was given this instance.
     */
    public override fun quarterlyReportDao(): QuarterlyReportDao = _quarterlyReportDao.value

    public override fun quarterlyReportSectionDao(): QuarterlyReportSectionDao = _quarterlyReportSectionDao.value

    public override fun quarterlyReportEntryDao(): QuarterlyReportEntryDao = _quarterlyReportEntryDao.value

    public override fun quarterlyReportConvertDao(): QuarterlyReportConvertDao = _quarterlyReportConvertDao.value

    public override fun sacramentAttendanceMonthDao(): SacramentAttendanceMonthDao = _sacramentAttendanceMonthDao.value

    public override fun sacramentAttendanceWeekDao(): SacramentAttendanceWeekDao = _sacramentAttendanceWeekDao.value

    public override fun unitStatisticsDao(): UnitStatisticsDao = _unitStatisticsDao.value

    public override fun unitStatisticsRecordDao(): UnitStatisticsRecordDao = _unitStatisticsRecordDao.value

    /**
     * The etag DAO lives in the same database as the data it tracks, so etags and synced rows can
     * be written within one transaction.
     */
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
     * This accessor is split across lines only for width. It behaves like the single-line
     * accessors.
     */
    public override fun covenantPathSacramentAttendanceDao(): CovenantPathSacramentAttendanceDao =
            _covenantPathSacramentAttendanceDao.value

    public override fun covenantPathSocialProfileDao(): CovenantPathSocialProfileDao = _covenantPathSocialProfileDao.value

    /**
     * This is the same wrapped form as above, and it returns the single cached instance.
     */
    public override fun covenantPathNotificationDisabledDao(): CovenantPathNotificationDisabledDao =
            _covenantPathNotificationDisabledDao.value

    public override fun covenantPathSelfRelianceDao(): CovenantPathSelfRelianceDao = _covenantPathSelfRelianceDao.value

    public override fun classQuorumAttendanceDao(): ClassQuorumAttendanceDao = _classQuorumAttendanceDao.value

    public override fun classQuorumAttendanceWeekDao(): ClassQuorumAttendanceWeekDao = _classQuorumAttendanceWeekDao.value

    public override fun classQuorumAttendanceOrgDao(): ClassQuorumAttendanceOrgDao = _classQuorumAttendanceOrgDao.value

    public override fun classQuorumAttendanceVisitorDao(): ClassQuorumAttendanceVisitorDao = _classQuorumAttendanceVisitorDao.value

    /**
     * This is also wrapped for width only. It resolves the permission DAO lazily on its first
     * call.
     */
    public override fun classQuorumAttendancePermissionDao(): ClassQuorumAttendancePermissionDao =
            _classQuorumAttendancePermissionDao.value

    public override fun servingMissionaryDao(): ServingMissionaryDao = _servingMissionaryDao.value

    public override fun ordinanceCandidateDao(): OrdinanceCandidateDao = _ordinanceCandidateDao.value

    /**
     * Permission and candidate DAOs share the individual package but are cached separately, so one
     * can be created without the other.
     */
    public override fun individualPermissionDao(): IndividualPermissionDao = _individualPermissionDao.value

    public override fun privacyAcknowledgementDao(): PrivacyAcknowledgementDao =
            _privacyAcknowledgementDao.value
}
