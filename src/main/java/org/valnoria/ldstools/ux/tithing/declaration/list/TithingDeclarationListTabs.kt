/*
 * Builds one tab per TithingDeclarationListTab entry in declaration order, so an entry's position
 * is also its pager page index.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TithingDeclarationListTabs(pagerState: PagerState, coroutineScope: CoroutineScope) {
    TithingDeclarationListTab.entries.forEachIndexed { index, tab ->
        val selected = pagerState.currentPage == index
        // The click action is remembered per scope, pager state and index. The same object is
        // reused across recompositions until one of those changes.
        val onClick =
            remember(coroutineScope, pagerState, index) { TabClickAction(coroutineScope, pagerState, index) }
        Tab(
            selected = selected,
            onClick = onClick,
            content = { TabTitle(tab) }
        )
    }
}
