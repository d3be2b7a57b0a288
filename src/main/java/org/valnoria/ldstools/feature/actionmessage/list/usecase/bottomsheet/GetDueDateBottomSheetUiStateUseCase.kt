/*
 * Builds the due-date filter bottom sheet state from a single filter flow, which is mapped twice:
 * once to the text of the latest custom range and once to the option shown as selected. Picking an
 * option sets the matching filter and then closes the sheet. The custom range option is the
 * exception: it sets no filter at once but opens a date range picker, and the picker's confirm
 * callback sets the filter later.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet

import androidx.compose.ui.res.stringResource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.Clock

import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.domain.actionsmessages.ActionDueDateFilter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.DueDateFilterOption
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState

/**
 * The clock is passed into the relative filters (past due and the next 7, 30 and 90 days) when
 * they are created.
 */
class GetDueDateBottomSheetUiStateUseCase @Inject constructor(
    private val stringResources: StringResources,
    private val dateUtil: DateUtil,
    private val clock: Clock,
) {
    operator fun invoke(
        scope: CoroutineScope,
        dueDateFilterFlow: Flow<ActionDueDateFilter>,
        setDueDateFilter: (ActionDueDateFilter) -> Unit,
        showDateRangePickerDialog: (DateRangePickerDialogUiState?) -> Unit,
        dismissBottomSheet: () -> Unit,
    ): FilterBottomSheetUiState.DueDateFilter = FilterBottomSheetUiState.DueDateFilter(
        customDatesFlow = dueDateFilterFlow.filterIsInstance<ActionDueDateFilter.CustomRange>().mapLatest {
            // filterIsInstance drops every filter that is not a custom range. The text therefore
            // stays null until a range is picked, and switching to another option does not clear
            // it. Both dates are formatted by dateUtil and placed into the calling_hyphen string.
            stringResources.getString(
                R.string.calling_hyphen,
                dateUtil.formatLocalDate(it.startDate),
                dateUtil.formatLocalDate(it.endDate),
            )
        }.stateInDefault(scope, null),
        options = listOf(
            DueDateFilterOption.ALL,
            DueDateFilterOption.PAST_DUE,
            DueDateFilterOption.HAS_DUE_DATE,
            DueDateFilterOption.NEXT_7_DAYS,
            DueDateFilterOption.NEXT_30_DAYS,
            DueDateFilterOption.NEXT_90_DAYS,
            DueDateFilterOption.NO_DUE_DATE,
            DueDateFilterOption.CUSTOM_RANGE,
        ),
        selectedFlow = dueDateFilterFlow.mapLatest {
            // This when is used as a value, so it must cover every filter type; a new type will
            // not compile until it is mapped here. ALL is shown until the flow first emits.
            when (it) {
                ActionDueDateFilter.All -> DueDateFilterOption.ALL
                is ActionDueDateFilter.CustomRange -> DueDateFilterOption.CUSTOM_RANGE
                ActionDueDateFilter.HasDueDate -> DueDateFilterOption.HAS_DUE_DATE
                is ActionDueDateFilter.Next30Days -> DueDateFilterOption.NEXT_30_DAYS
                is ActionDueDateFilter.Next7Days -> DueDateFilterOption.NEXT_7_DAYS
                is ActionDueDateFilter.Next90Days -> DueDateFilterOption.NEXT_90_DAYS
                ActionDueDateFilter.NoDueDate -> DueDateFilterOption.NO_DUE_DATE
                is ActionDueDateFilter.PastDue -> DueDateFilterOption.PAST_DUE
            }
        }.stateInDefault(scope, DueDateFilterOption.ALL),
        onDateSelected = { option ->
            when (option) {
                DueDateFilterOption.ALL -> setDueDateFilter(ActionDueDateFilter.All)
                // The sheet is still dismissed right after this, so the picker stays open after
                // the sheet has closed.
                DueDateFilterOption.CUSTOM_RANGE -> showDateRangeDialogPicker(setDueDateFilter, showDateRangePickerDialog)

                DueDateFilterOption.HAS_DUE_DATE -> setDueDateFilter(ActionDueDateFilter.HasDueDate)
                DueDateFilterOption.NEXT_30_DAYS -> setDueDateFilter(ActionDueDateFilter.Next30Days(clock))
                DueDateFilterOption.NEXT_7_DAYS -> setDueDateFilter(ActionDueDateFilter.Next7Days(clock))
                DueDateFilterOption.NEXT_90_DAYS -> setDueDateFilter(ActionDueDateFilter.Next90Days(clock))
                DueDateFilterOption.NO_DUE_DATE -> setDueDateFilter(ActionDueDateFilter.NoDueDate)
                DueDateFilterOption.PAST_DUE -> setDueDateFilter(ActionDueDateFilter.PastDue(clock))
            }
            dismissBottomSheet()
        },
        onDismiss = dismissBottomSheet,
    )

    /**
     * Builds the picker state and shows it. The first callback receives the chosen start and end
     * dates, stores them as a CustomRange and then closes the picker. The other two callbacks only
     * close it. The last two lambdas supply the OK and Cancel labels through stringResource, so
     * they can only be called from composable code.
     */
    private fun showDateRangeDialogPicker(
        setDueDateFilter: (ActionDueDateFilter) -> Unit,
        showDateRangePickerDialog: (DateRangePickerDialogUiState?) -> Unit,
    ) {
        // Passing null to showDateRangePickerDialog hides the dialog again
        val dialogUiState = DateRangePickerDialogUiState(
            { startDate, endDate ->
                setDueDateFilter(ActionDueDateFilter.CustomRange(startDate, endDate))
                showDateRangePickerDialog(null)
            },
            { showDateRangePickerDialog(null) },
            { showDateRangePickerDialog(null) },
            { stringResource(R.string.ok) },
            { stringResource(R.string.cancel) },
        )
        showDateRangePickerDialog(dialogUiState)
    }
}
