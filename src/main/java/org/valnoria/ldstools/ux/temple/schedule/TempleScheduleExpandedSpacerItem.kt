/*
 * Supplies lazy staggered grid item content that draws only an empty spacer one dp tall.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A receiver lambda value, so it can be passed directly as item content.
 */
internal val TempleScheduleExpandedSpacerItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    Spacer(Modifier.height(1.dp))
}
