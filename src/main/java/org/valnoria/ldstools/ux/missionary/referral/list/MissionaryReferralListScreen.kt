/*
 * Renders the missionary referral list screen. Content reads the referral list, the connectivity
 * flag and the new-referral-card flag from the view model's referral UI state. It shows them in an
 * adaptive staggered grid, or shows an instruction text when the list is empty. A referral uuid
 * left in the missionary route's back-stack saved state refreshes the data, shows the new-referral
 * card and is then cleared. Each ReferralCard lays out a header row, one row per missionary and
 * three contact buttons, and forwards every interaction to callbacks that the grid binds to the UI
 * state.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.ldstools.ux.missionary.referral.details.NoConnectionCard
import org.valnoria.mobile.navigation.getBackStackEntry
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.OffsetDateTime
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme

object MissionaryReferralListScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: MissionaryReferralListViewModel = hiltViewModel(),
    ) {
        // Keyed on navController, so the back-stack lookup runs again only when the controller
        // changes. The missionary route's entry holds the handle, so any destination that writes
        // REFERRAL_UUID into that entry reaches this screen.
        val savedStateHandle = remember(navController) {
            navController.getBackStackEntry(MissionaryRoute.routeDefinition).savedStateHandle
        }
        // A referral uuid handed back through the saved state triggers a refresh and the new-referral card
        val referralUuid by savedStateHandle.getStateFlow("REFERRAL_UUID", null as String?)
            .collectAsStateWithLifecycle()
        // This block runs in the composition body. Writing null back makes the flow emit null, so
        // the refresh and the card happen once for each uuid that is handed back, not on every
        // recomposition.
        referralUuid?.let {
            viewModel.referralUiState.refreshData(false)
            viewModel.showNewReferralCard()
            savedStateHandle["REFERRAL_UUID"] = null
        }

        val uiState = viewModel.referralUiState

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // these values can lag while the screen is in the background.
        val referrals by uiState.referralFlow.collectAsStateWithLifecycle()
        val isConnected by uiState.isConnectedFlow.collectAsStateWithLifecycle()
        val showNewReferralCard by uiState.showNewReferralCardFlow.collectAsStateWithLifecycle()

        // These handlers are called on every composition and share the view model, so navigation,
        // dialogs and events follow the same lifecycle as the list.
        HandleNavigation(viewModel, navController)
        HandleDialogUiState(viewModel.referralUiState.dialogFlow)
        HandleEvents(viewModel)

        val context = LocalContext.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The offline notice and the new-referral card are items inside the grid, so neither
            // appears while the referral list is empty.
            if (referrals.isNotEmpty()) {
                val referralLazyListState = rememberLazyStaggeredGridState()
                // Adaptive fits as many columns as are at least 350dp wide and spreads out any
                // spare width. For example, 800dp gives 2 columns of 400dp, and anything under
                // 700dp gives 1 column.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Adaptive(350.dp),
                    state = referralLazyListState
                ) {

                    referralListItems(
                        isConnected,
                        showNewReferralCard,
                        uiState,
                        referrals,
                        context
                    )
                }

            } else {
                // The caller's modifier is applied again to this inner Column, inside the outer
                // one.
                Column(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        stringResource(R.string.referral_instruction_android),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    fun HandleEvents(viewModel: MissionaryReferralListViewModel) {
        // Whenever this composes and the latest collected event is non-null, handleEvent is called
        // with that event.
        viewModel.eventsFlow.collectAsStateWithLifecycle().value?.let { event ->
            viewModel.handleEvent(event)
        }
    }

}

@Composable
internal fun ReferralCard(
    referral: ReferralWithMissionaries,
    onRemoveClicked: () -> Unit,
    getReferralText: () -> String,
    onCardClicked: (ReferralWithMissionaries) -> Unit,
    onPhoneClicked: (ReferralWithMissionaries) -> Unit,
    onEmailClicked: (ReferralWithMissionaries) -> Unit,
    onMessageClicked: (ReferralWithMissionaries) -> Unit,
) {
    // Remembered per card. Because grid items are keyed by referral uuid, this flag stays with its
    // referral when the list reorders. It is shared with the trailing content, which both reads
    // and writes it.
    val expanded = remember { mutableStateOf(false) }
    // clickable comes before padding in the chain, so taps on the 8dp/4dp margin around the card
    // also count as card clicks.
    ElevatedCard(
        modifier = Modifier
            .clickable { onCardClicked(referral) }
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        ListItem(
            headlineContent = { ReferralHeadline(referral) },
            supportingContent = { ReferralSupporting(getReferralText) },
            trailingContent = {
                ReferralTrailing(expanded, onRemoveClicked)
            },
        )
        // Adds one row per entry in missionaries. An empty list adds no rows, and the contact
        // buttons follow directly after the header.
        for (missionary in referral.missionaries) {
            ListItem(
                headlineContent = { MissionaryHeadline(missionary) },
                leadingContent = { MissionaryLeading(missionary) },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Each button hands the whole referral to its callback. The card does not inspect the
            // referral's contact data itself.
            IconButton(onClick = { onPhoneClicked(referral) }) { Icon(Icons.Filled.Phone, null) }
            IconButton(onClick = { onEmailClicked(referral) }) { Icon(Icons.Filled.Mail, null) }
            IconButton(onClick = { onMessageClicked(referral) }) { Icon(Icons.AutoMirrored.Filled.Message, null) }
        }
    }
}

/**
 * The grid's entries: the offline notice while not connected, the new-referral card while it is
 * shown, then one card per referral keyed by its uuid.
 */
private fun LazyStaggeredGridScope.referralListItems(
    isConnected: Boolean,
    showNewReferralCard: Boolean,
    uiState: ReferralUiState,
    referrals: List<ReferralWithMissionaries>,
    context: Context,
) {
    // Item order matters: the offline notice comes first, then the new-referral card, then the
    // referrals. The first two are unkeyed single items.
    if (!isConnected) {
        item { NoConnectionCard() }
    }
    if (showNewReferralCard) {
        item {
            ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                ReferralEncouragementCardContent(uiState)
            }
        }
    }
    // Keys must be unique within the grid, so each referral uuid may appear only once in the list.
    // The lambdas capture context, so the UI state gets it when the click or text request happens.
    // onCardClicked is passed through as is, because it already takes the referral.
    items(referrals, key = { it.referral.uuid }) { referral ->
        ReferralCard(
            referral = referral,
            onRemoveClicked = { uiState.onRemoveClicked(referral) },
            getReferralText = { uiState.getStatusText(referral.referral, context) },
            onCardClicked = uiState.onCardClicked,
            onPhoneClicked = { uiState.onPhoneClicked(it, context) },
            onEmailClicked = { uiState.onEmailClicked(it, context) },
            onMessageClicked = { uiState.onMessageClicked(it, context) },
        )
    }
}

/**
 * Each helper below builds a function object from its arguments and invokes it at once. This lets
 * the ListItem slot lambdas stay single calls.
 */
@Composable
private fun ReferralHeadline(referral: ReferralWithMissionaries) = ReferralCardFullNameText(referral)()

@Composable
private fun ReferralSupporting(getReferralText: () -> String) = ReferralCardReferralTextLambda(getReferralText)()

@Composable
private fun ReferralTrailing(expanded: MutableState<Boolean>, onRemoveClicked: () -> Unit) =
    ReferralCardIconButtonLambda(expanded, onRemoveClicked)()

@Composable
private fun MissionaryHeadline(missionary: Missionary) = ReferralCardPreferredNameLambda(missionary)()

@Composable
private fun MissionaryLeading(missionary: Missionary) = ReferralCardPersonPhotoLambda(missionary)()

/**
 * Preview only. It renders one card with fixed sample data and no-op callbacks for every device
 * size in the annotation.
 */
@PreviewAllDevices
@Composable
fun MissionaryReferralPreview() {
    // Every optional field is null or blank, so the preview shows the card with only names and the
    // status filled in.
    val missionary = Missionary(
        "", SourceType.ASSIGNED, 0L, null, Sex.MALE, MissionType.FULL_TIME,
        "", "Anakin Skywalker", null, null, null, null, null, null, null, null, false
    )
    // The same missionary is listed twice, so the preview shows two identical missionary rows
    // under the header.
    val missionaries = ReferralWithMissionaries(
        Referral(
            "", null, "Darth Vader", null, ReferralStatus.ATTEMPTED, OffsetDateTime.now(),
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null
        ),
        listOf(missionary, missionary)
    )
    // AppTheme supplies the colors and typography, and Surface gives the card a themed background,
    // as the app's own screens would.
    AppTheme {
        Surface {
            ReferralCard(
                referral = missionaries,
                onRemoveClicked = {},
                getReferralText = { "Test Text" },
                onCardClicked = {},
                onPhoneClicked = {},
                onEmailClicked = {},
                onMessageClicked = {},
            )
        }
    }
}
