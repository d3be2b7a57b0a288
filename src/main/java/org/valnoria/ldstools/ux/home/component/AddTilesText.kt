package org.valnoria.ldstools.ux.home.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows the add tiles label, taken from the record member info data module's resources.
 */
@Composable
fun AddTilesText() {
    Text(text = stringResource(org.valnoria.ldstools.core.recordmemberinfo.data.R.string.add_tiles))
}
