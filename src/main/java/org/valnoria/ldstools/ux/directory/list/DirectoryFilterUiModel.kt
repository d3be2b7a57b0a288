/*
 * Models one option row of the directory filter sheet. Each variant carries its selection state
 * and resolves its label from string resources during composition: Filter uses its
 * DirectoryFilter's text id, and All uses a fixed string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter

sealed interface DirectoryFilterUiModel {
    val selected: Boolean

    @Composable
    fun getText(): String

    data class Filter(
        val filter: DirectoryFilter,
        override val selected: Boolean,
    ) : DirectoryFilterUiModel {
        @Composable
        override fun getText(): String =
            stringResource(filter.textId)
    }

    data class All(
        override val selected: Boolean,
    ) : DirectoryFilterUiModel {
        @Composable
        override fun getText(): String =
            stringResource(R.string.all)
    }
}
