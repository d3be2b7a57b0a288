/*
 * Hands each kind of incoming sync data to the repository that stores it, and implements the
 * shared Persister contract for this app. Every method hands its work to an injected collaborator.
 * The proxy flag is used in one of four ways: passed on, dropped, used to skip the save entirely,
 * or used to choose between two cleanup calls. Some methods call the same repository method and
 * differ only by a type constant. Four transaction wrappers let a caller run a block inside the
 * transaction of the calendar, finance, household or temple repository. The class keeps no state
 * beyond its read-only dependencies and does not enforce any order of calls itself.
 */
package org.valnoria.ldstools.model.sync2

import java.time.OffsetDateTime

import javax.inject.Inject

import org.valroro.membertools.shared.sync.domain.Persister
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewSection
import org.valroro.membertools.shared.sync.dto.DtoBoundary
import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoCompanionship
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoFamilyTempleRecommends
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringMember
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoMissionary
import org.valroro.membertools.shared.sync.dto.DtoMovedOutMember
import org.valroro.membertools.shared.sync.dto.DtoNotification
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valroro.membertools.shared.sync.dto.DtoOrganization
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoReturnedMissionary
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valroro.membertools.shared.sync.dto.DtoSyncIds
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleName
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valroro.membertools.shared.sync.dto.DtoTile
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitStatistics
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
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
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository

/**
 * Receives one use case and twenty-two repositories through injection, all held in read-only
 * private fields. Adding a new kind of synced data usually means adding its repository here and a
 * matching override below.
 */
class ToolsPersister @Inject constructor(
    private val removeDataUseCase: RemoveDataUseCase,
    private val syncRepository: SyncRepository,
    private val calendarSyncRepository: CalendarSyncRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val featureRepository: FeatureRepository,
    private val financeRepository: FinanceRepository,
    private val formRepository: FormRepository,
    private val householdRepository: HouseholdRepository,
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
    private val homeRepository: HomeRepository,
) : Persister {
    /**
     * Removal runs one DtoSyncIds at a time, in list order, with the same proxy flag for each. An
     * empty list makes no call. Because the calls run one after another, an exception from one of
     * them ends the loop and skips the remaining DTOs.
     */
    override suspend fun removeData(dtos: List<DtoSyncIds>, proxy: Boolean) {
        dtos.forEach { dto ->
            removeDataUseCase.invoke(dto, proxy = proxy)
        }
    }

    override suspend fun saveActionInterviews(
        dtos: List<DtoActionInterviewSection>,
        proxy: Boolean
    ) {
        // The proxy flag is not passed on here, so proxy and non-proxy syncs reach the same
        // repository call with only the DTO list.
        reportRepository.processAndSaveActionInterviewSections(dtos)
    }

    override suspend fun saveBoundaries(
        dtos: List<DtoBoundary>,
        proxy: Boolean
    ) {
        // The proxy flag is passed by name, so the maps repository can tell proxy boundaries from
        // the user's own.
        mapsRepository.processAndSaveBoundaries(dtos, proxy = proxy)
    }

    override suspend fun saveCalendarEvents(
        dto: DtoEventMonth,
        proxy: Boolean
    ) {
        // Takes a single month DTO rather than a list. withCalendarEventsTransaction below wraps
        // blocks in a transaction on this same calendarSyncRepository.
        calendarSyncRepository.processAndSaveCalendarEvents(dto, proxy = proxy)
    }

    override suspend fun saveCalendars(
        dtos: List<DtoCalendar>,
        proxy: Boolean
    ) {
        // Calendars go to the same repository as events, and proxy is forwarded in both cases.
        calendarSyncRepository.processAndSaveCalendars(dtos, proxy = proxy)
    }

    override suspend fun saveClassQuorumAttendance(
        dtos: List<DtoClassQuorumAttendance>,
        proxy: Boolean
    ) {
        // As with the other report calls that take only the list, proxy is dropped here.
        reportRepository.processAndSaveClassQuorumAttendance(dtos)
    }

    override suspend fun saveCountries(
        dtos: List<DtoCountry>,
        proxy: Boolean
    ) {
        // Countries go to the form repository, and the proxy flag is not used.
        formRepository.processAndSaveCountries(dtos)
    }

    override suspend fun saveCovenantPathFamily(
        dtos: List<DtoCovenantPathRecord>,
        proxy: Boolean
    ) {
        // The three covenant path savers all call processAndSaveCovenantPathRecords and differ
        // only in the type constant they pass. Family records use UNKNOWN, investigators use
        // PERSON_BEING_SERVED and members use NEW_MEMBER. Changing a constant changes which type
        // the stored records are saved under. None of the three passes proxy.
        covenantPathRepository.processAndSaveCovenantPathRecords(
            dtos,
            CovenantPathType.UNKNOWN
        )
    }

    override suspend fun saveCovenantPathInvestigators(
        dtos: List<DtoCovenantPathRecord>,
        proxy: Boolean
    ) {
        // Investigator records are tagged PERSON_BEING_SERVED before they are stored.
        covenantPathRepository.processAndSaveCovenantPathRecords(
            dtos,
            CovenantPathType.PERSON_BEING_SERVED
        )
    }

    override suspend fun saveCovenantPathMembers(
        dtos: List<DtoCovenantPathRecord>,
        proxy: Boolean
    ) {
        // Member records are tagged NEW_MEMBER before they are stored.
        covenantPathRepository.processAndSaveCovenantPathRecords(
            dtos,
            CovenantPathType.NEW_MEMBER
        )
    }

    override suspend fun saveFamilyTempleRecommends(
        dto: DtoFamilyTempleRecommends,
        proxy: Boolean
    ) {
        // Takes a single DTO for the whole family rather than a list, and forwards proxy by name.
        templeRecommendRepository.processAndSaveFamilyTempleRecommends(dto, proxy = proxy)
    }

    override suspend fun saveFeatures(
        dtos: List<DtoFeaturesAccess>,
        proxy: Boolean
    ) {
        // Feature access entries are saved with the proxy flag passed on.
        featureRepository.processAndSaveFeatures(dtos, proxy = proxy)
    }

    override suspend fun saveFinancesAccounts(
        dtos: List<DtoFinanceAccount>,
        proxy: Boolean
    ) {
        // Of the four finance savers, only this accounts call drops proxy.
        financeRepository.processAndSaveAccounts(dtos)
    }

    override suspend fun saveFinancesExpenses(
        dto: DtoExpenseMonth,
        proxy: Boolean
    ) {
        // Expenses arrive as one month DTO, and proxy is passed by position rather than by name.
        // withExpenseTransaction below uses this same financeRepository.
        financeRepository.processAndSaveExpenses(dto, proxy)
    }

    override suspend fun saveFinancesParticipants(
        dtos: List<DtoParticipant>,
        proxy: Boolean
    ) {
        // Participants and reimbursements both forward proxy by name to the finance repository.
        financeRepository.processAndSaveParticipants(dtos, proxy = proxy)
    }

    override suspend fun saveFinancesReimbursements(
        dtos: List<DtoReimbursement>,
        proxy: Boolean
    ) {
        financeRepository.processAndSaveReimbursements(dtos, proxy = proxy)
    }

    override suspend fun saveHousehold(
        dto: DtoHousehold,
        proxy: Boolean
    ) {
        // Saves one household with no proxy argument. withHouseholdTransaction below wraps blocks
        // on this same householdRepository.
        householdRepository.processAndSaveHousehold(dto)
    }

    override suspend fun saveLists(
        dtos: List<DtoCustomList>,
        proxy: Boolean
    ) {
        // When proxy is true, lists are not saved and the branch yields Unit; only a non-proxy
        // sync writes custom lists. saveReferrals and saveTiles follow the same pattern. A when
        // over true and false is exhaustive for a Boolean, so no else branch is needed.
        when (proxy) {
            true -> Unit
            false -> listRepository.processAndSaveLists(dtos)
        }
    }

    override suspend fun saveMeetinghouses(
        dtos: List<DtoLocation>,
        proxy: Boolean
    ) {
        // Meetinghouse locations share the maps repository with boundaries and also forward proxy.
        mapsRepository.processAndSaveMeetinghouses(dtos, proxy = proxy)
    }

    override suspend fun saveMembersMovedOut(
        dtos: List<DtoMovedOutMember>,
        proxy: Boolean
    ) {
        // Moved-out members are stored by the report repository without proxy.
        reportRepository.processAndSaveMovedOutMembers(dtos)
    }

    override suspend fun saveMinisteringAssignments(
        dtos: List<DtoMinisteringMember>,
        proxy: Boolean
    ) {
        // Personal assignments are the only ministering save that forwards proxy; the organization
        // and interview calls below pass only a type and the list.
        ministeringRepository.processAndSavePersonalMinistering(dtos, proxy = proxy)
    }

    override suspend fun saveMinisteringBrothers(
        dtos: List<DtoMinisteringOrganization>,
        proxy: Boolean
    ) {
        // Brothers and sisters organizations call the same method and differ only in the
        // MinisteringType. The type comes first and the list second, the reverse of the argument
        // order used elsewhere.
        ministeringRepository.processAndSaveMinisteringOrganizations(
            MinisteringType.BROTHERS,
            dtos
        )
    }

    override suspend fun saveMinisteringBrothersInterviews(
        dtos: List<DtoMinisteringInterviews>,
        proxy: Boolean
    ) {
        // Interviews for brothers use the same BROTHERS constant as the organizations above.
        ministeringRepository.processAndSaveMinisteringInterviews(
            MinisteringType.BROTHERS,
            dtos
        )
    }

    override suspend fun saveMinisteringSisters(
        dtos: List<DtoMinisteringOrganization>,
        proxy: Boolean
    ) {
        // Sisters organizations differ from the brothers call only in the SISTERS constant.
        ministeringRepository.processAndSaveMinisteringOrganizations(
            MinisteringType.SISTERS,
            dtos
        )
    }

    override suspend fun saveMinisteringSistersInterviews(
        dtos: List<DtoMinisteringInterviews>,
        proxy: Boolean
    ) {
        // Sisters interviews use the SISTERS constant, matching the sisters organizations.
        ministeringRepository.processAndSaveMinisteringInterviews(
            MinisteringType.SISTERS,
            dtos
        )
    }

    override suspend fun saveMissionEras(
        dtos: List<DtoMissionEra>,
        proxy: Boolean
    ) {
        // DtoMissionEra lists reach two repositories. Here they are saved as mission eras by the
        // returned missionary repository, and in saveMissionLeaders by the missionary repository.
        // Both calls forward proxy.
        returnedMissionaryRepository.processAndSaveMissionEras(dtos, proxy = proxy)
    }

    override suspend fun saveMissionLeaders(
        dtos: List<DtoMissionEra>,
        proxy: Boolean
    ) {
        // The same DTO type as saveMissionEras is stored as mission leaders in a different
        // repository.
        missionaryRepository.processAndSaveMissionLeaders(dtos, proxy = proxy)
    }

    override suspend fun saveMissionariesAssigned(
        dtos: List<DtoCompanionship>,
        proxy: Boolean
    ) {
        // Assigned companionships use a plain save call rather than processAndSave, and proxy is
        // not used.
        missionaryRepository.saveAssignedMissionaries(dtos)
    }

    override suspend fun saveMissionariesServing(
        dtos: List<DtoMissionary>,
        proxy: Boolean
    ) {
        // Serving missionaries are also saved directly, with no proxy argument.
        missionaryRepository.saveServingMissionaries(dtos)
    }

    override suspend fun saveNotifications(
        dtos: List<DtoNotification>,
        proxy: Boolean
    ) {
        // Notifications forward proxy by name.
        notificationRepository.processAndSaveNotifications(dtos, proxy = proxy)
    }

    override suspend fun saveOrdinanceRecommends(
        dtos: List<DtoOrdinanceRecommend>,
        proxy: Boolean
    ) {
        // Ordinance recommends go to the member record repository with proxy passed on.
        recordMemberInfoRepository.processAndSaveOrdinanceRecommends(dtos, proxy = proxy)
    }

    override suspend fun saveOrganizations(
        dtos: List<DtoOrganization>,
        proxy: Boolean
    ) {
        // Organizations are saved without the proxy flag.
        organizationRepository.processAndSaveOrganizations(dtos)
    }

    override suspend fun saveQuarterlyReports(
        dtos: List<DtoQuarterlyReport>,
        proxy: Boolean
    ) {
        // The quarterly report call takes the whole list at once, and proxy is dropped.
        reportRepository.processAndSaveQuarterlyReport(dtos)
    }

    override suspend fun saveReferrals(
        dtos: List<DtoReferral>,
        proxy: Boolean
    ) {
        when (proxy) {
            true -> Unit
            // Referrals are skipped when proxy is true and saved only on a non-proxy sync.
            false -> missionaryRepository.processAndSaveReferrals(dtos)
        }
    }

    override suspend fun saveReturnedMissionaries(
        dtos: List<DtoReturnedMissionary>,
        proxy: Boolean
    ) {
        // Returned missionaries share a repository with mission eras, but this call takes no
        // proxy.
        returnedMissionaryRepository.processAndSaveReturnedMissionaries(dtos)
    }

    override suspend fun saveSacramentAttendance(
        dtos: List<DtoSacramentAttendanceMonth>,
        proxy: Boolean
    ) {
        // Sacramental attendance months are handed to the report repository as a list.
        reportRepository.processAndSaveSacramentAttendance(dtos)
    }

    override suspend fun saveTempleNames(
        dtos: List<DtoTempleName>,
        proxy: Boolean
    ) {
        // Temple names, temples and the temple schedule all go to templeRepository, and none of
        // them forwards proxy.
        templeRepository.processAndSaveTempleNames(dtos)
    }

    override suspend fun saveTempleSchedule(
        dto: DtoTempleSchedule,
        proxy: Boolean
    ) {
        // The current time is read here, once per call, and passed in. The repository works with
        // the moment of this save instead of reading the clock itself. now() uses the system clock
        // and the system default offset.
        val dateTimeNow = OffsetDateTime.now()
        // withTempleScheduleTransaction below wraps blocks on this same templeRepository.
        templeRepository.processAndSaveTempleSchedule(dto, dateTimeNow)
    }

    override suspend fun saveTemples(
        dtos: List<DtoTemple>,
        proxy: Boolean
    ) {
        // Temples are saved as a list with no proxy flag.
        templeRepository.processAndSaveTemples(dtos)
    }

    override suspend fun saveTiles(
        dtos: List<DtoTile>,
        proxy: Boolean
    ) {
        when (proxy) {
            true -> Unit
            // Home tiles are written only on a non-proxy sync; a proxy call does nothing.
            false -> homeRepository.processAndSaveTiles(dtos)
        }
    }

    override suspend fun saveTempleRecommendStatus(
        dtos: List<DtoTempleRecommendStatus>,
        proxy: Boolean
    ) {
        // This is the only report repository call that forwards proxy.
        reportRepository.processAndSaveTempleRecommendStatus(dtos, proxy = proxy)
    }

    override suspend fun saveUnitStatistics(
        dtos: List<DtoUnitStatistics>,
        proxy: Boolean
    ) {
        // Unit statistics are saved without the proxy flag.
        reportRepository.processAndSaveUnitStatistics(dtos)
    }

    override suspend fun saveUnits(
        dtos: List<DtoUnit>,
        proxy: Boolean
    ) {
        // Units forward proxy by name to the unit repository.
        unitRepository.processAndSaveUnits(dtos, proxy = proxy)
    }

    override suspend fun saveUser(
        dto: DtoUser,
        proxy: Boolean
    ) {
        // Saves a single user DTO with proxy passed on.
        userRepository.processAndSaveUser(dto, proxy = proxy)
    }

    override suspend fun saveSettings(
        dto: DtoSettings,
        proxy: Boolean
    ) {
        // Saves a single settings DTO with proxy passed on.
        settingsRepository.processAndSaveSettings(dto, proxy = proxy)
    }

    override suspend fun wipeAllData(proxy: Boolean) {
        // Exactly one branch runs. A proxy call goes to cleanUpProxyData, and a non-proxy call
        // goes to wipeAllData, both on syncRepository.
        when (proxy) {
            true -> syncRepository.cleanUpProxyData()
            false -> syncRepository.wipeAllData()
        }
    }

    /**
     * Each wrapper returns whatever the owning repository's withTransaction returns for the given
     * block. The four wrappers target the calendar, finance, household and temple repositories,
     * which are the ones that saveCalendarEvents, saveFinancesExpenses, saveHousehold and
     * saveTempleSchedule write to.
     */
    override suspend fun withCalendarEventsTransaction(block: suspend () -> Boolean): Boolean =
        calendarSyncRepository.withTransaction(block)

    override suspend fun withExpenseTransaction(block: suspend () -> Boolean): Boolean =
        financeRepository.withTransaction(block)

    override suspend fun withHouseholdTransaction(block: suspend () -> Boolean): Boolean =
        householdRepository.withTransaction(block)

    override suspend fun withTempleScheduleTransaction(block: suspend () -> Boolean): Boolean =
        templeRepository.withTransaction(block)
}
