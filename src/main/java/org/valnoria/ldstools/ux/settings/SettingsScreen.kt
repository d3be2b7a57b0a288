/*
 * Builds the settings screen and renders the view model's setting sections as one scrolling list.
 * Content picks a drawer-based scaffold or a plain scaffold from a view-model flag, and in both
 * cases it also consumes one-shot navigation events, dialog state and drawer navigation. Settings
 * collects each section's StateFlow of SettingUiModel lists. settingsItems turns every model into
 * one lazy-list entry with a key and content type. Row clicks go back through callbacks on
 * SettingsUiState rather than changing any state here.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package org.valnoria.ldstools.ux.settings

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.Missionary

/**
 * Holds the screen's entry point and the private handler that turns view-model navigation events
 * into calls on the caller's navigate lambdas.
 */
object SettingsScreen {
    /**
     * drawerViewModel is requested with the activity as its ViewModelStoreOwner, so it is scoped
     * to the activity rather than to this navigation destination. Screens that resolve it the same
     * way share one instance and one drawer state. requireActivity must find an activity in the
     * context chain.
     */
    @Composable
    fun Content(
        navController: NavController,
        navigateUp: () -> Unit,
        navigateIntent: (Intent, Bundle?, Boolean) -> Unit,
        navigateRoute: (NavRoute, NavOptions?) -> Unit,
        viewModel: SettingsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {

        // Collected with the lifecycle, so updates arrive only while the screen is at least
        // STARTED. Whenever the flag flips, the whole scaffold below is swapped.
        val showBottomNavBar by viewModel.showBottomNavBar.collectAsStateWithLifecycle()

        // These three handlers sit outside the if/else, so events and dialogs are handled
        // whichever scaffold is showing.
        HandleNavigation(viewModel, navigateRoute, navigateIntent)
        HandleDialogUiState(viewModel.dialogStateFlow, ComposableSingletonsSettingsScreen.dialog)
        HandleDrawerNavigation(drawerViewModel, navController)

        if (showBottomNavBar) {
            // Drawer variant: the same top bar and settings list, wrapped in the shared drawer. It
            // also receives the drawer navigation handler as a composable lambda.
            NavigationScaffold(
                drawerUiState = drawerViewModel.drawerUiState,
                handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    ToolsAppBar(
                        title = stringResource(R.string.menu_settings),
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = { NavUpIcon(navigateUp) },
                    )
                },
            ) { padding ->
                Settings(viewModel.uiState, modifier = Modifier.sizeForLarge().padding(padding))
            }
        } else {
            // Plain variant without a drawer. Its top bar and content match the drawer branch, so
            // only the surrounding navigation chrome differs between the two.
            Scaffold(
                Modifier.fillMaxSize(),
                topBar = {
                    ToolsAppBar(
                        title = stringResource(R.string.menu_settings),
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = { NavUpIcon(navigateUp) },
                    )
                },
            ) { padding ->
                Settings(
                    uiState = viewModel.uiState,
                    modifier = Modifier.sizeForLarge().padding(padding),
                )
            }
        }
    }

    @Composable
    private fun HandleNavigation(
        model: SettingsViewModel,
        navigateRoute: (NavRoute, NavOptions?) -> Unit,
        navigateIntent: (Intent, Bundle?, Boolean) -> Unit
    ) {
        // The route event is held as state, so recomposition alone does not navigate again. Only a
        // change of the collected value relaunches the effect.
        val routeNavigator by model.eventState.routeNavigatorEventFlow.collectAsStateWithLifecycle()
        LaunchedEffect(routeNavigator) {
            // Navigation happens first, and then the flow is reset with the handled event. When
            // the reset value comes back as null, the relaunched effect does nothing.
            routeNavigator?.let { event ->
                navigateRoute(NavRoute(event.route), event.navOptions)
                model.eventState.routeNavigatorEventFlow.reset(event)
            }
        }

        // Intent events follow the same collect, navigate, then reset pattern as route events.
        // They pass the options bundle and the finishAffinity flag through unchanged.
        val intentNavigator by model.eventState.intentNavigatorEventFlow.collectAsStateWithLifecycle()
        LaunchedEffect(intentNavigator) {
            intentNavigator?.let { event ->
                navigateIntent(event.intent, event.options, event.finishAffinity)
                model.eventState.intentNavigatorEventFlow.reset(event)
            }
        }
    }
}

/**
 * Each collected list may be null, and a null section simply adds no rows.
 */
@Composable
fun Settings(uiState: SettingsUiState, modifier: Modifier = Modifier) {
    val accountSettings by uiState.accountSettingsFlow.collectAsStateWithLifecycle()
    val displaySettings by uiState.displaySettingsFlow.collectAsStateWithLifecycle()
    val photoSettings by uiState.photoSettingsFlow.collectAsStateWithLifecycle()
    val calendarSettings by uiState.calendarSettingsFlow.collectAsStateWithLifecycle()
    val callerIdSettings by uiState.callerIdSettingsFlow.collectAsStateWithLifecycle()
    val templeRecommendSettings by uiState.templeRecommendSettingsFlow.collectAsStateWithLifecycle()
    val missionLeaderSettings by uiState.missionaryDirectorySettingsFlow.collectAsStateWithLifecycle()
    val otherSettings by uiState.otherSettingsFlow.collectAsStateWithLifecycle()
    val additionalInfoSettings by uiState.additionalInfoSettingsFlow.collectAsStateWithLifecycle()
    val devSettings by uiState.devSettingsFlow.collectAsStateWithLifecycle()
    val templeDevSettings by uiState.templeDevSettingsFlow.collectAsStateWithLifecycle()
    val homeSettings by uiState.homeSettingsFlow.collectAsStateWithLifecycle()
    // Sections appear in the order of the calls below, not the order they are collected in. For
    // example, the home section is collected last but shown right after the photo section.
    LazyColumn(modifier = modifier) {
        // An 8dp spacer is the first lazy item, giving top padding that scrolls away with the
        // list.
        item { Spacer(Modifier.height(8.dp)) }
        settingsItems(accountSettings, uiState)
        settingsItems(displaySettings, uiState)
        settingsItems(photoSettings, uiState)
        settingsItems(homeSettings, uiState)
        settingsItems(calendarSettings, uiState)
        settingsItems(callerIdSettings, uiState)
        settingsItems(templeRecommendSettings, uiState)
        settingsItems(missionLeaderSettings, uiState)
        settingsItems(otherSettings, uiState)
        settingsItems(additionalInfoSettings, uiState)
        settingsItems(devSettings, uiState)
        settingsItems(templeDevSettings, uiState)
    }
}

/**
 * Each model becomes exactly one lazy entry. Headers are sticky, so a header stays pinned while
 * the rows after it scroll beneath it. Keys must be unique across all sections together, because
 * the lazy list rejects duplicate keys. For example, two Switch models with the same label would
 * collide.
 */
private fun LazyListScope.settingsItems(settings: List<SettingUiModel>?, uiState: SettingsUiState) {
    settings?.forEach { setting ->
        when (setting) {
            is SettingUiModel.Header -> stickyHeader(
                key = setting.getKey(),
                contentType = setting.getContentType()
            ) { SettingHeader(setting) }

            is SettingUiModel.Description -> item(
                key = setting.getKey(),
                contentType = setting.getContentType()
            ) { SettingDescription(setting) }

            is SettingUiModel.Item -> item(
                key = setting.getKey(),
                contentType = setting.getContentType()
            ) { SettingItem(setting, onClick = { uiState.onItemClick(setting) }) }

            is SettingUiModel.MissionLeader -> item(
                key = setting.getKey(),
                contentType = setting.getContentType()
            ) { SettingMissionLeader(setting, onClick = { uiState.onLeaderClick(setting) }) }

            is SettingUiModel.Switch -> item(
                key = setting.getKey(),
                contentType = setting.getContentType()
            ) { SettingSwitch(setting, onClick = { uiState.onSwitchClick(setting) }) }
        }
    }
}

/**
 * The whole row is toggleable, and the Switch gets onCheckedChange = null, so the row receives the
 * touch and the Switch only displays state. The new value from toggleable is ignored; onClick just
 * notifies, and the checked state comes back through the model.
 */
@Composable
private fun LazyItemScope.SettingSwitch(setting: SettingUiModel.Switch, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = setting.checked, enabled = setting.enabled, onValueChange = { onClick() })
            .animateItemPlacement(),
        headlineContent = { Text(stringResource(setting.setting.label)) },
        supportingContent = if (setting.secondaryText != null || setting.setting.secondaryTextId != null) {
            {
                // secondaryText takes precedence over the resource id, which is read from
                // setting.setting here. The bottom padding adds 8dp under the supporting line.
                Text(
                    text = setting.secondaryText ?: stringResource(setting.setting.secondaryTextId ?: R.string.empty_string),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        } else null,
        leadingContent = {},
        trailingContent = {
            Switch(
                checked = setting.checked,
                onCheckedChange = null,
                enabled = setting.enabled,
            )
        }
    )
}

/**
 * This row is built like SettingSwitch but has no enabled flag, so it is always clickable. Its
 * headline and supporting texts are plain strings from the model rather than resource ids.
 */
@Composable
private fun LazyItemScope.SettingMissionLeader(setting: SettingUiModel.MissionLeader, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = setting.optedIn, onValueChange = { onClick() })
            .animateItemPlacement(),
        headlineContent = { Text(setting.missionLeaders) },
        supportingContent = {
            Text(
                text = setting.missionInfo,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        },
        leadingContent = {
            Icon(AppIcons.Outlined.Missionary, null)
        },
        trailingContent = {
            Switch(
                checked = setting.optedIn,
                onCheckedChange = null,
            )
        }
    )
}


/**
 * A plain clickable row that honours item.enabled. Unlike SettingSwitch, its secondary resource id
 * is read from the item itself, not from item.setting.
 */
@Composable
fun LazyItemScope.SettingItem(item: SettingUiModel.Item, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.enabled, onClick = onClick)
            .animateItemPlacement(),
        headlineContent = { Text(stringResource(item.setting.label)) },
        supportingContent = if (item.secondaryText != null || item.secondaryTextId != null) {
            {
                Text(item.secondaryText ?: stringResource(item.secondaryTextId ?: R.string.empty_string))
            }
        } else null,
        leadingContent = {}
    )
}

/**
 * Used as a sticky header, so it stays pinned at the top while its section scrolls.
 */
@Composable
private fun LazyItemScope.SettingHeader(setting: SettingUiModel.Header) {
    TextHeader(
        text = stringResource(setting.value.textId),
        modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement()
    )
}

/**
 * Shows a description line with an info icon, and it is not clickable.
 */
@Composable
private fun LazyItemScope.SettingDescription(setting: SettingUiModel.Description) {
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement(),
        headlineContent = { Text(stringResource(setting.textId)) },
        leadingContent = { Icon(Icons.Outlined.Info, null) },
    )
}

/**
 * A type prefix keeps kinds that share a label apart: the same label gives "SWITCH_x" for a switch
 * and "ITEM_x" for an item. A header named ACCOUNT gets "HEADER_ACCOUNT", and its description gets
 * "HEADER_ACCOUNT_DESCRIPTION". A mission leader needs both uuids to be unique.
 */
private fun SettingUiModel.getKey(): String =
    when (val setting = this) {
        is SettingUiModel.Header -> "HEADER_${setting.value.name}"
        is SettingUiModel.Switch -> "SWITCH_${setting.setting.label}"
        is SettingUiModel.MissionLeader -> "MISSION_LEADER_${setting.eraUuid}_${setting.leaderUuid}"
        is SettingUiModel.Item -> "ITEM_${setting.setting.label}"
        is SettingUiModel.Description -> "HEADER_${setting.header.name}_DESCRIPTION"
    }

/**
 * The lazy list reuses a row's composition only for another row of the same content type. A switch
 * row is therefore never recycled into a header.
 */
private fun SettingUiModel.getContentType(): String =
    when (val setting = this) {
        is SettingUiModel.Header -> "HEADER"
        is SettingUiModel.Switch -> "SWITCH"
        is SettingUiModel.MissionLeader -> "MISSION_LEADER"
        is SettingUiModel.Item -> "ITEM"
        is SettingUiModel.Description -> "DESCRIPTION"
    }
