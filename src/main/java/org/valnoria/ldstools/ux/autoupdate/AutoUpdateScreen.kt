/*
 * Shows the sync settings screen: automatic update and Wi-Fi-only switches, an optional card for
 * adding an extra unit or user to sync, and the background sync status with a sync-now button.
 * Content connects the Hilt view models to navigation, drawer, dialog and event handling, then
 * hands the view model's AutoUpdateUiState to the scaffold. AutoUpdateColumn collects the three
 * flows in that state and shows each section only while its flow holds a non-null value. User
 * actions go back through callbacks stored in the ui models and in the ui state. A StartSync event
 * starts the event's intent and then finishes the current activity along with those below it that
 * share its affinity.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.getActivity
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.model.datastore.ProxyPermissions
import org.valnoria.ldstools.model.sync.ProxyData
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.EmergencyHome
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object AutoUpdateScreen {

    /**
     * The drawer view model is requested with the activity as its owner, so every screen hosted in
     * that activity shares the same instance instead of getting one per destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: AutoUpdateViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        HandleDrawerNavigation(drawerViewModel, navController)
        HandleDialogUiState(viewModel.uiState.dialogFlow)
        // Events are handled here, outside the stateless AutoUpdateScreen, because they need the
        // Context to start activities.
        HandleEvents(viewModel.eventFlow)

        AutoUpdateScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }

    /**
     * Reads the current event value on each recomposition and acts on it once.
     */
    @Composable
    private fun HandleEvents(
        eventFlow: EventStateFlow<AutoUpdateEvent>
    ) {
        val event = eventFlow.collectAsStateWithLifecycle().value
        if (event != null) {
            when (event) {
                is AutoUpdateEvent.StartSync -> {
                    val context = LocalContext.current
                    context.startActivity(event.intent)
                    // getActivity may return null, in which case the intent is still started but
                    // no activity is finished.
                    context.getActivity()?.finishAffinity()
                }
            }

            // The event is passed to reset after it is handled. Without this step, a later
            // recomposition would read the same non-null value and start the intent again.
            eventFlow.reset(event)
        }
    }
}

/**
 * Takes only the ui state and callbacks, not view models, and places the scrolling column inside
 * the navigation scaffold with an up arrow that calls navigateUp.
 */
@Composable
internal fun AutoUpdateScreen(
    uiState: AutoUpdateUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) = NavigationScaffold(
    drawerUiState = drawerUiState,
    handleDrawerNavigation = handleDrawerNavigation,
    modifier = modifier,
    topBar = {
        ToolsAppBar(
            title = stringResource(R.string.sync_title),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = navigateUp) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
        )
    },
) { paddingValues ->
    AutoUpdateColumn(uiState = uiState, modifier = Modifier
        .sizeForLarge()
        .padding(paddingValues))
}

/**
 * Each flow is collected with lifecycle awareness, so collection pauses while the screen is below
 * the started state. A null value hides that flow's section.
 */
@Composable
fun AutoUpdateColumn(
    uiState: AutoUpdateUiState,
    modifier: Modifier = Modifier,
) {

    val autoUpdateData = uiState.autoUpdateDataFlow.collectAsStateWithLifecycle().value
    val proxyData = uiState.proxyDataFlow.collectAsStateWithLifecycle().value
    val syncData = uiState.syncDataFlow.collectAsStateWithLifecycle().value

    // Vertical scrolling keeps all three sections reachable when together they are taller than the
    // screen.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        //--- Auto Update ---
        AnimatedVisibility(autoUpdateData != null) {
            // The visibility check cannot smart-cast inside the content lambda, and the content is
            // still composed during the exit animation after the value has become null, so let
            // guards against null here.
            autoUpdateData?.let { data ->
                AutoUpdateCard(
                    model = data,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                )
            }
        }

        //--- Proxy ---
        AnimatedVisibility(proxyData != null && proxyData.permissions.hasPermission) {
            // ProxyCard checks hasPermission again, so a card shown here with permission still
            // disables its controls if the permission later turns false during the exit animation.
            proxyData?.let { data ->
                val onViewSyncResult = { uiState.onViewSyncResult(true) }
                ProxyCard(
                    model = data,
                    onViewSyncResult = onViewSyncResult,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                )
            }
        }

        //--- Sync Background Status ---
        AnimatedVisibility(syncData != null) {
            // The overall state is passed separately from the data it comes from, so SyncStatus
            // can treat a null state as "no results row".
            syncData?.let { data ->
                SyncStatus(
                    syncData = data,
                    state = data.syncDataOverallState,
                    onViewSyncResult = { uiState.onViewSyncResult(false) },
                    onSyncClick = { uiState.onSyncClick() },
                )
            }
        }
    }
}

/**
 * Both rows toggle through the model's callbacks, which take no value. The switch follows the
 * flipped setting only when a new model arrives through the flow.
 */
@Composable
private fun AutoUpdateCard(
    model: AutoUpdateUiModel,
    modifier: Modifier = Modifier,
) {
    val data = model.data

    ElevatedCard(
        modifier = modifier,
    ) {
        val autoUpdateEnabled = data.autoUpdateEnabled
        // remember is keyed on the model, so the lambda is rebuilt only when a model that is not
        // equal arrives. Because the model is a data class, its callbacks count in that
        // comparison. The Boolean from toggleable is ignored, since the callback simply flips the
        // stored value.
        val onAutoUpdateChange = remember(model) { { _: Boolean -> model.toggleAutoUpdate() } }
        // The whole row is toggleable while the Switch has a null onCheckedChange, so a tap
        // anywhere on the row gives exactly one toggle instead of two competing handlers.
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.auto_update))
            },
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = autoUpdateEnabled,
                    onValueChange = onAutoUpdateChange,
                ),
            supportingContent = {
                Text(stringResource(R.string.auto_update_description))
            },
            leadingContent = {
                Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null)
            },
            trailingContent = {
                Switch(checked = data.autoUpdateEnabled, onCheckedChange = null)
            },
        )

        val wifiOnly = data.wifiOnly
        val onWifiOnlyChange = remember(model) { { _: Boolean -> model.toggleWifiOnly() } }
        // Wi-Fi-only is disabled in both the row and the Switch while auto update is off, yet it
        // keeps its stored value. For example, autoUpdateEnabled false with wifiOnly true shows a
        // checked but disabled switch.
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.wifi_only))
            },
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = wifiOnly,
                    enabled = autoUpdateEnabled,
                    onValueChange = onWifiOnlyChange,
                ),
            supportingContent = {
                Text(stringResource(R.string.wifi_only_description))
            },
            leadingContent = {
                Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
            },
            trailingContent = {
                Switch(checked = data.wifiOnly, onCheckedChange = null, enabled = data.autoUpdateEnabled)
            },
        )

        // The explanatory note appears only while auto update is on.
        AnimatedVisibility(model.data.autoUpdateEnabled) {
            ListItem(
                headlineContent = {
                    Text(stringResource(R.string.auto_update_note))
                },
                leadingContent = {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                },
            )
        }
    }
}

@Composable
private fun ProxyCard(
    model: ProxyUiModel,
    onViewSyncResult: () -> Unit,
    modifier: Modifier,
) {

    // animateContentSize smooths the card's height change when the detail column expands or
    // shrinks.
    ElevatedCard(
        modifier = modifier.animateContentSize(animationSpec = tween()),
    ) {
        val hasPermission = model.permissions.hasPermission
        // The switch shows on only if the setting is stored as enabled and permission is held.
        // With data.enabled true and hasPermission false, the switch reads off, cannot be toggled,
        // and the details stay hidden.
        val enabled = model.data.enabled && hasPermission
        val onProxyEnabledChange = remember(model) { { _: Boolean -> model.toggleProxy() } }

        // The label, search hint and description all come from the ProxyPermissions extensions
        // below, so they switch wording together.
        ListItem(
            headlineContent = {
                Text(stringResource(model.permissions.getProxyFlagLabel()))
            },
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = enabled,
                    enabled = hasPermission,
                    onValueChange = onProxyEnabledChange,
                ),
            trailingContent = {
                Switch(checked = enabled, onCheckedChange = null, enabled = hasPermission)
            },
        )

        AnimatedVisibility(
            visible = enabled,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column {
                // The enabled flag on clickable matters only during the shrink animation, when
                // enabled is already false but the row is still on screen.
                ListItem(
                    headlineContent = { Text(stringResource(model.permissions.getSearchHint())) },
                    modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { model.onSearchClick() },
                    supportingContent = { Text(model.data.subtitle) },
                )
                Text(
                    text = stringResource(model.permissions.getSyncDescription()),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the same overall-state icon as the sync status section; a null state
                    // draws nothing next to the button.
                    SyncDataStateIcon(model.syncDataOverallState)
                    TextButton(
                        onClick = onViewSyncResult,
                        enabled = enabled,
                    ) {
                        Text(stringResource(R.string.view_sync_results))
                    }
                }
            }
        }
    }
}

/**
 * Maps the three known states to an icon and tint. A null state, or any other value, falls to the
 * empty branch and draws nothing, leaving only the button in the row.
 */
@Composable
internal fun SyncDataStateIcon(state: SyncDataOverallState?) {
    when (state) {
        SyncDataOverallState.HAS_FAILURES -> {
            Icon(
                imageVector = AppIcons.Outlined.EmergencyHome,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }

        SyncDataOverallState.OUT_OF_DATE_DATA -> {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = AppTheme.colors.alert,
            )
        }

        SyncDataOverallState.AVAILABLE -> {
            Icon(
                imageVector = Icons.Outlined.CheckCircle,
                contentDescription = null,
                tint = AppTheme.colors.success,
            )
        }

        else -> {}
    }
}

/**
 * Lays out right-aligned: sync-now button, last-update text, an optional last-successful-sync
 * line, a spinner while syncing, and a results row when a state is present.
 */
@Composable
fun SyncStatus(
    syncData: SyncData,
    state: SyncDataOverallState?,
    onViewSyncResult: () -> Unit,
    onSyncClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        val inProgress = syncData.status == SyncResult.IN_PROGRESS
        val succeeded = syncData.status == SyncResult.SUCCESS

        // Disabled while a sync is in progress, so a second sync cannot be started from here until
        // the status changes.
        OutlinedButton(
            onClick = onSyncClick,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            enabled = !inProgress,
        ) {
            Text(stringResource(R.string.sync_now))
        }

        val lastUpdateText = syncData.lastUpdateStatus()
        val textModifier = Modifier.padding(horizontal = 16.dp)
        // Any status other than in-progress or success shows the last-update text in the error
        // color.
        val color =
            if (inProgress || succeeded) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error

        Text(
            text = lastUpdateText,
            modifier = textModifier,
            color = color,
        )

        val lastSuccessfulSync = syncData.lastSuccessfulSync
        // Shown only after a sync that neither succeeded nor is still running, and only if a
        // successful sync was recorded after the epoch. A lastSuccessfulSync of 0 ms hides the
        // line.
        if (!inProgress && !succeeded && lastSuccessfulSync.toEpochMilliseconds() > 0) {
            Text(
                text = stringResource(
                    R.string.last_successful_update,
                    DateUtil.getSyncString(lastSuccessfulSync)
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        if (inProgress) {
            CircularProgressIndicator(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
            )
        }

        // The row is drawn only for a non-null state. Unlike the proxy card, this results button
        // has no enabled condition.
        state?.also {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SyncDataStateIcon(state)

                TextButton(
                    onClick = onViewSyncResult,
                ) {
                    Text(stringResource(R.string.view_sync_results))
                }
            }
        }
    }
}

/**
 * These three extensions choose between two string resources using only the user flag; unit and
 * edit play no part in the choice.
 */
@StringRes
internal fun ProxyPermissions.getProxyFlagLabel() = if (user)
    R.string.add_additional_unit_or_support_user
else
    R.string.sync_include_additional_unit

@StringRes
internal fun ProxyPermissions.getSearchHint() = if (user)
    R.string.additional_unit_or_suppported_user
else
    R.string.sync_additional_unit

@StringRes
internal fun ProxyPermissions.getSyncDescription() = if (user)
    R.string.additional_units_and_supported_user_not_auto_updated
else
    R.string.additional_units_not_auto_updated

/**
 * Drives AutoUpdateColumn from fixed MutableStateFlows, so no view model or Hilt graph is needed.
 */
@PreviewAllDevices
@Composable
fun AutoUpdatePreview() {
    val autoUpdateFlow = MutableStateFlow(
        AutoUpdateUiModel(
            data = AutoUpdateData(
                autoUpdateEnabled = true,
                wifiOnly = false,
            ),
            toggleAutoUpdate = { },
            toggleWifiOnly = { },
        )
    )

    // Whether the proxy card appears depends on what hasPermission returns for these flags.
    val proxyDataFlow = MutableStateFlow(
        ProxyUiModel(
            data = ProxyData(
                enabled = true,
                proxiedUnit = null,
                proxiedUnitName = null,
                proxiedUser = "darthmufasa",
                proxiedUserName = "James Earl Jones",
            ),
            permissions = ProxyPermissions(
                user = true,
                unit = true,
                edit = false,
            ),
            syncDataOverallState = SyncDataOverallState.AVAILABLE,
            toggleProxy = { },
            onSearchClick = { },
        )
    )

    // With IN_PROGRESS status the sync button is disabled, the spinner is shown, and the
    // last-successful line stays hidden even though a timestamp is set. HAS_FAILURES shows the
    // error icon in the results row.
    val syncDataFlow = MutableStateFlow(
        SyncData(
            status = SyncResult.IN_PROGRESS,
            lastUpdateStatus = { "Last Update Status" },
            lastSuccessfulSync = Clock.System.now() - 1.hours,
            syncDataOverallState = SyncDataOverallState.HAS_FAILURES,
        )
    )

    // AppTheme is needed because SyncDataStateIcon reads AppTheme.colors for its tints.
    AppTheme {
        Surface {
            AutoUpdateColumn(
                uiState = AutoUpdateUiState(
                    autoUpdateDataFlow = autoUpdateFlow,
                    proxyDataFlow = proxyDataFlow,
                    syncDataFlow = syncDataFlow,
                    dialogFlow = MutableStateFlow(null),
                    onViewSyncResult = { },
                    onSyncClick = { },
                )
            )
        }
    }
}
