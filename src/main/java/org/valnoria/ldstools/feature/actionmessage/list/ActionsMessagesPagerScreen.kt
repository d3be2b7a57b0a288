/*
 * Shows a search bar above a tab row and a horizontal pager that switches between action and
 * message lists, with a snackbar host laid over the bottom edge. The tab list comes from
 * uiState.tabsFlow, and the pager's page count follows its size. The tab row's selected index is
 * read from the pager's current page, so swiping and tapping keep the two in step. A tab tap both
 * animates the pager and reports the tab to uiState.onTabClick. The selected-item flow and the
 * showSelection flag go unchanged to the search bar and to each list.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.ui.snackbar.HandleSnackbar
import org.valnoria.ldstools.R

/**
 * Stateless apart from the remembered snackbar host, pager state and coroutine scope; the caller
 * must pass a modifier, since there is no default.
 */
@Composable
fun ActionsMessagesPagerScreen(
    uiState: ActionsMessagesPagerUiState,
    showSelection: Boolean,
    modifier: Modifier,
) {
    // Remembered so the same host survives recomposition; it and uiState.snackbarFlow are handed
    // to HandleSnackbar, and the same host is later given to SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    HandleSnackbar(uiState.snackbarFlow, snackbarHostState)

    // The outer Box lets the SnackbarHost, declared after the Column, draw on top of the lists and
    // align to the bottom centre.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(8.dp))
            // Traversal semantics let accessibility services reach the search bar first
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { isTraversalGroup = true },
                contentAlignment = Alignment.TopStart,
            ) {
                // The traversalIndex of 0f orders the search bar within the traversal group set on
                // its parent Box.
                ActionsMessagesSearchBarView(
                    uiState.searchUiState,
                    uiState.selectedItemFlow,
                    showSelection,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .semantics(mergeDescendants = false) { traversalIndex = 0f },
                )
            }
            Spacer(Modifier.height(16.dp))

            val tabs by uiState.tabsFlow.collectAsStateWithLifecycle()
            // The lambda reads tabs.size whenever the pager asks, so a new emission from tabsFlow
            // changes the page count; with two tabs the pages are 0 and 1.
            val pagerState = rememberPagerState() { tabs.size }
            val coroutineScope = rememberCoroutineScope()

            // zIndex(1f) draws the tab row above the pager content when the two overlap.
            PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
            ) {
                tabs.forEachIndexed { index, tab ->
                    val selected = pagerState.currentPage == index
                    // The click lambda is remembered with every value it captures as a key, so Tab
                    // gets the same instance until one of them changes.
                    Tab(
                        selected = selected,
                        onClick = remember(coroutineScope, pagerState, index, uiState, tab) {
                            {
                                // animateScrollToPage suspends, so it runs in a launched
                                // coroutine; onTabClick is called right away and does not wait for
                                // the animation to finish.
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                uiState.onTabClick(tab)
                            }
                        },
                        text = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Spacer(modifier = Modifier.width(12.dp))
                                // ACTION tabs get the actions label, while LEGACY, DEVICE and
                                // MESSAGE all share the messages label; listing every type keeps
                                // the when exhaustive without an else.
                                val res = when (tab.type) {
                                    ActionMessageType.ACTION -> R.plurals.actions_tab
                                    ActionMessageType.LEGACY,
                                    ActionMessageType.DEVICE,
                                    ActionMessageType.MESSAGE -> R.plurals.messages_tab
                                }
                                // tab.count is passed twice: once to choose the plural form and
                                // once as the format argument, so a count of 1 selects the
                                // singular form and prints 1.
                                val tabStr = pluralStringResource(res, tab.count, tab.count)
                                Text(tabStr)
                                // The 8 dp dot is always laid out and only its colour changes,
                                // error when tab.hasUnread and transparent otherwise, so the tab's
                                // width stays the same either way.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .background(
                                            color = if (tab.hasUnread) MaterialTheme.colorScheme.error else Color.Transparent,
                                            shape = CircleShape
                                        )
                                        .size(8.dp)
                                )
                            }
                        },
                    )
                }
            }

            // weight(1f) gives the pager the height left under the tab row; a tab whose type is
            // LEGACY or DEVICE throws through error when its page is composed, so only ACTION and
            // MESSAGE tabs can be shown here.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true),
            ) { page ->
                when (tabs[page].type) {
                    // Action and message pages use the same list composable and differ only in
                    // which list state they receive.
                    ActionMessageType.ACTION -> {
                        ActionsMessagesListUi(
                            uiState.actionsListUiState,
                            uiState.selectedItemFlow,
                            showSelection,
                            Modifier
                                .fillMaxSize(),
                        )
                    }

                    ActionMessageType.MESSAGE -> {
                        ActionsMessagesListUi(
                            uiState.messagesListUiState,
                            uiState.selectedItemFlow,
                            showSelection,
                            Modifier
                                .fillMaxSize(),
                        )
                    }

                    else -> error("Invalid ActionMessageType: ${tabs[page].type}")
                }
            }
        }
        // Declared after the Column inside the Box, so snackbars are drawn over the pager.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter),
        )
    }
}

@Preview
@Composable
private fun ActionsMessagesPagerScreenPreview() {
    // The preview uses the provider's first sample state and passes true for showSelection.
    val uiState = ActionsMessagesPagerUiStatePreviewProvider().values.first()
    AppTheme {
        Surface {
            ActionsMessagesPagerScreen(
                uiState,
                true,
                Modifier
                    .fillMaxSize(),
            )
        }
    }
}
