/*
 * Wraps the referral list in pull-to-refresh. The spinner follows isRefreshingFlow, and a pull
 * calls refreshData(true) on the shared state.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class ReferralListRefreshContent(private val uiState: ReferralUiState) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Drives the indicator; the box shows it while this value stays true.
        val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = remember(uiState) { ReferralActionLambda(uiState, 0) },
            modifier = Modifier.padding(paddingValues)
        ) {
            ReferralList(uiState, Modifier.fillMaxSize())
        }
    }
}
