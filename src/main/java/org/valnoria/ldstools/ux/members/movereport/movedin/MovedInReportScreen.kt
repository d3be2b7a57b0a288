/*
 * Shows the members who moved in as a grid of section headers and member cards, with a unit
 * selection chip above it and a unit selection bottom sheet. Content gets the view model from
 * Hilt, hands it and the navigate callback to HandleMoveNavigation, reads three flows and passes
 * plain values and callbacks down to MovedInList. MovedInList builds one map marker and then shows
 * either the grid or an empty-state icon and message.
 */
package org.valnoria.ldstools.ux.members.movereport.movedin

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.members.movereport.HandleMoveNavigation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.valnoria.ldstools.R
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.card.MoveInCard
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.members.movereport.movedin.MovedInReportViewModel.UiModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Screen entry point. The view model is a default parameter, so a caller can pass its own instead
 * of the Hilt one.
 */
object MovedInReportScreen {

    @Composable
    fun Content(
        navigate: (viewModelNavigator: ViewModelNavigator, viewModelNav: ViewModelNav) -> Unit,
        modifier: Modifier = Modifier,
        model: MovedInReportViewModel = hiltViewModel(),
    ) {
        HandleMoveNavigation(model, navigate)

        // collectAsState() without an initial value only exists for StateFlow, so each value
        // starts from the flow's current value. A new emission recomposes this function.
        val membersMovedIn = model.membersMovedInFlow.collectAsState().value
        val networkConnected = model.networkConnectedFlow.collectAsState().value
        val cdolAccess = model.cdolAccessFlow.collectAsState().value

        // A null list composes only an empty Box with no chip or sheet. An empty but non-null list
        // goes to MovedInList, which shows the empty-state message.
        membersMovedIn?.let { movedInList ->
            MovedInList(
                list = movedInList,
                onRecordClicked = { model.onRecordClicked(it) },
                hasCdolAccess = cdolAccess,
                onPriorLeaderClicked = { model.onContactPriorLeaderClicked(it) },
                includeMap = networkConnected,
                unitSelectionUiState = model.unitSelectionUiState,
                modifier = modifier,
            )
        } ?: Box(modifier)
    }
}

/**
 * Stateless list body. All data and callbacks come from its caller, and every user action goes
 * back out through onRecordClicked or onPriorLeaderClicked.
 */
@Composable
internal fun MovedInList(
    list: List<MovedInReportViewModel.UiModel>,
    onRecordClicked: (MovedInRecord) -> Unit,
    hasCdolAccess: Boolean,
    onPriorLeaderClicked: (MovedInRecord) -> Unit,
    includeMap: Boolean,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Converts 40dp to whole pixels at the current density. For example, a density of 2.625 gives
    // 105 px for both marker width and height.
    val sizePixels = with(LocalDensity.current) { 40.dp.roundToPx() }

    // Map marker shared by all cards, built once per composition
    val currentLocationMarkerDrawable = remember {
        // The Maps SDK has to be initialized before BitmapDescriptorFactory can build a
        // descriptor, so this call comes first.
        MapsInitializer.initialize(context.applicationContext)
        val currentLocationBitmap = MapUtil.getBitmapFromVectorDrawable(
            context,
            R.drawable.ic_map_household_pin_gray,
            width = sizePixels,
            height = sizePixels
        )

        BitmapDescriptorFactory.fromBitmap(currentLocationBitmap)
    }

    // The grid state is kept here so each card's canRenderMap lambda can read isScrollInProgress
    // from the same grid.
    val gridState = rememberLazyGridState()

    Column(modifier = modifier) {
        // The chip row scrolls sideways so its content is not clipped on narrow screens.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            UnitSelectionChip(
                chipStateFlow = unitSelectionUiState.chipStateFlow,
            )
        }

        // The grid and the empty-state box both take weight(1f), so either one fills the height
        // left below the chip row.
        if (list.isNotEmpty()) {
            // Adaptive makes as many columns as fit at least 350dp each. For example, an 800dp
            // width minus 16dp of horizontal padding leaves 784dp, which gives two columns of
            // 392dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(350.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = gridState,
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 16.dp),
            ) {
                // Headers span the full row through maxLineSpan, so each header starts a new row,
                // and members fill one cell each.
                items(
                    items = list,
                    span = { item ->
                        when (item) {
                            is UiModel.Header -> GridItemSpan(maxLineSpan)
                            is UiModel.Member -> GridItemSpan(1)
                        }
                    },
                ) { uiModel ->
                    when (uiModel) {
                        is UiModel.Header -> {
                            TextHeader(text = uiModel.value, modifier = Modifier.fillMaxWidth())
                        }

                        is UiModel.Member -> {
                            // Members with extraBottomPadding get 32dp of bottom padding instead
                            // of 8dp. canRenderMap is passed as a lambda, so the card checks the
                            // scroll state each time it asks rather than once at composition.
                            MoveInCard(
                                record = uiModel.record,
                                moveInDate = uiModel.moveInDate,
                                onRecordClicked = onRecordClicked,
                                includeMap = includeMap,
                                canShowRecentLeaderButton = hasCdolAccess,
                                onPriorLeaderClicked = onPriorLeaderClicked,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 8.dp,
                                        end = 8.dp,
                                        top = 8.dp,
                                        bottom = if (uiModel.extraBottomPadding) 32.dp else 8.dp
                                    ),
                                icon = currentLocationMarkerDrawable,
                                // Map is only shown while the grid is not scrolling
                                canRenderMap = { !gridState.isScrollInProgress },
                            )
                        }
                    }
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // The icon and the text are both centered in the same Box, so they overlap. At 10%
                // alpha the icon sits behind the text as a faint backdrop.
                Icon(
                    AppIcons.Outlined.HomeImport,
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(168.dp),
                )
                Text(
                    text = stringResource(R.string.no_records_moved_in_recently),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
    }

    // The bottom sheet is composed outside the Column, so it is present whether the list is empty
    // or not.
    UnitSelectionBottomSheet(uiState = unitSelectionUiState, modifier = Modifier.sizeBottomSheetForLarge())
}
