/*
 * An object that returns the localized R.string.delete text; it is @Composable, so only a
 * composition can call it.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object DeleteLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.delete)
    }
}
