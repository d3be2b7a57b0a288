/*
 * Composable that displays the localized add tiles string as plain Material 3 text.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows the add tiles label.
 */
@Composable
fun AddTilesText() {
    Text(text = stringResource(org.valnoria.ldstools.R.string.add_tiles))
}
