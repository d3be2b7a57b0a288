/*
 * Builds the navigation drawer from a DrawerUiState's header and entry flows, and turns
 * DrawerViewModel events into NavController calls. There are two drawer renderers.
 * ModalDrawerSheetContent draws a scrollable column and closes the drawer after header clicks.
 * ModalMainDrawer wraps ModalNavigationDrawer and passes the header callbacks through unchanged.
 * Both hand each entry model to GetDrawerEntry, which draws a divider or a navigation item whose
 * click reports the item and then closes the drawer. HandleDrawerNavigation reads one pending
 * event, routes it (usually after popping back to the home route), then resets it.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.navigation.popBackStack

/**
 * Draws the drawer body without the drawer shell, with the state's flows and callbacks in scope
 * through with(drawerUiState). Header callbacks are wrapped so closeDrawer runs after the state's
 * handler. Entry clicks are not wrapped here, because GetDrawerEntry already calls closeDrawer
 * after onEntryClicked.
 */
@Composable
fun ModalDrawerSheetContent(
    drawerUiState: DrawerUiState,
    closeDrawer: () -> Unit,
) = with(drawerUiState) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default. A null header skips the header row entirely.
    val header by headerFlow.collectAsStateWithLifecycle()
    val entries by entriesFlow.collectAsStateWithLifecycle()

    // verticalScroll keeps long entry lists reachable on short screens.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header?.let {
            Header(
                header = it,
                onUserClicked = {
                    onUserClicked()
                    closeDrawer()
                },
                onDigitalRecommendClicked = {
                    onDigitalRecommendClicked()
                    closeDrawer()
                },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        // Entries are drawn in the order the flow emits them; an empty list leaves only the
        // header.
        entries.forEach { model ->
            GetDrawerEntry(
                model = model,
                closeDrawer = closeDrawer,
                onEntryClicked = { onEntryClicked(it) },
            )
        }
    }
}

/**
 * Hosts the app content beside a modal drawer. Unlike ModalDrawerSheetContent, header clicks call
 * the state's handlers directly without closeDrawer, and the sheet is not scrollable.
 * testTagsAsResourceId exposes testTag values, such as the DrawerEntry_ tags, as resource ids to
 * UI automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ModalMainDrawer(
    drawerUiState: DrawerUiState,
    drawerState: DrawerState,
    closeDrawer: () -> Unit,
    content: @Composable (() -> Unit),
) {
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier.semantics { testTagsAsResourceId = true },
            ) {
                val header = drawerUiState.headerFlow.collectAsStateWithLifecycle().value
                val drawerItems = drawerUiState.entriesFlow.collectAsStateWithLifecycle().value
                header?.let {
                    Header(
                        header = it,
                        onUserClicked = drawerUiState.onUserClicked,
                        onDigitalRecommendClicked = drawerUiState.onDigitalRecommendClicked,
                    )
                }
                drawerItems.forEach { model ->
                    GetDrawerEntry(
                        model = model,
                        closeDrawer = closeDrawer,
                        onEntryClicked = drawerUiState.onEntryClicked,
                    )
                }
            }
        },
        drawerState = drawerState,
        content = content,
    )
}

/**
 * Maps one model to a row. A Divider becomes a padded horizontal rule, a MenuItem becomes a
 * NavigationDrawerItem, and any other subtype falls to the else branch and draws nothing.
 */
@Composable
private fun GetDrawerEntry(
    model: DrawerViewModel.DrawerUiModel,
    closeDrawer: () -> Unit,
    onEntryClicked: (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit,
) {
    when (model) {
        is DrawerViewModel.DrawerUiModel.Divider -> {
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        }

        is DrawerViewModel.DrawerUiModel.MenuItem -> {
            // The title is a string resource id taken from the entry. The test tag is
            // "DrawerEntry_" followed by the entry's name, so tests can find each row.
            NavigationDrawerItem(
                label = { Text(stringResource(model.entry.title)) },
                selected = model.selected,
                onClick = {
                    onEntryClicked(model)
                    closeDrawer()
                },
                modifier = Modifier
                    .padding(NavigationDrawerItemDefaults.ItemPadding)
                    .testTag("DrawerEntry_${model.entry.name}"),
                icon = {
                    BadgedBox(
                        badge = {
                            if (model.showBadge) {
                                // A content-less Badge draws a plain dot on the icon. The icon
                                // switches to devVector whenever DevConfig.devMode is on.
                                Badge()
                            }
                        },
                        content = {
                            Icon(imageVector = if (DevConfig.devMode) model.entry.devVector else model.entry.vector, contentDescription = null)
                        }
                    )
                },
                badge = if (model.notificationCount > 0) {
                    {
                        // The count badge is only supplied when notificationCount > 0. For
                        // example, a count of 3 shows "3" in the alert colors.
                        Badge(
                            containerColor = AppTheme.colors.alert,
                            contentColor = AppTheme.colors.onAlert,
                        ) {
                            Text(text = model.notificationCount.toString())
                        }
                    }
                } else {
                    // Passing null rather than an empty lambda removes the badge slot, so a zero
                    // count shows nothing.
                    null
                },
            )
        }

        else -> {}
    }
}

/**
 * Delegates shared navigation handling to HandleNavigation first, then handles the drawer-specific
 * events. The event is read as state, so a new emission recomposes this function and is dispatched
 * once before the reset.
 */
@Composable
fun HandleDrawerNavigation(
    drawerViewModel: DrawerViewModel,
    navController: NavController,
) {
    HandleNavigation(drawerViewModel, navController)

    val event = drawerViewModel.eventsFlow.collectAsStateWithLifecycle().value
    // A null value means there is no pending event.
    if (event != null) {
        when (event) {
            is DrawerViewModel.Event.NavigateTo -> {
                navToEntry(event.entry, navController)
            }

            is DrawerViewModel.Event.NavigateToDirectory -> {
                navigateToDirectory(unitType = event.unitType, navController = navController)
            }

            is DrawerViewModel.Event.ShowReturnedMissionary -> {
                showReturnedMissionaryBottomSheet(
                    missionEraUuid = event.missionEraUuid,
                    individualUuid = event.individualUuid,
                    navController = navController,
                )
            }
        }
        // Consume the event so it is handled only once
        drawerViewModel.eventsFlow.reset(event)
    }
}

/**
 * Compares the entry's route definition with the current destination's route. A null current
 * destination never matches, so navigation proceeds.
 */
private fun navToEntry(entry: DrawerEntry, navController: NavController) {
    // Already showing this entry
    if (entry.routeDefinition.value == navController.currentDestination?.route) return

    // Entries listed in DO_NOT_POP_BACKSTACK keep the existing back stack. All others first unwind
    // to the home route, so drawer destinations are pushed directly above home.
    if (!DrawerEntry.DO_NOT_POP_BACKSTACK.contains(entry)) {
        navController.popBackStack(HomeRoute.routeDefinition, false, false)
    }

    // A blank route only leads anywhere for HELP, which builds its route through
    // HelpRoute.createRoute(). For any other blank-route entry, only the pop above has run.
    if (entry.route.value.isNotBlank()) {
        navController.navigate(entry.route)
    } else if (entry == DrawerEntry.HELP) {
        navController.navigate(HelpRoute.createRoute())
    }
}

/**
 * Unwinds to the home route, then pushes the returned missionary profile route built from the two
 * UUIDs. The profile therefore sits directly above home regardless of what was open before.
 */
private fun showReturnedMissionaryBottomSheet(
    missionEraUuid: String,
    individualUuid: String,
    navController: NavController,
) {
    navController.popBackStack(HomeRoute.routeDefinition, false, false)
    navController.navigate(
        ReturnedMissionaryProfileRoute.createRoute(missionEraUuid, individualUuid)
    )
}

/**
 * A null unitType is passed unchanged to DirectoryListRoute.createRoute. As with the other events,
 * the back stack is popped to home before the push.
 */
private fun navigateToDirectory(unitType: DirectoryUnitType?, navController: NavController) {
    navController.popBackStack(HomeRoute.routeDefinition, false, false)
    navController.navigate(DirectoryListRoute.createRoute(unitType))
}

/**
 * Draws the signed-in user's row: the preferred name as the headline, the photo as the leading
 * content, and an optional action as the trailing content. A click anywhere on the row calls
 * onUserClicked. The opt-in covers the tooltip APIs used for the trailing action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(
    header: DrawerViewModel.Header,
    onUserClicked: () -> Unit,
    onDigitalRecommendClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxWidth()) {
            // The photo path comes from FileUtil2 for the members-photos feature, keyed by the
            // user's unit number and individual UUID. It is converted to a file URI and shown at
            // 64 dp with no content description.
            ListItem(
                headlineContent = { Text(header.userInfo.preferredName) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onUserClicked),
                leadingContent = {
                    val context = LocalContext.current
                    PersonPhoto(
                        FileUtil2.getPhotoPath(
                            context,
                            FeatureType.MEMBERS_PHOTOS,
                            header.userInfo.unitNumber,
                            header.userInfo.individualUuid,
                            false,
                        ).toFileUri(),
                        null,
                        Modifier.size(64.dp),
                    )
                },
                trailingContent = {
                    if (header.showDigitalRecommend) {
                        // The trailing action exists only when showDigitalRecommend is true. Its
                        // tooltip text and the icon's content description both come from
                        // R.string.digital_recommend, so screen readers and long-press show the
                        // same label.
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                            tooltip = {
                                PlainTooltip {
                                    Text(stringResource(R.string.digital_recommend))
                                }
                            },
                            state = rememberTooltipState(),
                        ) {
                            IconButton(onClick = onDigitalRecommendClicked) {
                                Icon(
                                    imageVector = Icons.Default.AccountBox,
                                    contentDescription = stringResource(R.string.digital_recommend),
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * A ListItem form of a menu row, used in this file only by the preview. Selection is shown as 1 dp
 * of tonal elevation rather than a selected state. Unlike GetDrawerEntry, clicking it never calls
 * closeDrawer.
 */
@Composable
private fun DrawerEntryItem(
    item: DrawerViewModel.DrawerUiModel.MenuItem,
    onEntryClicked: (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit,
) {
    ListItem(
        headlineContent = { Text(stringResource(item.entry.title)) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEntryClicked(item) },
        leadingContent = {
            BadgedBox(
                badge = {
                    if (item.showBadge) {
                        Badge()
                    }
                },
                content = {
                    Icon(imageVector = if (DevConfig.devMode) item.entry.devVector else item.entry.vector, contentDescription = null)
                }
            )
        },
        trailingContent = if (item.notificationCount > 0) {
            {
                // As in GetDrawerEntry, the count badge takes the trailing slot only when
                // notificationCount > 0; otherwise the slot is null.
                Badge(
                    containerColor = AppTheme.colors.alert,
                    contentColor = AppTheme.colors.onAlert,
                ) {
                    Text(text = item.notificationCount.toString())
                }
            }
        } else null,
        tonalElevation = if (item.selected) 1.dp else 0.dp,
    )
}

/**
 * Previews the HELP entry as selected with a count of 3. The row therefore has 1 dp elevation and
 * a trailing "3" badge in alert colors, while showBadge keeps its default. AppTheme is given a
 * fixed PROD network environment flow.
 */
@PreviewAllDevices
@Composable
fun PreviewDrawerEntryItem() {
    AppTheme(
        networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)
    ) {
        DrawerEntryItem(
            item = DrawerViewModel.DrawerUiModel.MenuItem(
                entry = DrawerEntry.HELP,
                selected = true,
                notificationCount = 3,
            ),
            onEntryClicked = {},
        )
    }
}
