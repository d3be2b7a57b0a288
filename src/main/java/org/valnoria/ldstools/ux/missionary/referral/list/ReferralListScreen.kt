/*
 * Shows the missionary referral list screen. Content wires the view model to navigation, dialogs,
 * events and a short snackbar, and reacts when another screen writes a referral UUID into this
 * screen's back stack entry. ReferralList observes the referral, connection and new-card flows: it
 * draws the referrals as cards in an adaptive staggered grid, or shows an instruction text when
 * there are none. ReferralCard turns taps into callbacks, and ReferralList turns those into
 * use-case events, dial or email activities, or a pending removal. Snackbar and saved-state values
 * are cleared after use so the same value can trigger again later.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlin.text.HandleDialogUiState
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.syncresult.SyncResultsRoute
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.ui.nav.DrawerNavigatorImpl

object ReferralListScreen {
    /**
     * Entry composable for the route. The drawer view model is requested with the activity as
     * owner, so screens in the same activity share one drawer instance, while the list view model
     * is scoped to this destination.
     */
    @Composable
    fun Content(
        controller: NavController,
        viewModel: ReferralListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, controller)

        HandleDialogUiState(viewModel.referralUiState.dialogFlow)
        viewModel.HandleEvents()

        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Holds a string resource id to show, or null when nothing is pending.
        val showSnackbar by viewModel.showSnackBarFlow.collectAsStateWithLifecycle()
        // The effect restarts only when the id changes. showSnackbar suspends until the snackbar
        // is dismissed or times out. dismissSnackbar then clears the value, so a later request
        // with the same id changes the key again and is shown.
        LaunchedEffect(showSnackbar) {
            showSnackbar?.let {
                snackbarHostState.showSnackbar(
                    message = context.getString(it),
                    duration = SnackbarDuration.Short
                )
                viewModel.dismissSnackbar()
            }
        }

        // Saved state of this screen's back stack entry, used to receive a newly created referral
        val savedStateHandle = remember(controller, ReferralListRoute.routeDefinition.value) {
            // Keyed on the controller and route, so the entry is looked up once rather than on
            // every recomposition. getBackStackEntry throws if the route is not on the back stack.
            controller.getBackStackEntry(ReferralListRoute.routeDefinition.value).savedStateHandle
        }
        with(savedStateHandle) {
            // Only the presence of a value matters here; the UUID itself is never read.
            val referralUuidSaveStateFlow by getStateFlow<String?>("REFERRAL_UUID", null).collectAsStateWithLifecycle()
            // A non-null value refreshes the list with false, reveals the new-referral card, and
            // then resets the key.
            referralUuidSaveStateFlow?.let {
                viewModel.referralUiState.refreshData(false)
                viewModel.showNewReferralCard()
                // Writing null emits again and recomposes with nothing to do. Without this reset,
                // every recomposition would refresh and show the card again.
                set<String?>("REFERRAL_UUID", null)
            }
        }

        ReferralListScreen(
            referralUiState = viewModel.referralUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            defaultDrawerActions = defaultDrawerNavigator(controller),
            snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { Snackbar(snackbarData = it) }) },
            onSyncResult = remember(controller) { { controller.navigate(SyncResultsRoute.route) } },
        )
    }
}

/**
 * Lays out the scaffold: the top bar gets onBack and the state, the floating button and bottom bar
 * are driven by the state, and the body is the caller's content slot.
 */
@Composable
internal fun ReferralListScreen(
    state: ReferralUiState,
    drawerState: DrawerUiState,
    drawerNavigator: DrawerNavigatorImpl,
    content: @Composable () -> Unit,
    onBack: () -> Unit,
) {
    NavigationScaffold(
        drawerState = drawerState,
        drawerNavigator = drawerNavigator,
        topBar = { ReferralListTopBar(onBack, state) },
        content = content,
        floatingActionButton = { ReferralListFloatingActionButton(state) },
        bottomBar = { ReferralListBottomBar(state) },
    )
}

@Composable
fun HandleEvents(model: ReferralListViewModel) {
    // Recomposes with the latest event from the model. Any non-null one is handed back to
    // handleEvent, and null means no pending event.
    val event by model.eventsFlow.collectAsStateWithLifecycle()
    event?.let { model.handleEvent(it) }
}

@Composable
fun ReferralList(
    state: ReferralUiState,
    modifier: Modifier,
) {
    val referrals by state.referralFlow.collectAsStateWithLifecycle()
    val isConnected by state.isConnectedFlow.collectAsStateWithLifecycle()
    val showNewReferralCard by state.showNewReferralCardFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The demo message and the new-referral card live only inside the grid branch, so neither
        // appears while the list is empty.
        if (referrals.isNotEmpty()) {
            // Adaptive(350.dp) fits as many columns as possible with each at least 350dp wide. For
            // example, 800dp of width gives two columns of 400dp, and 300dp gives one.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Adaptive(350.dp),
                state = rememberLazyStaggeredGridState(),
            ) {
                // While offline, a demo status item comes first in the grid.
                if (!isConnected) {
                    item {
                        DemoStatusMessage()
                    }
                }

                // Placed after any demo message and before all referral cards.
                if (showNewReferralCard) {
                    item {
                        NewReferralCard(state)
                    }
                }

                // Details and card taps both send the same View event. Phone and email open
                // activities directly without going through the use case.
                items(
                    items = referrals,
                    itemContent = { referral ->
                        ReferralCard(
                            missionaries = referral,
                            onDetailsClick = {
                                state.referralListUseCase.sendEvent(Event.Referral.View(context, referral))
                            },
                            onShareClick = {
                                state.referralListUseCase.sendEvent(Event.Referral.Share(context, referral))
                            },
                            onCardClick = {
                                state.referralListUseCase.sendEvent(Event.Referral.View(context, referral))
                            },
                            onPhoneClick = { phone ->
                                startDialActivity(context, phone)
                            },
                            onEmailClick = { email ->
                                startEmailActivity(context, email, GrowRole.Missionary)
                            },
                            onRemoveReferral = {
                                state.removedReferralModel.also {
                                    // Removal is not done here. The tapped referral is stored on
                                    // the shared removed-referral model and flagged for display.
                                    // The lambda's own argument is ignored in favour of the
                                    // captured referral, which is the same object ReferralCard
                                    // passes.
                                    it.referral = referral
                                    it.show = true
                                }
                            }
                        )
                    }
                )
            }
        } else {
            // Reuses the caller's modifier and centres the instruction text in the space the list
            // would take.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier,
            ) {
                Text(
                    text = stringResource(R.string.referral_instruction_android),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Renders one referral as a card with info, share and more buttons; more toggles a second row of
 * phone, email and delete actions. The expanded flag is plain remembered state, so it resets to
 * collapsed when the card leaves composition, for example when it is scrolled out of the grid.
 */
@Composable
fun ReferralCard(
    missionaries: ReferralWithMissionaries,
    onDetailsClick: () -> Unit,
    onShareClick: () -> Unit,
    onCardClick: (ReferralWithMissionaries) -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onRemoveReferral: (ReferralWithMissionaries) -> Unit,
) {
    // Whether the contact and remove actions are shown
    var expanded by remember { mutableStateOf(false) }

    // clickable comes before padding, so taps on the 8dp horizontal and 4dp vertical margin also
    // count as card taps.
    ElevatedCard(
        modifier = Modifier
            .clickable { onCardClick(missionaries) }
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onDetailsClick) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
                IconButton(onClick = onShareClick) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
                // Toggles only this card's action row. Other cards keep their own flag.
                IconButton(onClick = { expanded = !expanded }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            }
            if (expanded) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Passes the referral's missionary phone string unchanged to the caller.
                    IconButton(onClick = { onPhoneClick(missionaries.missionaryPhone) }) {
                        Icon(Icons.Default.Phone, contentDescription = null)
                    }
                    IconButton(onClick = { onEmailClick(missionaries.missionaryEmail) }) {
                        Icon(Icons.Default.Email, contentDescription = null)
                    }
                    // Hands the whole referral object back so the caller can stage it for removal.
                    IconButton(onClick = { onRemoveReferral(missionaries) }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}
