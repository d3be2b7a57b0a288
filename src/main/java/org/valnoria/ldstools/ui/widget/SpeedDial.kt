/*
 * Builds speed-dial floating action menus: a main button at the bottom end of a column and, when
 * the caller's expanded flag is true, an animated list of labelled small buttons above it. Neither
 * dial keeps its own state, so the caller owns expanded and must flip it in onFabClick, as the
 * preview does. RecordOrdinanceSpeedDial takes its entries from RecordOrdinanceType values, while
 * SpeedDial takes SpeedDialMenuItem entries plus a caller-drawn main icon. Both draw each entry
 * through SpeedDialItem, which sends taps back to onMenuItemClick with the chosen entry.
 */
package org.valnoria.ldstools.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun RecordOrdinanceSpeedDial(
    expanded: Boolean,
    menuItems: List<RecordOrdinanceType>,
    onFabClick: () -> Unit,
    onMenuItemClick: (RecordOrdinanceType) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Bottom arrangement with End alignment keeps the main button anchored at the bottom-end
    // corner, so opening the menu grows the column upward above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.padding(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each entry's icon and title resource come from the ordinance type itself, and
                // stringResource resolves the title on every composition, so the label follows the
                // current locale.
                menuItems.forEach { recordOrdinanceType ->
                    SpeedDialItem(
                        imageVector = recordOrdinanceType.imageVector,
                        text = stringResource(recordOrdinanceType.titleRes),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onMenuItemClick(recordOrdinanceType) }
                    )
                }
            }
        }

        FloatingActionButton(
            onClick = { onFabClick() },
        ) {
            // Both the icon and its description follow expanded: Close while the menu is open, Add
            // while it is closed.
            Icon(
                if (expanded) Icons.Filled.Close else Icons.Filled.Add,
                if (expanded) "Close" else "Add"
            )
        }
    }
}

@Composable
fun SpeedDial(
    expanded: Boolean,
    menuItems: List<SpeedDialMenuItem<*>>,
    onFabClick: () -> Unit,
    onMenuItemClick: (SpeedDialMenuItem<*>) -> Unit,
    modifier: Modifier = Modifier,
    rootFabIcon: @Composable () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.padding(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                menuItems.forEach { speedDialMenuItem ->
                    if (speedDialMenuItem is SpeedDialMenuItem.VectorMenuItem) {
                        SpeedDialItem(
                            imageVector = speedDialMenuItem.imageVector,
                            text = stringResource(speedDialMenuItem.titleRes),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onMenuItemClick(speedDialMenuItem) }
                        )
                    }
                }
            }
        }

        // The caller supplies the main icon, so it changes with expanded only if rootFabIcon
        // itself reads that state.
        FloatingActionButton(
            onClick = { onFabClick() },
            content = rootFabIcon
        )
    }
}

@Composable
fun SpeedDialItem(
    imageVector: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Puts the label on the left and a 40 dp button on the right, with 8 dp below each row so
    // stacked entries do not touch.
    Row(
        modifier = modifier.padding(start = 0.dp, end = 8.dp, top = 0.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier
                .weight(1f, false)
                .padding(end = 16.dp)
                .clickable { onClick() },
            shape = RoundedCornerShape(4.dp),
            tonalElevation = 4.dp,
            shadowElevation = 4.dp
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.surface)
                    .padding(4.dp),
                fontSize = 14.sp
            )
        }
        // The label and this button share onClick, so tapping either one selects the same entry.
        FloatingActionButton(
            onClick = { onClick() },
            modifier = Modifier.size(40.dp, 40.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            elevation = FloatingActionButtonDefaults.elevation(4.dp, 8.dp),
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = text
            )
        }
    }
}

@Preview
@Composable
fun SpeedDialPreview() {

    // Holds expanded for the preview; the main button toggles it, menu taps do nothing, and every
    // RecordOrdinanceType entry is listed.
    var expanded by remember { mutableStateOf(false) }

    AppTheme(false) {
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            RecordOrdinanceSpeedDial(
                expanded = expanded,
                menuItems = RecordOrdinanceType.entries,
                onFabClick = {
                    expanded = !expanded
                },
                onMenuItemClick = { },
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
