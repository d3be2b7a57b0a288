package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldstools.feature.actionmessage.ui.DueDateInfoChip
import org.valnoria.ldstools.feature.actionmessage.ui.OverDueInfoChip

internal class InfoChipsContent(
    private val uiModel: ActionMessageListItemUiModel,
    private val dueDate: String,
) : Function3<FlowRowScope, ComposerImpl, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: ComposerImpl, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1530758196)
            if (uiModel.overdue) {
                OverDueInfoChip(
                    modifier = null,
                    composer,
                    0,
                )
            }
            composer.end(false)
            DueDateInfoChip(
                dueDate = dueDate,
                modifier = null,
                composer,
                0,
            )
        }
    }
}
