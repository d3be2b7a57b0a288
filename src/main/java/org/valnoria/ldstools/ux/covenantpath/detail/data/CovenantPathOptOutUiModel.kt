/*
 * Sealed variants: a checked state, string-resource messages and call-outs, an opt-in button with
 * an enabled flag, and a data-free opt-out button.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
sealed class CovenantPathOptOutUiModel {

    @Stable
    data class SpokenWithMember(
        val checked: Boolean,
    ) : CovenantPathOptOutUiModel()

    @Stable
    data class Message(
        @StringRes val messageRes: Int,
    ) : CovenantPathOptOutUiModel()

    @Stable
    data class OptInButton(
        val enabled: Boolean,
    ) : CovenantPathOptOutUiModel()

    @Stable
    object OptOutButton : CovenantPathOptOutUiModel()

    @Stable
    data class CallOut(
        @StringRes val messageRes: Int,
    ) : CovenantPathOptOutUiModel()
}
