/*
 * Models every drawer or notification destination as a sealed subtype, so a when over
 * DrawerNavEvent must cover all of them. Objects are destinations that carry no data, while data
 * classes carry the ids their destination needs. popBackStack is true for all of them except the
 * four that take it as a constructor argument.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.datastore.DirectoryUnitType

/**
 * A destination picked from the drawer or from a notification, handled by a [DrawerNavigator].
 * popBackStack clears the back stack down to Home before the destination is shown.
 */
sealed class DrawerNavEvent(open val popBackStack: Boolean = true) {
    /**
     * A data object equals only itself and prints its own name in toString.
     */
    data object ActionInterview : DrawerNavEvent()
    data object AndroidStore : DrawerNavEvent()
    data object AutoUpdate : DrawerNavEvent()
    data object BirthdayList : DrawerNavEvent()
    data object CalendarAgenda : DrawerNavEvent()
    /**
     * Overriding popBackStack in the constructor lets the caller choose it. The same value is
     * passed to the base class, and because it is a constructor property, it also takes part in
     * equals.
     */
    data class ClassQuorumAttendance(override val popBackStack: Boolean) : DrawerNavEvent(popBackStack)
    data object CovenantPathReport : DrawerNavEvent()
    data object CustomLists : DrawerNavEvent()
    data object DigitalRecommend : DrawerNavEvent()
    /**
     * The other data classes leave popBackStack at the base default of true, and their equals
     * compares only their own fields.
     */
    data class Directory(val unitType: DirectoryUnitType) : DrawerNavEvent()
    data class EditProfile(val unitNumber: Long, val householdUuid: String, val individualUuid: String) : DrawerNavEvent()
    data object Expenses : DrawerNavEvent()
    data object Help : DrawerNavEvent()
    data object Home : DrawerNavEvent()
    data class IndividualCovenantPathReport(val recordId: String, val type: CovenantPathType) : DrawerNavEvent()
    data class IndividualProfile(val unitNumber: Long, val individualUuid: String) : DrawerNavEvent()
    data object MeetinghouseMaps : DrawerNavEvent()
    data object MemberMoveReport : DrawerNavEvent()
    data object MembersWithCallings : DrawerNavEvent()
    data object MembersWithoutCallings : DrawerNavEvent()
    data class MinisteringOrganization(val type: MinisteringType) : DrawerNavEvent()
    data object MissionaryList : DrawerNavEvent()
    data class MoveMember(override val popBackStack: Boolean) : DrawerNavEvent(popBackStack)
    data class NotificationCenter(override val popBackStack: Boolean) : DrawerNavEvent(popBackStack)
    /**
     * Both fields may be null, and the event passes them on unchanged.
     */
    data class Organization(val orgUuid: String?, val orgType: String?) : DrawerNavEvent()
    data object PaymentRequestsList : DrawerNavEvent()
    data class PrayerRoll(val templeId: Long) : DrawerNavEvent()
    data class QuarterlyReport(override val popBackStack: Boolean) : DrawerNavEvent(popBackStack)
    data object RecommendActivation : DrawerNavEvent()
    data object RecordOrdinances : DrawerNavEvent()
    data object ReferralList : DrawerNavEvent()
    data class ReturnedMissionary(val missionEraUuid: String, val individualUuid: String) : DrawerNavEvent()
    /**
     * unitNumber is nullable here, unlike in EditProfile and IndividualProfile, where it is
     * required.
     */
    data class RootTithingDeclaration(val unitNumber: Long?) : DrawerNavEvent()
    data object SacramentAttendance : DrawerNavEvent()
    /**
     * Carries a full URL rather than an id.
     */
    data class ScheduleTempleAppointment(val url: String) : DrawerNavEvent()
    data object Search : DrawerNavEvent()
    data object Settings : DrawerNavEvent()
    data object TempleRecommendStatus : DrawerNavEvent()
    data object Temples : DrawerNavEvent()
    data object UnitStatistics : DrawerNavEvent()
}
