/*
 * Renders a section header row in the move-out list by handing the header model's label and
 * subtitle to HeaderWithExplanation at full width.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.members.move.HeaderWithExplanation
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutsViewModel.UiModel

@Composable
internal fun LazyItemScope.MoveOutRecordsHeader(item: UiModel.Header) {
    // The model's subtitle is shown as the explanation text.
    HeaderWithExplanation(
        label = item.label,
        explanation = item.subtitle,
        modifier = Modifier.fillMaxWidth()
    )
}
