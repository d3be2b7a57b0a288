/*
 * Shows one list row with a fixed localized headline about sharing with missionaries; it takes no
 * data and no callback.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun SharedWithMissionariesItem() {
    ListItem(
        headlineContent = { Text(stringResource(R.string.shared_missionaries_in_completions)) },
    )
}
