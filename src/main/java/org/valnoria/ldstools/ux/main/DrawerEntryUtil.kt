/*
 * Resolves a navigation route definition to the drawer entry paired with it, through a single
 * lookup in a fixed table. A caller passes in a route, possibly null, and gets back the matching
 * DrawerEntry, or null when the route has no pair. The table is built once when the object is
 * first used and is never changed afterwards. Nothing is written during lookups, so calls need no
 * particular order or setup.
 */
package org.valnoria.ldstools.ux.main

import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsRoute
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationRoute
import org.valnoria.ldstools.ux.missionary.list.MissionaryListRoute
import org.valnoria.ldstools.ux.missionary.referral.list.ReferralListRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActivationRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Each pair uses a screen's routeDefinition as the key and a DrawerEntry as the value. Lookups
 * match keys through NavRouteDefinition's equals and hashCode, so a route must equal the listed
 * definition to be found. A screen that is not listed here makes getEntryFromRoute return null.
 * Because the map is read-only and the object is created once, every call reads the same table.
 */
object DrawerEntryUtil {
    // Both ministering entries share one route, so the later (sisters) entry wins for that key.
    private val entryRouteMap = mapOf(
        DirectoryListRoute.routeDefinition to DrawerEntry.DIRECTORY,
        MoveMemberRoute.routeDefinition to DrawerEntry.MOVE_RECORDS,
        RecordOrdinancesRoute.routeDefinition to DrawerEntry.RECORD_ORDINANCES,
        OrganizationRoute.routeDefinition to DrawerEntry.ORGANIZATIONS,
        CalendarAgendaRoute.routeDefinition to DrawerEntry.CALENDAR,
        CustomListsRoute.routeDefinition to DrawerEntry.LISTS,
        MeetinghouseMapsRoute.routeDefinition to DrawerEntry.MEETINGHOUSES,
        MinisteringOrganizationRoute.routeDefinition to DrawerEntry.MINISTERING_BROTHERS,
        MinisteringOrganizationRoute.routeDefinition to DrawerEntry.MINISTERING_SISTERS,
        PaymentRequestsListRoute.routeDefinition to DrawerEntry.PAYMENT_REQUEST,
        ExpensesRoute.routeDefinition to DrawerEntry.EXPENSES,
        MissionaryListRoute.routeDefinition to DrawerEntry.MISSIONARY,
        ReferralListRoute.routeDefinition to DrawerEntry.REFERRAL,
        PrayerRollRoute.routeDefinition to DrawerEntry.PRAYER_ROLL,
        TemplesRoute.routeDefinition to DrawerEntry.TEMPLES,
        ActionInterviewRoute.routeDefinition to DrawerEntry.ACTION_INTERVIEW,
        BirthdayListRoute.routeDefinition to DrawerEntry.BIRTHDAY_LIST,
        ClassQuorumAttendanceRoute.routeDefinition to DrawerEntry.CLASS_QUORUM_ATTENDANCE,
        SacramentAttendanceRoute.routeDefinition to DrawerEntry.SACRAMENT_ATTENDANCE,
        CovenantPathReportRoute.routeDefinition to DrawerEntry.COVENANT_PATH_PROGRESS,
        MembersWithoutCallingsRoute.routeDefinition to DrawerEntry.MEMBERS_WITHOUT_CALLINGS,
        MembersWithCallingsRoute.routeDefinition to DrawerEntry.MEMBERS_WITH_CALLINGS,
        RecommendActivationRoute.routeDefinition to DrawerEntry.TEMPLE_RECOMMEND_ACTIVATION,
        TempleRecommendStatusRoute.routeDefinition to DrawerEntry.TEMPLE_RECOMMEND_STATUS,
        MemberMoveReportRoute.routeDefinition to DrawerEntry.MOVE_RECORDS_REPORT,
        QuarterlyReportRoute.routeDefinition to DrawerEntry.QUARTERLY_REPORT,
        UnitStatisticsRoute.routeDefinition to DrawerEntry.UNIT_STATISTICS,
        AutoUpdateRoute.routeDefinition to DrawerEntry.SYNC,
        SettingsRoute.routeDefinition to DrawerEntry.SETTINGS,
        HelpRoute.routeDefinition to DrawerEntry.HELP,
    )

    /**
     * A null route and any route with no pair both give null, because the map holds no null key.
     * For example, HelpRoute.routeDefinition gives DrawerEntry.HELP, and a route missing from the
     * table gives null. Callers must handle a null result.
     */
    fun getEntryFromRoute(route: NavRouteDefinition?): DrawerEntry? = entryRouteMap[route]

}
