/*
 * Clears locally stored sync data feature by feature. The invoke operator reads the feature names
 * carried by a DtoSyncIds, turns each into a FeatureType and routes it to the repository that owns
 * that data. It forwards the proxy flag and the DTO's unit numbers, household UUIDs and dates as
 * scoping arguments to the chosen call. The class keeps no state beyond its injected repositories,
 * so each invocation stands alone. Names are handled one after another in list order, and each
 * suspending removal finishes before the next name is read.
 */
package org.valnoria.ldstools.model.sync2

import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoSyncIds
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.finance.FinanceRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository

/**
 * Each injected repository is used by at least one branch of the when in invoke. A new FeatureType
 * branch that needs another store must add that dependency here so the injector can supply it.
 */
class RemoveDataUseCase @Inject constructor(
    private val calendarSyncRepository: CalendarSyncRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val featureRepository: FeatureRepository,
    private val financeRepository: FinanceRepository,
    private val formRepository: FormRepository,
    private val householdRepository: HouseholdRepository,
    private val homeRepository: HomeRepository,
    private val listRepository: ListRepository,
    private val mapsRepository: MapsRepository,
    private val ministeringRepository: MinisteringRepository,
    private val missionaryRepository: MissionaryRepository,
    private val notificationRepository: NotificationRepository,
    private val organizationRepository: OrganizationRepository,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val reportRepository: ReportRepository,
    private val returnedMissionaryRepository: ReturnedMissionaryRepository,
    private val settingsRepository: SettingsRepository,
    private val templeRepository: TempleRepository,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val unitRepository: UnitRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Exceptions thrown by a repository are not caught here. One failing removal therefore stops
     * the remaining names in the list and propagates to the caller, and removals that already ran
     * are not undone by this method.
     */
    suspend operator fun invoke(dto: DtoSyncIds, proxy: Boolean) {
        // A null features list makes the call a no-op, and so does an empty one. Names are not
        // de-duplicated, so a name listed twice triggers its removal twice.
        dto.features?.forEach {
            // Unknown feature names are skipped
            val featureType = try {
                // Enum valueOf matches the exact, case-sensitive constant name, so "units" would
                // not match UNITS. Any exception becomes null, and return@forEach then moves on to
                // the next name rather than leaving invoke.
                FeatureType.valueOf(it)
            } catch (_: Exception) {
                null
            } ?: return@forEach

            // Worked example: features ["UNITS", "BOGUS", "TILES"] with proxy = true. UNITS calls
            // unitRepository.removeData(unitNumbers), "BOGUS" fails to parse and is skipped, and
            // TILES matches but removes nothing because proxy is true.
            when (featureType) {
                // User, settings, family temple recommend and notification data are cleared by the
                // proxy flag alone, with no unit or household scoping.
                FeatureType.USER -> userRepository.removeData(proxy)
                FeatureType.SETTINGS -> settingsRepository.removeData(proxy)
                FeatureType.TEMPLE_RECOMMEND_FAMILY -> templeRecommendRepository.removeFamilyData(proxy)
                FeatureType.NOTIFICATIONS -> notificationRepository.removeData(proxy)
                // UNITS is not given the proxy flag, so it makes the same call whether or not
                // proxy is set.
                FeatureType.UNITS -> unitRepository.removeData(dto.unitNumbers)
                FeatureType.ORGANIZATIONS -> organizationRepository.removeData(dto.unitNumbers, proxy)
                // Assigned missionaries, serving missionaries, referrals and mission leaders are
                // all handled by missionaryRepository through separate methods. Only the assigned
                // and serving branches are scoped by unit numbers.
                FeatureType.MISSIONARIES_ASSIGNED -> missionaryRepository.deleteAssignedData(dto.unitNumbers, proxy)
                FeatureType.MISSIONARIES_SERVING -> missionaryRepository.deleteServingData(dto.unitNumbers, proxy)
                FeatureType.REFERRALS -> missionaryRepository.deleteReferralsData(proxy)
                // Households are the only feature scoped by dto.householdUuids, which are passed
                // along with the unit numbers.
                FeatureType.HOUSEHOLDS -> householdRepository.deleteHouseholdsData(dto.unitNumbers, dto.householdUuids, proxy)
                // Personal ministering assignments use a method that takes only proxy, unlike the
                // brothers and sisters branches further down, which are scoped by unit.
                FeatureType.MINISTERING_ASSIGNMENTS -> ministeringRepository.deletePersonalMinisteringData(proxy)
                FeatureType.LISTS -> listRepository.deleteData(proxy)
                FeatureType.FINANCES_ACCOUNTS -> financeRepository.deleteAccountsInList(dto.unitNumbers, proxy)
                FeatureType.FINANCES_PARTICIPANTS -> financeRepository.deleteAllParticipantsForUnits(dto.unitNumbers, proxy)
                // Expenses are the only finance data also scoped by dto.dates.
                FeatureType.FINANCES_EXPENSES -> financeRepository.deleteExpensesForUnits(dto.unitNumbers, dto.dates, proxy)
                FeatureType.FINANCES_REIMBURSEMENTS -> financeRepository.deleteReimbursementsForUnits(dto.unitNumbers, proxy)
                // These featureRepository branches pass back the very constant they matched as the
                // key to delete and receive no proxy flag. The same pattern repeats for the other
                // list and RECORD_ features below.
                FeatureType.CDOL -> featureRepository.deleteFeature(FeatureType.CDOL, dto.unitNumbers)
                FeatureType.ACTION_INTERVIEW -> reportRepository.deleteActionInterviews(dto.unitNumbers, proxy)
                FeatureType.BIRTHDAY_LIST -> featureRepository.deleteFeature(FeatureType.BIRTHDAY_LIST, dto.unitNumbers)
                FeatureType.MEMBERS_MOVED_IN -> featureRepository.deleteFeature(FeatureType.MEMBERS_MOVED_IN, dto.unitNumbers)
                FeatureType.MEMBERS_MOVED_OUT -> reportRepository.deleteMoveOutMembers(dto.unitNumbers, proxy)
                FeatureType.MEMBERS_WITH_CALLINGS -> featureRepository.deleteFeature(FeatureType.MEMBERS_WITH_CALLINGS, dto.unitNumbers)
                FeatureType.MEMBERS_WITHOUT_CALLINGS -> featureRepository.deleteFeature(FeatureType.MEMBERS_WITHOUT_CALLINGS, dto.unitNumbers)
                // Brothers and sisters share the same two ministeringRepository methods, told
                // apart by the MinisteringType argument.
                FeatureType.MINISTERING_BROTHERS -> ministeringRepository.deleteMinisteringData(MinisteringType.BROTHERS, dto.unitNumbers, proxy)
                FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> ministeringRepository.deleteMinisteringInterviews(MinisteringType.BROTHERS, dto.unitNumbers, proxy)
                FeatureType.MINISTERING_SISTERS -> ministeringRepository.deleteMinisteringData(MinisteringType.SISTERS, dto.unitNumbers, proxy)
                FeatureType.MINISTERING_SISTERS_INTERVIEWS -> ministeringRepository.deleteMinisteringInterviews(MinisteringType.SISTERS, dto.unitNumbers, proxy)
                FeatureType.QUARTERLY_REPORT -> reportRepository.deleteQuarterlyReports(dto.unitNumbers, proxy)
                FeatureType.SACRAMENT_ATTENDANCE -> reportRepository.deleteSacramentAttendance(dto.unitNumbers, proxy)
                FeatureType.CLASS_QUORUM_ATTENDANCE -> reportRepository.deleteClassQuorumAttendance(dto.unitNumbers, proxy)
                FeatureType.TEMPLE_RECOMMEND_STATUS -> reportRepository.deleteTempleRecommendStatuses(dto.unitNumbers, proxy)
                FeatureType.UNIT_STATISTICS -> reportRepository.deleteUnitStatistics(dto.unitNumbers, proxy)
                // The ORDINANCE_RECOMMENDS feature is routed to recordMemberInfoRepository.
                FeatureType.ORDINANCE_RECOMMENDS -> recordMemberInfoRepository.deleteOrdinationRecommendations(dto.unitNumbers, proxy)
                FeatureType.BOUNDARIES -> mapsRepository.deleteBoundaries(dto.unitNumbers, proxy)
                // Covenant path family records are cleared by proxy alone, while members and
                // investigators are scoped by unit numbers.
                FeatureType.COVENANT_PATH_FAMILY -> covenantPathRepository.deletePersonalCovenantPathRecords(proxy)
                FeatureType.COVENANT_PATH_MEMBERS -> covenantPathRepository.deleteMembers(dto.unitNumbers, proxy)
                FeatureType.COVENANT_PATH_INVESTIGATORS -> covenantPathRepository.deleteInvestigators(dto.unitNumbers, proxy)
                FeatureType.RECORD_BAPTISM_CONFIRMATION -> featureRepository.deleteFeature(FeatureType.RECORD_BAPTISM_CONFIRMATION, dto.unitNumbers)
                FeatureType.RECORD_PRIESTHOOD_AARONIC -> featureRepository.deleteFeature(FeatureType.RECORD_PRIESTHOOD_AARONIC, dto.unitNumbers)
                FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK -> featureRepository.deleteFeature(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK, dto.unitNumbers)
                FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND ->
                    featureRepository.deleteFeature(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND, dto.unitNumbers)
                FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS -> featureRepository.deleteFeature(FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS, dto.unitNumbers)
                FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS -> featureRepository.deleteFeature(FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS, dto.unitNumbers)
                FeatureType.RECORD_SACRAMENT_ATTENDANCE -> featureRepository.deleteFeature(FeatureType.RECORD_SACRAMENT_ATTENDANCE, dto.unitNumbers)
                FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE -> featureRepository.deleteFeature(FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE, dto.unitNumbers)
                FeatureType.RECORD_QUARTERLY_REPORT -> featureRepository.deleteFeature(FeatureType.RECORD_QUARTERLY_REPORT, dto.unitNumbers)
                FeatureType.RECORD_MOVE -> featureRepository.deleteFeature(FeatureType.RECORD_MOVE, dto.unitNumbers)
                FeatureType.RECORD_COVENANT_PATH_RECORDS -> featureRepository.deleteFeature(FeatureType.RECORD_COVENANT_PATH_RECORDS, dto.unitNumbers)
                FeatureType.RECORD_PAYMENT_REQUEST -> featureRepository.deleteFeature(FeatureType.RECORD_PAYMENT_REQUEST, dto.unitNumbers)
                FeatureType.RECORD_FINANCES -> featureRepository.deleteFeature(FeatureType.RECORD_FINANCES, dto.unitNumbers)
                // Temple sync data, temple names and temple schedules each have their own
                // unit-scoped delete on templeRepository.
                FeatureType.TEMPLES -> templeRepository.deleteTemplesSync(dto.unitNumbers, proxy)
                FeatureType.TEMPLES_NAMES -> templeRepository.deleteTempleNames(dto.unitNumbers, proxy)
                FeatureType.TEMPLES_SCHEDULES -> templeRepository.deleteTempleSchedules(dto.unitNumbers, proxy)
                // Meetinghouses, mission leaders, mission eras and returned missionaries are
                // cleared without unit numbers, so only the proxy flag narrows these calls.
                FeatureType.MEETINGHOUSES -> mapsRepository.deleteMeetinghouses(proxy)
                FeatureType.MISSIONS_LEADERS -> missionaryRepository.deleteAllMissionLeaders(proxy)
                FeatureType.MISSIONS_ERAS -> returnedMissionaryRepository.deleteAllMissionEras(proxy)
                FeatureType.RETURNED_MISSIONARIES -> returnedMissionaryRepository.deleteAllReturnedMissionaries(proxy)
                // Tiles and countries are removed only when proxy is false. With proxy set, the
                // branch matches but does nothing.
                FeatureType.TILES -> if (!proxy) homeRepository.deleteTiles()
                FeatureType.COUNTRIES -> if (!proxy) formRepository.deleteAllCountries()
                FeatureType.CALENDARS -> calendarSyncRepository.deleteCalendars(proxy)
                // Calendar events are scoped by dto.dates rather than by unit numbers. A
                // FeatureType constant with no branch above falls to the else that follows and is
                // ignored, just like an unknown name, except that it parsed successfully first.
                FeatureType.CALENDARS_EVENTS -> calendarSyncRepository.deleteCalendarEvents(dto.dates, proxy)
                else -> Unit
            }
        }
    }

}
