/*
 * Callback for the Coil success state that clears the shared placeholder flag once the receipt
 * image has loaded.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageReceiptCardSuccess(
    private val showPlaceholder: MutableState<Boolean>,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        // Writing false recomposes any composable that reads this state.
        showPlaceholder.value = false
    }
}
