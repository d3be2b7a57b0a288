/*
 * Moves a PagerState from a row of text buttons. Each move runs animateScrollToPage in a coroutine
 * scope owned by this composition, and on the last page the forward button is replaced by one that
 * leaves through navigateUp.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R

/**
 * Pages the onboarding pager: back (from the second page on) and next, or done on the last page,
 * which calls navigateUp.
 */
@Composable
internal fun BottomBar(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // This is read during composition, so the row recomposes as currentPage changes, and each
    // click targets one page away from the value captured here.
    val page = pagerState.currentPage
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (page > 0) {
            TextButton(
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(page - 1) } },
                content = ComposableSingletonsBottomBar.backButtonLabel,
            )
        } else {
            // On page 0 an empty, disabled button holds the left slot, so SpaceBetween keeps the
            // right-hand button at the far end.
            TextButton(onClick = {}, enabled = false) {}
        }
        // With pageCount 3, for example, pages 0 and 1 show next and page 2 shows done.
        if (page < pagerState.pageCount - 1) {
            TextButton(onClick = { coroutineScope.launch { pagerState.animateScrollToPage(page + 1) } }) {
                Text(stringResource(R.string.next))
            }
        } else {
            TextButton(onClick = navigateUp) {
                Text(stringResource(R.string.done))
            }
        }
    }
}
