/*
 * Draws a Material 3 filter chip driven entirely by one FilterChipState, which supplies the
 * selected and enabled flags, label text, optional leading icon and dropdown flag, and receives
 * clicks through onClick().
 */
package org.valnoria.ldstools.ui.compose3.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun ToolsFilterChip(
    state: FilterChipState,
    modifier: Modifier = Modifier
) {
    // The 4dp horizontal padding is added after the caller's modifier, so chips placed in a row
    // keep a gap between them.
    FilterChip(
        modifier = modifier.padding(horizontal = 4.dp),
        selected = state.selected,
        onClick = { state.onClick() },
        enabled = state.enabled,
        label = {
            state.leadingIcon?.let {
                // The leading icon sits inside the label, not in the chip's leadingIcon slot.
                Icon(imageVector = it, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            }
            Text(text = state.text())
        },
        trailingIcon = if (state.showDropdown) {
            { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) }
        } else null,
        shape = AppTheme.shapes.small
    )
}
