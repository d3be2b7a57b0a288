/*
 * Callback for the Coil loading state that turns on the shared placeholder flag while the receipt
 * image is fetched.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageReceiptCardLoading(
    private val showPlaceholder: MutableState<Boolean>,
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Loading) {
        // Only the Success callback sets this flag back to false.
        showPlaceholder.value = true
    }
}
