/*
 * Shows the floating action button only while isConnectedFlow is true. The button slides in from
 * below and back out downward, and clicks go to the FAB action.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun ReferralListConnectedContent(uiState: ReferralUiState) {
    // Collection follows the lifecycle, so the button reacts only while the screen is at least
    // started.
    val isConnected by uiState.isConnectedFlow.collectAsStateWithLifecycle()
    AnimatedVisibility(visible = isConnected,
        enter = slideInVertically(
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            targetOffsetY = { it }
        )
    ) {
        FloatingActionButton(
            onClick = remember(uiState) { ReferralActionLambda(uiState, 2) },
            content = referralFabContent,
        )
    }
}
