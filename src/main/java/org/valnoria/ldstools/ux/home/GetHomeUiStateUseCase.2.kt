package org.valnoria.ldstools.ux.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.ProfileTab
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import org.valnoria.ldstools.ux.finance.FinanceRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.managerecords.ManageRecordsRoute
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsRoute
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationRoute
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.ldstools.ux.notification.NotificationCenterRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.reportlist.LeaderResourcesRoute
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.temple.TemplePages
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.ldstools.ux.temple.detail.DeepLinkOrdinancesReadyEvent
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Maps a home tile type to the click handler for that tile. Nothing runs when this is called:
 * every branch returns a lambda that does its work only when invoked, so building handlers for all
 * tiles has no side effects. The `when` covers every TileType with no else branch, so adding a new
 * TileType stops this from compiling until a branch is added here.
 */
fun getTileAction(
    coroutineScope: CoroutineScope,
    toolsConfig: ToolsConfig,
    externalIntents: ExternalIntents,
    templeRepository: TempleRepository,
    type: TileType,
    unitNumber: Long,
    individualUuid: String,
    context: Context,
    navigate: (NavRoute) -> Unit,
    navigateIntent: (Intent) -> Unit,
): () -> Unit = when (type) {
    // Unknown tiles get a no-op handler, so tapping one does nothing instead of failing.
    TileType.UNKNOWN -> {
        {}
    }

    TileType.DIRECTORY -> {
        { navigate(DirectoryListRoute.createRoute(DirectoryUnitType.ECCLESIASTICAL)) }
    }

    TileType.MESSAGES -> {
        { navigate(NotificationCenterRoute.createRoute()) }
    }

    // Both arguments are null here, unlike the other routes that pass a specific target.
    TileType.ORGANIZATIONS -> {
        { navigate(OrganizationRoute.createRoute(null, null)) }
    }

    TileType.REPORTS -> {
        { navigate(LeaderResourcesRoute.createRoute()) }
    }

    TileType.MANAGE_RECORDS -> {
        { navigate(ManageRecordsRoute.createRoute()) }
    }

    TileType.CALENDAR -> {
        { navigate(CalendarAgendaRoute.createRoute()) }
    }

    TileType.GROUPS -> {
        { navigate(CustomListsRoute.createRoute()) }
    }

    // TEMPLES uses the route's default page, while ALL_TEMPLES passes TemplePages.ALL explicitly.
    // They may land on different tabs of the same screen.
    TileType.TEMPLES -> {
        { navigate(TemplesRoute.createNavRoute()) }
    }

    TileType.MEETINGHOUSES -> {
        { navigate(MeetinghouseMapsRoute.createRoute()) }
    }

    // MISSIONARY, REFERRAL and ASSIGNED_MISSIONARIES share MissionaryRoute. REFERRAL and
    // ASSIGNED_MISSIONARIES pass a MissionaryPages value, while MISSIONARY uses the route's
    // default.
    TileType.MISSIONARY -> {
        { navigate(MissionaryRoute.createRoute()) }
    }

    TileType.FINANCE -> {
        { navigate(FinanceRoute.createRoute()) }
    }

    TileType.UPDATE -> {
        { navigate(AutoUpdateRoute.createRoute()) }
    }

    TileType.SETTINGS -> {
        { navigate(SettingsRoute.createRoute()) }
    }

    TileType.HELP -> {
        { navigate(HelpRoute.createRoute()) }
    }

    // PROFILE and MINISTERING_ASSIGNMENT open the same profile for unitNumber and individualUuid.
    // MINISTERING_ASSIGNMENT differs only in the initial ProfileTab.
    TileType.PROFILE -> {
        { navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid)) }
    }

    // The temple lookup is a suspend call, so this handler launches on coroutineScope and returns
    // at once. Navigation happens later, when the lookup completes. If the scope is cancelled
    // first, for example because the screen is gone, nothing navigates. When
    // getFirstAssignedTemple returns null, the route gets the literal id below.
    TileType.PRAYER_ROLL -> {
        // Falls back to a fixed temple id when no temple is assigned
        { coroutineScope.launch { navigate(PrayerRollRoute.createRoute(templeRepository.getFirstAssignedTemple() ?: 790834L)) } }
    }

    TileType.TEMPLE_RECOMMEND -> {
        { navigate(DigitalRecommendRoute.createRoute()) }
    }

    TileType.MINISTERING_ASSIGNMENT -> {
        { navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid, ProfileTab.Ministering)) }
    }

    TileType.REFERRAL -> {
        { navigate(MissionaryRoute.createRoute(MissionaryPages.REFERRALS)) }
    }

    TileType.PAYMENT_REQUEST -> {
        { navigate(PaymentRequestsListRoute.createRoute()) }
    }

    TileType.CLASS_QUORUM_ATTENDANCE -> {
        { navigate(ClassQuorumAttendanceRoute.createRoute()) }
    }

    // The brothers and sisters tiles share one screen and differ only in the MinisteringType
    // passed.
    TileType.MINISTERING_BROTHERS -> {
        { navigate(MinisteringOrganizationRoute.createRoute(MinisteringType.BROTHERS)) }
    }

    TileType.MINISTERING_SISTERS -> {
        { navigate(MinisteringOrganizationRoute.createRoute(MinisteringType.SISTERS)) }
    }

    TileType.COVENANT_PATH_PROGRESS -> {
        { navigate(CovenantPathReportRoute.createRoute()) }
    }

    TileType.UNIT_STATISTICS -> {
        { navigate(UnitStatisticsRoute.createRoute()) }
    }

    TileType.BIRTHDAY_LIST -> {
        { navigate(BirthdayListRoute.createRoute()) }
    }

    TileType.TEMPLE_RECOMMEND_STATUS -> {
        { navigate(TempleRecommendStatusRoute.createRoute()) }
    }

    TileType.ACTION_INTERVIEW -> {
        { navigate(ActionInterviewRoute.createRoute()) }
    }

    TileType.MEMBERS_WITHOUT_CALLINGS -> {
        { navigate(MembersWithoutCallingsRoute.createRoute()) }
    }

    TileType.MEMBERS_WITH_CALLINGS -> {
        { navigate(MembersWithCallingsRoute.createRoute()) }
    }

    TileType.MOVE_RECORDS_REPORT -> {
        { navigate(MemberMoveReportRoute.createRoute()) }
    }

    TileType.QUARTERLY_REPORT -> {
        { navigate(QuarterlyReportRoute.createRoute()) }
    }

    TileType.SACRAMENT_ATTENDANCE -> {
        { navigate(SacramentAttendanceRoute.createRoute()) }
    }

    TileType.HANDBOOK_CALLINGS -> {
        {
            // The URL is read from toolsConfig when the tile is tapped, not when the handler is
            // built. A config change made after the handlers are built is therefore still picked
            // up. The resulting intent goes through navigateIntent rather than navigate because it
            // leaves the app's own nav graph.
            val intent = externalIntents.createViewIntent(Uri.parse(toolsConfig.handbooksAndCallingsUrl))
            navigateIntent(intent)
        }
    }

    // Deep-link tiles are handed the context directly and start their own navigation. The navigate
    // and navigateIntent callbacks are never used for them. A new event object is made on every
    // tap.
    TileType.ORDINANCES_READY -> {
        { DeepLinkOrdinancesReadyEvent(externalIntents).deepLink(context) }
    }

    TileType.COME_FOLLOW_ME -> {
        {
            val intent = externalIntents.createViewIntent(Uri.parse(toolsConfig.comeFollowMeUrl))
            navigateIntent(intent)
        }
    }

    TileType.GOSPEL_LIVING -> {
        { DeepLinkGospelLivingEvent(externalIntents).deepLink(context) }
    }

    TileType.JUST_SERVE -> {
        { DeepLinkJustServeEvent(externalIntents).deepLink(context) }
    }

    TileType.FEEDBACK -> {
        { navigate(FeedbackRoute.createRoute()) }
    }

    TileType.ALL_TEMPLES -> {
        { navigate(TemplesRoute.createNavRoute(TemplePages.ALL)) }
    }

    TileType.ASSIGNED_MISSIONARIES -> {
        { navigate(MissionaryRoute.createRoute(MissionaryPages.MISSIONARIES)) }
    }

    TileType.MOVE_RECORDS -> {
        { navigate(MoveMemberRoute.createRoute()) }
    }

    TileType.RECORD_ORDINANCES -> {
        { navigate(RecordOrdinancesRoute.createRoute()) }
    }

    TileType.EXPENSES -> {
        { navigate(ExpensesRoute.createRoute()) }
    }
}
