/*
 * Assembles the navigation drawer's UI state. Repository flows for enabled features, saved drawer
 * entries, unread notifications and the current user's header are prepared first. They are fed to
 * six section use cases, and the sections' entry flows then feed the top-level use case. All flows
 * and the profile-update callback live in the caller's scope. Every menu tap is routed through the
 * caller's onMenuItemTapped callback.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.member.individual.HeaderInfo
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerFeatureRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerNotificationRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetFinanceDrawerUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetManageRecordsUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetMinisteringDrawerUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetMissionaryDrawerUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetReportsDrawerUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetTempleAndFamilyHistoryDrawerUiStateUseCase
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetTopLevelDrawerUiStateUseCase

/**
 * Holds no state of its own. The seven section and top-level use cases, the analytics logger and
 * the four repositories are combined only inside invoke.
 */
class GetDrawerUiStateUseCase @Inject constructor(
    private val getTopLevelDrawerUiStateUseCase: GetTopLevelDrawerUiStateUseCase,
    private val getManageRecordsUiStateUseCase: GetManageRecordsUiStateUseCase,
    private val getFinanceDrawerUiStateUseCase: GetFinanceDrawerUiStateUseCase,
    private val getMissionaryDrawerUiStateUseCase: GetMissionaryDrawerUiStateUseCase,
    private val getTempleAndFamilyDrawerHistoryUiStateUseCase: GetTempleAndFamilyHistoryDrawerUiStateUseCase,
    private val getReportsDrawerUiStateUseCase: GetReportsDrawerUiStateUseCase,
    private val getMinisteringDrawerUiStateUseCase: GetMinisteringDrawerUiStateUseCase,
    private val analytics: Analytics,
    private val settingsRepository: DrawerSettingsRepository,
    private val individualRepository: DrawerIndividualRepository,
    private val featureRepository: DrawerFeatureRepository,
    private val notificationRepository: DrawerNotificationRepository
) {

    /**
     * Each call builds fresh flows bound to coroutineScope, so two calls give two independent
     * states. drawerNavEventFlow is passed through unchanged, and sendDrawerEvent reaches only the
     * top-level use case.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        drawerNavEventFlow: EventStateFlow<DrawerNavEvent>,
        onMenuItemTapped: (DrawerNavEvent, DrawerEntry?) -> Unit,
        sendDrawerEvent: (NavRouteDefinition) -> Unit,
    ): DrawerUiState {
        val scope = coroutineScope
        val navigate = onMenuItemTapped
        // This flow is cold and is collected only when the profile is clicked. If a null header
        // arrives there, that coroutine fails with IllegalStateException instead of navigating.
        val headerInfoFlow: Flow<HeaderInfo> = individualRepository
            .findCurrentUserHeaderInfoFlow()
            .map { headerInfo -> checkNotNull(headerInfo) }

        // Saved drawer entries feed every section and also serve as the top-level use case's
        // selected-item flow.
        val entriesFlow = settingsRepository.getDrawerEntryFlow()
        // Feature names that FeatureType.valueOfOrNull does not recognise are dropped; for
        // example, a list with one known and one unknown name yields a single FeatureType. The one
        // resulting flow instance is given to all six section use cases.
        val featuresFlow = featureRepository.featuresFlow
            .map { features -> features.mapNotNull { FeatureType.valueOfOrNull(it.feature) } }
            .shareInDefaults(scope)

        val actionsAndMessagesUnreadCountFlow = notificationRepository.actionsAndMessagesUnreadCountFlow
        // The value is false until a count arrives. A count of 3 gives true, while 0 or any
        // negative count gives false.
        val showNavNotificationFlow = actionsAndMessagesUnreadCountFlow
            .mapLatest { unreadCount -> unreadCount > 0 }
            .stateInDefault(scope, false)

        // The section states must be built before the top-level state, because the top-level use
        // case takes each section's entriesFlow.
        val manageRecordsUiState = getManageRecordsUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)
        val financeUiState = getFinanceDrawerUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)
        val missionaryUiState = getMissionaryDrawerUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)
        val templeAndFamilyUiState = getTempleAndFamilyDrawerHistoryUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)
        val ministeringUiState = getMinisteringDrawerUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)
        val reportsUiState = getReportsDrawerUiStateUseCase(scope, featuresFlow, entriesFlow, navigate)

        // The same unread count flow feeds both the nav dot and the top-level entries.
        return DrawerUiState(
            onUpdateClicked = onUpdateInfo(scope, headerInfoFlow, navigate),

            onHomeClicked = {
                navigate(DrawerNavEvent.Home, null)
            },
            onSearchClicked = {
                navigate(DrawerNavEvent.Search, null)
            },
            showNavNotificationFlow = showNavNotificationFlow,

            topLevelDrawerUiState = getTopLevelDrawerUiStateUseCase(
                coroutineScope = scope,
                sendEvent = navigate,
                sendDrawerEvent = sendDrawerEvent,
                ministeringItemsFlow = ministeringUiState.entriesFlow,
                financeItemsFlow = financeUiState.entriesFlow,
                missionaryItemsFlow = missionaryUiState.entriesFlow,
                templeAndFamilyHistoryItemsFlow = templeAndFamilyUiState.entriesFlow,
                reportsItemsFlow = reportsUiState.entriesFlow,
                manageRecordsItemsFlow = manageRecordsUiState.entriesFlow,
                unreadActionMessageCountFlow = actionsAndMessagesUnreadCountFlow,
                selectedDrawerItemFlow = entriesFlow
            ),
            manageRecordsUiState = manageRecordsUiState,
            financeUiState = financeUiState,
            missionaryUiState = missionaryUiState,
            templeAndFamilyHistoryUiState = templeAndFamilyUiState,
            reportUiState = reportsUiState,
            ministeringDrawerUiState = ministeringUiState,
            drawerNavEventFlow = drawerNavEventFlow
        )
    }

    /**
     * Returns the callback for the update-info prompt: true means the profile was tapped and false
     * means the prompt was dismissed. Both paths store the current time as the last-hidden time
     * and log the flag as the string "true" or "false".
     */
    @Suppress("KotlinConstantConditions")
    private fun onUpdateInfo(
        scope: CoroutineScope,
        headerInfoFlow: Flow<HeaderInfo>,
        navigate: (DrawerNavEvent, DrawerEntry?) -> Unit
    ): (Boolean) -> Unit = { profileClicked: Boolean ->
        if (profileClicked) {
            // Each click hides the prompt, logs the click and opens the profile editor
            scope.launch {
                // Only the current header info is read, so a later header info emission
                // does not repeat the hide, the log or the navigation.
                val currentUser = headerInfoFlow.first()
                // The hide and the log wait for the first header. If the scope is cancelled or no
                // header ever arrives, none of the three steps happen.
                settingsRepository.setUpdateInfoLastHiddenAsync(System.currentTimeMillis())
                analytics.logEvent("Update Profile", mapOf("Update Profile Clicked" to profileClicked.toString()))
                // EditProfile takes the raw values of the unit number, household UUID and
                // individual UUID, in that order, and no drawer entry is passed.
                navigate(
                    DrawerNavEvent.EditProfile(currentUser.unitNumber.value, currentUser.householdUuid.value, currentUser.individualUuid.value),
                    null
                )
            }
        } else {
            // Dismissal needs no header, so it runs at once without launching a coroutine or
            // waiting on any flow.
            settingsRepository.setUpdateInfoLastHiddenAsync(System.currentTimeMillis())
            analytics.logEvent("Update Profile", mapOf("Update Profile Clicked" to profileClicked.toString()))
        }
    }

}
