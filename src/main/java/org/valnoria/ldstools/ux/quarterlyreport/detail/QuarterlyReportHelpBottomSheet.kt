/*
 * Shows the quarterly report help text with a tappable link inside a scrollable column. The link
 * target comes from the state, and taps are passed back to that state's handler.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.text.DeepLinkText
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
internal fun QuarterlyReportHelpBottomSheet(
    uiState: HelpBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // This padding applies only to the text. The column's own modifier adds scrolling and inset
    // padding.
    val textLayoutModifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)

    // The inset padding is applied inside verticalScroll, so it scrolls with the content and lets
    // the end of the text clear the navigation bar. navigationBarsIgnoringVisibility keeps that
    // space even while the bars are hidden.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
    ) {
        // The link takes its size, weight and letter spacing from bodyLarge but uses the theme's
        // primary color. The clicked value is forwarded unchanged to uiState.onLinkClicked.
        DeepLinkText(
            fullText = stringResource(R.string.quarterly_report_info),
            linkText = stringResource(R.string.learn_more),
            link = uiState.helpLink,
            linkStyle = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = AppTheme.typography.bodyLarge.fontSize,
                fontWeight = AppTheme.typography.bodyLarge.fontWeight,
                letterSpacing = AppTheme.typography.bodyLarge.letterSpacing,
            ),
            modifier = textLayoutModifier,
            onLinkClicked = { uiState.onLinkClicked(it) }
        )

    }
}

@Preview
@Composable
fun BottomSheetPreview() {
    AppTheme {
    }
}
