/*
 * Groups the unit menu's view modes into four sealed families: General, Calendar, Finance and
 * Record. Each mode carries the set of navigation routes it owns. The companion's values() lists
 * every mode in a fixed order. getUnitViewMode walks that order to map the current destination
 * route back to a mode, so the first set containing the route decides. A null route, or one
 * outside every set, resolves to General.All.
 */
package org.valnoria.ldstools.ui.menu

import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.members.move.moveout.household.MoveOutFormHouseholdsRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListRoute
import org.valnoria.ldstools.ux.reportlist.LeaderResourcesRoute
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * The private constructor and the sealed families keep the modes limited to the objects declared
 * here; destinationRoutes is read only by the lookup in the companion.
 */
sealed class UnitViewMode private constructor(protected val destinationRoutes: Set<NavRouteDefinition>) {

    sealed class General(destinationIds: Set<NavRouteDefinition>) : UnitViewMode(destinationIds) {
        /**
         * An empty set means no route ever selects this mode, so it is returned only through the
         * fallback.
         */
        data object All : General(emptySet())
        data object Directory : General(setOf(DirectoryListRoute.routeDefinition))
        data object Organizations : General(setOf(OrganizationRoute.routeDefinition))
        /**
         * Eleven report routes all map to this one mode, so every report screen resolves to
         * Reports.
         */
        data object Reports : General(
            setOf(
                LeaderResourcesRoute.routeDefinition,
                ActionInterviewRoute.routeDefinition,
                BirthdayListRoute.routeDefinition,
                MembersWithCallingsRoute.routeDefinition,
                CovenantPathReportRoute.routeDefinition,
                QuarterlyReportRoute.routeDefinition,
                SacramentAttendanceRoute.routeDefinition,
                TempleRecommendStatusRoute.routeDefinition,
                UnitStatisticsRoute.routeDefinition,
                ClassQuorumAttendanceRoute.routeDefinition,
                MemberMoveReportRoute.routeDefinition,
            )
        )
    }

    sealed class Calendar(destinationRoutes: Set<NavRouteDefinition>) : UnitViewMode(destinationRoutes) {
        /**
         * Like General.All, this holds no routes, so getUnitViewMode never returns it.
         */
        data object All : Calendar(emptySet())
        data object Subscribed : Calendar(setOf(ManageCalendarsRoute.routeDefinition, CalendarAgendaRoute.routeDefinition))
    }

    sealed class Finance(destinationRoutes: Set<NavRouteDefinition>) : UnitViewMode(destinationRoutes) {
        data object AddPerson : Finance(setOf(AddPaymentRequestPayeeRoute.routeDefinition))
        data object Expenses : Finance(setOf(ExpensesRoute.routeDefinition))
        data object PaymentRequests : Finance(setOf(PaymentRequestsListRoute.routeDefinition))
    }

    sealed class Record(destinationRoutes: Set<NavRouteDefinition>) : UnitViewMode(destinationRoutes) {
        data object Ordinances : Record(setOf(CandidateListRoute.routeDefinition))
        data object MoveOut : Record(setOf(MoveOutFormHouseholdsRoute.routeDefinition))
    }

    companion object {

        /**
         * Builds a new list on each call. Its order is the lookup order, so a route placed in two
         * sets would resolve to the earlier mode. A mode missing from this list can never be found
         * by the lookup.
         */
        fun values(): List<UnitViewMode> {
            return listOf(
                General.All,
                General.Directory,
                General.Organizations,
                General.Reports,
                Calendar.All,
                Calendar.Subscribed,
                Finance.AddPerson,
                Finance.Expenses,
                Finance.PaymentRequests,
                Record.Ordinances,
                Record.MoveOut,
            )
        }

        // Falls back to General.All when no mode claims the route
        fun getUnitViewMode(destinationRoute: NavRouteDefinition?): UnitViewMode {
            // A null route matches nothing, since the sets hold only non-null definitions.
            // Example: ExpensesRoute.routeDefinition skips the seven modes listed before it and
            // returns Finance.Expenses.
            return values().firstOrNull { it.destinationRoutes.contains(destinationRoute) }
                ?: General.All
        }
    }
}
