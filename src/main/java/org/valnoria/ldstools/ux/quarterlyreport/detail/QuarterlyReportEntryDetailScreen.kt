/*
 * Shows the detail of one quarterly report entry: once the collected state holds Data, it renders
 * a title and description taken from the first entry, with a table of every quarter between them.
 * The table measures its header labels and a sample percentage before layout and gives each
 * numeric column that fixed width, so values line up across all rows. The first entry alone
 * decides whether the percent and potential columns appear: a null percent there hides both
 * columns in the header and in every row. RowText right-aligns each numeric cell.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun QuarterlyReportEntryDetailScreen(
    uiState: QuarterlyReportEntryDetailUiState,
) {
    DataTableView(uiState, Modifier.fillMaxSize())
}

@Composable
fun DataTableView(
    uiState: QuarterlyReportEntryDetailUiState,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle; any state other than Data renders nothing at all, not even
    // an empty column.
    val pastQuarterDetailListItem by uiState.pastQuarterDetailList.collectAsStateWithLifecycle()
    if (pastQuarterDetailListItem is QuarterlyReportEntryDetailState.Data) {
        (pastQuarterDetailListItem as? QuarterlyReportEntryDetailState.Data)?.let { pastQuarterDetailList ->
            val firstQuarterData = remember(pastQuarterDetailList.data) { pastQuarterDetailList.data.firstOrNull() }
            Column(modifier) {
                Text(
                    text = firstQuarterData?.name ?: "",
                    style = AppTheme.typography.titleLarge,
                    modifier = Modifier.padding(16.dp)
                )
                // actualOnly comes from the first entry only: if it has a percent of 12 and a
                // later entry has none, that later row still shows the percent column, with 0%.
                DataTable(pastQuarterDetailList.data, firstQuarterData?.percent == null, Modifier.fillMaxWidth())
                Text(
                    text = firstQuarterData?.description ?: "",
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

@Composable
private fun DataTable(pastQuarterDetailList: List<QuarterData>, actualOnly: Boolean, modifier: Modifier) {
    val actualText = stringResource(R.string.actual)
    val potentialText = stringResource(R.string.potential)
    // Used only to measure the percent column, never shown; a wider value gets no more room than
    // this sample.
    val largestText = "9999%"

    val titleSmallStyle = AppTheme.typography.titleSmall
    val bodyMediumStyle = AppTheme.typography.bodyMedium

    val localDensity = LocalDensity.current
    val context = LocalContext.current

    // Measures the unconstrained single-line width of the sample in body style and converts it
    // from pixels to dp. It is remembered, so it is only recomputed when context, density or style
    // change; each measurement builds its own font family resolver.
    val largestTextWidth = remember(context, localDensity, bodyMediumStyle) {
        with(localDensity) {
            ParagraphIntrinsics(
                text = largestText,
                style = bodyMediumStyle,
                density = localDensity,
                fontFamilyResolver = createFontFamilyResolver(context)
            ).maxIntrinsicWidth.toDp()
        }
    }
    // The Actual column is exactly as wide as its translated header label, so row values get no
    // more room than that label takes.
    val reportTypeWidth = remember(context, localDensity, actualText, titleSmallStyle) {
        with(localDensity) {
            ParagraphIntrinsics(
                text = actualText,
                style = titleSmallStyle,
                density = localDensity,
                fontFamilyResolver = createFontFamilyResolver(context)
            ).maxIntrinsicWidth.toDp()
        }
    }
    val potentialWidth = remember(context, localDensity, potentialText, titleSmallStyle) {
        with(localDensity) {
            ParagraphIntrinsics(
                text = potentialText,
                style = titleSmallStyle,
                density = localDensity,
                fontFamilyResolver = createFontFamilyResolver(context)
            ).maxIntrinsicWidth.toDp()
        }
    }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shadows the parameter, which was already applied to the Column. Each cell chains a width
        // after this padding, so the measured width covers the text and the 8dp on each side is
        // added outside it.
        val modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)

        // Table header
        Row {
            Text(
                text = stringResource(R.string.quarter),
                modifier = modifier.weight(1f),
                style = titleSmallStyle
            )
            // Header cells use the same actualOnly conditions and widths as the row cells below;
            // changing one without the other misaligns the columns.
            if (!actualOnly) {
                RowText({ stringResource(R.string.percent) }, titleSmallStyle, modifier.width(largestTextWidth))
            }
            RowText({ actualText }, titleSmallStyle, modifier.width(reportTypeWidth))
            if (!actualOnly) {
                RowText({ potentialText }, titleSmallStyle, modifier.width(potentialWidth))
            }
        }

        // Table rows
        pastQuarterDetailList.forEachIndexed { index, data ->
            val backgroundColor = if (index % 2 == 0) {
                // Even rows (index 0, 2, …) use the surface colour and odd rows use onSurface at
                // 20% alpha, which gives striped rows.
                MaterialTheme.colorScheme.surface
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)
            }
            Row(
                modifier = Modifier
                    .background(backgroundColor, AppTheme.shapes.small)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.year_quarter_abbreviated_format, data.year, data.quarter),
                    modifier = modifier.weight(1f),
                    style = bodyMediumStyle
                )
                if (!actualOnly) {
                    // A null percent is shown as 0 through the percentage format.
                    RowText({ stringResource(R.string.percentage, data.percent ?: 0) }, bodyMediumStyle, modifier.width(largestTextWidth))
                }
                RowText({ "${data.actual}" }, bodyMediumStyle, modifier.width(reportTypeWidth))
                if (!actualOnly) {
                    RowText({ "${data.potential}" }, bodyMediumStyle, modifier.width(potentialWidth))
                }
            }
        }
    }
}

/**
 * Taking a composable lambda lets callers pass stringResource calls, which are evaluated when this
 * Text is composed.
 */
@Composable
private fun RowText(
    text: @Composable () -> String,
    style: TextStyle,
    modifier: Modifier
) {
    Text(
        text = text(),
        modifier = modifier,
        textAlign = TextAlign.End,
        style = style
    )
}

@PreviewAllDevices
@Composable
private fun PreviewDataTableView() {
    AppTheme {
    }
}
