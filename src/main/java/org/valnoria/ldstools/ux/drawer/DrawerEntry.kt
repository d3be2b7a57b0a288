/*
 * Defines the navigation drawer's entries, each pairing a string resource title and an icon with a
 * route definition and a concrete route. Each entry also carries an alternate icon. The companion
 * maps a navigation destination back to an entry. It walks up from the destination through its
 * parent graphs and compares each level's route definition with every entry's. A fixed subset of
 * entries is kept as a list for callers that must not pop the back stack.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavDestination
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CashAccount
import org.valnoria.ldstools.ui.icons.filled.Organizations
import org.valnoria.ldstools.ui.icons.filled.PlaceholderHardHat
import org.valnoria.ldstools.ui.icons.filled.Reports
import org.valnoria.ldstools.ui.icons.outlined.ManageRecords
import org.valnoria.ldstools.ui.icons.outlined.Missionary
import org.valnoria.ldstools.ui.icons.outlined.MobileTemple
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.finance.FinanceRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.managerecords.ManageRecordsRoute
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsRoute
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.ldstools.ux.notification.NotificationCenterRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.reportlist.LeaderResourcesRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.asNavRouteDefinition

/**
 * Because route defaults to routeDefinition.asNavRoute(), an entry only needs to pass a route when
 * it must differ from the one derived from its definition. devVector falls back to vector when no
 * alternate icon is given.
 */
enum class DrawerEntry(
    @StringRes val title: Int,
    val vector: ImageVector,
    val routeDefinition: NavRouteDefinition = NavRouteDefinition(""),
    val route: NavRoute = routeDefinition.asNavRoute(),
    val devVector: ImageVector = vector
) {
    /**
     * DIRECTORY is the only entry that supplies its own devVector. Every other entry reuses its
     * normal icon there.
     */
    DIRECTORY(
        R.string.nav_directory,
        Icons.Filled.AccountCircle,
        DirectoryListRoute.routeDefinition,
        devVector = AppIcons.Filled.PlaceholderHardHat
    ),
    /**
     * ORGANIZATIONS is the only entry that passes an explicit route, built by
     * OrganizationRoute.createRoute(), instead of deriving it from the route definition.
     */
    ORGANIZATIONS(
        R.string.nav_organizations,
        AppIcons.Filled.Organizations,
        OrganizationRoute.routeDefinition,
        OrganizationRoute.createRoute()
    ),
    CALENDAR(
        R.string.calendar,
        Icons.Filled.Event,
        CalendarAgendaRoute.routeDefinition
    ),
    REPORTS(R.string.nav_reports, AppIcons.Filled.Reports, LeaderResourcesRoute.routeDefinition),
    MANAGE_RECORDS(
        R.string.manage_records,
        AppIcons.Outlined.ManageRecords,
        ManageRecordsRoute.routeDefinition
    ),
    LISTS(R.string.nav_lists, Icons.Filled.Group, CustomListsRoute.routeDefinition),
    MISSIONARY(R.string.nav_missionary, AppIcons.Outlined.Missionary, MissionaryRoute.routeDefinition),
    MAPS(R.string.meetinghouses, Icons.Filled.LocationOn, MeetinghouseMapsRoute.routeDefinition),
    TEMPLES(R.string.nav_temples, AppIcons.Outlined.MobileTemple, TemplesRoute.routeDefinition),
    NOTIFICATIONS(
        R.string.actions_and_notifications,
        Icons.Outlined.Notifications,
        NotificationCenterRoute.routeDefinition
    ),
    FINANCE(R.string.finance, AppIcons.Filled.CashAccount, FinanceRoute.routeDefinition),
    SYNC(R.string.sync_title, Icons.Filled.Sync, AutoUpdateRoute.routeDefinition),
    SETTINGS(R.string.menu_settings, Icons.Filled.Settings, SettingsRoute.routeDefinition),
    HELP(
        R.string.menu_help,
        Icons.AutoMirrored.Filled.Help,
        HelpRoute.routeDefinition
    );

    companion object {
        // Don't pop backstack for these entries
        val DO_NOT_POP_BACKSTACK = listOf(
            SYNC,
            SETTINGS,
            HELP,
        )

        // Walks up from the destination through its parents and returns the first matching entry
        fun fromNavDestinationOrNull(destination: NavDestination?): DrawerEntry? =
            destination?.run {
                // The list runs from the destination itself up to the root graph, so the nearest
                // matching level wins. For example, suppose a nested destination's own route
                // matches nothing, but its parent graph's route equals
                // DirectoryListRoute.routeDefinition. The result is then DIRECTORY. A null
                // destination skips this block and yields null.
                mutableListOf<NavDestination>().apply {
                    var current: NavDestination? = destination
                    while (current != null) {
                        add(current)
                        current = current.parent
                    }
                }
            }?.firstNotNullOfOrNull {
                // A level whose route is null gives a null definition, and fromRoute returns null
                // for it, so that level is skipped. If no level matches, the whole call returns
                // null.
                fromRoute(it.route?.asNavRouteDefinition())
            }

        /**
         * Searches entries in declaration order with equals, so the first entry whose definition
         * matches is returned. A null route returns null without searching.
         */
        fun fromRoute(route: NavRouteDefinition?): DrawerEntry? =
            route?.let { entries.find { route.equals(it.routeDefinition) } }
    }
}
