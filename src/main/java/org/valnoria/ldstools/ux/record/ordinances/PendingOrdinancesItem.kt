/*
 * Supplies item content for a lazy list by drawing the ordinance at the given index of a fixed
 * list as a full-width card. Each card gets 16 dp of horizontal padding and 8 dp of vertical
 * padding, and its click handler is built from the shared callback and that item's ordinance.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PendingOrdinancesItem(
    private val items: List<RecordOrdinancesViewModel.UiOrdinance>,
    private val onClick: (RecordOrdinancesViewModel.UiOrdinance) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index is used directly on items, so the lazy list's item count must not exceed
        // items.size, or this call throws.
        val ordinance = items[index]
        OrdinanceCard(
            ordinance = ordinance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            onClick = PendingOrdinancesOnClick(onClick, ordinance),
        )
    }
}
