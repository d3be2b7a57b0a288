/*
 * Turns drawer navigation events into moves through the app: most events push an in-app route on
 * the NavController, and a few launch an external activity through the Context instead. navigate
 * works in three passes over one event. First it maps the event to a route identity and tests
 * whether that screen is already showing. Then it may unwind the back stack to Home. Last it
 * builds the concrete route with the event's arguments and dispatches it. Both when blocks are
 * exhaustive over the events, so a new event needs a case in each. defaultDrawerNavigator gives
 * composables one remembered instance for each Context and NavController pair.
 */
package org.valnoria.ldstools.ui.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavigator
import org.valnoria.ldstools.feature.actionmessage.nav.ActionsMessagesRoute
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsRoute
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.home.HomeRoute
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
import org.valnoria.ldstools.ux.search.SearchRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActivationRoute
import org.valnoria.ldstools.ux.tithing.declaration.TithingDeclarationRoute
import org.valnoria.ldstools.ux.tithing.declaration.multiunit.TithingDeclarationMultiUnitRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.navigation.popBackStack

/**
 * Keyed on both arguments, so recomposition reuses the same navigator and a new one is built only
 * when the Context or the NavController changes.
 */
@Composable
fun defaultDrawerNavigator(navController: NavController): DrawerNavigatorImpl {
    val context = LocalContext.current
    return remember(context, navController) { DrawerNavigatorImpl(context, navController) }
}

/**
 * The same navigator, for callers that hold the NavController as a receiver.
 */
@Composable
@JvmName("defaultDrawerNavigatorOf")
fun NavController.defaultDrawerNavigator(): DrawerNavigatorImpl = defaultDrawerNavigator(this)

/**
 * Uses the Context only to start external activities and the NavController for all in-app moves;
 * it keeps no state of its own between calls.
 */
class DrawerNavigatorImpl(
    private val context: Context,
    private val navController: NavController,
) : DrawerNavigator {
    // Returns early, without touching the back stack, when the target screen is already the
    // current destination; external events skip that test and always run.
    override fun navigate(drawerNavEvent: DrawerNavEvent) {
        // Route of the target screen, used to detect whether it is already showing
        val routeToNavigate: Any? = when (drawerNavEvent) {
            // Most cases yield a route definition, a pattern shared by every instance of that
            // screen, so the test below ignores arguments; a few cases yield a route object or
            // class instance instead, which is why the type is Any?.
            DrawerNavEvent.ActionInterview -> ActionInterviewRoute.routeDefinition
            // Null marks events handled by an external activity; null falls to the else branch
            // below and never counts as already showing.
            DrawerNavEvent.AndroidStore -> null
            DrawerNavEvent.AutoUpdate -> AutoUpdateRoute.routeDefinition
            DrawerNavEvent.BirthdayList -> BirthdayListRoute.routeDefinition
            DrawerNavEvent.CalendarAgenda -> CalendarAgendaRoute.routeDefinition
            is DrawerNavEvent.ClassQuorumAttendance -> ClassQuorumAttendanceRoute.routeDefinition
            DrawerNavEvent.CovenantPathReport -> CovenantPathReportRoute.routeDefinition
            DrawerNavEvent.CustomLists -> CustomListsRoute.routeDefinition
            DrawerNavEvent.DigitalRecommend -> DigitalRecommendRoute.routeDefinition
            is DrawerNavEvent.Directory -> DirectoryListRoute.routeDefinition
            is DrawerNavEvent.EditProfile -> EditProfileRoute.routeDefinition
            DrawerNavEvent.Expenses -> ExpensesRoute.routeDefinition
            DrawerNavEvent.Help -> HelpRoute.routeDefinition
            // Home and the notification center yield the route objects themselves rather than
            // definitions, so the test below compares them by class name if they are type-safe
            // routes and otherwise treats them as not showing.
            DrawerNavEvent.Home -> HomeRoute
            is DrawerNavEvent.IndividualCovenantPathReport -> CovenantPathDetailsRoute.routeDefinition
            is DrawerNavEvent.IndividualProfile -> IndividualProfileRoute.routeDefinition
            DrawerNavEvent.MeetinghouseMaps -> MeetinghouseMapsRoute.routeDefinition
            DrawerNavEvent.MemberMoveReport -> MemberMoveReportRoute.routeDefinition
            DrawerNavEvent.MembersWithCallings -> MembersWithCallingsRoute.routeDefinition
            DrawerNavEvent.MembersWithoutCallings -> MembersWithoutCallingsRoute.routeDefinition
            is DrawerNavEvent.MinisteringOrganization -> MinisteringOrganizationRoute.routeDefinition
            DrawerNavEvent.MissionaryList -> MissionaryListRoute.routeDefinition
            is DrawerNavEvent.MoveMember -> MoveMemberRoute.routeDefinition
            is DrawerNavEvent.NotificationCenter -> ActionsMessagesRoute
            is DrawerNavEvent.Organization -> OrganizationRoute.routeDefinition
            DrawerNavEvent.PaymentRequestsList -> PaymentRequestsListRoute.routeDefinition
            is DrawerNavEvent.PrayerRoll -> PrayerRollRoute.routeDefinition
            is DrawerNavEvent.QuarterlyReport -> QuarterlyReportRoute.routeDefinition
            DrawerNavEvent.RecordOrdinances -> RecordOrdinancesRoute.routeDefinition
            DrawerNavEvent.ReferralList -> ReferralListRoute.routeDefinition
            is DrawerNavEvent.ReturnedMissionary -> ReturnedMissionaryProfileRoute.routeDefinition
            is DrawerNavEvent.RootTithingDeclaration -> drawerNavEvent.unitNumber?.let { TithingDeclarationRoute(it) } ?: TithingDeclarationMultiUnitRoute
            DrawerNavEvent.SacramentAttendance -> SacramentAttendanceRoute.routeDefinition
            is DrawerNavEvent.ScheduleTempleAppointment -> null
            DrawerNavEvent.Search -> SearchRoute.routeDefinition
            DrawerNavEvent.Settings -> SettingsRoute.routeDefinition
            DrawerNavEvent.TempleRecommendStatus -> TempleRecommendStatusRoute.routeDefinition
            DrawerNavEvent.Temples -> TemplesRoute.routeDefinition
            DrawerNavEvent.UnitStatistics -> UnitStatisticsRoute.routeDefinition
            DrawerNavEvent.RecommendActivation -> RecommendActivationRoute.routeDefinition
        }

        // Type-safe routes compare the current destination's route string to the class's fully
        // qualified name, and definitions compare their pattern string; a null current destination
        // never matches either. Example: while on the birthday list, tapping it again matches its
        // definition and returns.
        val alreadyOnDestination = when (routeToNavigate) {
            is NavigationRoute -> navController.currentDestination?.route == routeToNavigate::class.qualifiedName
            is NavRouteDefinition -> routeToNavigate.value == navController.currentDestination?.route
            else -> false
        }

        // Returning here stops a second copy of the current screen from being pushed and leaves
        // the back stack as it is.
        if (alreadyOnDestination) return

        // Runs before the external-intent cases below, so an event with this flag set unwinds the
        // stack even when it then leaves the app.
        if (drawerNavEvent.popBackStack) {
            // Pops everything above Home but keeps Home itself, so the screen pushed next sits
            // directly on top of Home.
            navController.popBackStack(HomeRoute.routeDefinition, inclusive = false)
        }

        // Builds the concrete route, now with the event's arguments; external events start their
        // activity and return here, before any dispatch. Directory converts its unit type to
        // DirectoryUnitType by constant name, and valueOf throws if no constant has that name.
        val route: Any = when (drawerNavEvent) {
            DrawerNavEvent.ActionInterview -> ActionInterviewRoute.createRoute()
            // Opens this app's store listing through an ACTION_VIEW intent on a market URI; the
            // return skips the dispatch at the end.
            DrawerNavEvent.AndroidStore -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=org.valnoria.ldstools"),
                    )
                )
                return
            }

            DrawerNavEvent.AutoUpdate -> AutoUpdateRoute.createRoute()
            DrawerNavEvent.BirthdayList -> BirthdayListRoute.createRoute()
            DrawerNavEvent.CalendarAgenda -> CalendarAgendaRoute.createRoute()
            is DrawerNavEvent.ClassQuorumAttendance -> ClassQuorumAttendanceRoute.createRoute()
            DrawerNavEvent.CovenantPathReport -> CovenantPathReportRoute.createRoute()
            DrawerNavEvent.CustomLists -> CustomListsRoute.createRoute()
            DrawerNavEvent.DigitalRecommend -> DigitalRecommendRoute.createRoute()
            is DrawerNavEvent.Directory -> DirectoryListRoute.createRoute(DirectoryUnitType.valueOf(drawerNavEvent.unitType.name))
            is DrawerNavEvent.EditProfile -> EditProfileRoute.createRoute(
                drawerNavEvent.unitNumber,
                drawerNavEvent.householdUuid,
                drawerNavEvent.individualUuid,
            )

            DrawerNavEvent.Expenses -> ExpensesRoute.createRoute()
            DrawerNavEvent.Help -> HelpRoute.createRoute()
            // Home is returned as the route object itself so that the final dispatch can recognise
            // it by equality.
            DrawerNavEvent.Home -> HomeRoute
            is DrawerNavEvent.IndividualCovenantPathReport -> CovenantPathDetailsRoute.createRoute(
                drawerNavEvent.recordId,
                drawerNavEvent.type,
            )

            is DrawerNavEvent.IndividualProfile -> IndividualProfileRoute.createRoute(
                drawerNavEvent.unitNumber,
                drawerNavEvent.individualUuid,
            )

            DrawerNavEvent.MeetinghouseMaps -> MeetinghouseMapsRoute.createRoute()
            DrawerNavEvent.MemberMoveReport -> MemberMoveReportRoute.createRoute()
            DrawerNavEvent.MembersWithCallings -> MembersWithCallingsRoute.createRoute()
            DrawerNavEvent.MembersWithoutCallings -> MembersWithoutCallingsRoute.createRoute()
            is DrawerNavEvent.MinisteringOrganization -> MinisteringOrganizationRoute.createRoute(drawerNavEvent.type)
            DrawerNavEvent.MissionaryList -> MissionaryListRoute.createRoute()
            is DrawerNavEvent.MoveMember -> MoveMemberRoute.createRoute()
            is DrawerNavEvent.NotificationCenter -> ActionsMessagesRoute
            is DrawerNavEvent.Organization -> OrganizationRoute.createRoute(drawerNavEvent.orgUuid, drawerNavEvent.orgType)
            DrawerNavEvent.PaymentRequestsList -> PaymentRequestsListRoute.createRoute()
            is DrawerNavEvent.PrayerRoll -> PrayerRollRoute.createRoute(drawerNavEvent.templeId)
            is DrawerNavEvent.QuarterlyReport -> QuarterlyReportRoute.createRoute(null)
            DrawerNavEvent.RecordOrdinances -> RecordOrdinancesRoute.createRoute()
            DrawerNavEvent.ReferralList -> ReferralListRoute.createRoute()
            is DrawerNavEvent.ReturnedMissionary -> ReturnedMissionaryProfileRoute.createRoute(
                drawerNavEvent.missionEraUuid,
                drawerNavEvent.individualUuid,
            )

            is DrawerNavEvent.RootTithingDeclaration -> drawerNavEvent.unitNumber?.let { TithingDeclarationRoute(it) }
                ?: TithingDeclarationMultiUnitRoute

            DrawerNavEvent.SacramentAttendance -> SacramentAttendanceRoute.createRoute()
            is DrawerNavEvent.ScheduleTempleAppointment -> {
                // Opens the event's URL in whichever app handles ACTION_VIEW for it, outside the
                // nav graph.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(drawerNavEvent.url))
                )
                // Same early exit as the store case: the external app is the whole navigation for
                // this event.
                return
            }

            DrawerNavEvent.Search -> SearchRoute.createRoute()
            DrawerNavEvent.Settings -> SettingsRoute.createRoute()
            DrawerNavEvent.TempleRecommendStatus -> TempleRecommendStatusRoute.createRoute()
            DrawerNavEvent.Temples -> TemplesRoute.createNavRoute(null)
            DrawerNavEvent.RecommendActivation -> RecommendActivationRoute.createRoute()
            DrawerNavEvent.UnitStatistics -> UnitStatisticsRoute.createRoute()
        }

        when {
            // Home is checked first: rather than pushing another Home, the stack is popped back to
            // the existing one, so going Home twice still leaves a single Home entry.
            route == HomeRoute -> navController.popBackStack(HomeRoute.routeDefinition, inclusive = false)
            // String routes navigate by their value, and type-safe routes go through the object
            // overload below; a route of any other type matches no branch and nothing happens.
            route is NavRoute -> navController.navigate(route.value)
            // Passes the route object itself, so any arguments travel as its properties.
            route is NavigationRoute -> navController.navigate(route)
        }
    }
}
