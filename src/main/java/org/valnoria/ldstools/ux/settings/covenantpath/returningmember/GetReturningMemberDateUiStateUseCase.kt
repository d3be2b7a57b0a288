/*
 * Builds the UI state for a screen that lists returning members and lets the user record a date
 * for one of them. The repository's returning-status records become a StateFlow shared in the
 * caller's scope. Clicking a member stores it in a selection flow and publishes a date-picker
 * dialog state. Confirming that dialog writes the picked date back through the repository as a
 * PartialDate.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayReturningStatusChanged
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

class GetReturningMemberDateUiStateUseCase(
    private val covenantPathRepository: CovenantPathRepository,
    private val dateUtil: DateUtil,
) {
    /**
     * Each call creates its own flows and starts sharing the repository flow in the given scope,
     * so the returned state lasts only as long as that scope.
     */
    operator fun invoke(scope: CloseableCoroutineScope): ReturningMemberDateUiState {
        // The list is empty until the repository emits, because emptyList is the initial value.
        val returningMembersFlow = covenantPathRepository.getCovenantPathReturnStatusChangedFlow(CovenantPathType.RETURNING_MEMBERS)
            .stateInDefault(scope, emptyList())
        val selectedMemberFlow = MutableStateFlow<DisplayReturningStatusChanged?>(null)
        // Starts null; only a member click sets it, and nothing here resets it to null.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        return ReturningMemberDateUiState(
            returningMembersFlow = returningMembersFlow,
            dialogUiStateFlow = dialogUiStateFlow.asStateFlow(),
            formatPartialDate = { partialDate ->
                dateUtil.formatDayEventDate(partialDate)
            },
            setReturningStatus = { id: String, date: PartialDate ->
                covenantPathRepository.setReturningStatusChangedAsync(id, date)
            },
            onReturningMemberClick = { returningMember ->
                selectedMemberFlow.value = returningMember
                // Picked date is saved for the clicked member; no date picked means no change
                dialogUiStateFlow.value = DatePickerDialogUiState(
                    onConfirm = { date: LocalDate? ->
                        date?.let {
                            // The member comes from this click's closure rather than from
                            // selectedMemberFlow, and the full LocalDate is converted to a
                            // PartialDate before saving.
                            covenantPathRepository.setReturningStatusChangedAsync(returningMember.membershipId, date.toPartialDate())
                        }
                    },
                )
            },
        )
    }
}
