/*
 * Holds a single composable lazy-list item lambda that draws a spacer with zero width and a fixed
 * 64 dp height, for reuse wherever it is passed.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
internal object ComposableSingletonsRejectListScreen {
    val spacerItem: @Composable() (LazyItemScope.() -> Unit) = @Composable {
        Spacer(Modifier.size(0.dp, 64.dp))
    }
}
