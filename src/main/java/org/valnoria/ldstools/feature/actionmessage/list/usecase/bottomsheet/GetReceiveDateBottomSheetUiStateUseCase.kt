/*
 * Turns a stream of receive-date filters into the state of a bottom sheet that offers five fixed
 * date choices. It also shows a label for the current custom range and maps a tapped choice back
 * into a domain filter. The selected option and the custom label both come from the same latest
 * flow and are held as state in the caller's scope. Picking a choice passes a new filter, or a
 * date picker dialog, to the caller's callbacks and then always calls onDone.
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
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter.Age180Days
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter.Age30Days
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter.Age7Days
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter.CustomRange
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState.ReceiveDateFilter
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption.AGE_180_DAYS
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption.AGE_30_DAYS
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption.AGE_7_DAYS
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption.ANYTIME
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption.CUSTOM_DATE
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState

class GetReceiveDateBottomSheetUiStateUseCase @Inject constructor(
    val stringResources: StringResources,
    val dateUtil: DateUtil,
    private val clock: Clock,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        latest: Flow<ActionMessageReceiveDateFilter>,
        onFilter: (ActionMessageReceiveDateFilter) -> Unit,
        onCustomDate: (DateRangePickerDialogUiState?) -> Unit,
        onDone: () -> Unit,
    ): ReceiveDateFilter {
        // Only custom ranges feed the label, so switching to a preset keeps the last custom label
        // rather than clearing it. The label stays null until a CustomRange arrives.
        val customRangeLatest = latest.filterIsInstance<CustomRange>()
        val customRangeLabelFlow = customRangeLatest.mapLatest {
            // Start and end dates are each formatted by dateUtil and passed as the two arguments
            // of the calling_hyphen string.
            stringResources.getString(
                R.string.calling_hyphen,
                dateUtil.formatLocalDate(it.startDate),
                dateUtil.formatLocalDate(it.endDate)
            )
        }.stateInDefault(coroutineScope, null)

        return ReceiveDateFilter(
            options = listOf(
                ANYTIME,
                AGE_7_DAYS,
                AGE_30_DAYS,
                AGE_180_DAYS,
                CUSTOM_DATE,
            ),
            selectedFlow = latest.mapLatest {
                // This when has no else branch, so any new filter subtype needs a matching option
                // here. Until latest emits, the selection reads ANYTIME.
                when (it) {
                    ActionMessageReceiveDateFilter.Anytime -> ANYTIME
                    is Age7Days -> AGE_7_DAYS
                    is Age30Days -> AGE_30_DAYS
                    is Age180Days -> AGE_180_DAYS
                    is CustomRange -> CUSTOM_DATE
                }
            }
                .stateInDefault(coroutineScope, ANYTIME),
            customDateFlow = customRangeLabelFlow,
            onDateSelected = { option ->
                when (option) {
                    ANYTIME -> onFilter(ActionMessageReceiveDateFilter.Anytime)
                    // Preset ages are built from the injected clock, so their window is computed
                    // relative to that clock at the moment of the tap.
                    AGE_7_DAYS -> onFilter(ActionMessageReceiveDateFilter.Age7Days(clock))
                    AGE_30_DAYS -> onFilter(ActionMessageReceiveDateFilter.Age30Days(clock))
                    AGE_180_DAYS -> onFilter(ActionMessageReceiveDateFilter.Age180Days(clock))
                    // Custom date does not filter at once; it hands a dialog to onCustomDate.
                    // Submit applies the range and then closes the dialog with null, while dismiss
                    // and cancel only close it. Both dates are force-unwrapped, so submit must
                    // supply non-null dates. onDone still runs right after, so the sheet closes
                    // while the picker is open.
                    CUSTOM_DATE -> onCustomDate(DateRangePickerDialogUiState(
                        onSubmit = { startDate, endDate ->
                            onFilter(ActionMessageReceiveDateFilter.CustomRange(startDate!!, endDate!!))
                            onCustomDate(null)
                        },
                        onDismiss = { onCustomDate(null) },
                        onCancel = { onCustomDate(null) },
                        okLabel = { stringResource(R.string.ok) },
                        cancelLabel = { stringResource(R.string.cancel) },
                    ))
                }

                onDone()
            },
            onDismiss = onDone,
        )
    }
}
