/*
 * Lays out the tithing declaration list screen as a column holding an app bar, a tab row and a
 * horizontal pager of pages. The tab row and the pager share one pager state. A tab tap scrolls
 * the pager through the given coroutine scope, and swiping the pager changes which tab is
 * highlighted. The UI state, selection flag and selection data go unchanged to the page content.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun BoxScope.TithingDeclarationListContent(
    pagerState: PagerState,
    unitName: State<String?>,
    navigateUp: () -> Unit,
    uiState: TithingDeclarationListUiState,
    coroutineScope: CoroutineScope,
    showSelection: Boolean,
    selectionData: State<*>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When a unit name is known, it becomes the title and the screen name moves to the
        // subtitle. With no unit name, the screen name is the title and the subtitle is null.
        ToolsAppBar(
            title = unitName.value ?: stringResource(R.string.tithing_declaration),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { NavUpIcon(navigateUp) },
            subtitle = unitName.value?.let { stringResource(R.string.tithing_declaration) },
            actions = { AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value) }
        )

        // zIndex 1 draws the tab row above the pager content.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f)
        ) {
            TithingDeclarationListTabs(pagerState, coroutineScope)
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) {
            TithingDeclarationListPage(uiState, showSelection, selectionData)
        }
    }
}
