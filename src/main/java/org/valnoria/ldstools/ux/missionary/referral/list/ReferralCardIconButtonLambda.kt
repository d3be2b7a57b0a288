/*
 * Draws the card's overflow button: a tap sets the shared expanded state to true, and its content,
 * ReferralCardMenuLambda, reads that state to show the dropdown.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ReferralCardIconButtonLambda(
    private val expanded: MutableState<Boolean>,
    private val onRemoveClicked: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        // Only opens the menu; closing is handled by the menu's dismiss and item handlers.
        val onClick = remember { { expanded.value = true } }
        IconButton(onClick = onClick) { ReferralCardMenuLambda(expanded, onRemoveClicked).invoke() }
    }
}
