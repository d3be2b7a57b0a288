/*
 * Zero-argument action that asks the use case to show the mission info dialog, handing it a setter
 * and a clear action over the same dialog flow.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

private class MissionInfoDialogAction(private val useCase: GetDirectoryListUiStateUseCase, private val dialogFlow: MutableStateFlow<DialogUiState<*>?>) : () -> Unit {
    override fun invoke() {
        useCase.showMissionInfoDialog(
            MessageDialogSetter(dialogFlow), ClearDialogAction(dialogFlow))
    }
}
