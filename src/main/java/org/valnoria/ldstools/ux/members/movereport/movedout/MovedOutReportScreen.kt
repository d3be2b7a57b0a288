/*
 * Draws the moved-out report. Content reads the view model's member list flow and passes it to
 * MovedOutList, which draws a unit selection chip and then either member rows under month headers
 * or an empty-state message, plus the unit selection bottom sheet. Member taps go back to the view
 * model. HandleMoveNavigation passes the view model's navigation requests to the caller's navigate
 * callback. Until the flow holds a list, only a blank Box is drawn.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ux.members.movereport.HandleMoveNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeExport
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.movereport.movedout.MovedOutReportViewModel.UiModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object MovedOutReportScreen {

    /**
     * The view model defaults to a Hilt instance from the current ViewModelStoreOwner, so a caller
     * only passes one to substitute its own.
     */
    @Composable
    fun Content(
        navigate: (ViewModelNavigator, ViewModelNav) -> Unit,
        modifier: Modifier = Modifier,
        model: MovedOutReportViewModel = hiltViewModel(),
    ) {
        // Called before the null check, so navigation is handled on every composition, including
        // while no list is available.
        HandleMoveNavigation(model, navigate)

        // Reading value after collectAsState recomposes this function on each emission; null
        // differs from an empty list, which shows the empty-state message instead.
        val membersMovedOut = model.membersMovedOutFlow.collectAsState().value
        if (membersMovedOut != null) {
            // Contact access goes down as a flow rather than a value, so MovedOutList collects it
            // and only it recomposes when access changes.
            MovedOutList(
                membersMovedOut = membersMovedOut,
                onMemberMovedOut = { model.onMemberClicked(it) },
                cdolAccess = model.cdolAccessFlow,
                unitSelectionUiState = model.unitSelectionUiState,
                modifier = modifier,
            )
        } else {
            // Keeps the caller's modifier so the screen occupies the same space while no list is
            // shown.
            Box(modifier)
        }
    }
}

/**
 * Members moved out of the unit, grouped under month headers. A member whose next unit is known
 * opens that unit's leader contact when tapped, which needs contact access.
 */
@Composable
internal fun MovedOutList(
    membersMovedOut: List<UiModel>,
    onMemberMovedOut: (UiModel.Member) -> Unit,
    cdolAccess: StateFlow<Boolean>,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Controls whether member rows accept clicks; a change here re-evaluates every row's clickable
    // state.
    val hasCdolAccess = cdolAccess.collectAsState().value

    Column(modifier = modifier) {
        // Scrolls horizontally, so a chip wider than the screen can be scrolled instead of
        // clipped.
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

        // Both branches use weight(1f), so the list or the empty state fills the height left below
        // the chip row.
        if (membersMovedOut.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // Headers and members are drawn in the given order; nothing here groups or sorts
                // them.
                items(membersMovedOut) { uiModel ->
                    when (uiModel) {
                        is UiModel.Header -> {
                            TextHeader(text = uiModel.value, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                        }

                        is UiModel.Member -> {
                            val record = uiModel.record
                            // The next unit shows only when its number is known and non-zero.
                            val nextUnitName = record.nextUnitName.takeIf { record.nextUnitNumber?.let { it != 0L } ?: false }
                            // The supporting text joins the next unit name and the date with a
                            // newline and drops whichever is null. A row is clickable only with
                            // contact access and a shown next unit, so nextUnitNumber 0 leaves it
                            // inert even with access. Because the padding comes after clickable,
                            // the extra 24dp is part of the tap area.
                            ListItem(
                                headlineContent = { Text(record.displayName) },
                                supportingContent = {
                                    Text(listOfNotNull(nextUnitName, uiModel.date).joinToString("\n"))
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = hasCdolAccess && nextUnitName != null) { onMemberMovedOut(uiModel) }
                                    .padding(bottom = if (uiModel.extraBottomPadding) 24.dp else 0.dp),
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
                // The icon and the text are both centered, so the icon at 0.1 alpha sits behind
                // the message as a faint backdrop.
                Icon(
                    AppIcons.Outlined.HomeExport,
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(168.dp),
                )
                // The 12dp top padding moves the message slightly below the icon's center.
                Text(
                    text = stringResource(R.string.no_records_moved_out_recently),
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

    // Composed in both branches, outside the Column, so the sheet is not laid out with the list;
    // its content comes from unitSelectionUiState.
    UnitSelectionBottomSheet(uiState = unitSelectionUiState, modifier = Modifier.sizeBottomSheetForLarge())
}
