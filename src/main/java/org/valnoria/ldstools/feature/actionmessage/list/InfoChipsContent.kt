/*
 * Builds the chip strip of an action row inside the caller's FlowRow, so the chips wrap onto new
 * lines when space runs out.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.feature.actionmessage.ui.DueDateInfoChip
import org.valnoria.ldstools.feature.actionmessage.ui.OverDueInfoChip

/**
 * The chips of an action row: the overdue chip only when the action is past due, then its due date.
 */
@Composable
internal fun FlowRowScope.InfoChipsContent(
    uiModel: ActionMessageListItemUiModel.Action,
    dueDate: String,
) {
    if (uiModel.overdue) {
        OverDueInfoChip()
    }
    // The due date arrives as ready-made text and is always shown, whether or not the action is
    // overdue.
    DueDateInfoChip(
        dueDate = dueDate,
    )
}
