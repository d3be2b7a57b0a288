/*
 * Callback for the Coil image error state that turns on the shared placeholder flag.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageReceiptCardError(
    private val showPlaceholder: MutableState<Boolean>,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Error) {
        // Writing to this MutableState recomposes its readers, and a failed load leaves the flag
        // true.
        showPlaceholder.value = true
    }
}
