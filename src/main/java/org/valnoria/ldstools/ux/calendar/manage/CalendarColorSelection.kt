/*
 * Shows a calendar colour picker in a modal bottom sheet, driven entirely by a nullable StateFlow
 * of UI state. While the flow holds null nothing is drawn; a non-null value opens the sheet with
 * that state's colours, selection and callbacks. Inside the sheet, the private grid composable
 * splits the colour list into rows sized to the available width and draws each colour as a
 * circular button. Clicks and dismissal are passed to the state's callbacks, and the preview draws
 * the grid alone with every palette entry.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.StateFlow

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.CalendarPalette

/**
 * The sheet stays composed as long as the flow is non-null, so it only goes away once the state
 * becomes null. The default sheet state skips the partially expanded stage, so the sheet opens
 * fully.
 */
@Composable
fun CalendarColorPickerBottomSheet(
    uiStateFlow: StateFlow<CalendarColorPickerUiState?>,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Collection follows the lifecycle, so the flow is not read while the host is below its active
    // state.
    val uiState by uiStateFlow.collectAsStateWithLifecycle()
    uiState?.also { uiState ->
        ModalBottomSheet(
            onDismissRequest = uiState.onDismiss,
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // Padding for the navigation bar insets is applied even when the bars are hidden, so
            // the bottom row of swatches stays clear of that area.
            CalendarColorPicker(
                selectedColor = uiState.selectedColor,
                colors = uiState.colors,
                onColorClick = uiState.onColorClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
            )
        }
    }
}

/**
 * Lays colours out in a grid of 64dp cells, with a check mark on the one equal to selectedColor.
 */
@Composable
private fun CalendarColorPicker(
    selectedColor: CalendarColor,
    colors: List<CalendarColor>,
    onColorClick: (CalendarColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val columnWidth = 64.dp
        // Number of swatches that fit across the available width, at least one
        val columnCount = (maxWidth / columnWidth).toInt().coerceAtLeast(1)
        // Worked example: a 300dp width gives 300 / 64 = 4.68, so 4 columns, and 10 colours chunk
        // into rows of 4, 4 and 2. Chunking is only redone when the list or the column count
        // changes.
        val colorRows = remember(colors, columnCount) { colors.chunked(columnCount) }

        Column(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            colorRows.forEach { rows ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Iterating columnCount rather than the row size pads a short last row with
                    // spacers. A row of 2 in a 4-column grid gets 2 trailing 64dp spacers, so its
                    // swatches line up under the first two columns.
                    repeat(columnCount) { index ->
                        val rowColor = rows.getOrNull(index)
                        if (rowColor != null) {
                            val calendarColor = CalendarPalette.getColor(rowColor)

                            // Keeping the lambda per colour and callback gives the button the same
                            // onClick across recompositions.
                            val onClick = remember(onColorClick, rowColor) { { onColorClick(rowColor) } }
                            IconButton(
                                onClick = onClick,
                                modifier = Modifier.size(columnWidth),
                            ) {
                                // Clipping before background paints the colour as a circle filling
                                // the 64dp button.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape)
                                        .background(calendarColor.color),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    if (rowColor == selectedColor) {
                                        // No content description is given, so the selected state
                                        // is shown only visually.
                                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                                    }
                                }
                            }
                        } else {
                            Spacer(modifier = Modifier.width(columnWidth))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders every palette entry with the first one selected and a click handler that does nothing.
 */
@PreviewLightDarkDevices
@Composable
internal fun CalendarColorSelectionPreview() {
    AppTheme {
        Surface {
            CalendarColorPicker(
                selectedColor = CalendarColor.entries.first(),
                colors = CalendarColor.entries,
                onColorClick = {},
            )
        }
    }
}
