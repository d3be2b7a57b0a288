/*
 * Emits MyCovenantPathCard as a lazy list item, passing through only the click callback it
 * receives.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.CovenantPathCardItem(
    onCovenantPathClicked: () -> Unit
) {
    MyCovenantPathCard(
        onCovenantPathClicked = onCovenantPathClicked
    )
}
