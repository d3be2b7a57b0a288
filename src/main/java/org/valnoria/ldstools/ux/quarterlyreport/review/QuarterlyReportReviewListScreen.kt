/*
 * Renders the quarterly report review screen from a state holder whose StateFlows are each
 * collected with lifecycle awareness, so the UI recomposes only while the lifecycle is at least
 * started. The screen composable wires the top bar, snackbar, dialogs, system back and a bottom
 * status bar around the scrolling list of sections. User actions flow back into the same state
 * holder through its callbacks: snackbar dismissal, status icon clicks and the bottom button.
 * Nothing renders in the list area until the sections flow reaches its Data state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewPhone
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The unit name arrives on its own flow, separate from uiState, and only changes the subtitle;
 * when it is null the subtitle falls back to the generic review text.
 */
@Composable
internal fun QuarterlyReportReviewListScreen(
    unitNameFlow: StateFlow<String?>,
    uiState: QuarterlyReportReviewListUiState,
    onNavUp: () -> Unit,
) {
    val unitName by unitNameFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val snackbarMsgResId by uiState.snackbarFlow.collectAsStateWithLifecycle()
    val snackbarState = remember { SnackbarHostState() }
    // Keyed on the message id, so the effect restarts whenever the id changes. Because a StateFlow
    // drops equal consecutive values, the same id is shown again only after the flow has moved to
    // another value in between.
    LaunchedEffect(snackbarMsgResId) {
        snackbarMsgResId?.let { messageResId ->
            snackbarState.showSnackbar(context.getString(messageResId), duration = SnackbarDuration.Short)
            // Runs only after showSnackbar returns, when the Short snackbar times out or is
            // dismissed. If the id changes first, the effect is cancelled and this call is skipped
            // for the old id.
            uiState.onSnackbarDismissed(messageResId)
        }
    }

    val dialogUiState by uiState.dialogFlow.collectAsStateWithLifecycle()
    // Receives the latest collected dialog state on every recomposition, so whatever it displays
    // follows the flow.
    HandleDialogState(dialogUiState)

    // System back uses the same callback as the app bar navigation icon, so both exits behave
    // identically.
    BackHandler(onBack = onNavUp)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_quarterly_report),
                modifier = Modifier.fillMaxWidth(),
                subtitle = unitName?.let { stringResource(R.string.review_and_submit_unit, it) } ?: stringResource(R.string.review_and_submit),
                navigationIcon = {
                    QuarterlyReportReviewNavigationIcon(
                        onNavUp = onNavUp,
                    )
                },
            )
        },
        bottomBar = {
            val bottomBarUiState by uiState.bottomBarFlow.collectAsStateWithLifecycle()

            bottomBarUiState?.let {
                // The bar state is collected inside the bottomBar slot, so bar changes recompose
                // only this slot. A null state leaves the slot empty.
                QuarterlyReportReviewBottomBar(
                    bottomBarUiState = it,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarState) { Snackbar(it) } },
    ) { paddingValues ->
        QuarterlyReportReviewList(
            uiState = uiState,
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        )
    }
}

/**
 * selectedSectionId defaults to null and is handed unchanged to every section item, together with
 * the whole uiState so items can reach its callbacks and flows.
 */
@Composable
internal fun QuarterlyReportReviewList(
    uiState: QuarterlyReportReviewListUiState,
    modifier: Modifier,
    selectedSectionId: String? = null,
) {
    val quarter by uiState.quarterFlow.collectAsStateWithLifecycle()

    val bannerUiState by uiState.bannerFlow.collectAsStateWithLifecycle()

    val sectionsState by uiState.sectionsFlow.collectAsStateWithLifecycle()
    // Copying into a plain local is required because Kotlin cannot smart-cast a delegated
    // property; the early return below draws nothing while sections are not yet Data.
    val sections = sectionsState
    if (sections !is QuarterlyReportReviewSectionsState.Data) return
    val sectionsUiState = sections

    if (sectionsUiState.data.isEmpty()) {
        // An empty Data list shows a centered placeholder instead of the list. It uses its own
        // fillMaxSize modifier rather than the passed one.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.data_not_ready),
                style = AppTheme.typography.headlineSmall,
                modifier = Modifier.padding(4.dp)
            )
            Text(
                text = stringResource(R.string.data_not_ready_body),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 32.dp)
            )
        }
    } else {
        // Rows appear in a fixed order: optional banner, optional quarter, the explanation, then
        // one row per section. LazyColumn rejects duplicate keys, so sectionKey results must stay
        // distinct from each other and from the three fixed keys.
        LazyColumn(
            modifier = modifier,
        ) {

            bannerUiState?.let { banner ->
                item(
                    key = "Banner",
                    contentType = "Banner",
                ) {
                    QuarterlyReportBanner(
                        uiState = banner,
                    )
                }
            }

            quarter?.let { qtr ->
                item(
                    key = "Quarter",
                    contentType = "Quarter",
                ) {
                    QuarterlyReportQuarter(
                        quarter = qtr,
                    )
                }
            }

            item(
                key = "Explanation",
                contentType = "Explanation",
            ) {
                QuarterlyReportSectionExplanation()
            }

            // Key, content type and content each look up the section by index in the same list.
            // With three sections, indices 0 to 2 map to data[0] through data[2], which keeps all
            // three consistent.
            items(
                count = sectionsUiState.data.size,
                key = { index ->
                    val section = sectionsUiState.data[index]
                    sectionKey(section)
                },
                contentType = { index ->
                    val section = sectionsUiState.data[index]
                    sectionContentType(section)
                },
            ) { index ->
                val section = sectionsUiState.data[index]
                QuarterlyReportReviewSectionItem(
                    uiState = section,
                    selectedSectionId = selectedSectionId,
                    sectionsUiState = uiState,
                )
            }
        }
    }

}

/**
 * Public, unlike the other composables here. It lays out an optional status icon, optional status
 * text and an action button on a surfaceVariant strip, with a divider along the top edge.
 */
@Composable
fun QuarterlyReportReviewBottomBar(
    bottomBarUiState: QuarterlyReportReviewListBottomBarUiState,
    modifier: Modifier = Modifier,
) {
    val statusText = bottomBarUiState.statusText()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            bottomBarUiState.icon?.let { icon ->
                IconButton(
                    onClick = { bottomBarUiState.onStatusIconClicked(icon) }
                ) {
                    Icon(
                        imageVector = icon.icon,
                        contentDescription = stringResource(id = R.string.no_data_connect_detected),
                        tint = icon.tint(),
                    )
                }
            }
            // Both branches place a weight(1f) element, so the button stays pinned to the end of
            // the row whether or not there is text. With text, the inner spacer pushes the text
            // right, against the button.
            statusText?.let {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = statusText,
                        modifier = Modifier.padding(end = 8.dp),
                        style = AppTheme.typography.bodyMedium
                    )
                }
            } ?: Spacer(modifier = Modifier.weight(1f))

            // The same literal false is passed to enabled, onClick and buttonText, so the label,
            // the enabled state and the action are all resolved for the same case.
            Button(
                enabled = bottomBarUiState.enabled(false),
                onClick = { bottomBarUiState.onClick(false) }
            ) {
                Text(text = bottomBarUiState.buttonText(false))
            }
        }
    }

}

@PreviewPhone
@Composable
internal fun QuarterlyReportReviewListPreview() {
    AppTheme {
        // Builds the preview state from the preview tool and supplies a fixed unit name, so the
        // subtitle shows the unit-specific variant.
        val state = QuarterlyReportReviewListPreviewTool().getPreviewUiState()
        QuarterlyReportReviewListScreen(
            unitNameFlow = MutableStateFlow("Sample Unit"),
            uiState = state,
            onNavUp = {},
        )
    }
}
