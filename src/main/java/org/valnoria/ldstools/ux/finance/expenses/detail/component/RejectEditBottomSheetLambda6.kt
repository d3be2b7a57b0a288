package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge

/**
 * Renders the edit sheet with shared no-op callbacks, so its actions change no state.
 */
internal val RejectEditBottomSheetLambda6: @Composable () -> Unit = {
  EditExpenseBottomSheet(
    RejectEditBottomSheetLambda6Arg1,
    RejectEditBottomSheetLambda6Arg2,
    Modifier.sizeForLarge()
  )
}
