/*
 * Resolves the sort chip label from the string resource held by the given sort, so it must run in
 * composition.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.data.prefs.DirectorySort

class SortChipLabel(private val sort: DirectorySort) {
    @Composable
    operator fun invoke() = stringResource(sort.stringId)
}
