/*
 * Adapts a header row of the move-in list into a lazy-list item lambda that shows its label and
 * subtitle through HeaderWithExplanation at full width.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.members.move.HeaderWithExplanation

/**
 * The item must be a UiModel.Header, or the unchecked cast throws ClassCastException when the
 * lambda runs.
 */
internal fun MoveInRecordsHeader(item: MoveInsViewModel.UiModel): @Composable LazyItemScope.() -> Unit = {
    HeaderWithExplanation(
        (item as MoveInsViewModel.UiModel.Header).label,
        item.subtitle,
        Modifier.fillMaxWidth()
    )
}
