/*
 * Shows an informational elevated card as a lazy list item, padded 8dp, with a watch-video action
 * and a dismiss action. Its headline and button labels all come from string resources.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.card.InfoElevatedCard
import org.valnoria.ldstools.ux.covenantpath.summary.ReturningMembersVideoCardUiState

@Composable
internal fun LazyItemScope.ReturningMembersVideoItem(
    state: ReturningMembersVideoCardUiState?
) {
    // A null state passes null for both the action and dismiss handlers, while all three texts are
    // still supplied to the card.
    InfoElevatedCard(
        headlineText = stringResource(id = R.string.returning_members_tooltip),
        modifier = Modifier.padding(8.dp),
        actionText = stringResource(id = R.string.watch_video),
        onAction = state?.onAction,
        dismissText = stringResource(id = R.string.dismiss),
        onDismiss = state?.cardDismissed
    )
}
