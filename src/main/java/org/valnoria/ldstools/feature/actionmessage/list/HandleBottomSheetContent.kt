package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.CategoryFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.DueDateFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.ReceiveDateFilterBottomSheetContent
import org.valnoria.ldstools.feature.actionmessage.list.bottomsheet.SenderFilterBottomSheetContent
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

internal class HandleBottomSheetContent(private val uiState: FilterBottomSheetUiState) : Function3<ColumnScope, ComposerImpl, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: ComposerImpl, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (uiState) {
                is FilterBottomSheetUiState.SenderFilter -> {
                    composer.startReplaceGroup(-93091199)
                    SenderFilterBottomSheetContent(
                        uiState = uiState,
                        modifier = Modifier.fillMaxWidth(1f),
                        composer,
                        48,
                    )
                    composer.end(false)
                }

                is FilterBottomSheetUiState.DueDateFilter -> {
                    composer.startReplaceGroup(-93099550)
                    DueDateFilterBottomSheetContent(
                        uiState = uiState,
                        modifier = Modifier.fillMaxWidth(1f),
                        composer,
                        48,
                    )
                    composer.end(false)
                }

                is FilterBottomSheetUiState.ReceiveDateFilter -> {
                    composer.startReplaceGroup(-93095354)
                    ReceiveDateFilterBottomSheetContent(
                        uiState = uiState,
                        modifier = Modifier.fillMaxWidth(1f),
                        composer,
                        48,
                    )
                    composer.end(false)
                }

                is FilterBottomSheetUiState.CategoryFilter -> {
                    composer.startReplaceGroup(-93103645)
                    CategoryFilterBottomSheetContent(
                        uiState = uiState,
                        modifier = Modifier.fillMaxWidth(1f),
                        composer,
                        48,
                    )
                    composer.end(false)
                }

                else -> {
                    throw `Level$EnumUnboxingLocalUtility`.m_2(-93105693, composer, false)
                }
            }
        }
    }
}
