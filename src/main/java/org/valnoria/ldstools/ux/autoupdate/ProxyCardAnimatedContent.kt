/*
 * Renders the expanded body of a proxy card as a full-width column of up to three list rows: a
 * proxy picker, a power-requirement notice and, when available, a sync status row. All displayed
 * values come from the ProxyUiModel. Taps go back out through proxyData.onSearchClick and the
 * onViewSyncResult callback, so the composable keeps no state of its own.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * proxyEnabled gates only the proxy row's click; the power row and the sync row ignore it.
 */
@Composable
internal fun AnimatedVisibilityScope.ProxyCardAnimatedContent(
    proxyData: ProxyUiModel,
    proxyEnabled: Boolean,
    onViewSyncResult: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row forwards to proxyData.onSearchClick, but only while proxyEnabled is true.
        // A null proxyName shows the "none selected" string resource instead of a blank line.
        ListItem(
            leadingContent = null,
            trailingContent = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowRight, contentDescription = null) },
            headlineContent = {
                Text(
                    text = stringResource(R.string.autoUpdate_proxyHeadline),
                    style = MaterialTheme.typography.titleMedium,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = proxyEnabled) { proxyData.onSearchClick() },
            overlineContent = null,
            supportingContent = {
                Text(
                    text = proxyData.proxyName ?: stringResource(R.string.autoUpdate_proxySelectedNone),
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
        )

        // Always shown, whatever the proxy state; its icon and text come from RequiresPowerView
        // and RequiresPowerViewText, the latter reading proxyData.
        ListItem(
            leadingContent = { RequiresPowerView() },
            headlineContent = { RequiresPowerViewText(proxyData) },
            overlineContent = null,
            supportingContent = null,
            trailingContent = null,
            modifier = Modifier.fillMaxWidth(),
        )

        // The row is added only once an overall sync state exists, and the null check lets that
        // value be handed to SyncOverallState as non-null.
        if (proxyData.syncDataOverallState != null)
            // Only the headline text is clickable, not the row, so tapping the status icon does
            // not call onViewSyncResult.
            ListItem(
                leadingContent = { SyncOverallState(proxyData.syncDataOverallState, Modifier.size(24.dp)) },
                headlineContent = {
                    Text(
                        modifier = Modifier.clickable { onViewSyncResult() },
                        text = stringResource(R.string.autoUpdate_syncTitle),
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
                supportingContent = null,
                trailingContent = null,
                overlineContent = null,
                modifier = Modifier.fillMaxWidth(),
            )
    }
}
