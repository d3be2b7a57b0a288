/*
 * Adds one card to a lazy staggered grid that shows how long the named person has been on the
 * report. It offers two actions: remove them from the report, or dismiss the card.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.card.InfoElevatedCard

fun LazyStaggeredGridScope.timeOnReportCard(
    displayName: String,
    timeOnReport: String,
    onDismiss: () -> Unit,
    onRemoved: () -> Unit,
) {
    // A constant key keeps this card's identity stable as other grid items load or move.
    item(
        key = "TIME_OH_REPORT_CARD",
    ) {
        InfoElevatedCard(
            headlineText = stringResource(R.string.on_covenant_path_report, displayName, timeOnReport),
            actionText = stringResource(R.string.remove_from_report),
            onAction = onRemoved,
            dismissText = stringResource(R.string.dismiss),
            onDismiss = onDismiss,
        )
    }
}
