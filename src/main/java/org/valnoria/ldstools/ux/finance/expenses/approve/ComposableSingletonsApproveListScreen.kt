/*
 * Builds a static preview of the approve list: a full-size Surface hosts ApproveList, fed with
 * sample UI state built from state flows. Only the search text flow is wrapped in remember and
 * written back by its setter callback, so typed text stays in the preview across recompositions.
 * Every click and action callback is an empty lambda, so interactions change nothing.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

// Preview content for the approve list with sample filter chips and payment requests.
internal val `lambda-1`: @Composable () -> Unit = {
    val searchTextFlow = remember { MutableStateFlow("") }
    Surface(modifier = Modifier.fillMaxSize()) {
        // The item list puts NoExpenses, a Header and two PaymentRequest rows side by side so each
        // kind renders at once. The two requests share FinanceAmount(2234L) and USD and differ
        // only in id, name and PaymentType (CASH versus EFT). Both chips use the same label and
        // differ only in their second boolean.
        ApproveList(
            ApproveListUiState(
                searchTextFlow,
                { searchTextFlow.value = it },
                MutableStateFlow(
                    listOf(
                        FilterChipState(false, true, { stringResource(R.string.submitted_by_me) }, onClick = {}),
                        FilterChipState(false, false, { stringResource(R.string.submitted_by_me) }, onClick = {})
                    )
                ),
                MutableStateFlow(true),
                MutableStateFlow(
                    listOf(
                        ApproveListViewModel.UiModel.NoExpenses,
                        ApproveListViewModel.UiModel.Header(R.string.expenses_to_review),
                        ApproveListViewModel.UiModel.PaymentRequest("PR0", "Vader, Darth", FinanceAmount(2234L), CurrencyCompat("USD"), PaymentType.CASH, null, null, null),
                        ApproveListViewModel.UiModel.PaymentRequest("PR1", "Jones, James Earl", FinanceAmount(2234L), CurrencyCompat("USD"), PaymentType.EFT, null, null, null)
                    )
                ),
                {},
                {}
            ),
            MutableStateFlow(false),
            previewUnitSelectionUiState(),
            {},
            Modifier.sizeForLarge()
        )
    }
}
