/*
 * Groups the state flows for the entered pin, its PinState, the lock timer text and the locked
 * flag with the digit, remove and enter callbacks.
 */
package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.pin.PinState

data class PinUiModel(
    val pinFlow: StateFlow<String>,
    val pinStateFlow: StateFlow<PinState>,
    val lockTimerFlow: StateFlow<String?>,
    val lockedFlow: StateFlow<Boolean>,
    val onDigitClick: (digit: Int) -> Unit,
    val onRemoveClick: () -> Unit,
    val onEnterClick: () -> Unit,
)
