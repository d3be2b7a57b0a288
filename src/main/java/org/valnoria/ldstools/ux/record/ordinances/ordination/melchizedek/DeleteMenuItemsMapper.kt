/*
 * Builds the app-bar menu for the recommendation screen from an edit-mode flag. When editing, the
 * list holds a single delete icon; otherwise it is empty. Clicking the icon stores the use case's
 * delete dialog in the shared dialog flow. The dialog's confirm action is built from the unit
 * number, individual id, ordinance type, error flow and navigate-up callback, and its dismiss
 * action is built from that same dialog flow.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

private class DeleteMenuItemsMapper(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val unitNumber: Long,
    private val individualUuid: String,
    private val type: OrdinanceType,
    private val hasErrorFlow: MutableStateFlow<Boolean>,
    private val navUp: () -> Unit,
) : suspend (Boolean) -> List<AppBarMenuItem.Icon> {
    /**
     * Calling this again builds a new list, so each menu item holds the constructor values as they
     * were captured.
     */
    override suspend fun invoke(isEdit: Boolean) =
        buildList {
            if (isEdit) {
                // The dialog is only created on click, not when the menu is built.
                add(
                    AppBarMenuItem.Icon(
                        icon = Icons.Filled.Delete,
                        text = { stringResource(R.string.delete) },
                        onClick = {
                            dialogFlow.value = useCase.getDeleteDialog(
                                onDelete = deleteConfirmAction(
                                    useCase = useCase,
                                    unitNumber = unitNumber,
                                    individualUuid = individualUuid,
                                    type = type,
                                    hasErrorFlow = hasErrorFlow,
                                    navUp = navUp,
                                ),
                                onDismiss = dismissDeleteDialogAction(dialogFlow),
                            )
                        },
                    ),
                )
            }
        }
}
