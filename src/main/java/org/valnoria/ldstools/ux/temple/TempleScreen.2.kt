package org.valnoria.ldstools.ux.temple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.temple.detail.TempleDetails
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUiState
import org.valnoria.ldstools.ux.temple.list.TempleList
import org.valnoria.ldstools.ux.temple.list.AllTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Shows one tab per TemplePages entry above a horizontal pager, with tabs and pages kept in step
 * through the shared PagerState.
 */
@Composable
internal fun TemplePager(
    state: PagerState,
    controller: NavController,
    nearestTemplesUiState: NearestTemplesUiState,
    allTemplesUiState: AllTemplesUiState,
    detailUiState: TempleDetailsUiState,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    val pages = TemplePages.entries

    // This runs on every recomposition of TemplePager, not just once, so the selected unit is
    // reset each time.
    detailUiState.apply {
        resetSelectedUnit()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            pages.forEachIndexed { index, pages ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // This is launched in the remembered scope, so the animation is
                            // cancelled if TemplePager leaves composition.
                            state.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(pages.title),
                            modifier = Modifier.padding(vertical = 8.dp),
                        )
                    },
                )
            }
        }

        HorizontalPager(
            state = state,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) { page ->
            when (pages[page]) {
                TemplePages.ALL -> {
                    // Hides the soft keyboard whenever this page's content is composed.
                    keyboardController?.hide()
                    TempleList(
                        nearestTemplesUiState,
                        allTemplesUiState,
                        false,
                        modifier = modifier,
                    )
                }

                TemplePages.MINE -> {
                    keyboardController?.hide()
                    TempleDetails(
                        state = detailUiState,
                        controller = controller,
                        showBackButton = true,
                        modifier = modifier,
                    )
                }
            }
        }
    }
}

/**
 * Picks the layout for a window size. Only COMPACT windows show a single pane, chosen by showList.
 */
@Composable
internal fun getScreenType(size: WindowSize, showList: Boolean): ScreenType =
    when (size) {
        WindowSize.COMPACT -> {
            // For example, showList true gives LIST and false gives DETAIL.
            if (showList) ScreenType.LIST else ScreenType.DETAIL
        }

        else -> {
            // Every non-compact size shows the list and the detail side by side.
            ScreenType.LIST_DETAIL
        }
    }

@PreviewAllDevices
@Composable
fun TemplePreview() {
    AppTheme {
    }
}
