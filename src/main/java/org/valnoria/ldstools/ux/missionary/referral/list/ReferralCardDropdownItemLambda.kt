/*
 * Builds the single remove entry of the referral card's dropdown, sharing the expanded state with
 * ReferralCardIconButtonLambda and ReferralCardMenuLambda.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal class ReferralCardDropdownItemLambda(
    private val expanded: MutableState<Boolean>,
    private val onRemoveClicked: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        // Keyed on onRemoveClicked, so a new callback produces a new click handler.
        val onClick = remember(onRemoveClicked) {
            {
                // The menu is closed before the removal runs, so it is not left open over a card
                // being removed.
                expanded.value = false
                onRemoveClicked()
            }
        }
        DropdownMenuItem(
            text = { Text(stringResource(R.string.remove)) },
            onClick = onClick
        )
    }
}
