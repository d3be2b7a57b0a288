/*
 * Draws one step of a sync checklist by comparing that step's stage with the current sync stage,
 * and maps a stage to its label resource. The composable shows an empty circle for stages not yet
 * reached, a spinner for the current stage and a check mark for stages already passed. Each branch
 * tags its node with the stage name plus a state suffix, so tests can find it.
 */
package org.valnoria.ldstools.ui.compose3.sync

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircleOutline
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.SyncProgress
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun SyncProgressIndicator(indicator: SyncProgress, progress: SyncProgress?, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Relies on SyncProgress ordering: with indicator DOWNLOADING, progress INITIALIZING is
        // pending, DOWNLOADING spins and PROCESSING is complete; a null progress counts as not
        // started.
        if (progress == null || progress < indicator) {
            Icon(
                Icons.Rounded.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("$indicator-PENDING"),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else if (progress == indicator) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(1.dp)
                    .testTag("$indicator-SYNC_PROGRESS_BAR"),
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                Icons.Rounded.CheckCircleOutline,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("$indicator-COMPLETE"),
                tint = AppTheme.colors.success,
            )
        }
    }
}

@StringRes
fun SyncProgress?.getLabel(): Int {
    // The when has no else branch, so a new SyncProgress constant needs its own label here.
    return when (this) {
        SyncProgress.INITIALIZING -> R.string.sync_starting
        SyncProgress.DOWNLOADING -> R.string.sync_downloading
        SyncProgress.PROCESSING -> R.string.sync_working
        SyncProgress.COMPLETE -> R.string.sync_finalizing

        null -> R.string.empty_string
    }
}
