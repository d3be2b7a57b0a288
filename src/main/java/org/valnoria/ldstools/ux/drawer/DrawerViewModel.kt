/*
 * Builds the navigation drawer's state and handles its notification popup. User header info,
 * settings, feature access, temple recommend data and notification counts are combined into a
 * Header and an ordered menu list. Those flows go to DrawerUseCase together with callbacks that
 * route its navigation and events back through this ViewModel. Pending notifications become a
 * popup for none, one or several notifications. The popup is dismissed by a timer, by the user or
 * by a click, which cancels the shared timer job, marks the notifications shown and routes by
 * notification action.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.individual.HeaderInfo
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsRoute
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.notification.NotificationCenterRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.mobile.ext.stateInDefault

/**
 * Hilt injects all dependencies. toolsConfig, individualRepository, drawerUseCase,
 * settingsRepository and featureRepository are plain parameters used only while building the flows
 * and in init. The rest are kept as properties for notification handling and navigation.
 */
@HiltViewModel
class DrawerViewModel @Inject constructor(
    toolsConfig: ToolsConfig,
    individualRepository: IndividualRepository,
    drawerUseCase: DrawerUseCase,
    settingsRepository: SettingsRepository,
    featureRepository: FeatureRepository,
    private val templeRecommendRepository: TempleRecommendRepository,
    internal val notificationRepository: NotificationRepository,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    private val playServicesUtil: PlayServicesUtil,
    private val featureConfig: FeatureConfig,
    private val analytics: Analytics,
    private val externalIntents: ExternalIntents,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Mirrors the latest devModeFlow value through the collector started in init; it stays false
     * until the first emission.
     */
    var devMode: Boolean = false
        private set

    /**
     * Holds the auto-dismiss coroutine from startNotificationTimer so that notificationDismissed
     * can cancel it when the user dismisses or clicks first.
     */
    private var notificationJob: Job? = null
    /**
     * Set as a side effect inside showNavNotificationFlow, so it only changes when a value passes
     * through that flow.
     */
    var showNavNotification: Boolean = false
        private set

    /**
     * Starts with no event. It is fed by handleNotification and by the sendEvent lambda given to
     * the drawer use case.
     */
    private val _eventsFlow = MutableEventStateFlow<Event>(null)
    val eventsFlow: EventStateFlow<Event> = _eventsFlow

    /**
     * With filterNotNull, the header and anything in the use case built on this flow wait until
     * the current user's header info exists.
     */
    private val headerInfoFlow = individualRepository.findCurrentUserHeaderInfoFlow().filterNotNull()
    /**
     * A feature counts as accessible when its access list is non-empty; the records and finances
     * flows below use the same rule.
     */
    private val reportAccessFlow =
        featureRepository.getAccessFlow(FeatureType.reports).mapLatest { it.isNotEmpty() }
    private val recordsAccessFlow =
        featureRepository.getAccessFlow(FeatureType.manageRecords).mapLatest { it.isNotEmpty() }
    private val financeAccessFlow =
        featureRepository.getAccessFlow(FeatureType.finances).mapLatest { it.isNotEmpty() }

    /**
     * Reduces four settings sources to PrefsData, taking photosEnabled from the
     * downloadDirectoryPhotos flag. This is a cold combine, so headerFlow and drawerMenuFlow each
     * subscribe to all four sources separately.
     */
    private val prefsDataFlow = combine(
        settingsRepository.devModeFlow,
        toolsConfig.networkEnvironmentFlow,
        settingsRepository.updateInfoLastHiddenFlow,
        settingsRepository.photoSettingsFlow,
    ) { devMode, networkEnv, lastUpdateHidden, photoSettings -> PrefsData(devMode, networkEnv, lastUpdateHidden, photoSettings.downloadDirectoryPhotos) }

    /**
     * One count feeds two consumers: the nav indicator flag below and the badge count on the
     * Notifications menu item.
     */
    private val notificationCountFlow = notificationRepository.getNotificationCountFlow()

    /**
     * A count of 3 gives true and 0 gives false. The state starts as false before the repository
     * emits.
     */
    private val showNavNotificationFlow = notificationCountFlow.mapLatest { it > 0 }
        .flowOn(Dispatchers.IO)
        .onEach { showNavNotification = it }
        .stateInDefault(viewModelScope, false)

    /**
     * Emits null until all four sources have emitted. The recommend alert needs the reminder
     * enabled and a non-null recommend whose showExpiring() is true. A null recommend therefore
     * gives neither the alert nor the digital recommend.
     */
    private val headerFlow = combine(
        headerInfoFlow,
        prefsDataFlow,
        templeRecommendRepository.reminderEnabledFlow,
        templeRecommendRepository.getUserRecommendDataFlow(),
    ) { currentUserHeaderInfo, prefsData, templeRecommendReminderEnabled, userDigitalRecommend ->
        buildHeader(
            currentUserHeaderInfo,
            prefsData,
            templeRecommendReminderEnabled && userDigitalRecommend?.showExpiring() == true,
            userDigitalRecommend?.mobile == true,
        )
    }
        .stateInDefault(viewModelScope, null)

    /**
     * Six inputs, so this call resolves to the private six-flow combine at the bottom of the
     * class. Any change in access, prefs, the selected entry or the notification count rebuilds
     * the whole list on the IO dispatcher. The initial value is an empty list.
     */
    private val drawerMenuFlow = combine(
        reportAccessFlow,
        recordsAccessFlow,
        financeAccessFlow,
        prefsDataFlow,
        settingsRepository.drawerEntryFlow,
        notificationCountFlow,
    ) { hasReportAccess, hasRecordsAccess, hasFinanceAccess, prefsData, selectedActivity, notificationCount ->
        mapToDrawerItems(
            hasReportAccess,
            hasRecordsAccess,
            hasFinanceAccess,
            prefsData,
            selectedActivity,
            notificationCount,
        )
    }
        .flowOn(Dispatchers.IO)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Reduces the notifications waiting to be shown to a PopupNotification, or to null when there
     * are none.
     */
    val notificationFlow = notificationRepository.getNotificationToShowFlow().mapLatest { notifications ->
        getPopupNotification(notifications)
    }
        .flowOn(Dispatchers.IO)
        .stateInDefault(viewModelScope, null)

    /**
     * The use case receives the prepared flows plus two lambdas. Its navigation goes through this
     * ViewModel's ViewModelNav, and its events go into _eventsFlow.
     */
    val drawerUiState = drawerUseCase.invoke(
        coroutineScope = viewModelScope,
        showNavNotificationFlow = showNavNotificationFlow,
        headerFlow = headerFlow,
        drawerMenuFlow = drawerMenuFlow,
        headerInfoFlow = headerInfoFlow,
        navigate = { route -> navigate(route) },
        sendEvent = { _eventsFlow.send(it) },
    )

    /**
     * Placed after all property initializers, so it runs once they are built. It keeps devMode
     * current for as long as viewModelScope is active.
     */
    init {
        settingsRepository.devModeFlow
            .onEach { devMode = it }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the menu in a fixed order with conditional entries. Example: no report, records or
     * finance access, dev mode off, notification features off and Google Play installed gives 11
     * items: Directory, Organizations, Calendar, Lists, Temples, Maps, Missionary, the divider,
     * Sync, Settings and Help.
     */
    @VisibleForTesting
    internal fun mapToDrawerItems(
        hasReportAccess: Boolean,
        hasRecordsAccess: Boolean,
        hasFinanceAccess: Boolean,
        prefsData: PrefsData,
        selectedActivity: DrawerEntry?,
        notificationCount: Int,
    ): List<DrawerUiModel> = buildList {
        // Notifications are available when general notifications are enabled, or when leader
        // notifications are enabled and the user has report access.
        val notificationFeatureEnabled = featureConfig.isGeneralNotificationsEnabled ||
                (featureConfig.isLeaderNotificationsEnabled && hasReportAccess)

        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.DIRECTORY,
                selectedActivity == DrawerEntry.DIRECTORY
            )
        )

        // Dev mode alone also shows this item. It is the only item that carries notificationCount;
        // every other item keeps the default of zero.
        if (prefsData.devMode || notificationFeatureEnabled) {
            add(
                DrawerUiModel.MenuItem(
                    DrawerEntry.NOTIFICATIONS,
                    selectedActivity == DrawerEntry.NOTIFICATIONS,
                    notificationCount = notificationCount,
                )
            )
        }
        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.ORGANIZATIONS,
                selectedActivity == DrawerEntry.ORGANIZATIONS
            )
        )
        // Reports is gated by report access, and the same flag also unlocks leader notifications
        // above.
        if (hasReportAccess) {
            add(
                DrawerUiModel.MenuItem(
                    DrawerEntry.REPORTS,
                    selectedActivity == DrawerEntry.REPORTS
                )
            )
        }
        if (hasRecordsAccess) {
            add(
                DrawerUiModel.MenuItem(
                    DrawerEntry.MANAGE_RECORDS,
                    selectedActivity == DrawerEntry.MANAGE_RECORDS
                )
            )
        }
        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.CALENDAR,
                selectedActivity == DrawerEntry.CALENDAR
            )
        )
        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.LISTS,
                selectedActivity == DrawerEntry.LISTS
            )
        )
        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.TEMPLES,
                selectedActivity == DrawerEntry.TEMPLES
            )
        )
        // The Maps entry is listed only when Google Play is installed.
        if (playServicesUtil.isGooglePlayInstalled) {
            add(
                DrawerUiModel.MenuItem(
                    DrawerEntry.MAPS,
                    selectedActivity == DrawerEntry.MAPS
                )
            )
        }
        add(
            DrawerUiModel.MenuItem(
                DrawerEntry.MISSIONARY,
                selectedActivity == DrawerEntry.MISSIONARY
            )
        )
        if (hasFinanceAccess) {
            add(
                DrawerUiModel.MenuItem(
                    DrawerEntry.FINANCE,
                    selectedActivity == DrawerEntry.FINANCE
                )
            )
        }
        // Separates feature entries from utility entries. Sync, Settings and Help never show as
        // selected because their selected flag keeps its default of false.
        add(DrawerUiModel.Divider("DEF"))
        add(DrawerUiModel.MenuItem(DrawerEntry.SYNC))
        add(DrawerUiModel.MenuItem(DrawerEntry.SETTINGS))
        add(DrawerUiModel.MenuItem(DrawerEntry.HELP))
    }

    /**
     * The network environment is shown only in dev mode; otherwise networkLane is null.
     */
    private fun buildHeader(
        headerInfo: HeaderInfo,
        prefsData: PrefsData,
        showTempleRecommendAlert: Boolean,
        hasDigitalRecommend: Boolean,
    ): Header {
        // showUpdateInfo needs both enough minutes since the prompt was last hidden and
        // headerInfo.editContact. Example: hidden 200 days ago is 288,000 minutes, which is at
        // least 259,200, so it shows when editContact is true. Hidden 30 days ago is 43,200
        // minutes, so it stays hidden.
        return Header(
            userInfo = headerInfo,
            networkLane = if (prefsData.devMode) prefsData.networkEnv else null,
            showUpdateInfo = (ChronoUnit.MINUTES.between(Instant.ofEpochMilli(prefsData.lastUpdateHidden), Instant.now())
                    >= DEFAULT_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS) && headerInfo.editContact,
            showTempleRecommendAlert = showTempleRecommendAlert,
            photosEnabled = prefsData.photosEnabled,
            showDigitalRecommend = hasDigitalRecommend,
        )
    }

    /**
     * Sizes map as 0 to null, 1 to that notification, and 2 or more to the single
     * MultipleNotifications marker.
     */
    private fun getPopupNotification(notifications: List<DisplayNotification>): PopupNotification? {
        return when (notifications.size) {
            0 -> null
            1 -> PopupNotification.SingleNotification(notifications.first())
            else -> PopupNotification.MultipleNotifications
        }
    }

    /**
     * A null popup does nothing. Otherwise, after 5000 ms it runs the same path as a user
     * dismissal, marking the notification or notifications as shown.
     */
    fun startNotificationTimer(popupNotification: PopupNotification?) {
        popupNotification ?: return
        notificationJob = viewModelScope.launch {
            delay(5000L)
            notificationDismissed(popupNotification)
        }
    }

    /**
     * Cancels any pending timer first, then marks the single notification shown by its uuid, or
     * marks all notifications shown for the multiple case. A null popup does nothing.
     */
    fun notificationDismissed(popupNotification: PopupNotification?) {
        popupNotification ?: return
        notificationJob?.cancel()
        when (popupNotification) {
            is PopupNotification.SingleNotification ->
                notificationRepository.markNotificationAsShownAsync(popupNotification.notification.uuid)

            PopupNotification.MultipleNotifications ->
                notificationRepository.markNotificationsAsShownAsync()
        }
    }

    /**
     * Dismisses first, so the popup is marked shown and the timer stops before routing. A single
     * notification routes by its action, several open the notification center, and the click is
     * logged under the popup's analyticsName.
     */
    fun onNotificationClick(popupNotification: PopupNotification?) {
        popupNotification ?: return
        notificationDismissed(popupNotification)
        when (popupNotification) {
            is PopupNotification.SingleNotification -> handleNotification(popupNotification.notification)
            PopupNotification.MultipleNotifications -> navigate(NotificationCenterRoute.createRoute())
        }
        analytics.logEvent(
            "Popup Notification Clicked",
            Analytics.Notification.getParams(popupNotification.analyticsName),
        )
    }

    /**
     * Each action branch acts only when the notification is the matching subtype. A mismatched
     * subtype or an action not listed here does nothing.
     */
    private fun handleNotification(notification: DisplayNotification) {
        when (notification.action) {
            NotificationAction.PERSON -> if (notification is DisplayNotification.ThumbnailNotification.IndividualNotification) {
                navigate(IndividualProfileRoute.createRoute(notification.unitNumber, notification.individualUuid))
            }

            NotificationAction.PROFILE_UPDATE_FAILED -> if (notification is DisplayNotification.ProfileUpdateNotification) {
                navigate(
                    EditProfileRoute.createRoute(
                        unitNumber = notification.unitNumber,
                        householdUuid = notification.householdUuid,
                        individualUuid = notification.individualUuid
                    )
                )
            }

            // The head of household is looked up in a coroutine. If no uuid comes back, the launch
            // ends without navigating.
            NotificationAction.HOUSEHOLD -> if (notification is DisplayNotification.HouseholdNotification) {
                viewModelScope.launch {
                    val uuid = getAHeadOfHouseholdUuidUseCase(
                        unitNumber = notification.unitNumber,
                        householdUuid = notification.householdUuid,
                    ) ?: return@launch
                    navigate(IndividualProfileRoute.createRoute(notification.unitNumber, uuid))
                }
            }

            NotificationAction.ORGANIZATION -> if (notification is DisplayNotification.OrganizationNotification) {
                navigate(
                    OrganizationRoute.createRoute(
                        orgUuid = notification.organizationUuid,
                        orgType = notification.orgType,
                    )
                )
            }

            // The covenant path details screen is always opened with the NEW_MEMBER type, whatever
            // the record.
            NotificationAction.COVENANT_PATH_PROGRESS -> if (notification is DisplayNotification.ThumbnailNotification.CovenantPathNotification) {
                navigate(
                    CovenantPathDetailsRoute.createRoute(
                        recordId = notification.recordId,
                        type = CovenantPathType.NEW_MEMBER
                    )
                )
            }

            NotificationAction.SETTINGS -> {
                navigate(SettingsRoute.createRoute())
            }

            // Goes out as an event instead of a route, so whoever collects eventsFlow performs the
            // directory switch.
            NotificationAction.MISSION_DIRECTORY -> {
                _eventsFlow.send(Event.NavigateToDirectory(DirectoryUnitType.MISSION))
            }

            // Also sent as an event, carrying the mission era and individual uuids for the
            // observer to open.
            NotificationAction.RETURNED_MISSIONARY -> if (notification is DisplayNotification.ThumbnailNotification.ReturnedMissionaryNotification) {
                _eventsFlow.send(
                    Event.ShowReturnedMissionary(
                        notification.missionEraUuid,
                        notification.individualUuid
                    )
                )
            }

            // Both move directions open the same move-member screen.
            NotificationAction.MOVE_RECORDS_IN,
            NotificationAction.MOVE_RECORDS_OUT -> {
                navigate(MoveMemberRoute.createRoute())
            }

            // A temple recommend reminder opens the user's local leader organization, resolved
            // asynchronously.
            NotificationAction.TEMPLE_RECOMMEND_REMINDER -> {
                navigateToLocalLeaders()
            }

            NotificationAction.QUARTERLY_REPORT_MESSAGE -> {
                navigate(QuarterlyReportRoute.createRoute())
            }

            NotificationAction.QUARTERLY_REPORT_ATTENDANCE -> {
                navigate(ClassQuorumAttendanceRoute.createRoute())
            }

            // Passes the store intent to navigate instead of a route.
            NotificationAction.UPDATE_REQUIRED -> {
                navigate(externalIntents.getAndroidStoreIntent())
            }

            else -> {}
        }
    }

    /**
     * Runs the suspend lookup in viewModelScope. When there is no local leader organization,
     * nothing is navigated.
     */
    private fun navigateToLocalLeaders() {
        viewModelScope.launch {
            val organization = templeRecommendRepository.getLocalLeaderOrganization() ?: return@launch
            navigate(
                OrganizationRoute.createRoute(
                    orgUuid = organization.uuid,
                    orgType = organization.type,
                )
            )
        }
    }

    // kotlinx.coroutines only offers typed combine overloads for up to five flows
    @Suppress("UNCHECKED_CAST")
    private inline fun <T1, T2, T3, T4, T5, T6, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4, flow5, flow6) { args ->
        transform(
            args[0] as T1,
            args[1] as T2,
            args[2] as T3,
            args[3] as T4,
            args[4] as T5,
            args[5] as T6,
        )
    }

    /**
     * lastUpdateHidden is read as epoch milliseconds by buildHeader. networkEnv may be null and is
     * only shown in dev mode.
     */
    @VisibleForTesting
    internal data class PrefsData(
        val devMode: Boolean,
        val networkEnv: NetworkEnvironment?,
        val lastUpdateHidden: Long,
        val photosEnabled: Boolean,
    )

    /**
     * analyticsName is the label logged on click. A single notification takes its type's
     * analyticsName, and the multiple case uses a fixed label.
     */
    sealed class PopupNotification(val analyticsName: String) {
        class SingleNotification(val notification: DisplayNotification) : PopupNotification(notification.type.analyticsName)
        object MultipleNotifications : PopupNotification("Multiple Notifications")
    }

    /**
     * One-off actions the drawer screen must carry out itself because they are not routes.
     */
    sealed class Event {
        class NavigateTo(val entry: DrawerEntry) : Event()
        class NavigateToDirectory(val unitType: DirectoryUnitType) : Event()
        class ShowReturnedMissionary(
            val missionEraUuid: String,
            val individualUuid: String,
        ) : Event()
    }

    /**
     * The drawer header model assembled by buildHeader; every flag is computed there.
     */
    data class Header(
        val userInfo: HeaderInfo,
        val networkLane: NetworkEnvironment?,
        val showUpdateInfo: Boolean,
        val showTempleRecommendAlert: Boolean,
        val photosEnabled: Boolean,
        val showDigitalRecommend: Boolean,
    )

    /**
     * key identifies list rows. A MenuItem uses entry.name, so keys stay unique as long as each
     * entry appears once, as mapToDrawerItems ensures.
     */
    sealed class DrawerUiModel(val key: String) {
        class Divider(key: String) : DrawerUiModel(key)
        data class MenuItem(
            val entry: DrawerEntry,
            val selected: Boolean = false,
            val showBadge: Boolean = false,
            val notificationCount: Int = 0,
        ) : DrawerUiModel(entry.name)
    }

    /**
     * 4320 × 60 = 259,200. It is compared against ChronoUnit.MINUTES in buildHeader, which makes
     * 180 days between update prompts.
     */
    companion object {
        const val DEFAULT_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS = 4320L * 60L
    }
}
