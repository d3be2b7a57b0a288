/*
 * Wraps the pager's page-content lambda in a class that turns each page index into that tab's
 * screen, wired to a shared select callback.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Renders the screen of the tab shown on the given pager page.
private class PagerPageContent(
    private val getTabScreen: @Composable (ProfileTab, onTabSelected: (ProfileTab) -> Unit) -> Unit,
    private val tabs: State<List<ProfileTab>>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : @Composable (PagerScope.(page: Int) -> Unit) {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Reading tabs.value during composition ties the page to the current tab list, and page
        // must be a valid index into it or get throws; a new select handler, sharing this pager
        // state and tab list, is passed as the screen's tab callback.
        getTabScreen(tabs.value[page], PagerTabSelectHandler(coroutineScope, pagerState, tabs))
    }
}
