/*
 * Picks the filter chip label from the number of active filters.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter

class FilterChipLabel(private val filters: List<DirectoryFilter>) {
    @Composable
    operator fun invoke() = when {
        filters.isEmpty() -> stringResource(R.string.mp_filters)
        filters.size == 1 -> stringResource(filters.first().textId)
        else -> pluralStringResource(
            R.plurals.chip_value_plus_count,
            filters.size - 1,
            stringResource(filters.first().textId),
            filters.size - 1,
        )
    }
}
