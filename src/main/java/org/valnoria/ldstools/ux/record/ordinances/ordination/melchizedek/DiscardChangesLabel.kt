/*
 * Supplies the localized discard-changes text from string resources, so it can only be called from
 * a composable.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object DiscardChangesLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.discard_changes)
}
