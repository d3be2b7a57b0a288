/*
 * Up-click callback for the portrait layout; each invocation calls onUpClicked on the barcode
 * state it was built with.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState

private class DigitalRecommendScreenPortraitUpClick(
    private val uiState: DigitalRecommendUiState.Barcode,
) : () -> Unit {
    override fun invoke() {
        uiState.onUpClicked()
    }
}
