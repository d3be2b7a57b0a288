/*
 * Declares the storage contract for synced data as suspend functions. There is one save call per
 * kind of DTO, a removal call driven by DtoSyncIds, a full wipe, and four wrappers that run a
 * suspending Boolean block and return a Boolean. Every call except the wrappers takes the same
 * proxy flag, which callers supply on each call because the interface holds no state. Ordering
 * between calls is left to callers and implementations.
 */
package org.valroro.membertools.shared.sync.domain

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

/**
 * None of the members below has a default body, so implementations must supply all of them. Since
 * every member is a suspend function, callers must be coroutines or other suspend functions.
 */
interface Persister {
    /**
     * This save takes a single DTO rather than a list, as do the saves for settings, household,
     * expense month, family temple recommends, temple schedule and event month. The other saves
     * take lists, and handling an empty list is up to the implementation.
     */
    suspend fun saveUser(dto: DtoUser, proxy: Boolean)
    suspend fun saveSettings(dto: DtoSettings, proxy: Boolean)
    suspend fun saveFeatures(dtos: List<DtoFeaturesAccess>, proxy: Boolean)
    suspend fun saveCalendars(dtos: List<DtoCalendar>, proxy: Boolean)
    suspend fun saveSacramentAttendance(dtos: List<DtoSacramentAttendanceMonth>, proxy: Boolean)
    suspend fun saveUnits(dtos: List<DtoUnit>, proxy: Boolean)
    suspend fun saveUnitStatistics(dtos: List<DtoUnitStatistics>, proxy: Boolean)
    /**
     * Household, expense month, temple schedule and event month are the single-DTO saves whose
     * names match the four with...Transaction wrappers.
     */
    suspend fun saveHousehold(dto: DtoHousehold, proxy: Boolean)
    suspend fun saveFinancesReimbursements(dtos: List<DtoReimbursement>, proxy: Boolean)
    suspend fun saveFinancesParticipants(dtos: List<DtoParticipant>, proxy: Boolean)
    suspend fun saveFinancesAccounts(dtos: List<DtoFinanceAccount>, proxy: Boolean)
    suspend fun saveFinancesExpenses(dto: DtoExpenseMonth, proxy: Boolean)
    suspend fun saveMeetinghouses(dtos: List<DtoLocation>, proxy: Boolean)
    suspend fun saveClassQuorumAttendance(dtos: List<DtoClassQuorumAttendance>, proxy: Boolean)
    suspend fun saveBoundaries(dtos: List<DtoBoundary>, proxy: Boolean)
    suspend fun saveTiles(dtos: List<DtoTile>, proxy: Boolean)
    suspend fun saveQuarterlyReports(dtos: List<DtoQuarterlyReport>, proxy: Boolean)
    /**
     * Eras and leaders both take DtoMissionEra lists, so passing a list to the wrong one of the
     * two still compiles. Only the method name selects the target.
     */
    suspend fun saveMissionEras(dtos: List<DtoMissionEra>, proxy: Boolean)
    suspend fun saveMissionLeaders(dtos: List<DtoMissionEra>, proxy: Boolean)
    suspend fun saveMissionariesServing(dtos: List<DtoMissionary>, proxy: Boolean)
    suspend fun saveMissionariesAssigned(dtos: List<DtoCompanionship>, proxy: Boolean)
    /**
     * All three covenant path saves take DtoCovenantPathRecord lists, so the caller, not the type,
     * picks investigators, members or family.
     */
    suspend fun saveCovenantPathInvestigators(dtos: List<DtoCovenantPathRecord>, proxy: Boolean)
    suspend fun saveCovenantPathMembers(dtos: List<DtoCovenantPathRecord>, proxy: Boolean)
    suspend fun saveCovenantPathFamily(dtos: List<DtoCovenantPathRecord>, proxy: Boolean)
    suspend fun saveMinisteringAssignments(dtos: List<DtoMinisteringMember>, proxy: Boolean)
    /**
     * Brothers and sisters share DtoMinisteringOrganization here and DtoMinisteringInterviews in
     * the next pair, so swapping either pair still compiles.
     */
    suspend fun saveMinisteringBrothers(dtos: List<DtoMinisteringOrganization>, proxy: Boolean)
    suspend fun saveMinisteringSisters(dtos: List<DtoMinisteringOrganization>, proxy: Boolean)
    suspend fun saveMinisteringBrothersInterviews(dtos: List<DtoMinisteringInterviews>, proxy: Boolean)
    suspend fun saveMinisteringSistersInterviews(dtos: List<DtoMinisteringInterviews>, proxy: Boolean)
    suspend fun saveActionInterviews(dtos: List<DtoActionInterviewSection>, proxy: Boolean)
    suspend fun saveFamilyTempleRecommends(dto: DtoFamilyTempleRecommends, proxy: Boolean)
    suspend fun saveTempleRecommendStatus(dtos: List<DtoTempleRecommendStatus>, proxy: Boolean)
    suspend fun saveOrdinanceRecommends(dtos: List<DtoOrdinanceRecommend>, proxy: Boolean)
    suspend fun saveTemples(dtos: List<DtoTemple>, proxy: Boolean)
    suspend fun saveTempleNames(dtos: List<DtoTempleName>, proxy: Boolean)
    suspend fun saveTempleSchedule(dto: DtoTempleSchedule, proxy: Boolean)
    suspend fun saveOrganizations(dtos: List<DtoOrganization>, proxy: Boolean)
    suspend fun saveCalendarEvents(dto: DtoEventMonth, proxy: Boolean)
    suspend fun saveCountries(dtos: List<DtoCountry>, proxy: Boolean)
    suspend fun saveNotifications(dtos: List<DtoNotification>, proxy: Boolean)
    suspend fun saveReferrals(dtos: List<DtoReferral>, proxy: Boolean)
    suspend fun saveLists(dtos: List<DtoCustomList>, proxy: Boolean)
    suspend fun saveReturnedMissionaries(dtos: List<DtoReturnedMissionary>, proxy: Boolean)
    suspend fun saveMembersMovedOut(dtos: List<DtoMovedOutMember>, proxy: Boolean)

    /**
     * Removal takes DtoSyncIds entries instead of full DTOs, so it works from identifiers alone.
     */
    suspend fun removeData(dtos: List<DtoSyncIds>, proxy: Boolean)

    /**
     * This is the only member here with no data argument; proxy is its sole input.
     */
    suspend fun wipeAllData(proxy: Boolean)

    /**
     * The block is itself a suspend function returning Boolean. These wrappers take no proxy flag,
     * so save calls made inside the block must each pass their own.
     */
    suspend fun withHouseholdTransaction(block: suspend () -> Boolean): Boolean
    suspend fun withExpenseTransaction(block: suspend () -> Boolean): Boolean
    suspend fun withCalendarEventsTransaction(block: suspend () -> Boolean): Boolean
    suspend fun withTempleScheduleTransaction(block: suspend () -> Boolean): Boolean
}
