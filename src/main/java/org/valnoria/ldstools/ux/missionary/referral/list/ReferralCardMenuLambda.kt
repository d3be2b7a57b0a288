/*
 * Draws the more-options icon and the dropdown menu whose visibility follows the shared expanded
 * state. ReferralCardIconButtonLambda opens that state, and it is closed here on dismiss or by
 * ReferralCardDropdownItemLambda after a remove tap.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import org.valnoria.ldstools.R

internal class ReferralCardMenuLambda(
    private val expanded: MutableState<Boolean>,
    private val onRemoveClicked: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.MoreVert,
            contentDescription = stringResource(R.string.remove)
        )
        // Reading expanded.value during composition makes this recompose when the state changes,
        // which shows or hides the menu.
        val isExpanded = expanded.value
        // Dismissing only closes the menu and never calls onRemoveClicked.
        val onDismissRequest = remember { { expanded.value = false } }
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismissRequest
        ) { ReferralCardDropdownItemLambda(expanded, onRemoveClicked).invoke() }
    }
}
