/*
 * Shows the covenant path card as a lazy list item and passes its card click straight to the given
 * callback.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.covenantpath.detail.composables.MyCovenantPathCard

@Composable
internal fun LazyItemScope.NewMemberCardListItem(
    onCovenantPathClicked: () -> Unit,
) {
    MyCovenantPathCard(onCardClicked = onCovenantPathClicked)
}
