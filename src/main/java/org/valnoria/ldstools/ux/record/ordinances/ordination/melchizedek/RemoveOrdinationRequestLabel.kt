/*
 * Supplies the localized remove-ordination-request text from string resources, so it must be
 * called from a composable.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object RemoveOrdinationRequestLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.remove_ordination_request)
}
