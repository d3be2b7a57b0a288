/*
 * Builds the tithing declaration summary screen in Jetpack Compose as one scrolling card with two
 * sections: a graph list and a year-by-year table. The graph list shows filter chips, an optional
 * completion banner and one progress bar per summary. The table section shows filter chips and a
 * striped four-column table. Each section collects its own state flows with lifecycle awareness
 * and reports through a hideDivider callback whether it rendered, and the parent uses that flag to
 * show or hide the divider between them. Table columns get fixed widths from text measured up
 * front, and a filter bottom sheet is attached for each section after the card.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.text.RowText
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicatorColors

/**
 * Renders the table with each column fixed to a width measured before layout, so header and body
 * cells line up even though SpaceBetween spreads the leftover row space between them.
 */
@Composable
fun TithingDeclarationDataTable(
    tableEntries: List<DeclarationTableEntry>,
    modifier: Modifier,
) {
    val actualLabel = stringResource(R.string.actual)
    val potentialLabel = stringResource(R.string.potential)
    val yearLabel = stringResource(R.string.year_label)

    // The year list is a remember key, so the year column is measured again whenever the set of
    // years changes.
    val years = tableEntries.map { it.year }
    val titleSmall = MaterialTheme.typography.titleSmall
    val bodyMedium = MaterialTheme.typography.bodyMedium
    val density = LocalDensity.current
    val context = LocalContext.current

    // The column is as wide as the wider of the header label and the widest year string. For
    // example, at density 2, a 30px label and a 36px widest year give max(18dp, 15dp) = 18dp.
    val yearColumnWidth = remember(context, density, yearLabel, titleSmall, years) {
        val headerYearWidth = ParagraphIntrinsics(
            text = yearLabel,
            style = titleSmall,
            density = density,
            fontFamilyResolver = createFontFamilyResolver(context),
        ).maxIntrinsicWidth
        // maxOfOrNull returns null for an empty entry list, and the 0.dp fallback below then lets
        // the header width win.
        val nonHeaderYearWidth = years.maxOfOrNull {
            ParagraphIntrinsics(
                text = "$it",
                style = titleSmall,
                density = density,
                fontFamilyResolver = createFontFamilyResolver(context),
            ).maxIntrinsicWidth
        }
        with(density) {
            // Both pixel widths are converted to Dp inside the density scope before the Dp
            // overload of max compares them.
            max(nonHeaderYearWidth?.toDp() ?: 0.dp, headerYearWidth.toDp())
        }
    }

    // Sized for the widest expected percentage text
    val percentColumnWidth = remember(context, density, bodyMedium) {
        with(density) {
            ParagraphIntrinsics(
                text = "9999%",
                style = bodyMedium,
                density = this,
                fontFamilyResolver = createFontFamilyResolver(context),
            ).maxIntrinsicWidth.toDp()
        }
    }

    // Only the header label is measured here, so the column width follows the label text for the
    // current locale.
    val actualColumnWidth = remember(context, density, actualLabel, titleSmall) {
        with(density) {
            ParagraphIntrinsics(
                text = actualLabel,
                style = titleSmall,
                density = this,
                fontFamilyResolver = createFontFamilyResolver(context),
            ).maxIntrinsicWidth.toDp()
        }
    }

    val potentialColumnWidth = remember(context, density, potentialLabel, titleSmall) {
        with(density) {
            ParagraphIntrinsics(
                text = potentialLabel,
                style = titleSmall,
                density = this,
                fontFamilyResolver = createFontFamilyResolver(context),
            ).maxIntrinsicWidth.toDp()
        }
    }

    // The vertical padding of 32dp separates the table from the filter chips above and from the
    // card edge below.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied before width, so each cell's text gets exactly the measured width,
        // and the 8dp on each side adds 16dp around it.
        val cellModifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The header cells use the same modifiers as the row cells, which keeps each header
            // over its column.
            RowText(
                text = stringResource(R.string.year_label),
                style = titleSmall,
                modifier = cellModifier.width(yearColumnWidth),
            )

            RowText(
                text = stringResource(R.string.percent),
                style = titleSmall,
                modifier = cellModifier.width(percentColumnWidth),
            )

            RowText(
                text = actualLabel,
                style = titleSmall,
                modifier = cellModifier.width(actualColumnWidth),
            )

            RowText(
                text = potentialLabel,
                style = titleSmall,
                modifier = cellModifier.width(potentialColumnWidth),
            )
        }

        // This divider separates the header from the first row, and each row below is followed by
        // its own divider.
        HorizontalDivider()

        // Even indices 0, 2, 4 get the surface color at 80% alpha and odd indices stay
        // transparent, so the first data row is always shaded.
        tableEntries.forEachIndexed { index, entry ->
            val bgColor = if (index % 2 == 0) {
                MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
            } else {
                Color.Transparent
            }

            Row(
                modifier = Modifier.background(bgColor, MaterialTheme.shapes.small).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                RowText(
                    text = entry.year.toString(),
                    style = bodyMedium,
                    modifier = cellModifier.width(yearColumnWidth),
                )

                // percentInt is passed into the percentage format resource rather than
                // concatenated, so the percent sign follows the locale's string.
                RowText(
                    text = stringResource(
                        R.string.percentage,
                        entry.progress.percentInt,
                    ),
                    style = bodyMedium,
                    modifier = cellModifier.width(percentColumnWidth),
                )

                RowText(
                    text = entry.progress.declared.toString(),
                    style = bodyMedium,
                    modifier = cellModifier.width(actualColumnWidth),
                )

                RowText(
                    text = entry.progress.total.toString(),
                    style = bodyMedium,
                    modifier = cellModifier.width(potentialColumnWidth),
                )
            }

            HorizontalDivider()
        }
    }
}

/**
 * Shows the trend header, the filter chips and the data table, and tells the parent through
 * hideDivider whether it emitted anything.
 */
@Composable
fun TithingDeclarationFiveYearTrend(
    uiState: DeclarationTableSummaryUiState,
    modifier: Modifier,
    hideDivider: (Boolean) -> Unit,
) {
    val tableEntries by uiState.tableEntriesFlow.collectAsStateWithLifecycle()
    val filterChips by uiState.filterChipsFlow.collectAsStateWithLifecycle()

    // This matches the graph list's rule: the section stays visible while filter chips exist, even
    // with no rows, so the filters can still be changed.
    if (tableEntries.isEmpty() && filterChips.isEmpty()) {
        hideDivider(true)
        return
    }

    hideDivider(false)
    Column(
        modifier = modifier,
    ) {
        // The header number is the count of table rows, so three entries produce the header
        // resource formatted with 3.
        TextHeader(
            text = stringResource(R.string.x_year_trend, tableEntries.size),
        )

        // The chips scroll sideways instead of wrapping, so any number of chips keeps the row a
        // single line high.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
        ) {
            filterChips.forEach { filterChipState ->
                ToolsFilterChip(filterChipState)
            }
        }

        TithingDeclarationDataTable(
            tableEntries = tableEntries,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows the filter chips, an optional completion banner and one clickable progress item per
 * summary that has a declared count.
 */
@Composable
fun TithingDeclarationGraphList(
    uiState: DeclarationGraphSummaryUiState,
    modifier: Modifier,
    hideDivider: (Boolean) -> Unit,
) {
    val summaries by uiState.summariesFlow.collectAsStateWithLifecycle()
    val filterChips by uiState.filterChipsFlow.collectAsStateWithLifecycle()
    // The value is read directly instead of through a delegate, and it is nullable, as the
    // isNullOrEmpty check below shows.
    val completedOnDate = uiState.completedDateFlow.collectAsStateWithLifecycle().value

    // Returning before the Column emits nothing at all. While there are filter chips, the section
    // stays shown so a filter that empties the list can be widened again.
    if (summaries.isEmpty() && filterChips.isEmpty()) {
        hideDivider(true)
        return
    }

    hideDivider(false)
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            filterChips.forEach { filterChipState ->
                ToolsFilterChip(filterChipState)
            }
        }

        // The banner appears only when the date string is non-null and non-empty.
        if (!completedOnDate.isNullOrEmpty()) {
            val colors = ListItemDefaults.transparentContainerColors()
            ListItem(
                headlineContent = {
                    Text(stringResource(R.string.tithing_declaration_completed, completedOnDate))
                },
                leadingContent = {
                    Icon(Icons.Default.CheckCircle, contentDescription = null)
                },
                colors = colors,
            )
        }

        // return@forEach skips only the current summary, so entries with a null declared count are
        // left out and the loop continues.
        summaries.forEach { summary ->
            val declared = summary.progress.declared ?: return@forEach
            val colors = ListItemDefaults.transparentContainerColors()
            // The trailing Unit gives the lambda the () -> Unit type that clickable expects,
            // whatever onEntryClicked returns.
            val onClick = {
                uiState.onEntryClicked(summary.details)
                Unit
            }
            ListItem(
                modifier = Modifier.clickable(onClick = onClick),
                headlineContent = {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label comes from the summary type's own string resource, so each
                            // type names itself.
                            Text(stringResource(summary.details.summaryType.stringRes))

                            // Three resources are nested here: the percentage text and the
                            // declared-of-total count are formatted first and then joined by the
                            // calling_hyphen format.
                            Text(
                                stringResource(
                                    R.string.calling_hyphen,
                                    stringResource(R.string.percentage, summary.progress.percentInt),
                                    stringResource(R.string.character_count_format, declared, summary.progress.total),
                                )
                            )
                        }

                        // With a single segment the indicator draws one continuous bar, filled in
                        // the summary type's color over a track of onSurface at 20% alpha.
                        SegmentedProgressIndicator(
                            progress = summary.progress.percent,
                            numberOfSegments = 1,
                            modifier = Modifier.fillMaxWidth(),
                            colors = SegmentedProgressIndicatorColors(
                                summary.details.summaryType.color(),
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                            ),
                        )
                    }
                },
                colors = colors,
            )
        }
    }
}

/**
 * Stacks the graph list and trend sections in a scrolling elevated card and adds a filter bottom
 * sheet for each section.
 */
@Composable
fun TithingDeclarationSummary(
    uiState: DeclarationSummaryUiState,
    modifier: Modifier,
) {
    // Both child sections write this one flag, and the trend section composes after the graph
    // list, so its value wins. An empty trend table without filter chips hides the divider even
    // when graphs are shown, and a hidden graph list with a shown trend section still shows it.
    // The divider reads the value from the previous composition, so it can lag by one frame.
    var hideDivider by remember { mutableStateOf(false) }
    // The scroll state is remembered here so the scroll position survives recomposition of the
    // whole column.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {
        ElevatedCard(
            modifier = Modifier.padding(8.dp),
        ) {
            TithingDeclarationGraphList(
                uiState = uiState.graphSummaryUiState,
                modifier = Modifier.fillMaxWidth(),
                hideDivider = {
                    hideDivider = it
                },
            )

            // The divider appears only while the flag is false, so it is never drawn under a
            // section that returned early.
            if (!hideDivider) {
                HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp))
            }

            TithingDeclarationFiveYearTrend(
                uiState = uiState.tableSummaryUiState,
                modifier = Modifier.fillMaxWidth(),
                hideDivider = {
                    hideDivider = it
                },
            )
        }
    }

    // The bottom sheets sit outside the scrolling column and are fed by each section's own
    // bottomSheetFlow, so each section's filters open in their own sheet.
    FilterBottomSheet(
        uiStateFlow = uiState.graphSummaryUiState.bottomSheetFlow,
        modifier = sizeBottomSheetForLarge(),
    )

    FilterBottomSheet(
        uiStateFlow = uiState.tableSummaryUiState.bottomSheetFlow,
        modifier = sizeBottomSheetForLarge(),
    )
}
