/*
 * Shows a cloud-sync icon in the primary colour, with the changes-saved-and-sent-soon text as its
 * accessibility description. A tap launches a coroutine in the caller's scope that shows the given
 * tooltip state.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingIconContent(scope: CoroutineScope, tooltipState: TooltipState) {
    Icon(
        imageVector = Icons.Outlined.CloudSync,
        contentDescription = stringResource(R.string.changes_saved_sent_soon),
        // Tapping the icon reveals its tooltip
        modifier = Modifier.clickable(
            onClick = { scope.launch { showPendingIconTooltip(tooltipState) } },
        ),
        tint = MaterialTheme.colorScheme.primary,
    )
}
