/*
 * Supplies the localized discard-changes text for the offline case, reading the same resource as
 * DiscardChangesLabel.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object OfflineDiscardChangesLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.discard_changes)
}
