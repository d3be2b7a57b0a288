/*
 * Renders the quarterly report screen: an app bar with overflow actions above a pull-to-refresh
 * list of report sections, which can be topped by a sticky banner and a submission header. The
 * screen composable wraps the public QuarterlyReportList in the navigation scaffold. That list
 * collects the flows of QuarterlyReportListUiState, shows content only once sections reach the
 * Data state, and hands off to a private overload that picks between an empty-data message and a
 * lazy list. The unit selection chip row and bottom sheet appear only when a UnitSelectionUiState
 * is supplied, and Banner colors its card and button by alert level.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SendTrend
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Full-screen entry point: shows unitName as the app bar subtitle, sends the back arrow to onNavUp
 * and fills the scaffold body with the report list.
 */
@Composable
fun QuarterlyReportListScreen(
    unitName: String?,
    uiState: QuarterlyReportListUiState,
    unitSelectionUiState: UnitSelectionUiState?,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    onNavUp: () -> Unit,
) {
    // Collecting with the lifecycle stops updates to the menu actions while the screen is below
    // the started state.
    val actions by uiState.actionsFlow.collectAsStateWithLifecycle()
    // The content lambda applies the scaffold's paddings to the list, so the rows start below the
    // top bar instead of under it.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_quarterly_report),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onNavUp) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                subtitle = unitName,
                actions = { AppBarMenu(actions) },
            )
        },
        content = { paddings ->
            QuarterlyReportList(
                modifier = Modifier.fillMaxSize()
                    .padding(paddings),
                uiState = uiState,
                unitSelectionUiState = unitSelectionUiState,
            )
        },
    )
}

/**
 * Public overload, usable without the scaffold; selectedSectionId defaults to null and is passed
 * on unchanged to every section item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuarterlyReportList(
    uiState: QuarterlyReportListUiState,
    unitSelectionUiState: UnitSelectionUiState?,
    modifier: Modifier = Modifier,
    selectedSectionId: String? = null,
) {
    // Each flow is collected on its own, so a change in any one of quarter, sections, banner or
    // refresh state recomposes this list.
    val quarter by uiState.quarterFlow.collectAsStateWithLifecycle()
    val sectionsState by uiState.sectionsFlow.collectAsStateWithLifecycle()
    val bannerState by uiState.bannerFlow.collectAsStateWithLifecycle()
    val isRefreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The pull gesture calls uiState.onRefresh, while the spinner follows refreshingFlow, so it
    // keeps showing until that flow reports false.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = uiState.onRefresh)

    // pullRefresh sits on the outer box, so the gesture works over the whole area; until sections
    // are in the Data state the box holds only the refresh indicator.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        (sectionsState as? QuarterlyReportSectionsState.Data)?.also { sectionsStateData ->
            Column(modifier = Modifier.fillMaxSize()) {
                // The chip row exists only inside the Data branch, so it is hidden while sections
                // are in any other state.
                unitSelectionUiState?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .horizontalScroll(rememberScrollState()),
                    ) {
                        // Horizontal scrolling keeps a wide chip reachable on narrow screens
                        // instead of clipping it.
                        UnitSelectionChip(chipStateFlow = it.chipStateFlow)
                    }
                }
                // Resolves to the private overload by its parameter list; the banner and quarter
                // passed here may be null.
                QuarterlyReportList(
                    sections = sectionsStateData.data,
                    banner = bannerState,
                    quarter = quarter,
                    selectedSectionId = selectedSectionId,
                    uiState = uiState,
                )
            }
        }

        // Placed after the column in the box, so the indicator draws on top of the list at the top
        // center.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }

    // The sheet sits outside the box and is composed whenever unit selection state exists,
    // whatever the sections state.
    unitSelectionUiState?.let { UnitSelectionBottomSheet(uiState = it, modifier = Modifier.sizeBottomSheetForLarge()) }
}

/**
 * The opt-in is needed for stickyHeader in the lazy list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun QuarterlyReportList(
    sections: List<QuarterlyReportSectionUiModel>,
    banner: QuarterlyReportBannerUiState?,
    quarter: Quarter?,
    selectedSectionId: String?,
    uiState: QuarterlyReportListUiState,
) {
    // An empty section list shows a message in place of the list; the vertical scroll makes that
    // message a scrollable child, so dragging on it still sends the nested-scroll events that
    // pull-refresh listens for.
    if (sections.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.data_not_ready),
                modifier = Modifier.padding(4.dp),
                style = AppTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.data_not_ready_body),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Item order is banner, then submission header, then one row per section.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            if (banner != null) {
                // The keys "Banner" and "Submission Header" share the key space with section
                // adapterIds, so no section may use either string, because duplicate lazy keys
                // throw.
                stickyHeader("Banner", "Banner") {
                    Banner(uiState = banner, modifier = Modifier)
                }
            }

            if (quarter != null) {
                // With both headers present, the submission header pushes the banner off the top
                // as it reaches the top while scrolling.
                stickyHeader("Submission Header", "Header") {
                    SubmissionHeader(
                        quarter = quarter,
                    )
                }
            }

            // Keying by adapterId keeps item identity and scroll position stable when the section
            // list is replaced, and one content type lets every section row reuse the same layout.
            items(
                items = sections,
                key = { it.adapterId },
                contentType = { "Section" },
            ) { section ->
                QuarterlyReportSectionItem(
                    section = section,
                    selectedSectionId = selectedSectionId,
                    uiState = uiState,
                )
            }
        }
    }
}

/**
 * Alert card showing an optional icon and text, with an action button only when the state supplies
 * both a label and a click handler.
 */
@Composable
fun Banner(uiState: QuarterlyReportBannerUiState, modifier: Modifier) {
    // The when covers both alert levels, so adding a level forces a new color pair here and in the
    // button colors below.
    val (containerColor, contentColor) = when (uiState.alertLevel) {
        AlertLevel.HIGH -> MaterialTheme.colorScheme.errorContainer to MaterialTheme.colorScheme.onErrorContainer
        AlertLevel.LOW -> AppTheme.colors.alertContainer to AppTheme.colors.onAlertContainer
    }

    Card(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        // The spacers at the top and bottom give the card its vertical inner padding, since the
        // row only pads horizontally.
        Spacer(Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The top padding on the icon lines it up with the first line of text; with no icon
            // the text starts at the row's edge.
            uiState.alertIcon?.let { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(top = 8.dp, end = 16.dp),
                )
            }
            Text(text = uiState.text())
        }
        // Example: a state whose buttonText returns "Review Removals" but whose onButtonClick is
        // null shows no button.
        uiState.buttonText()?.let { buttonText ->
            uiState.onButtonClick?.let { onButtonClick ->
                TextButton(
                    onClick = onButtonClick,
                    modifier = Modifier.align(Alignment.End),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = when (uiState.alertLevel) {
                            AlertLevel.HIGH -> MaterialTheme.colorScheme.onErrorContainer
                            AlertLevel.LOW -> AppTheme.colors.onAlertContainer
                        },
                    ),
                ) {
                    // The button shows the alert icon, when there is one, before its label.
                    when (uiState.alertIcon) {
                        null -> null
                        else -> Icon(imageVector = uiState.alertIcon, contentDescription = null)
                    }
                    Text(text = buttonText)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Preview with one banner per alert level: LOW with no icon and HIGH with an icon, both with a
 * button.
 */
@PreviewAllDevices
@Composable
fun BannerPreview() {
    val banners = listOf(
        QuarterlyReportBannerUiState(
            alertLevel = AlertLevel.LOW,
            text = { "2 members removed from Trinity ward since the report was sent. You should indicate their status using their activity details." },
            alertIcon = null,
            buttonText = { "Review Removals" },
            buttonIcon = AppIcons.Filled.SendTrend,
            onButtonClick = {},
        ),
        QuarterlyReportBannerUiState(
            alertLevel = AlertLevel.HIGH,
            text = { "This report isn't showing any members from 3 wards in your stake. You might need to scan their report." },
            alertIcon = Icons.Filled.Report,
            buttonText = { "Scan 3 Other Reports" },
            buttonIcon = AppIcons.Filled.SendTrend,
            onButtonClick = {},
        ),
    )
    // AppTheme is needed because Banner reads AppTheme.colors for the LOW alert colors.
    AppTheme {
        Surface {
            Column {
                banners.forEach { banner ->
                    Banner(
                        uiState = banner,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
