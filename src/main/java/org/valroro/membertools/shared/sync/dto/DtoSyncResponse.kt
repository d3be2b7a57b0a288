/*
 * Defines the single payload type that a sync call decodes into through kotlinx.serialization. It
 * gathers status flags, retry values, an epoch, removal ids and many lists of per-area records in
 * one flat object. Every element type except the temple recommend activation type resolves from
 * this package. Several fields reuse one element type, such as the three covenant path lists and
 * the brothers and sisters ministering lists.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivation

@Serializable
data class DtoSyncResponse(
    val authorized: Boolean?,
    val failures: List<DtoSyncFailures>?,
    val manualRetry: String?,
    val automaticRetry: String?,
    val registered: Boolean?,
    val appSupported: Boolean?,
    val uuid: String?,
    val epoch: Long?,
    val features: List<DtoFeaturesAccess>?,
    val removes: List<DtoSyncIds>?,
    val user: DtoUser?,
    val settings: DtoSettings?,
    val familyTempleRecommends: DtoFamilyTempleRecommends?,
    val units: List<DtoUnit>?,
    val households: List<DtoHousehold>?,
    val organizations: List<DtoOrganization>?,
    val notifications: List<DtoNotification>?,
    val lists: List<DtoCustomList>?,
    val tiles: List<DtoTile>?,
    val ministeringAssignments: List<DtoMinisteringMember>?,
    val missionariesAssigned: List<DtoCompanionship>?,
    val missionariesServing: List<DtoMissionary>?,
    val referrals: List<DtoReferral>?,
    val actionInterviews: List<DtoActionInterviewSection>?,
    val membersMovedOut: List<DtoMovedOutMember>?,
    val ministeringBrothers: List<DtoMinisteringOrganization>?,
    val ministeringSisters: List<DtoMinisteringOrganization>?,
    val ministeringBrothersInterviews: List<DtoMinisteringInterviews>?,
    val ministeringSistersInterviews: List<DtoMinisteringInterviews>?,
    val quarterlyReports: List<DtoQuarterlyReport>?,
    val unitStatistics: List<DtoUnitStatistics>?,
    val sacramentAttendance: List<DtoSacramentAttendanceMonth>?,
    val classQuorumAttendance: List<DtoClassQuorumAttendance>?,
    val templeRecommendStatus: List<DtoTempleRecommendStatus>?,
    val templeRecommendActivations: List<DtoTempleRecommendActivation>?,
    val boundaries: List<DtoBoundary>?,
    val covenantPathFamily: List<DtoCovenantPathRecord>?,
    val covenantPathMembers: List<DtoCovenantPathRecord>?,
    val covenantPathInvestigators: List<DtoCovenantPathRecord>?,
    val ordinanceRecommends: List<DtoOrdinanceRecommend>?,
    val temples: List<DtoTemple>?,
    val templeSchedules: List<DtoTempleSchedule>?,
    val templeNames: List<DtoTempleName>?,
    val meetinghouses: List<DtoLocation>?,
    val missionLeaders: List<DtoMissionEra>?,
    val missionEras: List<DtoMissionEra>?,
    val returnedMissionaries: List<DtoReturnedMissionary>?,
    val financesAccounts: List<DtoFinanceAccount>?,
    val financesParticipants: List<DtoParticipant>?,
    val financesExpenses: List<DtoExpenseMonth>?,
    val financesReimbursements: List<DtoReimbursement>?,
    val countries: List<DtoCountry>?,
    val calendars: List<DtoCalendar>?,
    val calendarEvents: List<DtoEventMonth>?
)
