/*
 * Wraps the encouragement content in an ElevatedCard that serves as one item of a lazy staggered
 * grid.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LazyStaggeredGridItemScope.ReferralEncouragementItem(
    uiState: ReferralUiState,
) = ElevatedCard(
    modifier = Modifier
        .padding(horizontal = 8.dp, vertical = 4.dp),
    content = { ReferralEncouragementCardContent(uiState) }
)
