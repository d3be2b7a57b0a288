/*
 * Builds the drawer's UI state by pairing flows supplied by the caller with click handlers that
 * log analytics events and then navigate or emit events. The header, entries and notification
 * flows pass through unchanged. Handlers that need the user's identity launch in the given
 * coroutine scope and wait for a HeaderInfo before building a route. The other handlers act at
 * once. Declining the profile update goes through updateLater, which logs the same event as
 * accepting, with a false parameter.
 */
package org.valnoria.ldstools.ux.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.member.individual.HeaderInfo
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.ldstools.ux.search.SearchRoute
import org.valnoria.mobile.navigation.NavRoute
import javax.inject.Inject

class DrawerUseCase @Inject constructor(
    private val analytics: Analytics,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * The caller owns coroutineScope, so any header lookup still pending when that scope is
     * cancelled is dropped without navigating. Entry clicks do not navigate here: they emit a
     * NavigateTo event through sendEvent and leave the routing to the receiver.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        showNavNotificationFlow: StateFlow<Boolean>,
        headerFlow: StateFlow<DrawerViewModel.Header?>,
        drawerMenuFlow: StateFlow<List<DrawerViewModel.DrawerUiModel>>,
        headerInfoFlow: Flow<HeaderInfo>,
        navigate: (NavRoute) -> Unit,
        sendEvent: (DrawerViewModel.Event) -> Unit,
    ): DrawerUiState = DrawerUiState(
        headerFlow = headerFlow,
        entriesFlow = drawerMenuFlow,
        onEntryClicked = {
            analytics.logEvent(
                "Menu Item Tapped",
                Analytics.Drawer.getMenuItemTappedParams(it.entry),
            )
            sendEvent(DrawerViewModel.Event.NavigateTo(it.entry))
        },
        onUserClicked = {
            coroutineScope.launch {
                // Only the first HeaderInfo is taken, so each click navigates to the profile once.
                headerInfoFlow.first().let { headerInfo ->
                    analytics.logEvent("View Own Profile")
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = headerInfo.unitNumber,
                            individualUuid = headerInfo.individualUuid,
                        )
                    )
                }
            }
        },
        onUpdateClicked = { doUpdate ->
            if (doUpdate) {
                // A true flag suspends until headerInfoFlow emits, because EditProfileRoute needs
                // the unit number plus the household and individual uuids.
                coroutineScope.launch {
                    // Only the current HeaderInfo is read, so a later emission does not repeat
                    // the hidden-timestamp write, the log event or the navigation.
                    headerInfoFlow.first().let { headerInfo ->
                        settingsRepository.setUpdateInfoLastHiddenAsync()
                        // The true parameter separates this accepted update from the declined one
                        // logged in updateLater under the same event name.
                        analytics.logEvent(
                            "Update Profile",
                            Analytics.UpdateProfile.getParams(true),
                        )
                        navigate(
                            EditProfileRoute.createRoute(
                                unitNumber = headerInfo.unitNumber,
                                householdUuid = headerInfo.householdUuid,
                                individualUuid = headerInfo.individualUuid,
                            )
                        )
                    }
                }
            } else {
                // A false flag needs no HeaderInfo because no route is built, so it runs
                // synchronously on the calling thread.
                updateLater()
            }
        },
        onDigitalRecommendClicked = {
            analytics.logEvent("Digital Recommend Icon Clicked")
            navigate(DigitalRecommendRoute.createRoute())
        },
        onHomeClicked = {
            navigate(HomeRoute.createRoute())
        },
        onSearchClicked = {
            navigate(SearchRoute.createRoute())
        },
        showNavNotificationFlow = showNavNotificationFlow,
    )

    /**
     * Both branches of onUpdateClicked call setUpdateInfoLastHiddenAsync, so the hidden timestamp
     * is recorded whether the user updates now or later.
     */
    private fun updateLater() {
        settingsRepository.setUpdateInfoLastHiddenAsync()

        analytics.logEvent(
            "Update Profile",
            Analytics.UpdateProfile.getParams(false),
        )
    }
}
