/*
 * Wraps the suspending show call of a tooltip state so the pending icon's click handler can launch
 * it.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showPendingIconTooltip(tooltipState: TooltipState) {
    tooltipState.show()
}
