/*
 * Shows the quarterly report as two side-by-side panes, a section list and its details, inside the
 * navigation scaffold under a titled app bar. The public screen collects the selected section from
 * the details state and the menu actions from the list state, then passes both states to a private
 * row layout. The selected section is passed back into the list as its selected id, so both panes
 * follow one selection owned by the details state. Each pane reports input through its own
 * callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.modifier.notifyInput
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * The caller owns both UI states and decides what the interaction, drawer and up-navigation
 * callbacks do. A null unitName is passed on as a null subtitle.
 */
@Composable
fun QuarterlyReportListDetailScreen(
    unitName: String?,
    listUiState: QuarterlyReportListUiState,
    detailsUiState: QuarterlyReportDetailsUiState,
    unitSelectionUiState: UnitSelectionUiState?,
    drawerUiState: DrawerUiState,
    onInteractWithList: () -> Unit,
    onInteractWithDetails: () -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    onUpClick: () -> Unit,
) {
    // Both flows are collected with the lifecycle, so collection pauses while the screen is below
    // the started state, and each new value recomposes the screen.
    val selectedSection by detailsUiState.selectedSectionFlow.collectAsStateWithLifecycle()
    val actions by listUiState.actionsFlow.collectAsStateWithLifecycle()

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_quarterly_report),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(onUpClick) },
                subtitle = unitName,
                actions = { AppBarMenu(actions) },
            )
        },
    ) {
        // The padding values the scaffold passes to its content lambda are applied here, so the
        // row is laid out inside them.
        QuarterlyReportListDetail(
            listUiState = listUiState,
            selectedSection = selectedSection,
            unitSelectionUiState = unitSelectionUiState,
            onInteractWithList = onInteractWithList,
            detailsUiState = detailsUiState,
            onInteractWithDetails = onInteractWithDetails,
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        )
    }
}

@Composable
private fun QuarterlyReportListDetail(
    listUiState: QuarterlyReportListUiState,
    selectedSection: QuarterlyReportSectionUiModel?,
    unitSelectionUiState: UnitSelectionUiState?,
    onInteractWithList: () -> Unit,
    detailsUiState: QuarterlyReportDetailsUiState,
    onInteractWithDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints supplies maxWidth for this pane. For example, with a maxWidth of 600.dp
    // the list gets 300.dp, or AppTheme.listWidth if that is smaller.
    BoxWithConstraints(modifier = modifier) {
        // The list gets half the available width, capped at the theme's list width
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // selectedSectionId is null when no section is selected. The list gets
            // onInteractWithList rather than the details callback, so the caller can tell which
            // pane received the input.
            QuarterlyReportList(
                uiState = listUiState,
                unitSelectionUiState = unitSelectionUiState,
                modifier = Modifier
                    .width(listWidth)
                    .notifyInput(onInteractWithList),
                selectedSectionId = selectedSection?.adapterId,
            )
            VerticalDivider()
            // The header is shown because this pane sits beside the list; the details take all
            // width left after the fixed-width list and divider.
            QuarterlyReportDetails(
                uiState = detailsUiState,
                showHeader = true,
                modifier = Modifier
                    .weight(1f)
                    .notifyInput(onInteractWithDetails),
            )
        }
    }
}
