/*
 * The view model behind the navigation drawer. It turns pending notifications into popup state,
 * maps popup clicks and drawer menu taps to navigation events, and follows the developer-mode
 * setting. The repository's notification list collapses into no popup, one popup or a combined
 * popup. A popup is marked shown by a dismissal, by a click, or by the timer from
 * startNotificationTimer, and a dismissal or click cancels that timer. Navigation requests go
 * through drawerNavEventFlow, which the drawer UI state use case also receives. Route events reach
 * drawerEventsFlow through the use case's callback.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.datastore.DirectoryUnitType
import org.valnoria.ldstools.core.member.individual.HeaderInfo
import org.valnoria.ldstools.core.notification.DisplayNotification
import org.valnoria.ldstools.core.notification.NotificationAction
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerNotificationRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRecommendRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.HeadOfHouseholdUuidUtil
import org.valnoria.mobile.navigation.NavRouteDefinition

@HiltViewModel
class DrawerViewModel @Inject constructor(
    getDrawerUiStateUseCase: GetDrawerUiStateUseCase,
    settingsRepository: DrawerSettingsRepository,
    internal val templeRecommendRepository: DrawerTempleRecommendRepository,
    internal val notificationRepository: DrawerNotificationRepository,
    internal val headOfHouseholdUuidUtil: HeadOfHouseholdUuidUtil,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts empty (null) and is filled only by the callback passed to getDrawerUiStateUseCase
     * below.
     */
    private val _drawerEventsFlow = MutableEventStateFlow<NavRouteDefinition?>(null)
    val drawerEventsFlow: EventStateFlow<NavRouteDefinition?> = _drawerEventsFlow

    /**
     * Shared navigation channel. Popup clicks and sendDrawerEvent send into it, and the same
     * instance is handed to the drawer UI state use case.
     */
    internal val drawerNavEventFlow = MutableEventStateFlow<DrawerNavEvent>(null)

    /**
     * Holds the latest dev-mode value from settings, updated by the collector started in init. It
     * is false until the first emission.
     */
    internal var devMode = false

    /**
     * mapLatest drops an unfinished mapping when a newer list arrives. For example, a list of
     * three notifications becomes MultipleNotifications, and an empty list clears the popup. The
     * state starts as null before the repository emits.
     */
    val notificationFlow = notificationRepository.notificationToShowFlow.mapLatest {
        when (it.size) {
            0 -> null
            1 -> PopupNotification.SingleNotification(it.first())
            else -> PopupNotification.MultipleNotifications
        }
    }.flowOn(Dispatchers.IO).stateInDefault(viewModelScope, null)

    /**
     * Holds only the most recent timer job, which is the one that dismissal cancels.
     */
    private var notificationJob: Job? = null

    /**
     * A null popup is ignored. Otherwise the pending timer is cancelled so it cannot mark the
     * popup again later. Then a combined popup marks all notifications as shown, while a single
     * one marks only its own uuid.
     */
    fun notificationDismissed(notification: PopupNotification?) {
        notification ?: return
        notificationJob?.cancel()
        when (notification) {
            is PopupNotification.MultipleNotifications -> {
                notificationRepository.markNotificationsAsShownAsync()
            }

            is PopupNotification.SingleNotification -> {
                notificationRepository.markNotificationAsShownAsync(notification.notification.uuid)
            }
        }
    }

    /**
     * A click first goes through notificationDismissed, so the popup is marked shown and its timer
     * stops before any navigation is sent.
     */
    fun onNotificationClick(notification: PopupNotification?) {
        notification ?: return

        notificationDismissed(notification)

        when (notification) {
            is PopupNotification.MultipleNotifications -> {
                drawerNavEventFlow.send(DrawerNavEvent.NotificationCenter(true))
            }

            is PopupNotification.SingleNotification -> {
                val displayNotification = notification.notification
                // Each branch sends an event only when the notification is the matching subtype.
                // On a mismatch nothing is sent, but the click is still logged below.
                when (displayNotification.action) {
                    NotificationAction.PERSON -> {
                        if (displayNotification is DisplayNotification.ThumbnailNotification.IndividualNotification) {
                            drawerNavEventFlow.send(DrawerNavEvent.IndividualProfile(displayNotification.unitNumber, displayNotification.individualUuid))
                        }
                    }

                    NotificationAction.PROFILE_UPDATE_FAILED -> {
                        if (displayNotification is DisplayNotification.ProfileUpdateNotification) {
                            drawerNavEventFlow.send(
                                DrawerNavEvent.EditProfile(
                                    displayNotification.unitNumber,
                                    displayNotification.householdUuid,
                                    displayNotification.individualUuid
                                )
                            )
                        }
                    }

                    NotificationAction.HOUSEHOLD -> {
                        if (displayNotification is DisplayNotification.HouseholdNotification) {
                            // Finding the head of household suspends, so it runs in
                            // viewModelScope. If no uuid is found, nothing is sent.
                            viewModelScope.launch {
                                val uuid = headOfHouseholdUuidUtil.getUuid(displayNotification.unitNumber, displayNotification.householdUuid) ?: return@launch
                                drawerNavEventFlow.send(DrawerNavEvent.IndividualProfile(displayNotification.unitNumber, uuid))
                            }
                        }
                    }

                    NotificationAction.ORGANIZATION -> {
                        if (displayNotification is DisplayNotification.OrganizationNotification) {
                            drawerNavEventFlow.send(DrawerNavEvent.Organization(displayNotification.organizationUuid, displayNotification.orgType))
                        }
                    }

                    NotificationAction.PROGRESS_RECORD -> {
                        if (displayNotification is DisplayNotification.ThumbnailNotification.CovenantPathThumbnailNotification) {
                            // The covenant path type is always NEW_MEMBER here, whatever the
                            // record.
                            drawerNavEventFlow.send(DrawerNavEvent.IndividualCovenantPathReport(displayNotification.recordId, CovenantPathType.NEW_MEMBER))
                        }
                    }

                    NotificationAction.SETTINGS -> {
                        drawerNavEventFlow.send(DrawerNavEvent.Settings)
                    }

                    NotificationAction.MISSION_DIRECTORY -> {
                        drawerNavEventFlow.send(DrawerNavEvent.Directory(DirectoryUnitType.MISSION))
                    }

                    NotificationAction.RETURNED_MISSIONARY -> {
                        if (displayNotification is DisplayNotification.ThumbnailNotification.ReturnedMissionaryNotification) {
                            drawerNavEventFlow.send(DrawerNavEvent.ReturnedMissionary(displayNotification.missionEraUuid, displayNotification.individualUuid))
                        }
                    }

                    // Records moving in and moving out both open the same move-member screen.
                    NotificationAction.MOVE_RECORDS_IN, NotificationAction.MOVE_RECORDS_OUT -> {
                        drawerNavEventFlow.send(DrawerNavEvent.MoveMember(true))
                    }

                    NotificationAction.TEMPLE_RECOMMEND_REMINDER -> {
                        // Looks up the local leader organization asynchronously. With no
                        // organization, no navigation happens.
                        viewModelScope.launch {
                            val org = templeRecommendRepository.getLocalLeaderOrganization() ?: return@launch
                            drawerNavEventFlow.send(DrawerNavEvent.Organization(org.uuid, org.type))
                        }
                    }

                    NotificationAction.QUARTERLY_REPORT_MESSAGE -> {
                        drawerNavEventFlow.send(DrawerNavEvent.QuarterlyReport(true))
                    }

                    NotificationAction.QUARTERLY_REPORT_ATTENDANCE -> {
                        drawerNavEventFlow.send(DrawerNavEvent.ClassQuorumAttendance(true))
                    }

                    NotificationAction.UPDATE_REQUIRED -> {
                        drawerNavEventFlow.send(DrawerNavEvent.AndroidStore)
                    }

                    else -> {}
                }

            }
        }

        // Logged for every non-null click, whether or not an event was sent. The type comes from
        // the popup's analyticsName.
        analytics.logEvent("Popup Notification Clicked", mapOf(DrawerAnalytics.Notification.Attribute.TYPE to notification.analyticsName))
    }

    /**
     * Once NOTIFICATION_DURATION has passed, the popup is marked shown just as a dismissal would.
     * The job is kept in notificationJob so that a dismissal or click can cancel it first.
     */
    fun startNotificationTimer(notification: PopupNotification?) {
        notification ?: return
        notificationJob = viewModelScope.launch {
            delay(ToolsConfig.NOTIFICATION_DURATION)
            // mark as shown once the display time has passed
            when (notification) {
                is PopupNotification.SingleNotification -> {
                    notificationRepository.markNotificationAsShownAsync(notification.notification.uuid)
                }

                is PopupNotification.MultipleNotifications -> {
                    notificationRepository.markNotificationsAsShownAsync()
                }
            }
        }
    }

    /**
     * Single popups take their analytics name from the notification's type, and the combined popup
     * uses a fixed name.
     */
    sealed class PopupNotification(val analyticsName: String) {
        class SingleNotification(val notification: DisplayNotification) : PopupNotification(notification.type.analyticsName)
        data object MultipleNotifications : PopupNotification("Multiple Notifications")
    }

    /**
     * Property initializers run in order, so both event flows declared above exist before the use
     * case receives them. The trailing lambda forwards routes to drawerEventsFlow, and menu taps
     * go through sendDrawerEvent for analytics.
     */
    val drawerUiState = getDrawerUiStateUseCase(
        coroutineScope = viewModelScope,
        drawerNavEventFlow = drawerNavEventFlow,
        onMenuItemTapped = { event, drawerMenuItem ->
            sendDrawerEvent(event, drawerMenuItem)
        },
    ) { _drawerEventsFlow.send(it) }

    init {
        // The collection lasts as long as viewModelScope and updates devMode on each change to the
        // setting.
        settingsRepository.getDevModeFlow().onEach { devMode = it }.launchIn(viewModelScope)
    }

    /**
     * Groups the user's header info with flags for showing the temple recommend alert and the
     * digital recommend.
     */
    internal data class Header(
        val userInfo: HeaderInfo,
        val showTempleRecommendAlert: Boolean,
        val showDigitalRecommend: Boolean,
    )

    /**
     * The event is always sent, but analytics are logged only when a menu item accompanies it.
     */
    private fun sendDrawerEvent(event: DrawerNavEvent, drawerMenuItem: DrawerEntry?) {
        drawerNavEventFlow.send(event)
        drawerMenuItem?.let { analytics.logEvent("Menu Item Tapped", DrawerAnalytics.Drawer.getMenuItemTappedParams(it)) }
    }

}
